/*
 * Builds the first-start agreement dialog from a layout and a span-marked text, then reports the
 * user's choice through a listener. onCreate assembles the body as intro string, user-agreement
 * link, joining string and privacy link. appendLink adds each link and marks exactly the
 * characters it added as clickable. A tapped link opens the in-app web page route with a type key
 * and the page address, starting from the activity given to the constructor. Both buttons dismiss
 * the dialog before calling the listener.
 */
package com.rentetia.fortune.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.rentetia.fortune.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.lib.net.constant.UrlConstantH5;

/**
 * The privacy agreement asked on the first start (layout dialog_agreementl). The text links to the
 * user agreement and the privacy policy pages; only the two buttons close it.
 */
public class AgreementDialog extends Dialog {

    public interface OnAgreementListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Kept apart from getContext() so link navigation starts from the activity itself rather than
     * the dialog's themed context.
     */
    private final Activity mActivity;
    private OnAgreementListener mListener;

    public AgreementDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
        // With back press and outside taps both disabled, the dialog only closes through the two
        // buttons, so the listener always learns which one was chosen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnAgreementListener(OnAgreementListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreementl);
        TextView content = findViewById(R.id.tv_content);
        // The order of the appends matters: each appendLink measures its span from the builder's
        // current end, so the pieces must be added in reading order.
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(R.string.agreement_content_app));
        appendLink(text, getContext().getString(R.string.agreement_user_app), "1005", UrlConstantH5.H5_USER_AGREEMENT);
        text.append(getContext().getString(R.string.agreement_and_app));
        appendLink(text, getContext().getString(R.string.agreement_privacy_app), "1004", UrlConstantH5.H5_PRIVACY_PROTECTION);
        content.setText(text);
        // Without LinkMovementMethod the ClickableSpans are drawn but taps on them are not
        // delivered.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.cancel).setOnClickListener(v -> {
            // The dialog closes first and the listener runs afterwards; with no listener set, the
            // button only closes it.
            dismiss();
            if (mListener != null) {
                mListener.onDisagree();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onAgree();
            }
        });
    }

    /**
     * The builder's length is read before appending, so the span covers the label exactly. For
     * example, with 12 characters already present and a 6-character label, the span is [12, 18).
     * EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the joining string, out of the link.
     */
    private void appendLink(SpannableStringBuilder text, String label, final String type, final String url) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/web/page")
                        .withString("key_type", type)
                        .withString("key_url", url)
                        .navigation(mActivity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with the app's link colour and no underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.agreement_link_app));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
