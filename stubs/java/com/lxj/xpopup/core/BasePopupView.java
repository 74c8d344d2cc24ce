// Stand-in for XPopup (com.lxj:xpopup, not served): a popup laid over the current Activity's window.
// show() adds it above the content, builds the content once from getImplLayoutId(), places
// it (see place()), and calls the lifecycle hooks (initPopupContent(), onCreate(), onShow(), onDismiss())
// and the XPopupCallback; dismiss() removes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;

public abstract class BasePopupView extends FrameLayout {
    protected PopupInfo popupInfo;
    private final SizedFrame contentHolder;
    private View implView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentHolder = new SizedFrame(context);
        addView(contentHolder, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /** Placement used when the Builder gave no PopupType. */
    protected PopupType defaultType() {
        return PopupType.Center;
    }

    public void setPopupInfo(PopupInfo info) {
        this.popupInfo = info;
        if (info != null && info.popupType == null) info.popupType = defaultType();
    }

    public PopupInfo getPopupInfo() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
            popupInfo.popupType = defaultType();
        }
        return popupInfo;
    }

    // ---- sizes the subclasses may give ----

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    /** The view inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return contentHolder;
    }

    // ---- lifecycle hooks ----

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    // ---- show / dismiss ----

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private void createOnce() {
        if (created) return;
        created = true;
        int layout = getImplLayoutId();
        if (layout != 0) {
            implView = LayoutInflater.from(getContext()).inflate(layout, contentHolder, false);
            contentHolder.addView(implView);
        }
        Drawable bg = getPopupBackground();
        if (bg != null) contentHolder.setBackground(bg);
        initPopupContent();
        onCreate();
        PopupInfo info = getPopupInfo();
        if (info.xPopupCallback != null) { info.xPopupCallback.onCreated(); info.xPopupCallback.onCreated(this); }
    }

    /**
     * Adds the overlay and places the content at once, then calls onShow straight away; XPopup
     * plays a show animation first and calls onShow only after it ends, which this stub skips.
     */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) return this;
        PopupInfo info = getPopupInfo();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        createOnce();
        if (info.xPopupCallback != null) { info.xPopupCallback.beforeShow(); info.xPopupCallback.beforeShow(this); }
        setBackgroundColor(Boolean.FALSE.equals(info.hasShadowBg) ? Color.TRANSPARENT : XPopup.getShadowBgColor());
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        place(decor);
        showing = true;
        if (info.isRequestFocus) requestFocus();
        onShow();
        if (info.xPopupCallback != null) { info.xPopupCallback.onShow(); info.xPopupCallback.onShow(this); }
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    /** Closes the popup. */
    public void dismiss() {
        // Removes the overlay at once; XPopup first plays a dismiss animation and calls onDismiss
        // when it ends, which this stub skips.
        if (!showing) return;
        PopupInfo info = getPopupInfo();
        if (info.xPopupCallback != null) { info.xPopupCallback.beforeDismiss(); info.xPopupCallback.beforeDismiss(this); }
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (info.xPopupCallback != null) { info.xPopupCallback.onDismiss(); info.xPopupCallback.onDismiss(this); }
    }

    /** Closes the popup (called by callers as their own dismiss). */
    public void u() {
        dismiss();
    }

    /** Closes the popup at once, if shown, so it can be set up and shown again. */
    public void w() {
        dismiss();
    }

    /** Places the content inside the overlay; a subclass gives gravity, size and offset. */
    protected void place(ViewGroup decor) {
        LayoutParams lp = new LayoutParams(contentWidth(ViewGroup.LayoutParams.WRAP_CONTENT),
                contentHeight(ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.CENTER);
        contentHolder.setLayoutParams(lp);
    }

    protected int contentWidth(int fallback) {
        return getPopupWidth() > 0 ? getPopupWidth() : fallback;
    }

    protected int contentHeight(int fallback) {
        return getPopupHeight() > 0 ? getPopupHeight() : fallback;
    }

    /** The on-screen rectangle of the anchor view, relative to this overlay. */
    protected Rect anchorRect() {
        View anchor = getPopupInfo().atView;
        if (anchor == null) return null;
        int[] a = new int[2];
        anchor.getLocationOnScreen(a);
        int[] me = new int[2];
        getLocationOnScreen(me);
        return new Rect(a[0] - me[0], a[1] - me[1], a[0] - me[0] + anchor.getWidth(), a[1] - me[1] + anchor.getHeight());
    }

    protected FrameLayout contentHolder() {
        return contentHolder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect r = new Rect();
            contentHolder.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY()) && getPopupInfo().xPopupCallback != null) getPopupInfo().xPopupCallback.onClickOutside(this);
            if (!r.contains((int) event.getX(), (int) event.getY()) && !Boolean.FALSE.equals(getPopupInfo().isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
            PopupInfo info = getPopupInfo();
            boolean handled = info.xPopupCallback != null
                    && (info.xPopupCallback.onBackPressed() | info.xPopupCallback.onBackPressed(this));
            if (!handled && !Boolean.FALSE.equals(info.isDismissOnBackPressed)) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Holder that keeps the content within getMaxWidth()/getMaxHeight(). */
    private class SizedFrame extends FrameLayout {
        SizedFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxW = getMaxWidth();
            int maxH = getMaxHeight();
            if (maxW > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxW) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.getMode(widthMeasureSpec));
            }
            if (maxH > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightMeasureSpec) > maxH)) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
