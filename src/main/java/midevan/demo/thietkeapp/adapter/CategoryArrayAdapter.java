/*
 * Fills a ListView-style list with GameInfo titles and opens DetailSubCategoryActivity for the
 * tapped category. Row views are reused through a CategoryItemHolder kept in each row's tag.
 * getView inflates item_category only when no view is offered for reuse, builds the holder with
 * CategoryItemHolder.from, and on every call rewrites the title and click listener from the item
 * at the position.
 */
package midevan.demo.thietkeapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import midevan.demo.thietkeapp.DetailSubCategoryActivity;
import midevan.demo.thietkeapp.R;
import midevan.demo.thietkeapp.model.GameInfo;

public class CategoryArrayAdapter extends ArrayAdapter<GameInfo> {
    private LayoutInflater inflater;

    public CategoryArrayAdapter(Context context, List<GameInfo> categories) {
        //we are not using an external TextView, so passing 0 here
        super(context, 0, categories);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        CategoryItemHolder holder;

        if (convertView == null) {
            //if we have no view to reuse, inflate a new one
            itemView = inflater.inflate(R.layout.item_category, parent, false);
            //take special care to set false to the third parameter above

            holder = CategoryItemHolder.from((RelativeLayout) itemView);
            // Storing the holder as the tag lets the else branch below get it back from a reused
            // convertView without new findViewById calls.
            itemView.setTag(holder);
        } else {
            //we're reusing an existing view, unpack the existing holder
            holder = (CategoryItemHolder) convertView.getTag();
        }

        //populate the view with the item data
        final GameInfo item = getItem(position);

        // A null title shows as the text "null".
        holder.nameView.setText("" + item.getTitle());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DetailSubCategoryActivity.class);
                // The tapped item's id and title travel as the extras "CategoryID" and
                // "CategoryName".
                intent.putExtra("CategoryID", item.getId());
                intent.putExtra("CategoryName", item.getTitle());
                getContext().startActivity(intent);
            }
        });

        // holder.layout is the row's root view, so for a reused row this returns convertView
        // itself.
        return holder.layout;
    }

    private static class CategoryItemHolder {
        public final RelativeLayout layout;
        public final RelativeLayout contentLayout;
        public final TextView nameView;

        private CategoryItemHolder(RelativeLayout layout, RelativeLayout contentLayout, TextView nameView) {
            this.layout = layout;
            this.contentLayout = contentLayout;
            this.nameView = nameView;
        }

        /**
         * Looks up the child views once per inflated row; the caller passes the root of
         * item_category.
         */
        public static CategoryItemHolder from(RelativeLayout layout) {
            RelativeLayout contentLayout = layout.findViewById(R.id.rl_content);
            TextView nameView = layout.findViewById(R.id.tv_name_category);

            return new CategoryItemHolder(layout, contentLayout, nameView);
        }
    }
}
