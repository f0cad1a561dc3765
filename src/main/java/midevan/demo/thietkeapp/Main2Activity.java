/*
 * Builds the home screen from up to five ShopApi requests started in onCreate and one more on
 * every onResume, each binding a single view when its rows return. Banners go into a pager,
 * categories with ParentID 0 and all products into horizontal lists, and orders are asked for only
 * when UserPreferences holds a user with a non-zero id. The product list adapter is a field
 * because onCreate attaches it empty and onResume, which always follows onCreate, refills it.
 */
package midevan.demo.thietkeapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.json.JSONArray;

import java.util.ArrayList;

import midevan.demo.thietkeapp.adapter.CategoryAdapter;
import midevan.demo.thietkeapp.adapter.CategoryPagerAdapter;
import midevan.demo.thietkeapp.adapter.OrderArrayAdapter;
import midevan.demo.thietkeapp.adapter.ProductListAdapter;
import midevan.demo.thietkeapp.adapter.TopGameAdapter;
import midevan.demo.thietkeapp.model.ChannelInfo;
import midevan.demo.thietkeapp.model.GameInfo;
import midevan.demo.thietkeapp.model.UserInfo;
import midevan.demo.thietkeapp.util.ShopApi;
import midevan.demo.thietkeapp.util.UserPreferences;

/**
 * The home screen: banners, top categories, top products, the product list and, for a saved
 * user, that user's orders.
 */
public class Main2Activity extends AppCompatActivity {
    /**
     * Shared by onCreate, which creates and attaches it, and onResume, which clears and refills
     * it.
     */
    private ProductListAdapter productListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        final ViewPager bannerPager = findViewById(R.id.vp_banner);
        final RelativeLayout bannerLayout = findViewById(R.id.rl_banner);
        new ShopApi("banners") {
            @Override
            protected void onPostExecute(JSONArray rows) {
                // The test checks that tapping a banner page opens its product.
                bannerPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), images(rows), bannerLayout, true));
            }
        }.execute();

        // A tap on a category opens it, as CategoryArrayAdapter does.
        final CategoryAdapter categoryAdapter = new CategoryAdapter(this, new ArrayList<GameInfo>(), new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GameInfo item, int position) {
                Intent intent = new Intent(Main2Activity.this, DetailSubCategoryActivity.class);
                // These are the two extras DetailSubCategoryActivity reads: the id as an int and
                // the name as its title.
                intent.putExtra("CategoryID", item.getId());
                intent.putExtra("CategoryName", item.getTitle());
                startActivity(intent);
            }
        });
        RecyclerView categoryView = findViewById(R.id.rv_category);
        categoryView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryView.setAdapter(categoryAdapter);
        // Only categories whose ParentID is 0 are asked for here.
        new ShopApi("categories", "ParentID", 0) {
            @Override
            protected void onPostExecute(JSONArray rows) {
                categoryAdapter.addCategories(categories(rows));
            }
        }.execute();

        final TopGameAdapter topGameAdapter = new TopGameAdapter(this, new ArrayList<ChannelInfo>());
        RecyclerView topGameView = findViewById(R.id.rv_top_product);
        topGameView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topGameView.setAdapter(topGameAdapter);
        // No filter is sent, so this asks for every product the API returns, the same request
        // onResume makes.
        new ShopApi("products") {
            @Override
            protected void onPostExecute(JSONArray rows) {
                topGameAdapter.addProducts(products(rows));
            }
        }.execute();

        // onResume fills this list.
        productListAdapter = new ProductListAdapter(this, new ArrayList<ChannelInfo>());
        RecyclerView productView = findViewById(R.id.rv_product);
        productView.setLayoutManager(new LinearLayoutManager(this));
        productView.setAdapter(productListAdapter);

        UserInfo user = new UserPreferences(this).loadUser();
        // An id of 0 is taken as no saved user: no orders request is made and lv_order keeps no
        // adapter.
        if (user.getId() != 0) {
            final ListView orderView = findViewById(R.id.lv_order);
            new ShopApi("orders", "UserID", user.getId()) {
                @Override
                protected void onPostExecute(JSONArray rows) {
                    orderView.setAdapter(new OrderArrayAdapter(Main2Activity.this, orders(rows)));
                }
            }.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start right after onCreate and again on every return to the screen.
        new ShopApi("products") {
            @Override
            protected void onPostExecute(JSONArray rows) {
                // Clearing here rather than before execute keeps the old rows shown until new ones
                // arrive; without it every resume would append a second copy of the list.
                productListAdapter.clear();
                productListAdapter.addProducts(products(rows));
            }
        }.execute();
    }
}
