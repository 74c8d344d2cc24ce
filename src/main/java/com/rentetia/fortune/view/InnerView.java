/*
 * Banner ViewPager whose adapter, set in the constructor, reads the banners list. setBanners
 * replaces that list and notifies the adapter, which then rebuilds every page as an ImageView
 * loaded with Glide from the banner's img.
 */
package com.rentetia.fortune.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.rentetia.lib.bean.BannerResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner pager inside a page's banner block: one picture a page.
 */
public class InnerView extends ViewPager {

    /**
     * Owned copy of the caller's list, so the page count changes only through setBanners.
     */
    private final List<BannerResultBean.DataDTO> banners = new ArrayList<>();

    public InnerView(@NonNull Context context) {
        this(context, null);
    }

    public InnerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final BannerResultBean.DataDTO banner = banners.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide.with(image) ties the load to the lifecycle of the screen holding the view.
                Glide.with(image).load(banner.img).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a
                // new list never shows stale pictures.
                return POSITION_NONE;
            }
        });
    }

    public void setBanners(List<BannerResultBean.DataDTO> data) {
        // Clearing before adding means a null list empties the banner.
        banners.clear();
        if (data != null) {
            banners.addAll(data);
        }
        // getAdapter is non-null because the constructor always sets one.
        getAdapter().notifyDataSetChanged();
    }
}
