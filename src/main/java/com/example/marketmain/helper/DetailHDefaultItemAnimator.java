/*
 * Flashes a price row's background in a RecyclerView when that row's tv_stock_price text changes
 * on the same holder, and skips move animations. Each pre- and post-layout pass copies the text
 * into a ColorTextInfo. animateChange parses the before and after values and starts an alpha
 * 1-to-1 ObjectAnimator that acts only as a timer; its listener colours rl_content up, down or
 * clear. Flashes in progress are kept per holder in mAnimatorMap, which isRunning, endAnimation
 * and endAnimations all read, and each flash's outer set removes its own entry when it ends.
 */
package com.example.marketmain.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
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

public class DetailHDefaultItemAnimator extends DefaultItemAnimator {
    private static final String TAG = "DetailHDefaultItemAnimator";

    /**
     * A recorded value containing this marks missing data and skips the flash. A negative value
     * such as -0.35 has only one dash, so it is still parsed.
     */
    public final static String DEFAULT_STR = "--";//默认占位符
    private AccelerateInterpolator mAccelerateInterpolator = new AccelerateInterpolator();
    /**
     * Holds one entry per holder that has a flash under way. The entry is added in animateChange
     * and removed by the outer set's end listener.
     */
    private ArrayMap<RecyclerView.ViewHolder, AnimatorInfo> mAnimatorMap = new ArrayMap<>();

    /**
     * Holder info extended with the price text seen in a layout pass. It stays null when the item
     * has no tv_stock_price view.
     */
    private class ColorTextInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
        String stockRose;
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder,
                                                                               int changeFlags, List<Object> payloads) {
        // The cast holds because the base class records into the object returned by
        // obtainHolderInfo, which here is always a ColorTextInfo. Every holder passed in must also
        // be a BaseViewHolder.
        ColorTextInfo ret = (ColorTextInfo) super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
        return getItemHolderInfo((BaseViewHolder) viewHolder, ret);
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPostLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder) {
        ColorTextInfo ret = (ColorTextInfo) super.recordPostLayoutInformation(state, viewHolder);
        return getItemHolderInfo((BaseViewHolder) viewHolder, ret);
    }

    private RecyclerView.ItemAnimator.ItemHolderInfo getItemHolderInfo(BaseViewHolder helper, ColorTextInfo ret) {
        // Items without this view leave stockRose null, which animateChange treats as nothing to
        // animate.
        TextView tvNowPrice = helper.itemView.findViewById(R.id.tv_stock_price);
        if (tvNowPrice != null) {
            ret.stockRose = AppMainUtil.getString(tvNowPrice);
        }
        return ret;
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo obtainHolderInfo() {
        // Must return ColorTextInfo; a plain ItemHolderInfo would make the casts in both record
        // methods fail.
        return new ColorTextInfo();
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returning true keeps the same holder across a change, so animateChange receives
        // oldHolder == newHolder and takes the flash path.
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
        // Separate old and new holders are left to DefaultItemAnimator's own change animation.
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
        if (TextUtils.isEmpty(oldChangeRose) || TextUtils.isEmpty(newChangeRose) || oldChangeRose.contains(DEFAULT_STR) || newChangeRose.contains(DEFAULT_STR)) {
            dispatchAnimationFinished(newHolder);
            return true;
        }
        // Both strings must be numeric at this point. For example, "12.30" to "12.45" gives 12.30
        // < 12.45, which later selects the up background.
        final double oldChangeRoseValue = Double.parseDouble(oldChangeRose);
        final double newChangeRoseValue = Double.parseDouble(newChangeRose);

        // Non-null when this holder still has a flash started by an earlier change.
        AnimatorInfo repeatInfo = mAnimatorMap.get(newHolder);

        final View newContainer = viewHolder.itemView;
        ObjectAnimator overallTransition = null;
        AnimatorSet transition = null;

        long lastCurrentPlayTime = 0;
        boolean isRunning = false;
        // The old timer's state and play time are read first because cancel stops it. Cancelling a
        // running outer set also runs its end listener, which dispatches finished and removes the
        // map entry before the new entry is stored.
        if (repeatInfo != null) {
            isRunning = repeatInfo.oldTextRotator != null && repeatInfo.oldTextRotator.isRunning();
            if (repeatInfo.oldTextRotator != null) {
                lastCurrentPlayTime = repeatInfo.oldTextRotator.getCurrentPlayTime();
            }
            repeatInfo.overallAnim.cancel();
        }

        // A new timer is built for a first flash, or when the earlier timer was still running. In
        // that second case the timer is seeked to the old play time, so it picks up from there
        // rather than from zero.
        if (repeatInfo == null || (isRunning)) {

            // Alpha stays at 1, so the view never fades; the animator exists only to fire start,
            // cancel and end callbacks that frame the flash.
            overallTransition = ObjectAnimator.ofFloat(newContainer, View.ALPHA, 1, 1);
            overallTransition.setInterpolator(mAccelerateInterpolator);

            if (repeatInfo != null) {
                overallTransition.setCurrentPlayTime(lastCurrentPlayTime);
            }

            // onAnimationEnd also runs after a cancel; mCanceled stops it from clearing the
            // background a second time.
            AnimatorListenerAdapter mAnimatorListener = new AnimatorListenerAdapter() {
                boolean mCanceled = false;

                @Override
                public void onAnimationStart(Animator animation) {
                    // If the old value is 10.50 and the new one is 10.48, the down branch is
                    // taken. Equal values clear rl_content, and a rise sets the up drawable.
                    if (oldChangeRoseValue > newChangeRoseValue) {
                        newContainer.findViewById(R.id.rl_content).setBackgroundResource(R.drawable.bg_option_down);
                    } else if (oldChangeRoseValue == newChangeRoseValue) {
                        //平盘要清除背景
                        newContainer.findViewById(R.id.rl_content).setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        newContainer.findViewById(R.id.rl_content).setBackgroundResource(R.drawable.bg_option_up);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCanceled = true;
                    //清除背景
                    newContainer.findViewById(R.id.rl_content).setBackgroundColor(Color.TRANSPARENT);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mCanceled) {
                        //清除背景
                        newContainer.findViewById(R.id.rl_content).setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            };
            overallTransition.addListener(mAnimatorListener);

        }

        // The timer is wrapped in two sets. The outer set owns completion: its end listener
        // reports the change finished and drops the map entry, and later cancels target this set.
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
        // Saves the outer set, keyed by holder, for cancelling. The timer is saved too, so the
        // next change can read whether it is running and its play time.
        mAnimatorMap.put(newHolder, info);
        return true;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
        if (mAnimatorMap == null || mAnimatorMap.isEmpty()) {
            return;
        }
        // Walks backwards because a cancel can remove entries through the end listener while the
        // loop runs.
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
        // Pending flashes count as running, so RecyclerView waits for them before it treats
        // animations as done.
        return super.isRunning() || !mAnimatorMap.isEmpty();
    }

    @Override
    public void endAnimations() {
        super.endAnimations();
        if (mAnimatorMap.isEmpty()) {
            return;
        }
        // Goes backwards for the same reason as endAnimation, since each cancel may remove its own
        // entry mid-loop.
        for (int i = mAnimatorMap.size() - 1; i >= 0; i--) {
            if (mAnimatorMap.valueAt(i) == null || mAnimatorMap.valueAt(i).overallAnim == null) {
                continue;
            }
            mAnimatorMap.valueAt(i).overallAnim.cancel();
        }
    }


    /**
     * Pairs the outer set, which gets cancelled, with the inner timer, whose running state and
     * play time the next change reads. The timer may be null.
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
