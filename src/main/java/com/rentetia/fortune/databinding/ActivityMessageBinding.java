/*
 * Declares the view fields of the message screen layout for data binding and leaves the wiring to
 * a subclass, which supplies each view through the protected constructor. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_message. They use DataBindingUtil's default component unless one is passed
 * explicitly, and the data binding runtime then creates the concrete binding for that layout id.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

/**
 * Abstract, so callers hold only this type while the data binding runtime creates the
 * implementation for activity_message.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {

    /**
     * Each public field is set once in the constructor from a view the subclass passes in and is
     * never reassigned; nothing in this class checks them for null.
     */
    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llFeedbackMsg;

    @NonNull
    public final LinearLayout llPush;

    @NonNull
    public final LinearLayout llSystemMsg;

    @NonNull
    public final TextView pushTips;

    @NonNull
    public final RelativeLayout rlFeedbackMsg;

    @NonNull
    public final RelativeLayout rlSystemMsg;

    @NonNull
    public final RecyclerView rvCorpSession;

    @NonNull
    public final RecyclerView rvSession;

    @NonNull
    public final SmartRefreshLayout srLayoutRefresh;

    @NonNull
    public final Switch switchPush;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitleTv;

    @NonNull
    public final TextView tttt;

    @NonNull
    public final TextView tvFeedbackMsgContent;

    @NonNull
    public final TextView tvFeedbackMsgCount;

    @NonNull
    public final TextView tvFeedbackMsgTime;

    @NonNull
    public final TextView tvFeedbackMsgTitle;

    @NonNull
    public final TextView tvSystemMsgContent;

    @NonNull
    public final TextView tvSystemMsgCount;

    @NonNull
    public final TextView tvSystemMsgTime;

    @NonNull
    public final TextView tvSystemMsgTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields
     * it tracks. The views must arrive in the declared parameter order, since many share a type
     * and a swap would still compile.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDelete, LinearLayout llFeedbackMsg, LinearLayout llPush,
            LinearLayout llSystemMsg, TextView pushTips, RelativeLayout rlFeedbackMsg,
            RelativeLayout rlSystemMsg, RecyclerView rvCorpSession, RecyclerView rvSession,
            SmartRefreshLayout srLayoutRefresh, Switch switchPush, Toolbar toolbar,
            TextView toolbarTitleTv, TextView tttt, TextView tvFeedbackMsgContent,
            TextView tvFeedbackMsgCount, TextView tvFeedbackMsgTime, TextView tvFeedbackMsgTitle,
            TextView tvSystemMsgContent, TextView tvSystemMsgCount, TextView tvSystemMsgTime,
            TextView tvSystemMsgTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.llFeedbackMsg = llFeedbackMsg;
        this.llPush = llPush;
        this.llSystemMsg = llSystemMsg;
        this.pushTips = pushTips;
        this.rlFeedbackMsg = rlFeedbackMsg;
        this.rlSystemMsg = rlSystemMsg;
        this.rvCorpSession = rvCorpSession;
        this.rvSession = rvSession;
        this.srLayoutRefresh = srLayoutRefresh;
        this.switchPush = switchPush;
        this.toolbar = toolbar;
        this.toolbarTitleTv = toolbarTitleTv;
        this.tttt = tttt;
        this.tvFeedbackMsgContent = tvFeedbackMsgContent;
        this.tvFeedbackMsgCount = tvFeedbackMsgCount;
        this.tvFeedbackMsgTime = tvFeedbackMsgTime;
        this.tvFeedbackMsgTitle = tvFeedbackMsgTitle;
        this.tvSystemMsgContent = tvSystemMsgContent;
        this.tvSystemMsgCount = tvSystemMsgCount;
        this.tvSystemMsgTime = tvSystemMsgTime;
        this.tvSystemMsgTitle = tvSystemMsgTitle;
    }

    /**
     * Uses the default component; with attachToRoot true the attaching is left to the binding
     * runtime, so no manual addView happens here.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets a caller supply a specific binding component instead of the
     * default one; inflateInternal inflates the layout id and creates the binding from the
     * inflated view.
     */
    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    /**
     * Inflates detached with no parent, so the root's layout parameters are not resolved against
     * any container.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_message, using the default component.
     */
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding that the runtime returns for this view and layout id to this
        // class.
        return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
    }
}
