package midevan.demo.thietkeapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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

/**
 * ListView adapter for ChannelInfo products. Tapping a row opens DetailProductActivity.
 */
public class ProductArrayAdapter extends ArrayAdapter<ChannelInfo> {
    private LayoutInflater inflater;

    public ProductArrayAdapter(Context context, List<ChannelInfo> products) {
        //we are not using an external TextView, so passing 0 here
        super(context, 0, products);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Dot-grouped price: "99000" becomes "99,000" under Locale.JAPAN and then "99.000".
     * Unparseable text, values beyond int range and null are returned as given.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ProductItemHolder holder;

        // The inflated root must be a RelativeLayout for the holder cast. The ListView attaches
        // the returned row itself.
        if (convertView == null) {
            //if we have no view to reuse, inflate a new one
            itemView = inflater.inflate(R.layout.macoba_item_detail_category, parent, false);
            //take special care to set false to the third parameter above

            holder = ProductItemHolder.from((RelativeLayout) itemView);
            // The holder is stored in the tag so a reused row skips its view lookups.
            itemView.setTag(holder);
        } else {
            //we're reusing an existing view, unpack the existing holder
            holder = (ProductItemHolder) convertView.getTag();
        }

        //populate the view with the product data
        final ChannelInfo product = getItem(position);

        // load the product image, showing ic_product_empty while loading and on error
        Picasso.with(getContext()).load(product.getImage()).placeholder(R.drawable.ic_product_empty)
                .error(R.drawable.ic_product_empty)
                .into(holder.avatarView);

        // A null title clears the name, so a reused row does not show the previous product's.
        if (product.getTitle() != null) {
            holder.nameView.setText(product.getTitle());
            // Selection starts marquee scrolling if the layout ellipsizes this view with marquee.
            holder.nameView.setSelected(true);
        } else {
            holder.nameView.setText("");
        }

        // A price of zero shows the lienhe string instead.
        if (product.getPrice() != 0) {
            holder.priceView.setText(formatPrice(String.valueOf(product.getPrice())) + " VNĐ");
        } else {
            holder.priceView.setText(getContext().getString(R.string.lienhe));
        }

        // The listener is reset on every call so a reused row opens the product it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DetailProductActivity.class);
                // This flag lets getContext() be a non-Activity context when starting the
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ProductID", product.getId());
                intent.putExtra("CategoryID", product.getCategoryId());
                getContext().startActivity(intent);
            }
        });

        return holder.layout;
    }

    private static class ProductItemHolder {
        public final RelativeLayout layout;
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView priceView;

        private ProductItemHolder(RelativeLayout layout, ImageView avatarView, TextView nameView, TextView priceView) {
            this.layout = layout;
            this.avatarView = avatarView;
            this.nameView = nameView;
            this.priceView = priceView;
        }

        /**
         * The image comes from iv_avatar and the price from tv_gia. These ids must exist in the
         * inflated layout.
         */
        public static ProductItemHolder from(RelativeLayout layout) {
            ImageView avatarView = layout.findViewById(R.id.iv_avatar);
            TextView nameView = layout.findViewById(R.id.tv_name);
            TextView priceView = layout.findViewById(R.id.tv_gia);


            return new ProductItemHolder(layout, avatarView, nameView, priceView);
        }
    }
}
