/*
 * A ConstraintLayout that claims a drag along one configured axis from its parent. Once movement
 * along that axis passes the touch slop and exceeds the other axis, it asks the parent not to
 * intercept until the gesture ends. It does not intercept touches itself beyond what
 * ConstraintLayout does.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rentetia.fortune.R;

public class DragConstraintLayout extends ConstraintLayout {

    private int touchSlop;

    private Float downX = 0f, downY = 0f;
    private boolean dragging = false;

    int DIRECTION_HORIZONTAL=0;
    int DIRECTION_VERTICAL=1;
    private  int direction= DIRECTION_HORIZONTAL;

    public DragConstraintLayout(Context context) {
        this(context,null);
    }

    public DragConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes=context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout);
        // Index 0 of the FixDragLayout styleable picks the axis, horizontal by default; values
        // other than 0 and 1 never start a drag.
        direction=attributes.getInt(0,DIRECTION_HORIZONTAL);
        attributes.recycle();
        initTouchSlop();
    }
    private void initTouchSlop(){
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float xDistance, yDistance;
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once dragging is set it stays set until the next down, up or cancel, so moving
                // back within the slop keeps the parent blocked; for a horizontal layout with slop
                // 8, dx 20 and dy 5 start a drag.
                if(!dragging) {
                    xDistance = Math.abs(ev.getX() - downX);
                    yDistance = Math.abs(ev.getY() - downY);
                    // 按配置的方向判断是否开始拖动
                    if(direction==DIRECTION_HORIZONTAL) {
                        dragging = xDistance > touchSlop && xDistance > yDistance;
                    }else if(direction==DIRECTION_VERTICAL) {
                        dragging = yDistance > touchSlop && yDistance > xDistance;
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(dragging);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Clearing the request on up and on cancel gives the parent its interception back
                // for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(dragging);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(dragging);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
