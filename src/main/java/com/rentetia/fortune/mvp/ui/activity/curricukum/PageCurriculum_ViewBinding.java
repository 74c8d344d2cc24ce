/*
 * Connects ten of PageCurriculum's view fields to views found by id under a root view, and sets
 * them back to null on unbind. Eight are cast to their declared widget types, while vwDropView and
 * vwTopBar are taken without a type check. Each lookup throws when its id is absent.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.UIGSYVideoPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageCurriculum_ViewBinding implements Unbinder {
  private PageCurriculum target;

  @UiThread
  public PageCurriculum_ViewBinding(PageCurriculum target) {
    // Searches the activity's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageCurriculum_ViewBinding(PageCurriculum target, View source) {
    this.target = target;

    target.spCurriculumPlayer = Utils.findRequiredViewAsType(source, R.id.sp_curriculum_player, "field 'spCurriculumPlayer'", UIGSYVideoPlayer.class);
    target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
    target.uvLivePanel = Utils.findRequiredViewAsType(source, R.id.uv_live_panel, "field 'uvLivePanel'", UltraViewPager.class);
    target.llContentData = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'llContentData'", LinearLayout.class);
    target.tvCurriculumTip = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_tip, "field 'tvCurriculumTip'", TextView.class);
    // qbBuyBtn reads id iv_buy_btn, not a qb_ id, so renaming either side must keep this pair.
    target.qbBuyBtn = Utils.findRequiredViewAsType(source, R.id.iv_buy_btn, "field 'qbBuyBtn'", ImageView.class);
    target.ivBackup = Utils.findRequiredViewAsType(source, R.id.iv_backup, "field 'ivBackup'", ImageView.class);
    target.vwDropView = Utils.findRequiredView(source, R.id.vw_drop_view, "field 'vwDropView'");
    target.btnGoBuy = Utils.findRequiredViewAsType(source, R.id.btn_go_buy, "field 'btnGoBuy'", Button.class);
    target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCurriculum target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Ten fields are cleared, matching the ten bound in the constructor; a field added there needs
    // a line here too.
    target.spCurriculumPlayer = null;
    target.miCenterTab = null;
    target.uvLivePanel = null;
    target.llContentData = null;
    target.tvCurriculumTip = null;
    target.qbBuyBtn = null;
    target.ivBackup = null;
    target.vwDropView = null;
    target.btnGoBuy = null;
    target.vwTopBar = null;
  }
}
