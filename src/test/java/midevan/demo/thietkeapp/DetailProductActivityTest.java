/*
 * Opens the product screen for product 1 in category 1 against the server ShopApiTest starts, and
 * waits until all three requests are bound. It then checks the name, the formatted and unpriced
 * prices, and the number of images. Last it checks that a product image tap opens nothing while a
 * grid row tap opens that product.
 */
package midevan.demo.thietkeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DetailProductActivityTest extends ShopApiTest {

    @Test
    public void productShowsItsNamePriceImagesAndItsCategory() throws Exception {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), DetailProductActivity.class)
                .putExtra("ProductID", 1).putExtra("CategoryID", 1);
        final DetailProductActivity activity = Robolectric.buildActivity(DetailProductActivity.class, opened).setup().get();
        final TextView name = activity.findViewById(R.id.tv_name);
        final ViewPager images = activity.findViewById(R.id.vp_image);
        final RecyclerView products = activity.findViewById(R.id.rv_product);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows appear as children only after an adapter binds and a layout pass runs,
                // which await's looper idling provides; two grid rows is the category's size in
                // the server's data.
                return name.length() > 0 && images.getChildCount() > 0 && products.getChildCount() == 2;
            }
        });

        assertEquals("Điện thoại Sao Mai", name.getText().toString());
        assertEquals("1.250.000 VNĐ", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(2, images.getAdapter().getCount());
        // The second product in the category has price 0, so its row shows the lienhe string.
        assertEquals("Liên hệ", text(products.getChildAt(1), R.id.tv_price));

        // The product's own images are not links; its category's products are.
        images.getChildAt(0).performClick();
        // A null next intent shows the image tap started nothing, since the product screen builds
        // its pages with the flag off.
        assertNull(shadowOf(activity).getNextStartedActivity());
        products.getChildAt(1).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), product.getComponent().getClassName());
        // The product screen opens itself again for product 2, keeping category 1.
        assertEquals(2, product.getIntExtra("ProductID", 0));
        assertEquals(1, product.getIntExtra("CategoryID", 0));
    }
}
