/*
 * A status overlay inflated from load_view that switches among a loading indicator, a no-network
 * panel and a no-data panel. Each show method makes the overlay visible with exactly one panel
 * shown, and hide collapses it. Both constructors run initView, which fills the fields that the
 * show methods use.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.empty.UILoadingBar;

public class LoadView extends RelativeLayout {

	private LinearLayout noNetView;
	private LinearLayout noDataView;
	private Button reloadButton;
	private View loadingView;
	private View.OnClickListener reloadListener;

	public LoadView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// Passing this as the root attaches the inflated layout as children, so the findViewById
		// calls below search inside it.
		LayoutInflater.from(context).inflate(R.layout.load_view, this);
		reloadButton = (Button) findViewById(R.id.button_reload);
		noNetView = (LinearLayout) findViewById(R.id.no_net_view);
		loadingView = findViewById(R.id.loading_view);
		((UILoadingBar) loadingView.findViewById(R.id.pbLoading)).setColors(new int[] { getResources().getColor(R.color.color_loading) });
		noDataView = (LinearLayout) findViewById(R.id.no_data_view);
	}

	public void showNoNet() {
		this.setVisibility(View.VISIBLE);
		// Panels that are not shown go INVISIBLE and still take layout space, while hide uses GONE
		// so the overlay takes none.
		loadingView.setVisibility(View.INVISIBLE);
		noNetView.setVisibility(View.VISIBLE);
		noDataView.setVisibility(View.INVISIBLE);
	}

	public void showLoading() {
		this.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		noNetView.setVisibility(View.INVISIBLE);
		noDataView.setVisibility(View.INVISIBLE);
	}

	public void showNoData() {
		this.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		noNetView.setVisibility(View.INVISIBLE);
		noDataView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		this.setVisibility(View.GONE);
	}

	public void setReloadListener(View.OnClickListener listener) {
		// A null listener is ignored, so any earlier listener on the reload button stays in place.
		if (listener == null) return;
		this.reloadButton.setOnClickListener(listener);
	}

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

}
