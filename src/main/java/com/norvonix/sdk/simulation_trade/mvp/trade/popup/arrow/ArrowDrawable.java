package com.norvonix.sdk.simulation_trade.mvp.trade.popup.arrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Background of an attached popup: a rounded bubble in the background colour with an arrow of
 * arrowSize px on its left edge, at the vertical middle, pointing at the anchor the popup is
 * attached beside. The bubble is inset by the arrow size on that side; the popup view's padding
 * is set to match so its content stays inside the bubble.
 */
public class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private int arrowSize;
    private View popupView;

    public ArrowDrawable(Context context) {
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
    }

    public void setPopupView(View popupView) {
        this.popupView = popupView;
        applyPadding();
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setArrowSize(int arrowSize) {
        this.arrowSize = arrowSize;
        applyPadding();
        invalidateSelf();
    }

    private void applyPadding() {
        if (popupView != null) {
            popupView.setPadding(arrowSize / 2, popupView.getPaddingTop(), popupView.getPaddingRight(),
                    popupView.getPaddingBottom());
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float half = arrowSize / 2f;
        path.reset();
        path.addRoundRect(new RectF(b.left + half, b.top, b.right, b.bottom), radius, radius, Path.Direction.CW);
        float cy = b.exactCenterY();
        path.moveTo(b.left + half, cy - half);
        path.lineTo(b.left, cy);
        path.lineTo(b.left + half, cy + half);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
