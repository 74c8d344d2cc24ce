// Stand-in for Banner v1 (com.youth.banner:banner 1.4.x), not served by any registry. Written from the
// callers in this repo: a ViewPager of pages made by the image loader, with auto-play and page clicks.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;
import java.util.ArrayList;
import java.util.List;

/** Pages of images; start() builds them, auto-play moves to the next page every delay. */
public class Banner extends FrameLayout {
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mBannerListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * The style is stored but never read in this stub, so no indicator or title is drawn, unlike
     * Banner 1.4, whose default style 1 shows a circle indicator.
     */
    private int mBannerStyle = 1;
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;
    private boolean mPlaying;
    private final Runnable mTask = new Runnable() {
        @Override public void run() {
            int count = mImages.size();
            if (count > 1 && mAutoPlay) {
                // From the last page this scrolls back across every page to page 0, whereas Banner
                // 1.4 pads the pager with an extra page at each end so the loop runs on.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) { this(context, null); }
    public Banner(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() { return mViewPager; }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        return this;
    }
    public Banner setImageLoader(ImageLoaderInterface loader) { mImageLoader = loader; return this; }
    public Banner setBannerStyle(int style) { mBannerStyle = style; return this; }
    public Banner setDelayTime(int delay) { mDelayTime = delay; return this; }
    public Banner isAutoPlay(boolean autoPlay) { mAutoPlay = autoPlay; return this; }
    public Banner setOffscreenPageLimit(int limit) { mViewPager.setOffscreenPageLimit(limit); return this; }
    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }
    public Banner setOnBannerListener(OnBannerListener listener) { mBannerListener = listener; return this; }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mPageChangeListener != null) mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = listener;
        if (listener != null) mViewPager.addOnPageChangeListener(listener);
    }

    /** Builds the pages from the images and starts auto-play when it is on. */
    public Banner start() {
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            View page = mImageLoader != null ? mImageLoader.createImageView(getContext()) : null;
            if (page == null) page = new android.widget.ImageView(getContext());
            if (mImageLoader != null) mImageLoader.displayImage(getContext(), mImages.get(i), page);
            final int position = i;
            page.setOnClickListener(v -> { if (mBannerListener != null) mBannerListener.OnBannerClick(position); });
            pages.add(page);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return pages.size(); }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mAutoPlay) startAutoPlay();
        return this;
    }

    /**
     * This stub never pauses auto-play while the pager is touched, whereas Banner 1.4 stops it on
     * touch down and restarts it on release.
     */
    public void startAutoPlay() {
        mHandler.removeCallbacks(mTask);
        mPlaying = true;
        mHandler.postDelayed(mTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mTask);
    }

    public void releaseBanner() { mHandler.removeCallbacksAndMessages(null); }
}
