/*
 * Sets thirteen view fields of a PlateTabFragment from the source view. These are the title bars,
 * lists and plate containers for the industry, concept and territory sections, plus a refresh
 * layout, a bar chart and an inner layout. unbind sets the same thirteen fields back to null. Each
 * binder can be unbound only once, because its target reference marks whether the bindings are
 * still live.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PlateTabFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private PlateTabFragment target;

  @UiThread
  public PlateTabFragment_ViewBinding(PlateTabFragment target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws if the id is absent or the view is not of the
    // given type, and the quoted field name goes into that message.
    target.rlIndustryTitle = Utils.findRequiredViewAsType(source, R.id.rl_industry_title, "field 'rlIndustryTitle'", RelativeLayout.class);
    target.rlConceptTitle = Utils.findRequiredViewAsType(source, R.id.rl_concept_title, "field 'rlConceptTitle'", RelativeLayout.class);
    target.rlPlateMain = Utils.findRequiredViewAsType(source, R.id.rl_plate_main, "field 'rlPlateMain'", RelativeLayout.class);
    target.rvIndustryList = Utils.findRequiredViewAsType(source, R.id.rv_industry_list, "field 'rvIndustryList'", RecyclerView.class);
    target.rvConceptList = Utils.findRequiredViewAsType(source, R.id.rv_concept_list, "field 'rvConceptList'", RecyclerView.class);
    target.llIndustryPlate = Utils.findRequiredViewAsType(source, R.id.ll_industry_plate, "field 'llIndustryPlate'", LinearLayout.class);
    target.llConceptPlate = Utils.findRequiredViewAsType(source, R.id.ll_concept_plate, "field 'llConceptPlate'", LinearLayout.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.bcPlateInfo = Utils.findRequiredViewAsType(source, R.id.bc_plate_info, "field 'bcPlateInfo'", BarChart.class);
    target.llPlateInner = Utils.findRequiredViewAsType(source, R.id.ll_plate_inner, "field 'llPlateInner'", LinearLayout.class);
    target.llTerritoryPlate = Utils.findRequiredViewAsType(source, R.id.ll_territory_plate, "field 'llTerritoryPlate'", LinearLayout.class);
    target.rlTerritoryTitle = Utils.findRequiredViewAsType(source, R.id.rl_territory_title, "field 'rlTerritoryTitle'", RelativeLayout.class);
    target.rvTerritoryList = Utils.findRequiredViewAsType(source, R.id.rv_territory_list, "field 'rvTerritoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated call fails at the check instead of clearing twice.
    PlateTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to views that are no longer in use.
    target.rlIndustryTitle = null;
    target.rlConceptTitle = null;
    target.rlPlateMain = null;
    target.rvIndustryList = null;
    target.rvConceptList = null;
    target.llIndustryPlate = null;
    target.llConceptPlate = null;
    target.srLayoutRefresh = null;
    target.bcPlateInfo = null;
    target.llPlateInner = null;
    target.llTerritoryPlate = null;
    target.rlTerritoryTitle = null;
    target.rvTerritoryList = null;
  }
}
