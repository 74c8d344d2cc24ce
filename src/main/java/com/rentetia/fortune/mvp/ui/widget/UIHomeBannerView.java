/*
 * Wraps a Banner carousel inflated from a layout. At construction it sets the carousel's
 * animation, style, four-second autoplay delay and indicator, and passes a tap on a page to one
 * registered listener as the tapped UIHomeBannerEntity. Callers push pages through setData or
 * setDataWithScaleType. These make the view visible, choose a page holder, and then either start
 * the carousel with the pages or refresh it with an empty list. Autoplay and indicator position
 * can be changed from outside, and getBanner exposes the inner Banner for further setup.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evvovik.android.stock.util.ListUtils;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.holder.BannerViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.ui.holder.ScaleTypeImageHolder;

import java.util.ArrayList;
import java.util.List;

public class UIHomeBannerView extends LinearLayout{
    /**
     * Layout inflated into this view. It must contain a Banner with id banner, because initView
     * casts that lookup without a null check.
     */
    private int layoutId;

    private Banner banner;

    /**
     * Renders each page. Once set, either by setCustormHolder or by the first data call, it is
     * kept for all later data calls.
     */
    private BannerViewHolder customHolder;
    private OnSliderClickListener sliderClickListener;

    public UIHomeBannerView(Context context) {
        super(context);
        layoutId = R.layout.layout_home_banner;
        initView();
    }

    public UIHomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeBannerView);
        // Takes the first HomeBannerView attribute as a layout override, and falls back to the
        // default banner layout when it is absent.
        layoutId = a.getResourceId(0, R.layout.layout_home_banner);
        a.recycle();
        initView();
    }

    private void initView(){
        // Clearing children first means the inflate attaches exactly one copy of the layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this);

        banner = (Banner) findViewById(R.id.banner);
        banner.setBannerAnimation(Transformer.a);
        banner.setBannerStyle(1);
        // autoplay delay in milliseconds
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerClickListener((data, position) -> {
            // Clicked.
            UIHomeBannerEntity bannerEntity = (UIHomeBannerEntity) data.get(position);
            // Taps made before setSliderClick is called are dropped.
            if (null != sliderClickListener) {
                sliderClickListener.onSliderClick(bannerEntity);
            }
        });
    }

    public void startAutoPlay() {
        if (null != banner) {
            banner.startAutoPlay();
        }
    }

    public void stopAutoPlay() {
        if (null != banner) {
            banner.stopAutoPlay();
        }
    }

    public Banner getBanner(){
        return banner;
    }

    /**
     * Takes effect only if called before the first data call, because the data methods create a
     * default holder only when none is set.
     */
    public void setCustormHolder(BannerViewHolder holderCreator) {
        customHolder = holderCreator;
    }

    public void setData(List<UIHomeBannerEntity> data) {
        boolean isEmpty = false;
        List<UIHomeBannerEntity> mlist = data;
        // Null and empty lists both count as empty. A null list is replaced with a new empty list,
        // so update never receives null.
        if (ListUtils.isEmpty(data)) {
            isEmpty = true;
            if (null == data) {
                mlist = new ArrayList<>();
            }
        }
        if (getVisibility()!=VISIBLE){
            setVisibility(VISIBLE);
        }
        if (null == customHolder) {
            customHolder = new ScaleTypeImageHolder(ImageView.ScaleType.FIT_XY);
        }
        // Empty data goes through update rather than setPages and start, so the carousel is
        // refreshed with no pages instead of being started.
        if (isEmpty) {
            banner.setAutoPlay(true).a(customHolder).update(mlist);
        } else {
            banner.setAutoPlay(true).setPages(mlist, customHolder).start();
        }
    }

    /**
     * Sets the banner data, using the given scale type for the default holder.
     */
    public void setDataWithScaleType(List<UIHomeBannerEntity> data, ImageView.ScaleType scaleType) {
        boolean isEmpty = false;
        List<UIHomeBannerEntity> mlist = data;
        if (ListUtils.isEmpty(data)) {
            isEmpty = true;
            if (null == data) {
                mlist = new ArrayList<>();
            }
        }
        if (getVisibility()!=VISIBLE){
            setVisibility(VISIBLE);
        }
        // scaleType only applies when no holder exists yet. If setCustormHolder or an earlier data
        // call already set one, the argument is ignored.
        if (null == customHolder) {
            customHolder = new ScaleTypeImageHolder(scaleType);
        }
        if (isEmpty) {
            banner.setAutoPlay(true).a(customHolder).update(mlist);
        } else {
            banner.setAutoPlay(true).setPages(mlist, customHolder).start();
        }
    }

    public void setIndicatorGravity(int gravity) {
        if (null != banner) {
            banner.setIndicatorGravity(gravity);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        banner.setOnPageChangeListener(listener);
    }

    public void setSliderClick(OnSliderClickListener sliderClickListener) {
        this.sliderClickListener = sliderClickListener;
    }
    public interface OnSliderClickListener {
        void onSliderClick(UIHomeBannerEntity bannerEntity);
    }

    public void release(){
    }
}
