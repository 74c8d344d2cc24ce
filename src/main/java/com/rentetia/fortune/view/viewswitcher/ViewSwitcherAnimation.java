/*
 * Drives a ViewSwitcher from a main-thread Handler loop. create binds the first item into the
 * shown view and schedules mNext. Each run of mNext advances the index, binds the next item into
 * the hidden view, flips the switcher and schedules itself again. start and stop only add or
 * remove that single scheduled task and set the running flag it checks, so calling start twice
 * never creates two loops. Binding is chosen by item type and writes only into text views found in
 * the given view.
 */
package com.rentetia.fortune.view.viewswitcher;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.rentetia.fortune.R;
import com.rentetia.lib.bean.HomeGoldPoolResult;
import com.rentetia.lib.bean.InvestBullPeopleBean;

import java.util.List;
import java.util.Locale;

/**
 * Rolls a ViewSwitcher through a list of items, one every 3 s, sliding the next item up into view.
 * The switcher's views come from its factory (item_home_vp_strategy / item_home_vp_bull_people);
 * each item is written into tv_title, tv_rate and tv_num / tv_name as the matching list adapters do.
 * getMarker() is the index of the item on show.
 */
public class ViewSwitcherAnimation {

    private static final long DURATION = 3000;

    private final ViewSwitcher mViewSwitcher;
    private List<?> mObjects;
    /**
     * Index of the item on show in mObjects; it moves forward by one each tick and wraps back to
     * 0.
     */
    private int mMarker;
    private boolean mRunning;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Once stopped, the loop ends here without scheduling itself again.
            if (!mRunning) return;
            // With zero or one item nothing changes, but the loop keeps ticking, so a longer list
            // set later with setObjects starts rolling without another call to start.
            if (mObjects != null && mObjects.size() > 1) {
                // Wraps around: with 3 items the index runs 0, 1, 2, 0. After a shorter list is
                // set, the modulo also brings an old index back into range; for example, index 4
                // with 3 items gives 2.
                mMarker = (mMarker + 1) % mObjects.size();
                // The hidden view is filled before showNext, so the slide-in already shows the new
                // item.
                bind(mViewSwitcher.getNextView(), mObjects.get(mMarker));
                mViewSwitcher.showNext();
            }
            mHandler.postDelayed(this, DURATION);
        }
    };

    public ViewSwitcherAnimation(ViewSwitcher viewSwitcher, List<?> objects) {
        mViewSwitcher = viewSwitcher;
        mObjects = objects;
        // The incoming view slides up from one view-height below into place, and the outgoing view
        // slides from its place to one height above, each over 300 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        mViewSwitcher.setInAnimation(in);
        mViewSwitcher.setOutAnimation(out);
    }

    /**
     * Neither rebinds the current view nor resets the index; the new list appears from the next
     * tick on.
     */
    public void setObjects(List<?> objects) {
        mObjects = objects;
    }

    public int getMarker() {
        return mMarker;
    }

    /** Shows the first item and starts rolling. */
    public void create() {
        // Reset to 0 so that getMarker matches the item bound into the current view.
        mMarker = 0;
        if (mObjects != null && !mObjects.isEmpty()) {
            bind(mViewSwitcher.getCurrentView(), mObjects.get(0));
        }
        start();
    }

    public void start() {
        // Removing the pending tick first leaves only one scheduled, however often start is
        // called.
        mHandler.removeCallbacks(mNext);
        mRunning = true;
        mHandler.postDelayed(mNext, DURATION);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mNext);
    }

    /**
     * Returns quietly when the view is null or the id is missing or is not a TextView, so one
     * helper can serve both item layouts.
     */
    private static void setText(View view, int id, CharSequence text) {
        if (view == null) return;
        View tv = view.findViewById(id);
        if (tv instanceof TextView) ((TextView) tv).setText(text);
    }

    private static void bind(View view, Object item) {
        if (item instanceof HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO) {
            HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO dto =
                    (HomeGoldPoolResult.DataDTO.TacticResponseListDTO.RecordsDTO) item;
            setText(view, R.id.tv_title, dto.tacticName);
            // The rate is shown with two decimals and a percent sign, so 8.5 shows as 8.50%; a
            // missing rate shows as 0.00%.
            setText(view, R.id.tv_rate, dto.compWinningRate != null
                    ? String.format(Locale.CHINA, "%.2f%%", dto.compWinningRate) : "0.00%");
            setText(view, R.id.tv_num, String.valueOf(dto.entryNum));
        } else if (item instanceof InvestBullPeopleBean) {
            InvestBullPeopleBean bean = (InvestBullPeopleBean) item;
            // These fields are shown as they are stored, with no formatting.
            setText(view, R.id.tv_title, bean.productName);
            setText(view, R.id.tv_rate, bean.successPercent);
            setText(view, R.id.tv_name, bean.analystName);
        }
    }
}
