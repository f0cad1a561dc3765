/*
 * Shows a list of GameInfo entries in a RecyclerView, one row per entry with its title, and passes
 * a tap on a row to the OnItemClickListener given at construction. The constructor keeps the
 * caller's list by reference. addCategories appends to that same list and reports only the new
 * range. onCreateViewHolder builds CategoryViewHolder rows and onBindViewHolder fills them from
 * the list by position. Item ids are simply positions.
 */
package midevan.demo.thietkeapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import midevan.demo.thietkeapp.R;
import midevan.demo.thietkeapp.model.GameInfo;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GameInfo> categories;
    private OnItemClickListener listener;
    LayoutInflater inflater;

    public CategoryAdapter(Context context, List<GameInfo> categories, OnItemClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addCategories(List<GameInfo> categoryList) {

        // An empty list changes nothing and sends no notification.
        if (categoryList.isEmpty() || categoryList.size() == 0) {

        } else {
            // The old size is read before addAll because it is the index where the new rows start:
            // with 5 rows and 3 added, rows 5 to 7 are announced as inserted.
            int currentItemCount = categories.size();
            categories.addAll(categoryList);
            notifyItemRangeInserted(currentItemCount, categoryList.size());
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        final GameInfo category = this.categories.get(position);

        // Concatenating with "" turns a null title into the text "null".
        holder.nameView.setText("" + category.getTitle());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the item and position captured when this row was bound; the
                // click listener is replaced on every bind, so a recycled row reports its current
                // item.
                listener.onItemClick(category, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category_home, parent, false);
        return new CategoryViewHolder(view);
    }

    public static interface OnItemClickListener {
        void onItemClick(GameInfo item, int position);
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;

        private RelativeLayout contentLayout;
        private TextView nameView;

        CategoryViewHolder(View view) {

            super(view);

            itemLayout = view.findViewById(R.id.item_category);
            contentLayout = view.findViewById(R.id.rl_content);
            nameView = view.findViewById(R.id.tv_name_category);
        }
    }
}
