/*
 * Supplies one BannerGameFragment page per ProductDetail in the list. The
 * FragmentStatePagerAdapter base builds pages on demand, and it saves and drops the state of pages
 * that leave the window.
 */
package midevan.demo.thietkeapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import midevan.demo.thietkeapp.model.ProductDetail;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    private List<ProductDetail> images = null;
    List<BannerGameFragment> pages = new ArrayList<BannerGameFragment>();
    private RelativeLayout layout;
    private int count;
    private boolean enabled;

    public CategoryPagerAdapter(FragmentManager fm, List<ProductDetail> images, RelativeLayout layout, boolean enabled) {
        super(fm);
        this.layout = layout;
        this.images = images;
        // The page count is fixed here, so entries added to the list later are never paged.
        this.count = images.size();
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return BannerGameFragment.newInstance(position, images.get(position), layout, enabled);
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegating to super keeps the base's POSITION_UNCHANGED answer, so notifyDataSetChanged
        // does not rebuild existing pages.
        return super.getItemPosition(object);
    }
}
