/*
 * Connects the PageBriefing fragment's view fields to the views of an inflated layout, and later
 * clears them. The constructor finds each field's view under source by resource ID and checks its
 * class. unbind() then nulls the same fields and its own target reference. unbind() can succeed
 * only once per instance.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.ctetin.expandabletextviewlibrary.ExpandableOtherTextView;
import com.evvovik.android.stock.style.chartview.other.RoseChart01View;
import com.rentetia.fortune.R;

public class PageBriefing_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null value here means the bindings were
   * already released.
   */
  private PageBriefing target;

  @UiThread
  public PageBriefing_ViewBinding(PageBriefing target, View source) {
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the given class. ButterKnife's
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the ID is
    // absent or the view has another class. The layout must therefore contain all seventeen views.
    target.etMoreText = Utils.findRequiredViewAsType(source, R.id.et_more_text, "field 'etMoreText'", ExpandableOtherTextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_legal_people = Utils.findRequiredViewAsType(source, R.id.tv_legal_people, "field 'tv_legal_people'", TextView.class);
    target.tv_president_people = Utils.findRequiredViewAsType(source, R.id.tv_president_people, "field 'tv_president_people'", TextView.class);
    target.tv_market_time = Utils.findRequiredViewAsType(source, R.id.tv_market_time, "field 'tv_market_time'", TextView.class);
    target.tv_raise_money = Utils.findRequiredViewAsType(source, R.id.tv_raise_money, "field 'tv_raise_money'", TextView.class);
    target.tv_issue_price = Utils.findRequiredViewAsType(source, R.id.tv_issue_price, "field 'tv_issue_price'", TextView.class);
    target.tv_issue_rate = Utils.findRequiredViewAsType(source, R.id.tv_issue_rate, "field 'tv_issue_rate'", TextView.class);
    target.tv_company_url = Utils.findRequiredViewAsType(source, R.id.tv_company_url, "field 'tv_company_url'", TextView.class);
    target.tv_registered_address = Utils.findRequiredViewAsType(source, R.id.tv_registered_address, "field 'tv_registered_address'", TextView.class);
    target.tv_their_industry = Utils.findRequiredViewAsType(source, R.id.tv_their_industry, "field 'tv_their_industry'", TextView.class);
    target.tv_declare_date = Utils.findRequiredViewAsType(source, R.id.tv_declare_date, "field 'tv_declare_date'", TextView.class);
    target.rv_shareholder_list = Utils.findRequiredViewAsType(source, R.id.rv_shareholder_list, "field 'rv_shareholder_list'", RecyclerView.class);
    target.rv_office_dignitary = Utils.findRequiredViewAsType(source, R.id.rv_office_dignitary, "field 'rv_office_dignitary'", RecyclerView.class);
    target.rv_main_detail = Utils.findRequiredViewAsType(source, R.id.rv_main_detail, "field 'rv_main_detail'", RecyclerView.class);
    target.rg_chart_view = Utils.findRequiredViewAsType(source, R.id.rg_chart_view, "field 'rg_chart_view'", RoseChart01View.class);
    target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageBriefing target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, and the local copy keeps the fragment
    // reachable for the lines below.
    this.target = null;

    // Every field assigned in the constructor is reset here, one for one. A field added to the
    // constructor needs a matching line in this list.
    target.etMoreText = null;
    target.tv_company_name = null;
    target.tv_legal_people = null;
    target.tv_president_people = null;
    target.tv_market_time = null;
    target.tv_raise_money = null;
    target.tv_issue_price = null;
    target.tv_issue_rate = null;
    target.tv_company_url = null;
    target.tv_registered_address = null;
    target.tv_their_industry = null;
    target.tv_declare_date = null;
    target.rv_shareholder_list = null;
    target.rv_office_dignitary = null;
    target.rv_main_detail = null;
    target.rg_chart_view = null;
    target.segmentedButtonGroup = null;
  }
}
