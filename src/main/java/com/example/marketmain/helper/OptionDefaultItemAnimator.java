/*
 * Flashes a whole row's background in a RecyclerView when its tv_now_price text changes on the
 * same holder, and skips move animations. Each layout pass copies that text into a ColorTextInfo.
 * animateChange parses the before and after values and runs an alpha 1-to-1 ObjectAnimator purely
 * as a timer; its listener puts an up, down or neutral drawable on the item view. Flashes in
 * progress live in mAnimatorMap per holder, which isRunning, endAnimation and endAnimations read,
 * and each flash's outer set removes its own entry when it ends.
 */
package com.example.marketmain.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.util.AppMainUtil;

import java.util.List;

public class OptionDefaultItemAnimator extends DefaultItemAnimator {
    private static final String TAG = "OptionDefaultItemAnimator";

    /**
     * Text such as "--" or "12--" skips the flash. Text such as "-3.10", with a single dash, is
     * still parsed.
     */
    public final static String DEFAULT_STR = "--";//默认占位符
    private AccelerateInterpolator mAccelerateInterpolator = new AccelerateInterpolator();
    /**
     * One entry per holder with a flash under way. It is added in animateChange and removed by the
     * outer set's end listener.
     */
    private ArrayMap<RecyclerView.ViewHolder, AnimatorInfo> mAnimatorMap = new ArrayMap<>();

