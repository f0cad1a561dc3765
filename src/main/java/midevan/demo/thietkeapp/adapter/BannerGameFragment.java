/*
 * Makes one pager page showing a single image, built from a ProductDetail whose ids and image URL
 * withArguments copies into the fragment's arguments. onCreateView reads only those arguments, so
 * a page the pager rebuilds shows the same image. When the enabled flag is set, tapping the image
 * starts DetailProductActivity with the ProductID and CategoryID extras it reads.
 */
package midevan.demo.thietkeapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import midevan.demo.thietkeapp.DetailProductActivity;
import midevan.demo.thietkeapp.R;
import midevan.demo.thietkeapp.model.ProductDetail;

/**
 * One page of a pager: the image of a ProductDetail. When enabled, a tap opens its product.
 */
public class BannerGameFragment extends Fragment {

    public static BannerGameFragment newInstance(int position, ProductDetail detail, RelativeLayout layout, boolean enabled) {
        // Only detail and enabled reach the page's arguments.
        return withArguments(new BannerGameFragment(), detail, enabled);
    }

    /**
     * The page is kept in the arguments, which the pager restores with the fragment.
     */
    static <T extends Fragment> T withArguments(T fragment, ProductDetail detail, boolean enabled) {
        Bundle arguments = new Bundle();
        arguments.putInt("ProductID", detail.getProductId());
        arguments.putInt("CategoryID", detail.getCategoryId());
        arguments.putString("Image", detail.getImage());
        // The flag is stored with the ids, so a rebuilt page gets the same tap behaviour; the
        // generic type lets a subclass get back its own type.
        arguments.putBoolean("enabled", enabled);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // This single ImageView is the page's whole view.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same drawable stands in while loading and replaces a failed load.
        Picasso.with(getContext()).load(arguments.getString("Image")).placeholder(R.drawable.ic_product_empty)
                .error(R.drawable.ic_product_empty)
                .into(imageView);

        // With the flag off no listener is set, so a tap does nothing; the product screen's test
        // checks this.
        if (arguments.getBoolean("enabled")) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DetailProductActivity.class);
                    // The ids are read from the bundle at tap time.
                    intent.putExtra("ProductID", arguments.getInt("ProductID"));
                    intent.putExtra("CategoryID", arguments.getInt("CategoryID"));
                    startActivity(intent);
                }
            });
        }
        return imageView;
    }
}
