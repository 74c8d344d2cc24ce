/*
 * Binds seventeen views of a PagePhotoLive screen to its fields and clears them again. Among them
 * are a pager with a MagicIndicator, an ExpressionEditText, a SwitchButton and a plain View. The
 * constructor resolves each id under a source view and stores the result on the target. unbind
 * nulls each of those fields and the target, so a repeat call throws. The content must be set
 * before binding, and unbind must run only once.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.marketmain.widget.SwitchButton;
import com.google.android.material.appbar.AppBarLayout;
import com.galdavo.jianxiexpression.widget.ExpressionEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PagePhotoLive_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that to refuse a second call.
     */
    private PagePhotoLive target;

    @UiThread
    public PagePhotoLive_ViewBinding(PagePhotoLive target) {
        // Delegates with the decor view, so the search covers the whole window and needs the
        // content view set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PagePhotoLive_ViewBinding(PagePhotoLive target, View source) {
        this.target = target;

        // Every typed lookup throws if its id is missing under source or the view cannot be cast
        // to the named class; the quoted text names the field in that error.
        target.uvIndexPanel = Utils.findRequiredViewAsType(source, R.id.uv_index_panel, "field 'uvIndexPanel'", UltraViewPager.class);
        target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
        target.qiUserHeader = Utils.findRequiredViewAsType(source, R.id.qi_user_header, "field 'qiUserHeader'", QMUIRadiusImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvLabelFlag = Utils.findRequiredViewAsType(source, R.id.tv_label_flag, "field 'tvLabelFlag'", TextView.class);
        target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tvSerialNo'", TextView.class);
        target.llBottomTab = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tab, "field 'llBottomTab'", LinearLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.tvSendText = Utils.findRequiredViewAsType(source, R.id.tv_send_text, "field 'tvSendText'", TextView.class);
        target.editInputTalk = Utils.findRequiredViewAsType(source, R.id.edit_input_talk, "field 'editInputTalk'", ExpressionEditText.class);
        target.ivEmojiIcon = Utils.findRequiredViewAsType(source, R.id.iv_emoji_icon, "field 'ivEmojiIcon'", ImageView.class);
        target.ivScrip = Utils.findRequiredViewAsType(source, R.id.iv_scrip, "field 'ivScrip'", ImageView.class);
        target.clContentView = Utils.findRequiredViewAsType(source, R.id.cl_content_view, "field 'clContentView'", CoordinatorLayout.class);
        target.clBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'clBottomView'", ConstraintLayout.class);
        target.clTopContent = Utils.findRequiredViewAsType(source, R.id.cl_top_content, "field 'clTopContent'", ConstraintLayout.class);
        // switchView must be the SwitchButton from the marketmain widget package, not a platform
        // switch, or the cast check fails.
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchButton.class);
        // vwIsRead is bound untyped, so any kind of view at vw_is_read works.
        target.vwIsRead = Utils.findRequiredView(source, R.id.vw_is_read, "field 'vwIsRead'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so it can be cleared first and still used for the nulling
        // below.
        PagePhotoLive target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field bound in the constructor is nulled here; keep the two lists in step when
        // adding a view.
        target.uvIndexPanel = null;
        target.miCenterTab = null;
        target.qiUserHeader = null;
        target.tvUserName = null;
        target.tvLabelFlag = null;
        target.tvSerialNo = null;
        target.llBottomTab = null;
        target.appbarLayout = null;
        target.tvSendText = null;
        target.editInputTalk = null;
        target.ivEmojiIcon = null;
        target.ivScrip = null;
        target.clContentView = null;
        target.clBottomView = null;
        target.clTopContent = null;
        target.switchView = null;
        target.vwIsRead = null;
    }
}
