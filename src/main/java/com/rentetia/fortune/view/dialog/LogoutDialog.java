/*
 * Builds a non-cancelable two-button dialog; the Builder stores the body text and the cancel and
 * confirm listeners, and applies them in create(). The Builder constructor makes the dialog and
 * inflates its layout first, so getCheckBox() works before create(). Three inner ClickableSpan
 * classes open the user agreement, privacy protection and declaration pages in WebViewActivity,
 * using the Activity given to setActivity. They color their text a fixed red. getAppName is a
 * static helper that reads the app's label through the package manager.
 */
package com.rentetia.fortune.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.freeds.tool.LogUtils;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.util.AppContext;

public class LogoutDialog extends BaseDialog {

    /**
     * The Context passed at construction, kept for the dialog's lifetime.
     */
    public Context mContext;

    public LogoutDialog(Context context) {
        super(context);
        mContext = context;
    }

    public static final class Builder {

        private LogoutDialog dialog;
        private View view;
        private TextView tvContent;
        private CheckBox mCheckBox;
        private View.OnClickListener leftButtonClickListener;
        private View.OnClickListener rightButtonClickListener;
        private String content;


        public Builder(Context context) {
            dialog = new LogoutDialog(context);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.dialog_logoutl, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.addContentView(view, layoutParams);
            mCheckBox = view.findViewById(R.id.check);
        }

        public Builder setLeftButton(View.OnClickListener listener) {
            leftButtonClickListener = listener;
            return this;
        }

        public Builder setRightButton(View.OnClickListener listener) {
            rightButtonClickListener = listener;
            return this;
        }

        /**
         * The text is only stored here; a null value leaves the layout's own text in place, since
         * create() sets text only when content is non-null.
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Used by the span classes' click handlers to start WebViewActivity; it stays null unless
         * setActivity is called.
         */
        private Activity mActivity;

        public Builder setActivity(Activity active) {
            mActivity = active;
            return this;
        }

        /**
         * Returns the layout's check box, looking it up again only if the cached reference is
         * null; the constructor normally fills it already.
         */
        public CheckBox getCheckBox() {
            if(mCheckBox == null){
                mCheckBox = view.findViewById(R.id.check);
            }
            return mCheckBox;
        }


        /*
          获取应用程序名称
         */
        public static String getAppName(Context context) {
            // Lookup goes from package info to its label resource id to the string; any Throwable
            // along the way is printed, and the initial value is returned.
            String appName = "";
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        context.getPackageName(), 0);
                // A label given as literal text instead of a resource has labelRes 0, so getString
                // throws and the fallback is used.
                int labelRes = packageInfo.applicationInfo.labelRes;
                appName = context.getResources().getString(labelRes);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return appName;
        }


        public LogoutDialog create() {
            // Attaches whatever listeners are set by now; a null listener leaves that button
            // without a click handler, and later setter calls do not affect this dialog.
            view.findViewById(R.id.cancel).setOnClickListener(leftButtonClickListener);
            view.findViewById(R.id.confirm).setOnClickListener(rightButtonClickListener);

            tvContent = (TextView) view.findViewById(R.id.tv_content3);

            if (content != null) {
                SpannableStringBuilder spanableInfo = new SpannableStringBuilder(content);
                tvContent.setText(spanableInfo);
            }

            dialog.setContentView(view);

            // Back presses and outside taps are ignored, so only the button listeners can close
            // the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * A non-static inner class, so onClick can read the Builder's mActivity.
         */
        class TextClick extends ClickableSpan {

            @Override
            public void onClick(View widget) {

                LogUtils.e("-------------------------------------------------");

                String type3 = "1005";
                String url3 = UrlConstantH5.H5_USER_AGREEMENT;
                // Passes the type string, the page URL and mActivity to WebViewActivity; the
                // sibling spans differ only in type and URL.
                WebViewActivity.startActivity(type3, url3, mActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Sets only the color and does not call super, so the default link underline is
                // not applied.
                ds.setColor(AppContext.getAppContext().getResources().getColor(R.color.agreeDialogRed));
            }
        }


        class TextClick2 extends ClickableSpan {

            @Override
            public void onClick(View widget) {

                LogUtils.e("-------------------------------------------------");

                String type3 = "1004";
                String url3 = UrlConstantH5.H5_PRIVACY_PROTECTION;
                WebViewActivity.startActivity(type3, url3, mActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(AppContext.getAppContext().getResources().getColor(R.color.agreeDialogRed));
            }
        }

        class TextClick3 extends ClickableSpan {
            @Override
            public void onClick(View widget) {

                LogUtils.e("-------------------------------------------------");

                String type3 = "1003";
                String url3 = UrlConstantH5.H5_DECLARATION;
                WebViewActivity.startActivity(type3, url3, mActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(AppContext.getAppContext().getResources().getColor(R.color.agreeDialogRed));
            }
        }

    }
}
