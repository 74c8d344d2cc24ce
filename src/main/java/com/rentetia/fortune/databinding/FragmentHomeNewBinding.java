/*
 * Declares the view references and click listener for the fragment_home_new layout, leaving
 * setOnClick to a concrete subclass. Its constructor only stores the twenty-three views the
 * subclass passes in. The inflate and bind overloads all resolve to the base class's
 * inflateInternal or bind with R.layout.fragment_home_new. They use the default component unless
 * one is passed.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.widget.DinMediumTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.view.FloatingImageView;
import com.rentetia.fortune.mvp.ui.widget.CustomViewPager;
import com.rentetia.lib.util.roundcorners.RCTextView;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {

    public final RCTextView btHomeResearch;
    public final FloatingImageView fabAiindex;
    public final FrameLayout flClose;
    public final FrameLayout flMessage;
    public final FrameLayout flMessageSys;
    public final ImageView ivCustomPanel;
    public final ImageView ivCustomerService;
    public final ImageView ivHomeMessage;
    public final ImageView ivHomeSubscribe;
    public final ImageView ivPackUp;
    public final LinearLayout llBottomContent;
    public final LinearLayout llTab;
    public final LinearLayout llTop;
    public final SlidingTabLayout stlTab;
    public final DinMediumTextView tvIndexAmount;
    public final TextView tvIndexName;
    public final DinMediumTextView tvIndexRate;
    public final DinMediumTextView tvIndexValue;
    public final TextView tvMessageCount;
    public final TextView tvMessageSysCount;
    public final View vBottom;
    public final View viewTopBar;
    public final CustomViewPager vpHome;
    /**
     * Bindable marks the listener as an observable property; the subclass's setOnClick writes it
     * and getOnClick reads it back, giving null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RCTextView btHomeResearch, FloatingImageView fabAiindex, FrameLayout flClose,
        FrameLayout flMessage, FrameLayout flMessageSys, ImageView ivCustomPanel,
        ImageView ivCustomerService, ImageView ivHomeMessage, ImageView ivHomeSubscribe,
        ImageView ivPackUp, LinearLayout llBottomContent, LinearLayout llTab, LinearLayout llTop,
        SlidingTabLayout stlTab, DinMediumTextView tvIndexAmount, TextView tvIndexName,
        DinMediumTextView tvIndexRate, DinMediumTextView tvIndexValue, TextView tvMessageCount,
        TextView tvMessageSysCount, View vBottom, View viewTopBar, CustomViewPager vpHome) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks;
        // the views below are stored as given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btHomeResearch = btHomeResearch;
        this.fabAiindex = fabAiindex;
        this.flClose = flClose;
        this.flMessage = flMessage;
        this.flMessageSys = flMessageSys;
        this.ivCustomPanel = ivCustomPanel;
        this.ivCustomerService = ivCustomerService;
        this.ivHomeMessage = ivHomeMessage;
        this.ivHomeSubscribe = ivHomeSubscribe;
        this.ivPackUp = ivPackUp;
        this.llBottomContent = llBottomContent;
        this.llTab = llTab;
        this.llTop = llTop;
        this.stlTab = stlTab;
        this.tvIndexAmount = tvIndexAmount;
        this.tvIndexName = tvIndexName;
        this.tvIndexRate = tvIndexRate;
        this.tvIndexValue = tvIndexValue;
        this.tvMessageCount = tvMessageCount;
        this.tvMessageSysCount = tvMessageSysCount;
        this.vBottom = vBottom;
        this.viewTopBar = viewTopBar;
        this.vpHome = vpHome;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_home_new into root as requested and returns the
        // binding for that layout, typed as this class.
        return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, passing the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
    }
    public static FragmentHomeNewBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind for layout fragment_home_new to this type.
        return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
    }
}
