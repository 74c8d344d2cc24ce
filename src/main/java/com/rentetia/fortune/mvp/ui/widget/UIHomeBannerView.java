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
import com.ms.banner.c_2;
import com.ms.banner.e.a_2;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.ui.holder.ScaleTypeImageHolder;

import java.util.ArrayList;
import java.util.List;

public class UIHomeBannerView extends LinearLayout{
    private int layoutId;

    private Banner banner;

    private a_2 customHolder;
    private OnSliderClickListener sliderClickListener;

    public UIHomeBannerView(Context context) {
        super(context);
        initView();
    }

    public UIHomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeBannerView);
        layoutId = a.getResourceId(0, R.layout.layout_home_banner);
        a.recycle();
        initView();
    }

    private void initView(){
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this);

        banner = (Banner) findViewById(R.id.banner);
        banner.a(c_2.a);
        banner.a(1);
        // autoplay delay in milliseconds
        banner.c(4000);
        banner.d(6);
        banner.a((data, position) -> {
            // Clicked.
            UIHomeBannerEntity bannerEntity = (UIHomeBannerEntity) data.get(position);
            if (null != sliderClickListener) {
                sliderClickListener.onSliderClick(bannerEntity);
            }
        });
    }

    public void startAutoPlay() {
        if (null != banner) {
            banner.d();
        }
    }

    public void stopAutoPlay() {
        if (null != banner) {
            banner.e();
        }
    }

    public Banner getBanner(){
        return banner;
    }

    public void setCustormHolder(a_2 holderCreator) {
        customHolder = holderCreator;
    }

    public void setData(List<UIHomeBannerEntity> data) {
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
        if (null == customHolder) {
            customHolder = new ScaleTypeImageHolder(ImageView.ScaleType.FIT_XY);
        }
        if (isEmpty) {
            banner.a(true).a(customHolder).b(mlist);
        } else {
            banner.a(true).a(mlist, customHolder).c();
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
        if (null == customHolder) {
            customHolder = new ScaleTypeImageHolder(scaleType);
        }
        if (isEmpty) {
            banner.a(true).a(customHolder).b(mlist);
        } else {
            banner.a(true).a(mlist, customHolder).c();
        }
    }

    public void setIndicatorGravity(int gravity) {
        if (null != banner) {
            banner.d(gravity);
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
