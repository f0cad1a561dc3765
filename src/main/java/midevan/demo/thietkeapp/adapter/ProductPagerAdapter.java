package midevan.demo.thietkeapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import midevan.demo.thietkeapp.model.ProductDetail;

/**
 * Pager that builds one BannerProductFragment for each ProductDetail.
 */
public class ProductPagerAdapter extends FragmentStatePagerAdapter {
    private List<ProductDetail> images = null;
    List<BannerGameFragment> pages = new ArrayList<BannerGameFragment>();
    private RelativeLayout layout;
    private int count;
    private boolean enabled;

    public ProductPagerAdapter(FragmentManager fm, List<ProductDetail> images, RelativeLayout layout, boolean enabled) {
        super(fm);
        this.layout = layout;
        this.images = images;
        // The size is captured once. Later list changes are not reflected, and removing entries
        // makes getItem fail with an index error.
        this.count = images.size();
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made each time this page is instantiated. Saved state is restored onto
        // it by the base class.
        return BannerProductFragment.newInstance(position, images.get(position), layout, enabled);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED from super means existing pages are not recreated on
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }
}
