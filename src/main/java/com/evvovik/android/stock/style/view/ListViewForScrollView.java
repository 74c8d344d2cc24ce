/*
 * A ListView that sits inside a ScrollView. onMeasure always passes the list a very large AT_MOST
 * height, so it reports the combined height of its items and leaves scrolling to the outer
 * container. Scroll changes log the last child's on-screen Y.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {

	public ListViewForScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		expandSpec(widthMeasureSpec, heightMeasureSpec);

	}

	// measures with an unbounded height so every item is laid out inside a ScrollView
	@SuppressWarnings("deprecation")
	private void expandSpec(int widthMeasureSpec, int heightMeasureSpec) {
		// The right shift by two keeps the size within the bits MeasureSpec leaves beside its mode
		// bits. Under AT_MOST the list sums its item heights up to this cap.
		int expandedHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandedHeightSpec);

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (getChildCount() > 0) {
			View childView = getChildAt(getChildCount() - 1);
			int[] locations = new int[2];
			childView.getLocationOnScreen(locations);
			int y = locations[1];

			Log.i("onScrollChanged:", y + "");
		}
	}

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
