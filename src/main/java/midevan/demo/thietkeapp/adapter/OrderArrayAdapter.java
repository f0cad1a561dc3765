package midevan.demo.thietkeapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import midevan.demo.thietkeapp.R;
import midevan.demo.thietkeapp.model.ItemInfo;

/**
 * Read-only ListView adapter for orders. Rows show a label, a total and a date, with no click
 * handling.
 */
public class OrderArrayAdapter extends ArrayAdapter<ItemInfo> {
    private LayoutInflater inflater;

    public OrderArrayAdapter(Context context, List<ItemInfo> orders) {
        //we are not using an external TextView, so passing 0 here
        super(context, 0, orders);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Dot-grouped amount: "1250000" becomes "1,250,000" and then "1.250.000". Text that is not an
     * int comes back as given.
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
        OrderItemHolder holder;

        // The root must be a RelativeLayout for the cast. The ListView adds the returned row
        // itself.
        if (convertView == null) {
            //if we have no view to reuse, inflate a new one
            itemView = inflater.inflate(R.layout.item_manager_all_order, parent, false);
            //take special care to set false to the third parameter above

            holder = OrderItemHolder.from((RelativeLayout) itemView);
            // The holder is kept in the tag so a reused row skips its lookups.
            itemView.setTag(holder);
        } else {
            //we're reusing an existing view, unpack the existing holder
            holder = (OrderItemHolder) convertView.getTag();
        }

        //populate the view with the order data
        final ItemInfo item = getItem(position);

        // The total is formatted with dot grouping and followed by " VNĐ".
        holder.totalView.setText(getContext().getString(R.string.tongtien) + " " + formatPrice(String.valueOf(item.getTotal())) + " VNĐ");
        // A null date shows as "null".
        holder.createDateView.setText("" + item.getCreateDate());
        // The label number is the row position plus one, so the first row ends in " 1". The
        // numbering follows list order and shifts if the list changes.
        holder.orderNameView.setText(getContext().getString(R.string.don_hang) + " " + String.valueOf(position + 1));

        return holder.layout;
    }

    private static class OrderItemHolder {
        public final RelativeLayout layout;
        public final RelativeLayout contentLayout;
        public final TextView orderNameView;
        public final TextView totalView;
        public final TextView createDateView;

        private OrderItemHolder(RelativeLayout layout, RelativeLayout contentLayout, TextView orderNameView, TextView totalView, TextView createDateView) {
            this.layout = layout;
            this.contentLayout = contentLayout;
            this.orderNameView = orderNameView;
            this.totalView = totalView;
            this.createDateView = createDateView;
        }

        /**
         * All three text ids and rl_content must exist in item_manager_all_order.
         */
        public static OrderItemHolder from(RelativeLayout layout) {
            RelativeLayout contentLayout = layout.findViewById(R.id.rl_content);
            TextView orderNameView = layout.findViewById(R.id.tv_name_order);
            TextView totalView = layout.findViewById(R.id.tv_total);
            TextView createDateView = layout.findViewById(R.id.tv_create_date);

            return new OrderItemHolder(layout, contentLayout, orderNameView, totalView, createDateView);
        }
    }
}
