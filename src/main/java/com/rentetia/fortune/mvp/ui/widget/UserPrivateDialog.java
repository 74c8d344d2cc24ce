/*
 * Shows a centered consent popup whose body text holds tappable protocol links, and records the
 * user's answer. The constructor fixes the popup size from the screen width. onCreate styles the
 * content, binds the views, wires both buttons and builds the linked text. Agreeing stores "1",
 * closes the dialog and then initializes UMConfigure and LiveStateHelper. Declining stores "0",
 * closes the dialog and exits the app 300 ms later.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.util.DensityUtil;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.w;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.umeng.commonsdk.UMConfigure;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;

public class UserPrivateDialog extends CenterPopupView {

    private int popupHeight;

    private int popupWidth;

    private QMUISpanTouchFixTextView protocolText;

    private TextView agreeButton;

    private TextView disagreeButton;

    private Context context;

    public UserPrivateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Width is the screen width minus 92dp, and height is 1.14 times the width, truncated. For
        // example, a 1080px screen at density 3 gives 1080 - 276 = 804px wide and 916px tall.
        popupWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 92);
        double height = popupWidth * 1.14;
        popupHeight = (int) height;
        // Sets the dim color through a static XPopup method rather than on this instance.
        XPopup.setShadowBgColor(ContextCompat.getColor(context, R.color.market_change_color));
    }

    /**
     * Builds the agreement text with clickable protocol links.
     */
    private void setupProtocolText() {
        // Lets the text view pass touches on to the clickable spans.
        protocolText.setMovementMethodDefault();
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.user_private));

        // The first link begins right after the lead-in text and ends after the user protocol text
        // appended next.
        int defaultSpanStart = builder.length();

        int spanTextColor = ContextCompat.getColor(context, R.color.market_change_color);
        int spanTextPressedColor = ContextCompat.getColor(context, R.color.market_change_color);
        int spanBgColor = ContextCompat.getColor(context, R.color.transparent);
        int spanBgPressedColor = ContextCompat.getColor(context, R.color.location_color);
        builder.append(context.getString(R.string.user_protocol_kh));
        int protocolSpanStart = builder.length();

        ProtocolSpan protocolSpan1 = new ProtocolSpan(spanTextColor, spanTextPressedColor, spanBgColor, spanBgPressedColor) {
            @Override
            public void onSpanClick(View widget) {
                String webUrl = "";
                // The first link's page address includes the URI-encoded user name when one is
                // stored. Without a name, the route gets an empty address.
                String username = UserUtils.getUserName();
                if(!TextUtils.isEmpty(username)){
                    webUrl="http://portal.example/api/personnal?name="+android.net.Uri.encode(username);
                }
                ARouter.getInstance().build("/web/detail").withString("webUrl",webUrl)
                        .withTransition(R.anim.move_right_in,R.anim.move_left_out).navigation(context);
            }
        };
        // Exclusive-exclusive bounds keep the span from growing over text appended after it.
        builder.setSpan(protocolSpan1, defaultSpanStart, protocolSpanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(context.getString(R.string.private_protocol));
        int protocolSpanStart2 = builder.length();
        ProtocolSpan protocolSpan2 = new ProtocolSpan(spanTextColor, spanTextPressedColor, spanBgColor, spanBgPressedColor) {

            @Override
            public void onSpanClick(View widget) {
                String webUrl = "";
                ARouter.getInstance().build("/web/detail").withString("webUrl", webUrl)
                        .withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(context);
            }
        };
        // The second link covers exactly the privacy protocol text appended above.
        builder.setSpan(protocolSpan2, protocolSpanStart, protocolSpanStart2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int endStart = builder.length() + 1;
        builder.append(context.getString(R.string.private_info));
        ProtocolSpan protocolSpan3 = new ProtocolSpan(spanTextColor, spanTextPressedColor, spanBgColor, spanBgPressedColor) {

            @Override
            public void onSpanClick(View widget) {
                String webUrl = "";
                ARouter.getInstance().build("/web/detail").withString("webUrl", webUrl)
                        .withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(context);
            }
        };
        builder.setSpan(protocolSpan3, endStart, endStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setText(builder);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_user_private;
    }

    @Override
    protected int getMaxHeight() {
        // Maximum and actual sizes both return the constructor's values, so the popup is held at
        // that fixed size.
        return popupHeight;
    }

    @Override
    protected int getMaxWidth() {
        return popupWidth;
    }

    @Override
    protected int getPopupHeight() {
        return popupHeight;
    }

    @Override
    protected int getPopupWidth() {
        return popupWidth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // rounded white background for the content view
        w.a().i(DensityUtil.dp2px(context, 8)).f(0).
                a(ContextCompat.getColor(context, R.color.white_c)).
                a(findViewById(R.id.cl_content_view));
        protocolText = findViewById(R.id.tv_user_private);
        agreeButton = findViewById(R.id.tv_agree_usr);
        disagreeButton = findViewById(R.id.tv_not_usr);
        // The answer is saved before dismissing and before SDK setup. The application context is
        // passed so the SDKs are not handed this dialog's context.
        agreeButton.setOnClickListener(v -> {
            saveAgreement("1");
            dismiss();
            initSdk(getContext().getApplicationContext());

        });
        // The refusal is saved first. The exit is posted on the button, so the dismiss runs before
        // the app closes.
        disagreeButton.setOnClickListener(v -> {
            saveAgreement("0");
            dismiss();
            // exit the app shortly after the dialog is dismissed
            disagreeButton.postDelayed(() -> AppManager.getAppManager().appExit(), 300);
        });
        // Built last because it needs protocolText, which is only found once the views above are
        // bound.
        setupProtocolText();

    }

    /**
     * Initializes the third-party SDKs after the user agreed.
     */
    private void initSdk(Context context) {
        UMConfigure.init(context, "", null, UMConfigure.DEVICE_TYPE_PHONE, "");
        // The cast needs the context to be an Application, so callers pass the application
        // context, as the agree handler does.
        LiveStateHelper.init((Application) context, "");
    }

    /**
     * Stores whether the user agreed ("1") or not ("0").
     */
    private void saveAgreement(String b) {
        UserUtils.saveAgreement(b);
    }

}
