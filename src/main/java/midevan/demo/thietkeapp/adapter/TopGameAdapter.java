/*
 * Lists ChannelInfo products in a RecyclerView using item_lv_topgame_home1 rows that show image,
 * title and price, and opens DetailProductActivity with the product and category ids on a tap. The
 * caller's list is kept by reference and only grows. addProducts appends and announces just the
 * new range, while onBindViewHolder fills a TopGameViewHolder from the entry at its position.
 * formatPrice prepares the price text.
 */
package midevan.demo.thietkeapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import midevan.demo.thietkeapp.DetailProductActivity;
import midevan.demo.thietkeapp.R;
import midevan.demo.thietkeapp.model.ChannelInfo;

public class TopGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ChannelInfo> products;
    LayoutInflater inflater;

    public TopGameAdapter(Context context, List<ChannelInfo> products) {
        this.context = context;
        this.products = products;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Turns an integer string into dot-grouped digits: the Japanese locale groups with commas, so
     * "45000" becomes "45,000", and the commas are replaced to give "45.000". Any string that
     * Integer.parseInt rejects is returned as given.
     */
    public static String formatPrice(String price) {
        try {
            int price_n = Integer.parseInt(price);

            NumberFormat formatter = NumberFormat.getInstance(Locale.JAPAN);
            String price_n_fm = formatter.format(price_n);

            return price_n_fm.replace(",", ".");
        } catch (Exception e) {
            return price;
        }

    }

    public void addProducts(List<ChannelInfo> productList) {

        // Nothing is appended or notified for an empty list.
        if (productList.isEmpty() || productList.size() == 0) {

        } else {
            // Reading the size before addAll gives the start of the inserted range: 6 rows plus 2
            // new notifies positions 6 and 7.
            int currentItemCount = products.size();
            products.addAll(productList);
            notifyItemRangeInserted(currentItemCount, productList.size());
        }
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The cast is valid since onCreateViewHolder returns only TopGameViewHolder.
        final TopGameViewHolder holder = (TopGameViewHolder) viewHolder;
        final ChannelInfo product = this.products.get(position);

        // load the product image, showing ic_product_empty while loading and on error
        Picasso.with(context).load(product.getImage()).placeholder(R.drawable.ic_product_empty)
                .error(R.drawable.ic_product_empty)
                .into(holder.imageView);

        // A null title clears the name view, so a recycled holder does not keep the text of the
        // item it showed before.
        if (product.getTitle() != null) {
            holder.nameView.setText(product.getTitle());
            // Selected state lets the title scroll if the layout sets marquee ellipsizing.
            holder.nameView.setSelected(true);
        } else {
            holder.nameView.setText("");
        }

        // A price of 0 shows the lienhe string instead of an amount.
        if (product.getPrice() != 0) {
            // A price of 45000 is shown as "45.000 VNĐ".
            holder.priceView.setText(formatPrice(String.valueOf(product.getPrice())) + " VNĐ");
        } else {
            holder.priceView.setText(context.getString(R.string.lienhe));
        }

        // The listener is set again on each bind, so a recycled row opens the product it now
        // shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailProductActivity.class);
                // These keys must match the ones DetailProductActivity reads.
                intent.putExtra("ProductID", product.getId());
                intent.putExtra("CategoryID", product.getCategoryId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.item_lv_topgame_home1, parent, false);
        return new TopGameViewHolder(view);
    }

    private static class TopGameViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;

        private ImageView imageView;
        private TextView nameView, priceView, developerView;

        TopGameViewHolder(View view) {

            super(view);

            // These ids must exist in item_lv_topgame_home1, because findViewById returns null for
            // any that don't.
            itemLayout = view.findViewById(R.id.rl_item_topgame_home);
            imageView = view.findViewById(R.id.img_topgme);
            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price);
            developerView = view.findViewById(R.id.tv_name_development);
        }
    }

}
