/*
 * Activity for the route /user/userService that shows the signed-in user's customer-service
 * contact and a row leading to refunds. initData passes the title string to f, wires taps on the
 * refund row to e with the route /user/refundListService, and calls loadServiceInfo with the body
 * "{}". The answer comes back through showServiceInfo, which fills the name and avatar, or through
 * onServiceInfoError. The three views come from PageUserService_ViewBinding.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.model.entity.UIServiceInfo;
import com.rentetia.fortune.mvp.presenter.UserPresenter;

import java.util.concurrent.TimeUnit;

/**
 * 我的服务: the signed-in user's customer service, and the refunds (退款服务).
 */
@Route(path = "/user/userService", extras = 6886)
public class PageUserService extends BaseActivity<UserPresenter> implements UserContract.UserView {
    /**
     * Bound by PageUserService_ViewBinding; null after unbind.
     */
    @BindView(R.id.iv_service_avatar)
    ImageView ivServiceAvatar;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.rl_refund_service)
    RelativeLayout rlRefundService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through UserComponent, with UserModule given this view.
        UserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource whose ids must match the three bound fields.
        return R.layout.activity_page_user_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f(getString(R.string.user_service));
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens the
        // refund list once; the lifecycle binding ends the subscription along with the activity.
        RxView.clicks(rlRefundService)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> e("/user/refundListService"));
        // The request body is an empty JSON object.
        e.loadServiceInfo("{}");
    }

    @Override
    public void showServiceInfo(UIServiceInfo uiServiceInfo) {
        // No customer-service id: the user has no service yet.
        if (uiServiceInfo == null || TextUtils.isEmpty(uiServiceInfo.getCustomerServiceId())) {
            // A null answer or an empty id shows the "not service" text and leaves the avatar
            // unchanged.
            tvServiceName.setText(R.string.user_not_service);
            return;
        }
        tvServiceName.setText(uiServiceInfo.getCustomerServiceName());
        // The touxiang image shows while the avatar loads and replaces it if the load fails.
        com.jess.arms.http.imageloader.glide.GlideArms.with(this)
                .load(uiServiceInfo.getCustomerServiceAvatar())
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .into(ivServiceAvatar);
    }

    @Override
    public void onServiceInfoError(e_2 msg) {
        // Hands the failure's b() value to the activity's b together with 3.
        b(msg.b(), 3);
    }
}
