/*
 * A full-width divider painted with the line_b color resource and a 0.5 dip height from
 * DensityUtil.dip2px. The one- and two-argument constructors delegate down to the three-argument
 * one, so each construction path applies setupLine.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.DensityUtil;

public class HLineB extends View {
	public HLineB(Context context) {
		this(context, null);
	}

	private void setupLine() {

		setBackgroundColor(getResources().getColor(R.color.line_b));

		// These params only hold until a parent adds the view with its own params, as happens for
		// XML children.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 0.5f)));
	}

	public HLineB(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HLineB(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupLine();
	}

}
