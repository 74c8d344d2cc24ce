/*
 * Builds a non-cancelable dialog with a title, text, a QR image loaded from a URL, a confirm
 * button and a close icon. The Builder constructor creates the dialog and inflates its layout at
 * once. The text and image setters write straight into those views. The click listeners are only
 * stored until create() attaches them, so listeners set after create() are never attached.
 */
package com.rentetia.fortune.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentetia.fortune.R;

public class CustomerlDialog extends BaseDialog{

    public CustomerlDialog(Context context) {
        super(context);
    }

    public static final class Builder {

        private CustomerlDialog dialog;
        private View view;
        private TextView tvContent, tvTitle, tvConfirm;
        private ImageView ivQRCode,ivClose;
        private View.OnClickListener leftButtonClickListener,closeDialogClickListener;


        public Builder(Context context) {
            dialog = new CustomerlDialog(context);
            // A transparent window background lets the inflated layout's own shape show instead of
            // a default dialog background.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.dialog_customer, null);
            ivClose = view.findViewById(R.id.close);
            tvContent = view.findViewById(R.id.content);
            tvTitle = view.findViewById(R.id.title);
            ivQRCode = view.findViewById(R.id.iv);
            tvConfirm = view.findViewById(R.id.connect);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.addContentView(view, layoutParams);
        }

        public Builder setLeftButton(View.OnClickListener listener) {
            leftButtonClickListener = listener;
            return this;
        }

        public Builder setCloseDialog(View.OnClickListener listener) {
            closeDialogClickListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            return this;
        }

        public Builder setContent(String content) {
            tvContent.setText(content);
            return this;
        }

        public Builder setConfirnm(String content) {
            tvConfirm.setText(content);
            return this;
        }

        public Builder setQRCode(Context context, String url) {
            // Glide loads the image asynchronously, tied to the given context, so this returns
            // before the image appears.
            Glide.with(context).load(url).into(ivQRCode);
            return this;
        }

        public CustomerlDialog create() {
            // This finds the confirm view again by id; it is the same view that setConfirnm writes
            // text into.
            view.findViewById(R.id.connect).setOnClickListener(leftButtonClickListener);
            ivClose.setOnClickListener(closeDialogClickListener);
            dialog.setContentView(view);
            // With back presses and outside taps disabled, only the confirm and close listeners
            // can dismiss the dialog, so one of them has to do it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

    }
}
