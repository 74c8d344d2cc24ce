/*
 * Binds TabCurriculumFragment's three view fields to views found by id in the given layout, and
 * clears them again on unbind. Each lookup throws if its id is missing, and for typed lookups also
 * if the view is of the wrong class, so the layout must contain all three.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabCurriculumFragment_ViewBinding implements Unbinder {
	private TabCurriculumFragment target;

	@UiThread
	public TabCurriculumFragment_ViewBinding(TabCurriculumFragment target, View source) {
		this.target = target;

		target.uvCurriculumPanel = Utils.findRequiredViewAsType(source, R.id.uv_curriculum_panel, "field 'uvCurriculumPanel'", UltraViewPager.class);
		target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
		target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
	}

	@Override
	@CallSuper
	public void unbind() {
		TabCurriculumFragment target = this.target;
		// A second unbind is rejected here rather than silently ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.uvCurriculumPanel = null;
		target.miCenterTab = null;
		target.vwTopBar = null;
	}
}
