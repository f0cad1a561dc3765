/*
 * Shows ChannelInfo products in a RecyclerView with image, title and price, and opens
 * DetailProductActivity for a tapped product. The product list is the caller's own list, kept by
 * reference. clear empties it and redraws everything, addProducts appends and announces only the
 * appended range, and onBindViewHolder reads each row's product from it by position. formatPrice
 * turns an integer price string into dot-grouped digits for display.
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

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ChannelInfo> products;
    LayoutInflater inflater;

    public ProductListAdapter(Context context, List<ChannelInfo> products) {
        this.context = context;
        this.products = products;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Parses the string as an int, formats it with Japanese grouping (which uses commas), then
     * swaps the commas for dots: "1500000" gives "1,500,000" and then "1.500.000". A string that
     * is not an int, such as one with a decimal point or beyond the int range, comes back
     * unchanged.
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

    /**
     * Empties the shared list and redraws every row; a following addProducts then reports its rows
     * as inserted from position 0.
     */
    public void clear() {
        products.clear();
        notifyDataSetChanged();
    }

    public void addProducts(List<ChannelInfo> productList) {

        if (productList.isEmpty() || productList.size() == 0) {

        } else {
            // The size is taken before addAll because it is the first new index: 10 rows plus 4
            // new announces positions 10 to 13.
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
        // Ids equal positions, so after clear the same id names a different product.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        final ProductListViewHolder holder = (ProductListViewHolder) viewHolder;
        final ChannelInfo product = this.products.get(position);

        // load the product image, showing ic_product_empty while loading and on error
        Picasso.with(context).load(product.getImage()).placeholder(R.drawable.ic_product_empty)
                .error(R.drawable.ic_product_empty)
                .into(holder.imageView);

        // A null title clears whatever text the recycled view already held.
        if (product.getTitle() != null) {
            holder.nameView.setText(product.getTitle());
            // Selecting the view lets the title scroll if the layout gives it marquee ellipsizing.
            holder.nameView.setSelected(true);
        } else {
            holder.nameView.setText("");
        }

        // A price of 0 shows the lienhe string.
        if (product.getPrice() != 0) {
            // For a price of 250000 this shows "250.000 VNĐ".
            holder.priceView.setText(formatPrice(String.valueOf(product.getPrice())) + " VNĐ");
        } else {
            holder.priceView.setText(context.getString(R.string.lienhe));
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailProductActivity.class);
                intent.putExtra("ProductID", product.getId());
                intent.putExtra("CategoryID", product.getCategoryId());
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lv_topgame_home2, parent, false);
        return new ProductListViewHolder(view);
    }

    private static class ProductListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;

        private ImageView imageView;
        private TextView nameView, priceView, developerView;

        ProductListViewHolder(View view) {

            super(view);

            itemLayout = view.findViewById(R.id.rl_item_topgame_home);
            imageView = view.findViewById(R.id.img_topgme);
            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price);
            developerView = view.findViewById(R.id.tv_name_development);
        }
    }

}
