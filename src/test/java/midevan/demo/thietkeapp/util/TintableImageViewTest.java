/*
 * Builds TintableImageView from an attribute set carrying R.attr.tint and checks the color filter
 * it sets. The filter uses SRC_ATOP with the tint's color for the current drawable state. It
 * follows state changes, and a plain color is applied as it is.
 */
package midevan.demo.thietkeapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import midevan.demo.thietkeapp.R;

@RunWith(RobolectricTestRunner.class)
public class TintableImageViewTest {

    @Test
    public void tintFromXmlFollowsTheViewState() {
        Context context = RuntimeEnvironment.getApplication();
        // The tint is a color state list resource, so the color depends on the view's state.
        TintableImageView view = new TintableImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tint, "@android:color/primary_text_dark").build());
        ColorStateList tint = context.getResources().getColorStateList(android.R.color.primary_text_dark);

        view.setEnabled(false);
        // The expected color is picked from the same list for the view's current state, with 0 as
        // the fallback.
        int disabled = tint.getColorForState(view.getDrawableState(), 0);
        // The filter is compared with one built from the expected color and SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(disabled, PorterDuff.Mode.SRC_ATOP), view.getColorFilter());

        view.setEnabled(true);
        int enabled = tint.getColorForState(view.getDrawableState(), 0);
        // Makes sure the two states really differ, so the test cannot pass without tracking state.
        assertNotEquals(disabled, enabled);
        assertEquals(new PorterDuffColorFilter(enabled, PorterDuff.Mode.SRC_ATOP), view.getColorFilter());
    }

    @Test
    public void aSingleColorTintFromXmlIsApplied() {
        TintableImageView view = new TintableImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.tint, "#ff0000").build());
        // "#ff0000" parses to opaque red, 0xffff0000, including its alpha byte.
        assertEquals(new PorterDuffColorFilter(0xffff0000, PorterDuff.Mode.SRC_ATOP), view.getColorFilter());
    }
}
