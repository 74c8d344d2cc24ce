/*
 * A LinearLayout that the user can drag up and down the screen, while its horizontal position
 * stays fixed. On ACTION_DOWN it records the raw touch point and stops the parent from
 * intercepting the gesture. Each ACTION_MOVE then shifts the view's Y by the raw vertical delta,
 * kept between 100dp from the top and the screen bottom minus the status bar and the view's
 * height. Screen metrics are read once, in the constructor, and the context passed in must be an
 * Activity.
 */
package com.norvonix.sdk.simulation_trade.mvp.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.luck.picture.lib.tools.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 可以托动的线性布局
 */
public class DragFloatActionLayout extends LinearLayout {

    /**
     * True only while the latest ACTION_MOVE actually moved the finger; while it is true,
     * onTouchEvent consumes events instead of handing them to the LinearLayout's default handling.
     */
    private boolean isDragging;
    /**
     * Raw screen coordinates of the last handled touch, which is the base for the next delta; they
     * are updated on ACTION_DOWN and after every move that changed the position.
     */
    private int lastRawX;
    private int lastRawY;
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;
    private int minTopY;

    public DragFloatActionLayout(Context context) {
        super(context);
        initScreenMetrics(context);
    }

    public DragFloatActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenMetrics(context);
    }

    public DragFloatActionLayout(Context context, AttributeSet attrs,
           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenMetrics(context);
    }

    /**
     * The cast to Activity throws ClassCastException if the layout is built with any other kind of
     * context.
     */
    private void initScreenMetrics(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = UIUtil.getTotalScreenHeight((Activity) context);
        statusBarHeight = ScreenUtils.getStatusHeight(context);
        // Upper limit for dragging, 100dp converted to pixels; the view's Y is never allowed above
        // this value.
        minTopY = UIUtil.dip2px(context,100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_MOVE:{
                isDragging = true;
                //移动的距离，sqrt求平方根
                int changeX = rawX - lastRawX;
                int changeY = rawY - lastRawY;
                // Only tested against zero, which happens when both deltas are zero; a zero move
                // clears the drag flag and leaves the position and last coordinates unchanged.
                int distance = (int) Math.sqrt(changeX * changeX + changeY * changeY);
                if (distance == 0) {
                    isDragging = false;
                } else {
                    // The bounds are applied in order: 0, then minTopY, then the bottom bound, so
                    // the bottom bound wins if the view is too tall. Example: screenHeight 2000,
                    // status bar 60, height 300 gives a bottom bound of 1640, so a requested Y of
                    // 1700 becomes 1640.
                    float newY = getY() + changeY;
                    if (newY < 0)
                        newY = 0;
                    if(newY < minTopY){
                        newY = minTopY;
                    }

                    if(newY > screenHeight - statusBarHeight - getHeight() ){
                        newY = screenHeight - statusBarHeight - getHeight();
                    }

                    setY(newY);
                    lastRawX = rawX;
                    lastRawY = rawY;
                }
            }
                break;
            case MotionEvent.ACTION_DOWN:{
                isDragging = false;
                // 不让父布局拦截后续的触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            }
        }
        // ACTION_UP is not handled in the switch, so isDragging keeps its value from the last
        // move; after a real drag the UP is consumed and no click fires. On ACTION_DOWN the result
        // comes from super, so the view must accept DOWN (for example by being clickable) to
        // receive the following MOVE events.
        return isDragging || super.onTouchEvent(event);
    }


}
