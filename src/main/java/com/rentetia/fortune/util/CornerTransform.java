/*
 * Glide transformation that center-crops the image to the target size, then paints it through a
 * rounded-rectangle path so the cut-off corners stay transparent. The radius is converted from dp
 * to pixels once in the constructor, and the four except flags, set through setExceptCorner before
 * the transformation is used, give chosen corners radius 0. equals, hashCode and
 * updateDiskCacheKey all build on the same fields, so Glide's memory and disk caches keep
 * differently rounded results apart.
 */
package com.rentetia.fortune.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the picture to the view (center crop) and rounds its corners by
 * the given radius (in dp). setExceptCorner names the corners left square.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key; it has to differ from every other transformation's so their cached
     * results don't collide.
     */
    private static final String ID = "com.rentetia.fortune.util.CornerTransform";

    /**
     * Corner radius in pixels.
     */
    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        // E.g. 8 dp on a density 3 screen gives 24 px.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
    }

    /**
     * true leaves that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 with alpha is needed because the corners outside the path must stay
        // transparent; the bitmap has the cropped size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped bitmap at the same coordinates as the path; CLAMP matters
        // only at the edges, since both bitmaps have the same size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float lt = exceptLeftTop ? 0 : radius;
        float rt = exceptRightTop ? 0 : radius;
        float rb = exceptRightBottom ? 0 : radius;
        float lb = exceptLeftBottom ? 0 : radius;
        Path path = new Path();
        // addRoundRect takes an x and y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, hence each value twice; a 0 pair gives a square corner.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    /**
     * Glide compares transformations to reuse cached results, so every field that changes the
     * output is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return other.radius == radius && other.exceptLeftTop == exceptLeftTop && other.exceptRightTop == exceptRightTop
                && other.exceptLeftBottom == exceptLeftBottom && other.exceptRightBottom == exceptRightBottom;
    }

    @Override
    public int hashCode() {
        return (ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom).hashCode();
    }

    /**
     * Built from the same string as hashCode; a field left out here would let a cached image with
     * other corners be served from disk.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom)
                .getBytes(StandardCharsets.UTF_8));
    }
}
