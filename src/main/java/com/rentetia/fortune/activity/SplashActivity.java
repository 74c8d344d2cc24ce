package com.rentetia.fortune.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.marketmain.util.HomeChannelJumpUtil;
import com.google.gson.Gson;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.databinding.ActivitySplashBinding;
import com.rentetia.fortune.push.MyPreferences;
import com.rentetia.fortune.view.dialog.AgreementDialog;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.Constants;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The launcher. The start runs in this order: the boot ad (the last one the server sent is shown
 * at once, with a skip button and a short countdown, while the current one is fetched for the next
 * start), the privacy agreement for a user who has not accepted it yet (declining closes the app),
 * then the main screen. Tapping
 * the ad opens its action on top of the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";

    /** How long the boot ad stays up when the user does not skip it. */
    private static final long AD_TIME = 3000;

    private ActivitySplashBinding binding;
    private CountDownTimer mAdTimer;
    /** The ad the user tapped; its action is opened once the main screen has started. */
    private BannerResultBean.DataDTO mClickedAd;
    /** Set when the ad step is over, so skip, tap and the timer move on only once. */
    private boolean mAdDone;
    private boolean mStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started again from the launcher while the app runs (e.g. from a notification): keep the
        // existing task instead of a second start chain.
        if (!isTaskRoot() && getIntent() != null && Intent.ACTION_MAIN.equals(getIntent().getAction())
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            finish();
            return;
        }
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSkip.setVisibility(View.GONE);
        binding.tvSkip.setOnClickListener(v -> onAdFinished());
        showBootAd();
        requestBootAd();
    }

    /**
     * Shows the boot ad kept from the last start; without one the start goes straight on.
     */
    private void showBootAd() {
        BannerResultBean.DataDTO ad = null;
        String json = SpTools.getString(this, Constants.splash_launcher_img_entity, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                ad = new Gson().fromJson(json, BannerResultBean.DataDTO.class);
            } catch (RuntimeException e) {
                LogUtils.e(TAG, "bad boot ad " + e);
            }
        }
        if (ad == null || TextUtils.isEmpty(ad.img)) {
            onAdFinished();
            return;
        }
        final BannerResultBean.DataDTO shown = ad;
        Glide.with(this).load(ad.img).into(binding.ivBanner);
        binding.ivBanner.setOnClickListener(v -> {
            if (!mAdDone) {
                mClickedAd = shown;
                onAdFinished();
            }
        });
        binding.tvSkip.setVisibility(View.VISIBLE);
        binding.tvSkip.setText(getString(R.string.splash_skip_app, (int) (AD_TIME / 1000)));
        mAdTimer = new CountDownTimer(AD_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSkip.setText(getString(R.string.splash_skip_app, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                onAdFinished();
            }
        };
        mAdTimer.start();
    }

    /**
     * Fetches the current boot ad and keeps the first one for the next start; with none, the kept
     * ad is dropped.
     */
    private void requestBootAd() {
        NetWorkManager.getApiService().getSplashAd(jsonBody("{}"))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BannerResultBean>() {
                    @Override
                    public void onNext(@NonNull BannerResultBean result) {
                        super.onNext(result);
                        if (result.code != null && 200 == result.code) {
                            if (result.data != null && !result.data.isEmpty()) {
                                SpTools.setString(SplashActivity.this, Constants.splash_launcher_img_entity, new Gson().toJson(result.data.get(0)));
                            } else {
                                SpTools.setString(SplashActivity.this, Constants.splash_launcher_img_entity, "");
                            }
                        }
                    }
                });
    }

    private void onAdFinished() {
        if (mAdDone) {
            return;
        }
        mAdDone = true;
        if (mAdTimer != null) {
            mAdTimer.cancel();
        }
        binding.tvSkip.setVisibility(View.GONE);
        checkAgreement();
    }

    /**
     * A user who has not accepted the privacy agreement is asked now; declining closes the app.
     */
    private void checkAgreement() {
        final MyPreferences preferences = MyPreferences.getInstance(this);
        if (preferences.hasAgreePrivacyAgreement()) {
            startMain();
            return;
        }
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setOnAgreementListener(new AgreementDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                preferences.setAgreePrivacyAgreement(true);
                startMain();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        dialog.show();
    }

    private void startMain() {
        if (mStarted || isFinishing()) {
            return;
        }
        mStarted = true;
        startActivity(new Intent(this, MainActivity.class));
        if (mClickedAd != null) {
            if (mClickedAd.parameter == null) {
                mClickedAd.parameter = new BannerResultBean.DataDTO.ParameterDTO();
            }
            HomeChannelJumpUtil.homeChaneljump(this, mClickedAd);
        }
        overridePendingTransition(0, 0);
        finish();
    }

    private static RequestBody jsonBody(String json) {
        return FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Override
    protected void onDestroy() {
        if (mAdTimer != null) {
            mAdTimer.cancel();
        }
        super.onDestroy();
    }
}
