/*
 * Serves a ViewPager with one ImageView per banner, built on demand from the banner's Base64 image
 * and removed again when the pager drops the page. Each page view is itself the key object, which
 * is why isViewFromObject just compares identity.
 */
package com.quarotra.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvalia.BeansLib.BannerImagesGeSe;

import java.util.List;

/** The home banners: each page shows a banner's picture; a tap opens its link. */
public class CollectionSliderimage extends PagerAdapter {
    private final List<BannerImagesGeSe> banners;
    private final Context context;

    public CollectionSliderimage(List<BannerImagesGeSe> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final BannerImagesGeSe banner = banners.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // An undecodable Base64 string makes decode throw, and bytes that are not an image give a
        // null bitmap, which leaves the page blank.
        byte[] bytes = Base64.decode(banner.getImagebase64(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        image.setImageBitmap(bitmap);
        image.setOnClickListener(v -> {
            // A banner with a null or empty URL ignores taps.
            if (banner.getUrl() != null && !banner.getUrl().isEmpty()) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getUrl())));
            }
        });
        // The pager expects instantiateItem to add the view itself; destroyItem later removes
        // exactly this view.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
