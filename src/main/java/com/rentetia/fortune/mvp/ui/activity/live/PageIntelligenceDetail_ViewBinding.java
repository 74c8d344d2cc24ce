/*
 * Connects the views of a PageIntelligenceDetail screen to its fields and later clears them,
 * through the Butterknife Unbinder contract. The constructor looks up each view by resource id
 * under a source view and stores it in the matching target field. unbind nulls those same fields
 * and drops the target, so a second unbind throws. Binding must happen after the layout exists,
 * and unbind may run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galdavo.jianxiexpression.widget.ExpressionEditText;
import com.rentetia.fortune.R;

public class PageIntelligenceDetail_ViewBinding implements Unbinder {
    /**
     * Holds the screen being bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private PageIntelligenceDetail target;

    /**
     * Searches the target's whole window, so the content view must already be set when this runs;
     * otherwise the first missing id makes the lookup throw.
     */
    @UiThread
    public PageIntelligenceDetail_ViewBinding(PageIntelligenceDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageIntelligenceDetail_ViewBinding(PageIntelligenceDetail target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException quoting the field text if the id is absent
        // under source or the view is not of the given class, so a layout change that drops or
        // retypes one of these ids fails here rather than later.
        target.clTitleView = Utils.findRequiredViewAsType(source, R.id.cl_title_view, "field 'clTitleView'", CollapsingToolbarLayout.class);
        target.rvIntelligenceTalkList = Utils.findRequiredViewAsType(source, R.id.rv_intelligence_talk_list, "field 'rvIntelligenceTalkList'", RecyclerView.class);
        target.clContentView = Utils.findRequiredViewAsType(source, R.id.cl_content_view, "field 'clContentView'", CoordinatorLayout.class);
        target.tvTalkCount = Utils.findRequiredViewAsType(source, R.id.tv_talk_count, "field 'tvTalkCount'", TextView.class);
        target.tvJumpCount = Utils.findRequiredViewAsType(source, R.id.tv_jump_count, "field 'tvJumpCount'", TextView.class);
        target.ivJumpUser = Utils.findRequiredViewAsType(source, R.id.iv_jump_user, "field 'ivJumpUser'", ImageView.class);
        // llSharePanel is looked up as an ImageView, so the view with id ll_share_panel must be an
        // ImageView or a subclass.
        target.llSharePanel = Utils.findRequiredViewAsType(source, R.id.ll_share_panel, "field 'llSharePanel'", ImageView.class);
        target.ivShareWechart = Utils.findRequiredViewAsType(source, R.id.iv_share_wechart, "field 'ivShareWechart'", ImageView.class);
        target.ivShareWechartFriend = Utils.findRequiredViewAsType(source, R.id.iv_share_wechart_friend, "field 'ivShareWechartFriend'", ImageView.class);
        target.ivShareQQ = Utils.findRequiredViewAsType(source, R.id.iv_share_qq, "field 'ivShareQQ'", ImageView.class);
        target.ivShareKong = Utils.findRequiredViewAsType(source, R.id.iv_share_kong, "field 'ivShareKong'", ImageView.class);
        target.llTalkPanel = Utils.findRequiredViewAsType(source, R.id.ll_talk_panel, "field 'llTalkPanel'", ConstraintLayout.class);
        target.editInputTalk = Utils.findRequiredViewAsType(source, R.id.edit_input_talk, "field 'editInputTalk'", ExpressionEditText.class);
        target.clBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'clBottomView'", ConstraintLayout.class);
        target.llJumpPanel = Utils.findRequiredViewAsType(source, R.id.ll_jump_panel, "field 'llJumpPanel'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads into a local before clearing the field, so the check and the nulling below still
        // reach the screen.
        PageIntelligenceDetail target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field set in the constructor so the screen stops holding views after unbind;
        // a view added to the constructor needs its line here too.
        target.clTitleView = null;
        target.rvIntelligenceTalkList = null;
        target.clContentView = null;
        target.tvTalkCount = null;
        target.tvJumpCount = null;
        target.ivJumpUser = null;
        target.llSharePanel = null;
        target.ivShareWechart = null;
        target.ivShareWechartFriend = null;
        target.ivShareQQ = null;
        target.ivShareKong = null;
        target.llTalkPanel = null;
        target.editInputTalk = null;
        target.clBottomView = null;
        target.llJumpPanel = null;
    }
}
