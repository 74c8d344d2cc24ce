/*
 * Abstract base for the smart-invest fragment binding, holding final references to its toolbar,
 * bar, message frame and count, search icon, refresh layout and eight included sub-layout
 * bindings, plus a bindable click listener. Every static inflate and bind overload resolves to
 * R.layout.fragment_smart_invest. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public abstract class FragmentSmartInvestBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flMessage;

    @NonNull
    public final ImageView ivInvestSearch;

    @NonNull
    public final SmartInvestLayoutBullPeopleBinding layoutBullPeople;

    @NonNull
    public final SmartInvestLayoutChoiceTacticsBinding layoutChoiceTactics;

    @NonNull
    public final SmartInvestLayoutCounselorBinding layoutCounselor;

    @NonNull
    public final SmartInvestLayoutQuotaBinding layoutQuota;

    @NonNull
    public final SmartInvestLayoutStrategyBinding layoutStrategy;

    @NonNull
    public final SmartInvestLayoutTacticsBinding layoutTactics;

    @NonNull
    public final SmartInvestLayoutTopBinding layoutTop;

    @NonNull
    public final SmartInvestLayoutZmTacticsBinding layoutZmTactics;

    @NonNull
    public final RelativeLayout rlBar;

    @NonNull
    public final SmartRefreshLayout srlSmartInvest;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView tvMessageCount;

    /**
     * Holds the last listener given to the subclass's setOnClick; getOnClick returns it and may
     * return null.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Views and child bindings arrive already located, so each field is assigned once here;
     * _localFieldCount goes to ViewDataBinding as the number of observed slots.
     */
    protected FragmentSmartInvestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flMessage, ImageView ivInvestSearch, SmartInvestLayoutBullPeopleBinding layoutBullPeople,
        SmartInvestLayoutChoiceTacticsBinding layoutChoiceTactics,
        SmartInvestLayoutCounselorBinding layoutCounselor, SmartInvestLayoutQuotaBinding layoutQuota,
        SmartInvestLayoutStrategyBinding layoutStrategy, SmartInvestLayoutTacticsBinding layoutTactics,
        SmartInvestLayoutTopBinding layoutTop, SmartInvestLayoutZmTacticsBinding layoutZmTactics,
        RelativeLayout rlBar, SmartRefreshLayout srlSmartInvest, Toolbar toolbar, TextView tvMessageCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMessage = flMessage;
        this.ivInvestSearch = ivInvestSearch;
        this.layoutBullPeople = layoutBullPeople;
        this.layoutChoiceTactics = layoutChoiceTactics;
        this.layoutCounselor = layoutCounselor;
        this.layoutQuota = layoutQuota;
        this.layoutStrategy = layoutStrategy;
        this.layoutTactics = layoutTactics;
        this.layoutTop = layoutTop;
        this.layoutZmTactics = layoutZmTactics;
        this.rlBar = rlBar;
        this.srlSmartInvest = srlSmartInvest;
        this.toolbar = toolbar;
        this.tvMessageCount = tvMessageCount;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentSmartInvestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; with false parent only
        // supplies layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartInvestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type.
        return ViewDataBinding.<FragmentSmartInvestBinding>inflateInternal(inflater, R.layout.fragment_smart_invest, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentSmartInvestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartInvestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach mean the root gets no layout params from a parent.
        return ViewDataBinding.<FragmentSmartInvestBinding>inflateInternal(inflater, R.layout.fragment_smart_invest, null, false, component);
    }
    public static FragmentSmartInvestBinding bind(@NonNull View view) {
        // Used for a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSmartInvestBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on the given view and casts it to
        // this type.
        return (FragmentSmartInvestBinding)bind(component, view, R.layout.fragment_smart_invest);
    }
}
