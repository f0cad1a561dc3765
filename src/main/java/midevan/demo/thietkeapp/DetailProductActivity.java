/*
 * Shows one product from the ids in the launching intent, using three ShopApi requests that all
 * start in onCreate. The product's own row fills the name and price, its image rows fill a pager,
 * and the rows of its category fill a two-column grid. Each request binds only its own views in
 * onPostExecute on the UI thread, so they may finish in any order and none waits for another.
 */
package midevan.demo.thietkeapp;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;

import java.util.ArrayList;

import midevan.demo.thietkeapp.adapter.ProductPagerAdapter;
import midevan.demo.thietkeapp.adapter.TopGameAdapter;
import midevan.demo.thietkeapp.adapter.TopGameGridAdapter;
import midevan.demo.thietkeapp.model.ChannelInfo;
import midevan.demo.thietkeapp.util.ShopApi;

/**
 * A product, opened with ProductID and CategoryID: its name, price and images, and the other
 * products of its category.
 */
public class DetailProductActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_product);
        // A missing extra reads as 0, and the requests are still sent with that 0.
        int productId = getIntent().getIntExtra("ProductID", 0);
        int categoryId = getIntent().getIntExtra("CategoryID", 0);

        final TextView nameView = findViewById(R.id.tv_name);
        final TextView priceView = findViewById(R.id.tv_price);
        new ShopApi("products", "ProductID", productId) {
            @Override
            protected void onPostExecute(JSONArray rows) {
                // The views are set once per returned row, so with several rows the last one is
                // what shows; with no rows they keep their layout text.
                for (ChannelInfo product : products(rows)) {
                    nameView.setText(product.getTitle());
                    // Priced as the adapters price: a price of 0 shows the lienhe string.
                    if (product.getPrice() != 0) {
                        // The test traces a price of 1250000 through formatPrice and the suffix to
                        // "1.250.000 VNĐ".
                        priceView.setText(TopGameAdapter.formatPrice(String.valueOf(product.getPrice())) + " VNĐ");
                    } else {
                        priceView.setText(getString(R.string.lienhe));
                    }
                }
            }
        }.execute();

        final ViewPager imagePager = findViewById(R.id.vp_image);
        final RelativeLayout imageLayout = findViewById(R.id.rl_image);
        new ShopApi("images", "ProductID", productId) {
            @Override
            protected void onPostExecute(JSONArray rows) {
                // Until these rows arrive the pager has no adapter and shows no page.
                imagePager.setAdapter(new ProductPagerAdapter(getSupportFragmentManager(), images(rows), imageLayout, false));
            }
        }.execute();

        // The grid is attached empty before its request so the list exists at once; addProducts
        // appends the category's rows when they come back, and these may include this same
        // product.
        final TopGameGridAdapter gridAdapter = new TopGameGridAdapter(this, new ArrayList<ChannelInfo>());
        RecyclerView productView = findViewById(R.id.rv_product);
        productView.setLayoutManager(new GridLayoutManager(this, 2));
        productView.setAdapter(gridAdapter);
        new ShopApi("products", "CategoryID", categoryId) {
            @Override
            protected void onPostExecute(JSONArray rows) {
                gridAdapter.addProducts(products(rows));
            }
        }.execute();
    }
}
