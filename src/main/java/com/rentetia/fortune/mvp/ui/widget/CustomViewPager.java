/*
 * A ViewPager whose swiping can be switched off and whose height is fixed to its tallest child.
 * When paging is off, canScroll, onInterceptTouchEvent and onTouchEvent all decline, so children
 * still get touches but no page change starts. dispatchTouchEvent tracks the active pointer and,
 * on each move, lets the parent intercept unless the drag is mostly vertical and beyond the touch
 * slop.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

import com.rentetia.fortune.R;

public class CustomViewPager extends ViewPager {
	
	//是否允许左右滑动
	private boolean pagingEnabled = true;

	public CustomViewPager(Context context) {
		this(context,null);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		return pagingEnabled && super.canScroll(v, checkV, dx, x, y);
	}
	

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Index 1 of the CustomViewPager styleable gives the starting height, WRAP_CONTENT (-2)
		// when absent; onMeasure then raises it to the tallest child.
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager);
		try{
			layoutHeight = a.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT);
		}finally {
			a.recycle();
		}
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event){
		try {
			if (this.pagingEnabled) {
				return super.onInterceptTouchEvent(event);
			}
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With paging off a touch that no page took is not turned into a swipe either.
		return this.pagingEnabled && super.onTouchEvent(event);
	}

	private int layoutHeight;

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	private int lastMotionX, lastMotionY;
	private int touchSlop;
	private static final int INVALID_POINTER = -1;
	private int activePointerId = INVALID_POINTER;
	private int pointerX, pointerY;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = MotionEventCompat.getActionIndex(ev);
		boolean intercept = false;

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Adding 0.5 before truncation rounds the coordinate, so 10.6 becomes 11.
				pointerX = (int) (ev.getX() + .5f);
				pointerY = (int) (ev.getY() + .5f);
				activePointerId = MotionEventCompat.getPointerId(ev, 0);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				activePointerId = MotionEventCompat.getPointerId(ev, action);
				pointerX = (int)(MotionEventCompat.getX(ev, action) + .5f);
				pointerY = (int)(MotionEventCompat.getY(ev, action) + .5f);
				break;

			case MotionEvent.ACTION_MOVE: {
				final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
				// When the tracked pointer is gone, the move is reported as unhandled and is not
				// passed on to the pager or its children.
				if (pointerIndex < 0) { return false; }

				final int x = (int)(MotionEventCompat.getX(ev, pointerIndex) + .5f);
				final int y = (int)(MotionEventCompat.getY(ev, pointerIndex) + .5f);
				int dx = x - pointerX;
				int dy = y - pointerY;

				// 竖直方向滑动时禁止父布局拦截
				if (Math.abs(dy) > touchSlop && Math.abs(dy) >= Math.abs(dx)) {
					intercept = true;
				}
				// Sent on every move, so the request follows the latest offset from the down
				// point: with a slop of 8, dy 20 and dx 5 block the parent, while dx 20 and dy 5
				// release it.
				getParent().requestDisallowInterceptTouchEvent(intercept);
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public Boolean getPagingStatus()
	{
		return this.pagingEnabled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children are measured with unbounded height, and layoutHeight only ever grows, so
			// the pager keeps the tallest height seen across passes; children of 150 and 320 give
			// an exact 320.
			child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int h = child.getMeasuredHeight();
			if (h > layoutHeight) layoutHeight = h;
		}
		if (layoutHeight <= 0) {
			// When no positive height was found, the raw incoming spec value is reused as the
			// size.
			layoutHeight = heightMeasureSpec;
		}
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY));
	}

	@Override
	public void removeView(View view) {
		super.removeView(view);
	}
}
