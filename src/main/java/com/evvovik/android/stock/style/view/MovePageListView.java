package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that calls OnPageMovedListener when a scroll ends with the edge item in the drag
 * direction at the same screen position as when the touch scroll began, meaning the list could not
 * move any further.
 */
public class MovePageListView extends ListView {
	public interface OnPageMovedListener {
		void onScrollToBottom();

		void onScrollToTop();

		void onVisibleRangeChanged(int firstVisibleItem, int lastVisibleItem);
	}

	protected OnPageMovedListener pageMovedListener;
	protected short threshold = 15;

	private int lastChildY;
	int firstChildY;
	private boolean movingUp;

	private int touchStartY = 0;
	/**
	 * Limits each gesture to one edge callback; it is cleared on every move or up touch event.
	 */
	boolean pageRequested = false;

	public void setOnPageMovedListener(OnPageMovedListener listener) {
		pageMovedListener = listener;
	}

	public boolean isMovingUp() {
		return movingUp;
	}

	/**
	 * Up is the default, so before any touch only the bottom edge is checked.
	 */
	protected void resetDirection() {
		movingUp = true;
	}

	// touch listener to help determine scrolling direction.
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent theEvent) {
			int action = theEvent.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				Log.d("NewsListView", " touch Y");
				touchStartY = (int) theEvent.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// A finger moving up scrolls the content toward the end; an equal Y counts as
				// moving down.
				if (theEvent.getY() < touchStartY) {
					movingUp = true;
				} else {
					movingUp = false;
				}

				pageRequested = false;
				break;

			case MotionEvent.ACTION_UP:
				if (theEvent.getY() < touchStartY) {
					movingUp = true;
				} else {
					movingUp = false;
				}

				pageRequested = false;
				break;
			default:
				break;
			}
			// Returning false lets the ListView still process the touch.
			return false;
		}
	};

	private View.OnKeyListener keyListener = new View.OnKeyListener() {
		public boolean onKey(View view, int key, KeyEvent theEvent) {
			if (theEvent.getRepeatCount() != 0)
				return false;
			if (theEvent.getAction() == KeyEvent.ACTION_UP) {
				return false;
			}
			return false;
		}
	};

	// scroll listener to help determine end of page.
	protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (view == null) {
				return;
			}

			switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				int x1[] = { Integer.MAX_VALUE, Integer.MAX_VALUE };
				// remember where the edge item in the scroll direction
				// sits when the touch scroll starts
				if (movingUp) {
					int lastChildPos = view.getChildCount() - 1;
					if (view.getChildAt(lastChildPos) != null) {
						view.getChildAt(lastChildPos).getLocationOnScreen(x1);
						lastChildY = x1[1];
					}
				} else {
					if (view.getChildAt(0) != null) {
						view.getChildAt(0).getLocationOnScreen(x1);
						firstChildY = x1[1];
					}
				}
				break;
			case OnScrollListener.SCROLL_STATE_IDLE:
				// inform the visible range.
				if (pageMovedListener != null) {
					pageMovedListener.onVisibleRangeChanged(getFirstVisiblePosition(), getLastVisiblePosition());
				}
			// IDLE falls through to here, so an idle state both reports the visible range and runs
			// the edge check.
			case OnScrollListener.SCROLL_STATE_FLING:
				// If the edge child is missing, its position stays 0 for the comparison below.
				int x2[] = { 0, 0 };
				if (movingUp) {
					int lastChildPos = view.getChildCount() - 1;
					if (view.getChildAt(lastChildPos) != null) {
						view.getChildAt(lastChildPos).getLocationOnScreen(x2);
					}

					// only when the last item of the list is visible
					if (view.getCount() - 1 != view.getLastVisiblePosition()) {
						return;
					} else {
						// the last item did not move since the touch scroll
						// started: the end of the list has been reached,
						// so load more below.
						if (x2[1] == lastChildY && pageRequested == false) {
							pageRequested = true;
							if (pageMovedListener != null) {
								pageMovedListener.onScrollToBottom();
							}
						}
					}
				} else {
					if (view.getChildAt(0) != null) {
						view.getChildAt(0).getLocationOnScreen(x2);
					}

					// only when the first item of the list is visible
					if (view.getFirstVisiblePosition() != 0) {
						return;
					} else {
						// the first item did not move since the touch scroll
						// started: the top of the list has been reached,
						// so load more from above.
						if (x2[1] == firstChildY && pageRequested == false) {
							pageRequested = true;
							if (pageMovedListener != null) {
								pageMovedListener.onScrollToTop();
							}
						}
					}
				}
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}
	};

	public MovePageListView(Context context) {
		super(context);
		// These listeners drive the paging; setting another touch or scroll listener on this view
		// replaces them and stops the callbacks.
		setOnTouchListener(touchListener);
		setOnKeyListener(keyListener);
		setOnScrollListener(scrollListener);
		resetDirection();
	}

	public MovePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(this.touchListener);
		setOnKeyListener(keyListener);
		setOnScrollListener(scrollListener);
		resetDirection();
	}

	public MovePageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnTouchListener(touchListener);
		setOnKeyListener(keyListener);
		setOnScrollListener(scrollListener);
		resetDirection();
	}
}
