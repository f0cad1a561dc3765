/*
 * Behaves exactly as BannerGameFragment, drawing and handling taps the same way; only its factory
 * differs, returning this type with the same arguments.
 */
package midevan.demo.thietkeapp.adapter;

import android.widget.RelativeLayout;

import midevan.demo.thietkeapp.model.ProductDetail;

/**
 * One image of the product screen's pager, shown as a banner is.
 */
public class BannerProductFragment extends BannerGameFragment {

    public static BannerProductFragment newInstance(int position, ProductDetail detail, RelativeLayout layout, boolean enabled) {
        return withArguments(new BannerProductFragment(), detail, enabled);
    }
}
