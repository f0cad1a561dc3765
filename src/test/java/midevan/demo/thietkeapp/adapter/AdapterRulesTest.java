/*
 * Checks the product adapters' shared rules under Robolectric. Prices are grouped in thousands
 * with dots, and text that is not an int comes back unchanged. addProducts and clear change the
 * very list that was handed to each adapter's constructor.
 */
package midevan.demo.thietkeapp.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import midevan.demo.thietkeapp.model.ChannelInfo;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    /**
     * Robolectric's application context, which the adapter constructors need.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the id is set, because the assertions tell items apart by id alone.
     */
    private static ChannelInfo product(int id) {
        ChannelInfo product = new ChannelInfo();
        product.setId(id);
        return product;
    }

    @Test
    public void formatPriceGroupsWithDotsAndGivesBackTextThatIsNotAnInt() {
        assertEquals("1.250.000", ProductListAdapter.formatPrice("1250000"));
        assertEquals("Liên hệ", ProductListAdapter.formatPrice("Liên hệ"));
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so it is asserted to come back
        // ungrouped instead of as 3.000.000.000.
        assertEquals("3000000000", OrderArrayAdapter.formatPrice("3000000000"));
    }

    @Test
    public void aBatchGoesAtTheEndAndAnEmptyOneAddsNothing() {
        List<ChannelInfo> products = new ArrayList<ChannelInfo>(Collections.singletonList(product(1)));
        TopGameAdapter adapter = new TopGameAdapter(context, products);

        adapter.addProducts(new ArrayList<ChannelInfo>());
        assertEquals(1, adapter.getItemCount());
        adapter.addProducts(Arrays.asList(product(2), product(3)));
        assertEquals(3, adapter.getItemCount());
        // This reads the caller's list, not the adapter. The batch was appended in order into the
        // list the adapter was given, so id 3 sits at index 2.
        assertEquals(3, products.get(2).getId());
    }

    @Test
    public void clearEmptiesTheProductList() {
        List<ChannelInfo> products = new ArrayList<ChannelInfo>(Arrays.asList(product(1), product(2)));
        ProductListAdapter adapter = new ProductListAdapter(context, products);

        adapter.clear();
        assertEquals(0, adapter.getItemCount());
        adapter.addProducts(Collections.singletonList(product(3)));
        // After clear, the same list is still the adapter's, so the next item lands at its index
        // 0.
        assertEquals(3, products.get(0).getId());
    }
}
