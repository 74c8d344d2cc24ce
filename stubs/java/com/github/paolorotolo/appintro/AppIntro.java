// Stand-in for AppIntro (com.github.paolorotolo:appintro). The served 4.1.0 is built on the pre-AndroidX
// support appcompat, so this AndroidX stand-in replaces it. Written from the caller in this repo (a
// customised intro: slides from createSlideFragment, count from setTotalSize, layout from getLayoutId,
// pages through the repo's PageNewAdapter).
package com.github.paolorotolo.appintro;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import java.util.List;

/**
 * An intro of swipeable slides. The subclass's layout is inflated and its first ViewPager (or a new
 * one) shows the slides; the indicator and a done button are laid over the bottom of the screen.
 */
public abstract class AppIntro extends AppCompatActivity {
    protected ViewPager pager;
    protected PageNewAdapter mPagerAdapter;
    private IndicatorController mIndicator;
    private View mIndicatorView;
    private TextView mDoneButton;
    private boolean mShowIndicator = true;
    private boolean mShowSkip = true;
    private boolean mProgressButtonEnabled = true;
    private boolean mVibrate;
    private int mVibrateIntensity = 20;
    private int mBarColor = Color.TRANSPARENT;
    private int mSeparatorColor = Color.TRANSPARENT;
    private int mLastPosition = -1;

    /** The slide at a position. */
    protected abstract Fragment createSlideFragment(int position);

    /** Layout of the screen; 0 for a plain pager. */
    protected int getLayoutId() { return 0; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutId();
        if (layout != 0) setContentView(layout);
        pager = findPager(getWindow().getDecorView());
        if (pager == null) {
            pager = new ViewPager(this);
            pager.setId(View.generateViewId());
            if (layout != 0) addContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            else setContentView(pager);
        }
        if (pager.getId() == View.NO_ID) pager.setId(View.generateViewId());
        mPagerAdapter = new PageNewAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment createFragment(int index) {
                return createSlideFragment(index);
            }
        };
        pager.setAdapter(mPagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Fragment old = mLastPosition >= 0 ? mPagerAdapter.findFragment(pager.getId(), mLastPosition) : null;
                mLastPosition = position;
                if (mVibrate) vibrate();
                if (mIndicator != null) mIndicator.selectPosition(position);
                AppIntro.this.onPageSelected(position);
                onSlideChanged(old, mPagerAdapter.findFragment(pager.getId(), position));
                updateDoneButton();
            }
        });

        FrameLayout overlay = new FrameLayout(this);
        // The done button's text is the platform OK string, where the library uses its own done
        // label and shows a next button before the last slide.
        mDoneButton = new TextView(this);
        mDoneButton.setText(android.R.string.ok);
        mDoneButton.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        mDoneButton.setPadding(pad, pad, pad, pad);
        mDoneButton.setOnClickListener(v -> onDonePressed(currentFragment()));
        overlay.addView(mDoneButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setClickable(false);
        updateDoneButton();
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private Fragment currentFragment() {
        return mPagerAdapter == null ? null : mPagerAdapter.findFragment(pager.getId(), pager.getCurrentItem());
    }

    private void updateDoneButton() {
        if (mDoneButton == null) return;
        boolean last = mPagerAdapter != null && pager.getCurrentItem() == mPagerAdapter.getCount() - 1;
        mDoneButton.setVisibility(mProgressButtonEnabled && last ? View.VISIBLE : View.GONE);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= 26) vibrator.vibrate(VibrationEffect.createOneShot(mVibrateIntensity, VibrationEffect.DEFAULT_AMPLITUDE));
        else vibrator.vibrate(mVibrateIntensity);
    }

    /** Number of slides: one per entry of the list. */
    public void setTotalSize(List<String> list) {
        mPagerAdapter.setTitleList(list);
        mPagerAdapter.notifyDataSetChanged();
        if (mIndicator != null) mIndicator.initialize(mPagerAdapter.getCount());
        updateDoneButton();
    }

    public void setCustomIndicator(IndicatorController controller) {
        mIndicator = controller;
        if (mIndicatorView != null && mIndicatorView.getParent() instanceof ViewGroup) ((ViewGroup) mIndicatorView.getParent()).removeView(mIndicatorView);
        mIndicatorView = controller.newInstance(this);
        addContentView(mIndicatorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        controller.initialize(mPagerAdapter.getCount());
        controller.selectPosition(pager.getCurrentItem());
        mIndicatorView.setVisibility(mShowIndicator ? View.VISIBLE : View.GONE);
    }

    public void showPagerIndicator(boolean show) {
        mShowIndicator = show;
        if (mIndicatorView != null) mIndicatorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the flag: this stub draws no skip button, so onSkipPressed is never called,
     * while the library shows or hides its skip button.
     */
    public void showSkipButton(boolean show) { mShowSkip = show; }
    /**
     * These two colours are stored but never read here, while the library paints its bottom bar
     * and separator with them.
     */
    public void setBarColor(int color) { mBarColor = color; }
    public void setSeparatorColor(int color) { mSeparatorColor = color; }
    /**
     * Here it only governs the done button on the last slide; the library's next button does not
     * exist in this stub.
     */
    public void setProgressButtonEnabled(boolean enabled) { mProgressButtonEnabled = enabled; updateDoneButton(); }
    public void setVibrate(boolean vibrate) { mVibrate = vibrate; }
    public void setVibrateIntensity(int intensity) { mVibrateIntensity = intensity; }

    public void showStatusBar(boolean show) {
        if (show) getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Pages shrink and fade as they leave. */
    public void setDepthAnimation() {
        pager.setPageTransformer(true, (page, position) -> {
            if (position > 0 && position < 1) {
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = 0.75f + 0.25f * (1 - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
            }
        });
    }

    protected void onPageSelected(int position) { }
    public void onSkipPressed(Fragment currentFragment) { }
    public void onDonePressed(Fragment currentFragment) { }
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) { }
}
