/*
 * Saves a user with id 7 before launch so the orders request is made, checks the launcher intent
 * resolves to Main2Activity, then waits until every home list holds its rows. It prints what is
 * listed, asserts row texts, and taps a banner, a category, a top product and a product row,
 * checking each started intent. Last it pauses and resumes to check onResume's refill. The tall
 * qualifier lets all rows be laid out, so child counts can reach the full totals.
 */
package midevan.demo.thietkeapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import midevan.demo.thietkeapp.model.UserInfo;
import midevan.demo.thietkeapp.util.UserPreferences;

/**
 * The home screen against the shop API's stand-in. Run alone, it is the README's start command:
 * it prints what the home screen lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class Main2ActivityTest extends ShopApiTest {

    @Test
    public void homeListsTheShopAndTapsOpenIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setId(7);
        // Saved before the activity is built, because onCreate reads the user once.
        new UserPreferences(context).saveUser(user);

        // Resolving the launch intent checks that the manifest makes Main2Activity the entry
        // screen.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main2Activity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class, launcher).setup();
        final Main2Activity activity = controller.get();
        final ViewPager banners = activity.findViewById(R.id.vp_banner);
        final RecyclerView categories = activity.findViewById(R.id.rv_category);
        final RecyclerView topProducts = activity.findViewById(R.id.rv_top_product);
        final RecyclerView products = activity.findViewById(R.id.rv_product);
        final ListView orders = activity.findViewById(R.id.lv_order);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The expected counts are the sizes of the server's data; banners are only checked
                // to have a page.
                return banners.getChildCount() > 0 && categories.getChildCount() == 2
                        && topProducts.getChildCount() == 4 && products.getChildCount() == 4 && orders.getChildCount() == 2;
            }
        });

        System.out.println("Home: " + activity.getSupportActionBar().getTitle() + ", " + banners.getAdapter().getCount() + " banners");
        for (int i = 0; i < categories.getChildCount(); i++) {
            System.out.println("  category: " + text(categories.getChildAt(i), R.id.tv_name_category));
        }
        for (int i = 0; i < products.getChildCount(); i++) {
            System.out.println("  product: " + text(products.getChildAt(i), R.id.tv_name) + " - " + text(products.getChildAt(i), R.id.tv_price));
        }
        for (int i = 0; i < orders.getChildCount(); i++) {
            View row = orders.getChildAt(i);
            System.out.println("  " + text(row, R.id.tv_name_order) + ", " + text(row, R.id.tv_total) + ", " + text(row, R.id.tv_create_date));
        }

        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("Máy tính", text(categories.getChildAt(1), R.id.tv_name_category));
        assertEquals("Điện thoại Sao Mai", text(topProducts.getChildAt(0), R.id.tv_name));
        assertEquals("1.250.000 VNĐ", text(topProducts.getChildAt(0), R.id.tv_price));
        assertEquals("Liên hệ", text(products.getChildAt(1), R.id.tv_price));
        assertEquals("Đơn hàng 1", text(orders.getChildAt(0), R.id.tv_name_order));
        // The order row adds its own label and suffix around the formatted total.
        assertEquals("Tổng tiền: 1.349.000 VNĐ", text(orders.getChildAt(0), R.id.tv_total));
        assertEquals("2026-12-01", text(orders.getChildAt(0), R.id.tv_create_date));

        // The banner shows its image (64 pixels wide, the placeholder 48) and opens its product.
        final ImageView banner = (ImageView) banners.getChildAt(0);
        // Picasso loads on another thread, so the test waits for a real bitmap, told from the
        // placeholder by its width.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth() == 64;
            }
        });
        banner.performClick();
        // The first banner carries product 1 in category 1.
        assertOpened(activity, DetailProductActivity.class, "ProductID", 1, "CategoryID", 1);

        categories.getChildAt(1).performClick();
        // The category screen takes only one int extra, so the id is checked twice and the name
        // separately.
        Intent category = assertOpened(activity, DetailSubCategoryActivity.class, "CategoryID", 2, "CategoryID", 2);
        assertEquals("Máy tính", category.getStringExtra("CategoryName"));
        topProducts.getChildAt(2).performClick();
        assertOpened(activity, DetailProductActivity.class, "ProductID", 3, "CategoryID", 2);
        products.getChildAt(3).performClick();
        // Each tap consumes one started intent, so each check sees only the intent from the tap
        // just before it.
        assertOpened(activity, DetailProductActivity.class, "ProductID", 4, "CategoryID", 3);

        // Coming back empties the product list and fills it again: its rows are bound anew.
        ((TextView) products.getChildAt(0).findViewById(R.id.tv_name)).setText("");
        controller.pause().resume();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(products.getChildAt(0), R.id.tv_name).length() > 0;
            }
        });
        // Four items, not eight, shows the clear ran before the new rows were added.
        assertEquals(4, products.getAdapter().getItemCount());
    }

    /**
     * Takes the next started intent, checks its screen and two int extras, where a missing extra
     * reads as 0, and returns it for further checks.
     */
    private static Intent assertOpened(Main2Activity activity, Class<?> screen, String key1, int value1, String key2, int value2) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value1, intent.getIntExtra(key1, 0));
        assertEquals(value2, intent.getIntExtra(key2, 0));
        return intent;
    }
}
