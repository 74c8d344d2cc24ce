/*
 * Fills a banner block for one image type. The block is hidden first, the banners for that type
 * are requested, and the block is shown only once a successful reply holds at least one banner. If
 * the request fails, the token-refresh event goes out on EventBus.
 */
package com.rentetia.fortune.module;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.request.BannerRequest;
import com.rentetia.fortune.view.InnerView;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * A page's banner block: loads the banners of one image type (see BannerRequest) into the pager;
 * the block is hidden while there is none.
 */
public class BannerModel {

    public static void bannerView(final Activity activity, int imgType, final LinearLayout llBanner, final InnerView innerView) {
        // Hiding the block before the request means a failed, empty or non-200 reply leaves it
        // hidden. A block shown by an earlier call is hidden again too.
        llBanner.setVisibility(View.GONE);
        BannerRequest request = new BannerRequest();
        request.imgType = imgType;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getBannerList(body)
                .compose(SchedulerProvider.getInstance().<BannerResultBean>applySchedulers())
                .subscribe(new NewObserver<BannerResultBean>() {
                    @Override
                    public void onNext(BannerResultBean result) {
                        super.onNext(result);
                        // The block appears only when all three checks hold. For example, code 200
                        // with an empty list keeps it hidden.
                        if (200 == result.code && result.data != null && !result.data.isEmpty()) {
                            innerView.setBanners(result.data);
                            llBanner.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        // Posts EventRefToken on the default EventBus. Its subscribers decide what
                        // a refresh does.
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
