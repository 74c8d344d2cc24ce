/*
 * Backs the user settings screen: a Dagger component built with a UserModule wrapping this
 * activity injects it, the returned layout supplies the rows, and the data step shows the current
 * cache size and wires a click stream to each row. Every stream keeps only the first click in a
 * 500 ms window and is bound to the activity lifecycle. Four rows route a web address to the
 * "/web/detail" path, and the user agreement row adds the user name when one exists. The
 * clear-data row hands a confirmation text and two callbacks to b, and the first callback clears
 * the video player and app caches and then resets the size label.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.DaggerUserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.util.CacheUtil;

import java.util.concurrent.TimeUnit;

/**
 * 我的-设置
 */
@Route(path = "/user/system_setting")
public class PageUserSetting extends BaseActivity<UserPresenter> implements UserContract.UserView {
    /**
     * Filled by PageUserSetting_ViewBinding from the inflated layout, so these fields are null
     * until binding runs and again after unbind.
     */
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_clear_data)
    RelativeLayout rlClearData;
    @BindView(R.id.rl_about_my)
    RelativeLayout rlAboutMy;
    @BindView(R.id.rl_disclaimer)
    RelativeLayout rlDisclaimer;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rlUserAgreement;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // UserModule receives this activity as its UserView, so the injected presenter talks back
        // to this screen.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout behind this id must contain all six ids bound above, or binding fails.
        return R.layout.activity_page_user_setting;
    }

    /**
     * On any exception fileSize stays null and the label gets null text, so a failed size read
     * shows as a blank label instead of crashing.
     */
    private void updateCacheSize() {
        String fileSize = null;
        try {
            fileSize = CacheUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCacheSize.setText(fileSize);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        g(getString(R.string.system_setting));
        // Runs on every creation, so the label always reflects the cache as it is when the screen
        // opens.
        updateCacheSize();

        // each row opens its page in the web detail screen
        RxView.clicks(rlAboutMy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe((action) -> a("/web/detail", "webUrl", "http://portal.example/zf-api/aboutus"));

        // throttleFirst forwards a click and drops further clicks for 500 ms, so a double tap
        // opens one page, and bindToLifecycle disposes the stream when the lifecycle ends.
        RxView.clicks(rlDisclaimer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe((action) -> a("/web/detail", "webUrl", "http://portal.example/zf-api/disclaimer"));

        RxView.clicks(rlPrivacyPolicy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe((action) -> a("/web/detail", "webUrl", "http://portal.example/zf-api/privacy"));

        RxView.clicks(rlUserAgreement)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe((action) -> {
                    // TextUtils.isEmpty treats null and "" alike, so both fall back to the address
                    // without a query; a name is encoded first, so "a b" goes out as "a%20b".
                    String username = com.jess.arms.utils.UserUtils.getUserName();
                    a("/web/detail", "webUrl",
                            !TextUtils.isEmpty(username) ? "http://portal.example/zf-api/personnal?name=" + android.net.Uri.encode(username) : "http://portal.example/zf-api/personnal");
                });
        RxView.clicks(rlClearData)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe((action) -> b(getString(R.string.confirm_clear_memory), (view) -> {
                            // The first callback holds the clearing steps, and the second callback
                            // only calls N.
                            N();
                            // The video player's default cache is cleared before the app cache,
                            // and both use this activity as context.
                            GSYVideoManager.instance().clearAllDefaultCache(PageUserSetting.this);
                            CacheUtil.clearAllCache(this);
                            b(getString(R.string.clear_memory_success), 2);
                            // The label is set to a fixed zero string instead of calling
                            // updateCacheSize again.
                            tvCacheSize.setText(getString(R.string.zero_M));
                        }
                        , (view) -> N()));
    }
}
