/*
 * Presents ChannelInfo products with the same item_lv_topgame_home1 row as TopGameAdapter. Each
 * row shows the product's image, title and formatted price, and a tap opens DetailProductActivity
 * with its product and category ids. The list passed in is the one addProducts grows in place,
 * reporting only the appended range, and onBindViewHolder reads each row's product from it by
 * position.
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

public class TopGameGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ChannelInfo> products;
    LayoutInflater inflater;

    public TopGameGridAdapter(Context context, List<ChannelInfo> products) {
        this.context = context;
        this.products = products;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Formats an int string with dots between thousands: Locale.JAPAN yields "1,200,000" for
     * 1200000, and replacing the commas gives "1.200.000". Non-numeric or out-of-int-range input
     * falls into the catch and is returned unchanged.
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

        // An empty list leaves the data and the RecyclerView untouched.
        if (productList.isEmpty() || productList.size() == 0) {

        } else {
            // Captured before addAll because it is where the new rows begin: 12 rows plus 5 new
            // reports positions 12 to 16.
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
        // The id is the position itself, not a value from the product.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder makes only TopGameGridViewHolder.
        final TopGameGridViewHolder holder = (TopGameGridViewHolder) viewHolder;
        final ChannelInfo product = this.products.get(position);

        // load the product image, showing ic_product_empty while loading and on error
        Picasso.with(context).load(product.getImage()).placeholder(R.drawable.ic_product_empty)
                .error(R.drawable.ic_product_empty)
                .into(holder.imageView);

        // With a null title the name view is cleared, so it does not show a recycled row's text.
        if (product.getTitle() != null) {
            holder.nameView.setText(product.getTitle());
            // Selecting the name view is what lets a marquee-ellipsized title scroll.
            holder.nameView.setSelected(true);
        } else {
            holder.nameView.setText("");
        }

        // A price of zero means no price, and the lienhe string is shown instead.
        if (product.getPrice() != 0) {
            // For a price of 1200000 this reads "1.200.000 VNĐ".
            holder.priceView.setText(formatPrice(String.valueOf(product.getPrice())) + " VNĐ");
        } else {
            holder.priceView.setText(context.getString(R.string.lienhe));
        }

        // Rebinding replaces the listener, so the captured product matches the row's current
        // content.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailProductActivity.class);
                intent.putExtra("ProductID", product.getId());
                intent.putExtra("CategoryID", product.getCategoryId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout parameters but not attached, because
        // RecyclerView attaches it.
        View view = inflater.inflate(R.layout.item_lv_topgame_home1, parent, false);
        return new TopGameGridViewHolder(view);
    }

    private static class TopGameGridViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;

        private ImageView imageView;
        private TextView nameView, priceView, developerView;

        TopGameGridViewHolder(View view) {

            super(view);

            itemLayout = view.findViewById(R.id.rl_item_topgame_home);
            imageView = view.findViewById(R.id.img_topgme);
            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price);
            developerView = view.findViewById(R.id.tv_name_development);
        }
    }

}
