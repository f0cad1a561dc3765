/*
 * Shows one category from its CategoryID and CategoryName extras: the name becomes the screen
 * title, and two ShopApi requests fill two lists. One list holds the categories whose ParentID is
 * this id, the other the products whose CategoryID is this id. Each list gets a new adapter only
 * when its rows return, so the two may fill in either order.
 */
package midevan.demo.thietkeapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import org.json.JSONArray;

import midevan.demo.thietkeapp.adapter.CategoryArrayAdapter;
import midevan.demo.thietkeapp.adapter.ProductArrayAdapter;
import midevan.demo.thietkeapp.util.ShopApi;

/**
 * A category, opened with CategoryID and CategoryName: its sub-categories and its products.
 */
public class DetailSubCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_sub_category);
        int categoryId = getIntent().getIntExtra("CategoryID", 0);
        // A missing CategoryName gives a null title.
        setTitle(getIntent().getStringExtra("CategoryName"));

        final ListView subCategoryView = findViewById(R.id.lv_sub_category);
        new ShopApi("categories", "ParentID", categoryId) {
            @Override
            protected void onPostExecute(JSONArray rows) {
                subCategoryView.setAdapter(new CategoryArrayAdapter(DetailSubCategoryActivity.this, categories(rows)));
            }
        }.execute();

        final ListView productView = findViewById(R.id.lv_product);
        new ShopApi("products", "CategoryID", categoryId) {
            @Override
            protected void onPostExecute(JSONArray rows) {
                productView.setAdapter(new ProductArrayAdapter(DetailSubCategoryActivity.this, products(rows)));
            }
        }.execute();
    }
}