    /**
     * Holder info extended with the price text seen in a layout pass. It stays null when the row
     * lacks tv_now_price.
     */
    private class ColorTextInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
        String stockRose;
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder,
                                                                               int changeFlags, List<Object> payloads) {
        // The cast is valid because the base class records into the object from obtainHolderInfo,
        // which returns a ColorTextInfo. The holder must be a BaseViewHolder.
        ColorTextInfo ret = (ColorTextInfo) super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
        return getItemHolderInfo((BaseViewHolder) viewHolder, ret);
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPostLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder) {
        ColorTextInfo ret = (ColorTextInfo) super.recordPostLayoutInformation(state, viewHolder);
        return getItemHolderInfo((BaseViewHolder) viewHolder, ret);
    }

    private RecyclerView.ItemAnimator.ItemHolderInfo getItemHolderInfo(BaseViewHolder helper, ColorTextInfo ret) {
        // Rows without this view give null text, so their changes finish without a flash.
        TextView tvNowPrice = helper.itemView.findViewById(R.id.tv_now_price);
        if (tvNowPrice != null) {
            ret.stockRose = AppMainUtil.getString(tvNowPrice);
        }
        return ret;
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo obtainHolderInfo() {
        // Must return ColorTextInfo, or the casts in both record methods fail.
        return new ColorTextInfo();
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // True keeps the same holder across a change, which lets animateChange compare old and new
        // text on one view.
        return true;
    }

    /**
     * Moves get no animation from this class; the move is reported finished at once.
     */
    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchAnimationFinished(holder);
        return true;
    }

    @Override
    public boolean animateChange(final RecyclerView.ViewHolder oldHolder, final RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // Separate holders fall back to DefaultItemAnimator's own change animation.
        if (oldHolder != newHolder) {
            return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
        }

        BaseViewHolder viewHolder = (BaseViewHolder) newHolder;
        ColorTextInfo oldInfo = (ColorTextInfo) preInfo;
        ColorTextInfo newInfo = (ColorTextInfo) postInfo;

        String oldChangeRose = oldInfo.stockRose;
        String newChangeRose = newInfo.stockRose;
        // Empty text or the "--" placeholder is not a number, so no flash is played and the
        // change is reported finished at once.
        if (TextUtils.isEmpty(oldChangeRose) || TextUtils.isEmpty(newChangeRose) ||oldChangeRose.contains(DEFAULT_STR) || newChangeRose.contains(DEFAULT_STR)) {
            dispatchAnimationFinished(newHolder);
            return true;
        }
        // For example, "5.20" to "5.35" gives 5.20 < 5.35, so the up drawable is chosen when the
        // timer starts.
        final double oldChangeRoseValue = Double.parseDouble(oldChangeRose);
        final double newChangeRoseValue = Double.parseDouble(newChangeRose);

        // Non-null when this holder is still listed with an earlier flash.
        AnimatorInfo repeatInfo = mAnimatorMap.get(newHolder);

        final View newContainer = viewHolder.itemView;
        ObjectAnimator overallTransition = null;
        AnimatorSet transition = null;

        long lastCurrentPlayTime = 0;
        boolean isRunning = false;
        // State and play time are read first because cancel stops the timer. Cancelling a running
        // outer set also runs its end listener, which dispatches finished and removes the entry
        // before the new one is stored.
        if (repeatInfo != null) {
            isRunning = repeatInfo.oldTextRotator != null && repeatInfo.oldTextRotator.isRunning();
            if (repeatInfo.oldTextRotator != null) {
                lastCurrentPlayTime = repeatInfo.oldTextRotator.getCurrentPlayTime();
            }
            repeatInfo.overallAnim.cancel();
        }

        // A fresh timer is made for a first flash, or when the earlier timer was still running. It
        // is then seeked to the old play time, so it continues from there instead of from zero.
        if (repeatInfo == null || (isRunning)) {

            // Alpha stays at 1, so nothing fades; the animator exists only to fire start, cancel
            // and end callbacks.
            overallTransition = ObjectAnimator.ofFloat(newContainer, View.ALPHA, 1, 1);
            overallTransition.setInterpolator(mAccelerateInterpolator);

            if (repeatInfo != null) {
                overallTransition.setCurrentPlayTime(lastCurrentPlayTime);
            }

            // onAnimationEnd also runs after a cancel; mCanceled stops it from resetting the
            // background twice.
            AnimatorListenerAdapter mAnimatorListener = new AnimatorListenerAdapter() {
                boolean mCanceled = false;

                @Override
                public void onAnimationStart(Animator animation) {
                    // A fall sets the down drawable and a rise the up drawable, while an unchanged
                    // value restores bg_item_color. All of these go on the item view itself rather
                    // than an inner layout.
                    if(oldChangeRoseValue > newChangeRoseValue){
                        newContainer.setBackgroundResource(R.drawable.bg_option_down);
                    }else if(oldChangeRoseValue == newChangeRoseValue){
                        //平盘要清除背景
                        newContainer.setBackgroundResource(R.drawable.bg_item_color);
                    }else {
                        newContainer.setBackgroundResource(R.drawable.bg_option_up);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCanceled = true;
                    //清除背景
                    newContainer.setBackgroundResource(R.drawable.bg_item_color);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mCanceled) {
                        //清除背景
                        newContainer.setBackgroundResource(R.drawable.bg_item_color);
                    }
                }
            };
            overallTransition.addListener(mAnimatorListener);

        }

        // The outer set owns completion: its end listener dispatches finished and drops the map
        // entry, and later cancels target this set.
        transition = new AnimatorSet();
        transition.play(overallTransition);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transition);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchAnimationFinished(newHolder);
                mAnimatorMap.remove(newHolder);
            }
        });
        animatorSet.start();
        AnimatorInfo info = new AnimatorInfo(animatorSet, overallTransition);
        // Keeps the outer set for cancelling and the timer for the next change's running check and
        // play time.
        mAnimatorMap.put(newHolder, info);
        return true;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
        if (mAnimatorMap == null || mAnimatorMap.isEmpty()) {
            return;
        }
        // Iterates from the end because a cancel can remove entries through the end listener
        // during the loop.
        for (int i = mAnimatorMap.size() - 1; i >= 0; i--) {
            // if we find a view that has been canceled (it is holding
            // the same viewHolder object) we should cancel its animation (may be in flight)
            if (item == mAnimatorMap.keyAt(i)) {
                mAnimatorMap.valueAt(i).overallAnim.cancel();
            }
        }
    }

    @Override
    public boolean isRunning() {
        // Pending flashes count as running, so RecyclerView waits for them before treating
        // animations as finished.
        return super.isRunning() || !mAnimatorMap.isEmpty();
    }

    @Override
    public void endAnimations() {
        super.endAnimations();
        if (mAnimatorMap.isEmpty()) {
            return;
        }
        // Goes backwards for the same reason as endAnimation; entries or animators that are null
        // are skipped.
        for (int i = mAnimatorMap.size() - 1; i >= 0; i--) {
            if (mAnimatorMap.valueAt(i) == null || mAnimatorMap.valueAt(i).overallAnim == null) {
                continue;
            }
            mAnimatorMap.valueAt(i).overallAnim.cancel();
        }
    }


    /**
     * Pairs the cancellable outer set with the timer whose state the next change reads. The timer
     * may be null.
     */
    private class AnimatorInfo {
        public Animator overallAnim;
        public ObjectAnimator oldTextRotator;

        public AnimatorInfo(Animator overallAnim, ObjectAnimator oldTextRotator) {
            this.overallAnim = overallAnim;
            this.oldTextRotator = oldTextRotator;
        }
    }


}
