// Stand-in for the banner library com.ms.banner (coordinate unknown). Written from the one caller in this
// repo; members whose real name is not known keep the caller's short names.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.ms.banner.holder.BannerViewHolder;
import java.util.ArrayList;
import java.util.List;

/** Pages made by a holder creator, with auto-play and page clicks. */
public class Banner extends FrameLayout {
    /** Called with the pages' data and the clicked index. */
    public interface OnBannerClickListener {
        void a(List data, int position);
    }

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mData = new ArrayList<>();
    private BannerViewHolder mHolderCreator;
    private OnBannerClickListener mClickListener;
    /**
     * The transformer, indicator style and indicator gravity are only stored: this stub draws no
     * indicator and sets no page transformer, while the banner library applies them.
     */
    private Transformer mTransformer = Transformer.a;
    private int mIndicatorStyle;
    private int mIndicatorGravity;
    private int mDelayTime = 3000;
    private boolean mAutoPlay = true;
    private final Runnable mTask = new Runnable() {
        @Override public void run() {
            int count = mData.size();
            if (count > 1 && mAutoPlay) {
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

    /** Page transition. */
    public Banner setBannerAnimation(Transformer transformer) { mTransformer = transformer; return this; }
    /** Indicator style. */
    public Banner setBannerStyle(int style) { mIndicatorStyle = style; return this; }
    /** Auto-play delay in ms. */
    public Banner setDelayTime(int delay) { mDelayTime = delay; return this; }
    /** Indicator gravity. */
    public Banner setIndicatorGravity(int gravity) { mIndicatorGravity = gravity; return this; }
    /** Page click listener. */
    public Banner setOnBannerClickListener(OnBannerClickListener listener) { mClickListener = listener; return this; }
    /** Auto-play on or off. */
    public Banner setAutoPlay(boolean autoPlay) { mAutoPlay = autoPlay; return this; }
    /** Holder creator. */
    public Banner a(BannerViewHolder creator) { mHolderCreator = creator; return this; }
    /** Data and holder creator. */
    public Banner setPages(List<?> data, BannerViewHolder creator) {
        mHolderCreator = creator;
        setData(data);
        return this;
    }
    /** Replaces the data and rebuilds the pages. */
    public Banner update(List<?> data) {
        setData(data);
        build();
        return this;
    }
    /** Builds the pages and starts auto-play when it is on. */
    public Banner start() {
        build();
        if (mAutoPlay) startAutoPlay();
        return this;
    }

    /** Starts auto-play. */
    public void startAutoPlay() {
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, mDelayTime);
    }

    /** Stops auto-play. */
    public void stopAutoPlay() { mHandler.removeCallbacks(mTask); }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.clearOnPageChangeListeners();
        if (listener != null) mViewPager.addOnPageChangeListener(listener);
    }

    private void setData(List<?> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
    }

    private void build() {
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            View page = mHolderCreator != null ? mHolderCreator.createView(getContext(), i, mData.get(i)) : null;
            if (page == null) page = new View(getContext());
            final int position = i;
            page.setOnClickListener(v -> { if (mClickListener != null) mClickListener.a(mData, position); });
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
    }
}
