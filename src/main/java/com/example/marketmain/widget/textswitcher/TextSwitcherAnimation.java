/*
 * Cycles a TextSwitcher through a list of strings. create sets the first text and the slide-up
 * animations, then start posts a repeating task on the main looper. Every 3000 ms that task moves
 * marker on by one, wrapping to 0 after the last text. stop removes the pending task, and start
 * calls stop first, so repeated starts never run two loops at once.
 */
package com.example.marketmain.widget.textswitcher;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rolls the texts of a TextSwitcher upwards one after another (every {@link #DELAY_TIME} ms,
 * starting over after the last). marker is the index of the text on show.
 */
public class TextSwitcherAnimation {

    private static final int DELAY_TIME = 3000;
    private static final int ANIM_TIME = 500;

    private final TextSwitcher textSwitcher;
    private List<String> texts = new ArrayList<>();
    private int marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimationSet inAnimationSet;
    private AnimationSet outAnimationSet;
    /**
     * Re-posts itself after each step, so the loop runs until stop removes it.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            nextView();
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    public TextSwitcherAnimation(TextSwitcher textSwitcher, List<String> texts) {
        this.textSwitcher = textSwitcher;
        setTexts(texts);
    }

    public int getMarker() {
        return marker;
    }

    public void setTexts(List<String> texts) {
        // A given list is kept by reference. marker is not reset here; create resets it, and
        // nextView wraps it modulo the list's size.
        this.texts = texts == null ? new ArrayList<>() : texts;
    }

    /** Shows the first text and starts rolling (a single text stays still). */
    public void create() {
        marker = 0;
        if (texts.isEmpty()) {
            return;
        }
        // setFactory adds the switcher's two views, and a ViewSwitcher takes no more than two, so
        // the factory is only set on an empty switcher.
        if (textSwitcher.getChildCount() == 0) {
            textSwitcher.setFactory(() -> new TextView(textSwitcher.getContext()));
        }
        textSwitcher.setText(texts.get(0));
        createAnimation();
        textSwitcher.setInAnimation(inAnimationSet);
        textSwitcher.setOutAnimation(outAnimationSet);
        start();
    }

    private void createAnimation() {
        int h = textSwitcher.getHeight();
        if (h <= 0) {
            // Before layout the height is 0, so the switcher is measured with spec 0 (UNSPECIFIED,
            // size 0) to get the slide distance.
            textSwitcher.measure(0, 0);
            h = textSwitcher.getMeasuredHeight();
        }
        inAnimationSet = new AnimationSet(true);
        inAnimationSet.addAnimation(new AlphaAnimation(0, 1));
        // The new text slides in from one full height below while the old one slides one height
        // up, both fading over 500 ms.
        inAnimationSet.addAnimation(new TranslateAnimation(0, 0, h, 0));
        inAnimationSet.setDuration(ANIM_TIME);
        outAnimationSet = new AnimationSet(true);
        outAnimationSet.addAnimation(new AlphaAnimation(1, 0));
        outAnimationSet.addAnimation(new TranslateAnimation(0, 0, 0, -h));
        outAnimationSet.setDuration(ANIM_TIME);
    }

    private void nextView() {
        if (texts.isEmpty()) {
            return;
        }
        marker = (marker + 1) % texts.size();
        textSwitcher.setText(texts.get(marker));
    }

    public void start() {
        stop();
        // With a single text there is nothing to roll, so no task is posted.
        if (texts.size() > 1) {
            handler.postDelayed(task, DELAY_TIME);
        }
    }

    public void stop() {
        handler.removeCallbacks(task);
    }
}
