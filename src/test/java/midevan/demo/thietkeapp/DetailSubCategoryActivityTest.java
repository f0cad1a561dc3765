/*
 * Opens the category screen for category 1 and waits until its sub-category and product lists have
 * their rows. It checks the title taken from the extra, the row texts, and the two taps: a
 * sub-category reopens this screen one level down, and a product opens the product screen.
 */
package midevan.demo.thietkeapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DetailSubCategoryActivityTest extends ShopApiTest {

    @Test
    public void categoryShowsItsTitleSubCategoriesAndProducts() throws Exception {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), DetailSubCategoryActivity.class)
                .putExtra("CategoryID", 1).putExtra("CategoryName", "Điện thoại");
        final DetailSubCategoryActivity activity = Robolectric.buildActivity(DetailSubCategoryActivity.class, opened).setup().get();
        final ListView subCategories = activity.findViewById(R.id.lv_sub_category);
        final ListView products = activity.findViewById(R.id.lv_product);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exact counts match the server's data: one child category and two products in
                // category 1.
                return subCategories.getChildCount() == 1 && products.getChildCount() == 2;
            }
        });

        assertEquals("Điện thoại", activity.getSupportActionBar().getTitle());
        assertEquals("Phụ kiện điện thoại", text(subCategories.getChildAt(0), R.id.tv_name_category));
        assertEquals("Điện thoại Sao Mai", text(products.getChildAt(0), R.id.tv_name));
        assertEquals("1.250.000 VNĐ", text(products.getChildAt(0), R.id.tv_gia));
        // This row's product has price 0, so it shows the lienhe string in tv_gia.
        assertEquals("Liên hệ", text(products.getChildAt(1), R.id.tv_gia));

        subCategories.getChildAt(0).performClick();
        Intent subCategory = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailSubCategoryActivity.class.getName(), subCategory.getComponent().getClassName());
        // The child's id 3 and its name are passed on, so the screen nests through categories.
        assertEquals(3, subCategory.getIntExtra("CategoryID", 0));
        assertEquals("Phụ kiện điện thoại", subCategory.getStringExtra("CategoryName"));

        products.getChildAt(1).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(2, product.getIntExtra("ProductID", 0));
        // Product 2 is opened with the category id from its own row, here 1.
        assertEquals(1, product.getIntExtra("CategoryID", 0));
    }
}
