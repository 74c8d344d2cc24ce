/*
 * Shows a four-slide intro pager, one IntroFragment per slide, and routes to "/home/activity" when
 * the user presses done or taps the custom skip text. onCreate configures the pager and wires the
 * skip view, createSlideFragment maps each position to an image, and onPageSelected enables the
 * done button only on the last slide. Both exit paths go through goHome, which saves the guide
 * flag before navigating. If the stored agreement value is "0", the activity finishes right away.
 */
package com.rentetia.fortune.mvp.ui.activity.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.paolorotolo.appintro.AppIntro;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.UserUtils;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.splash.fragment.IntroFragment;
import com.rentetia.fortune.mvp.ui.widget.GuideIndicator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/splash/guideInfo")
public class PageGuideActivity extends AppIntro {
    private TextView skipButton;

    private void goHome() {
        // The flag is saved before leaving, so SplashActivity's check on UserUtils.getGuideFlag()
        // finds it non-empty and routes straight home on later launches.
        UserUtils.saveGuideFlag("isShowGuide");
        //跳转到首页
        ARouter.getInstance().build("/home/activity")
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
        // Finishing removes the guide from the back stack, so pressing Back on the home page
        // doesn't return here.
        finish();
    }

    /**
     * 绑定skipButton
     */
    private void bindSkipButton() {
        // The skip view comes from the custom layout returned by getLayoutId, because the built-in
        // skip button is hidden in onCreate.
        skipButton = findViewById(R.id.tv_skip_btn);
        // Clicks for which ClickUtils.isFastClick(v) returns true are ignored.
        skipButton.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick(v))
                goHome();
        });
    }

    @Override
    protected Fragment createSlideFragment(int position) {
        // Stays 0 for any position outside 0 to 3, and that 0 is passed on to IntroFragment as the
        // image id.
        int imageResId = 0;
        switch (position) {
            case 0:
                imageResId = R.drawable.ic_launcher_one;
                break;
            case 1:
                imageResId = R.drawable.ic_launcher_two;
                break;
            case 2:
                imageResId = R.drawable.ic_launcher_three;
                break;
            case 3:
                imageResId = R.drawable.ic_launcher_four;
                break;
        }
        return IntroFragment.newInstance(imageResId, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Four entries, matching the four cases in createSlideFragment and the last-slide check
        // position == 3 in onPageSelected.
        List<String> imgeUrlList = new ArrayList<>();
        imgeUrlList.add("");
        imgeUrlList.add("");
        imgeUrlList.add("");
        imgeUrlList.add("");
        setTotalSize(imgeUrlList);
        // 禁用了跳过按钮
        showSkipButton(false);
        // 背景颜色
        setBarColor(Color.TRANSPARENT);
        //设置分隔线的颜色(隐藏分割线)
        setSeparatorColor(Color.TRANSPARENT);
        // 到最后一页之前禁用进度按钮
        setProgressButtonEnabled(false);
        // 切换页面时振动
        setVibrate(true);
        // 使用自定义指示器
        setCustomIndicator(new GuideIndicator());
        // Hide or show the indicator of the pager.
        showPagerIndicator(true);
        // 显示状态栏
        showStatusBar(true);
        // 振动强度
        setVibrateIntensity(30);
        //用户缩小过渡.滑动动画
        setDepthAnimation();
        //绑定skipButton
        bindSkipButton();
        // 引导标志为"0"时直接关闭引导页
        String guideFlag = UserUtils.getAgreement();
        // A null or empty agreement value leaves the guide open. Only "0" closes it, and in that
        // case the activity finishes without routing home and without saving the guide flag.
        if (!TextUtils.isEmpty(guideFlag)) {
            if ("0".equals(guideFlag)) {
                finish();
            }
        }
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        goHome();
    }

    @Override
    protected void onPageSelected(int position) {
        // Position 3 is the fourth and last slide, so the done button works only there. Swiping
        // back to slide 2 disables it again.
        if (position == 3) {
            setProgressButtonEnabled(true);
        } else {
            setProgressButtonEnabled(false);
        }
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.guide_intro_layout;
    }
}
