/*
 * Turns views into bitmaps, crops bitmaps to a centred aspect ratio, and writes bitmaps as JPEG or
 * PNG to shared storage. getViewBitmap and getWebViewBitmap capture pixels. The centerCrop
 * overloads each work out a target width and height, then funnel into the int version, which does
 * the actual crop. saveSharePic picks a MediaStore path on Android Q and above, or a DCIM file
 * path below it; the other two save methods write straight to the external storage root.
 */
package com.example.marketmain.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.PixelCopy;
import android.view.View;

import com.market.commonmodule.base.BaseApplication;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    /**
     * Captures the view through its drawing cache, temporarily changing cache settings and putting
     * them back afterwards; returns null when no cache bitmap could be built.
     */
    public static Bitmap getViewBitmap(View view) {
        view.clearFocus();
        view.setPressed(false);
        // Caching is forced on and the cache background cleared to 0 (transparent), so the capture
        // has no background fill.
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        // A non-zero background colour means any existing cache was drawn with that fill, so it is
        // discarded to force a rebuild with the transparent background.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // A copy is taken because destroyDrawingCache below releases the cache bitmap that
        // getDrawingCache returned.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Delivers the result through the listener. On Android O and above the call is asynchronous,
     * and the listener runs on the main thread only if the copy succeeds; on any other result it
     * is never called. Below O the listener is called synchronously before this method returns.
     */
    public static void getWebViewBitmap(WebView view, CreateBitmapListener listener) {
        int width = view.getWidth();
        // Height is derived from width, not from the view's height; for example a width of 1034
        // gives a height of 1000.
        int height = (int) (view.getWidth() / 1.034);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Rect rect = new Rect();
            // Left and top come from the on-screen position. Right is then set to left plus the
            // view width and bottom to top plus height, even if part of that area is off-screen.
            view.getGlobalVisibleRect(rect);
            rect.right = rect.left + width;
            rect.bottom = rect.top + height;
            // The view's context is cast to Activity to reach its window, so a WebView hosted by a
            // non-Activity context throws ClassCastException.
            PixelCopy.request(((Activity) view.getContext()).getWindow(), rect, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    System.out.println("onPixelCopyFinished: " + copyResult);
                    if (copyResult == PixelCopy.SUCCESS) {
                        listener.returnBitmap(bitmap);
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        } else {
            // The software layer type is set on the view and stays in place after the method
            // returns.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            listener.returnBitmap(bitmap);
        }
    }

    /**
     * Receives the captured bitmap from getWebViewBitmap.
     */
    public interface CreateBitmapListener {
        void returnBitmap(Bitmap bitmap);
    }

    /**
     * 按指定宽高比居中裁剪
     */
    public static Bitmap centerCrop(Bitmap bitmap, float ratio) {
        // Keeps the full height and trims width when the source is wider than ratio, and otherwise
        // keeps the width and trims height. Example: 1000x500 with ratio 4/3 gives 2.0 > 1.333, so
        // newWidth = (int)(500*1.333) = 666 and the crop starts at x = 167.
        int resourceWidth = bitmap.getWidth();
        int resourceHeight = bitmap.getHeight();

        int newWidth = resourceWidth;
        int newHeight = resourceHeight;

        boolean adjustWidth = (float) resourceWidth / (float) resourceHeight > ratio;
        if (adjustWidth) {
            newWidth = (int) ((float) resourceHeight * ratio);
        } else {
            newHeight = (int) ((float) resourceWidth / ratio);
        }

        return centerCrop(bitmap, newWidth, newHeight);
    }

    /**
     * 按4:3居中裁剪
     */
    public static Bitmap centerCrop4To3(Bitmap bitmap) {
        int resourceWidth = bitmap.getWidth();
        int resourceHeight = bitmap.getHeight();

        int newWidth = resourceWidth;
        int newHeight = resourceHeight;

        // Integer arithmetic truncates the result. Example: 600x800 is 0.75, not above 1.333, so
        // newHeight = 600*3/4 = 450, and the crop starts at y = (800-450)/2 = 175.
        boolean adjustWidth = resourceWidth / (float) resourceHeight > (4f / 3f);
        if (adjustWidth) {
            newWidth = resourceHeight * 4 / 3;
        } else {
            newHeight = resourceWidth * 3 / 4;
        }
        return centerCrop(bitmap, newWidth, newHeight);
    }

    /**
     * 按16:9居中裁剪
     */
    public static Bitmap centerCrop16To9(Bitmap bitmap) {
        int resourceWidth = bitmap.getWidth();
        int resourceHeight = bitmap.getHeight();

        int newWidth = resourceWidth;
        int newHeight = resourceHeight;

        // Example: 1920x1000 is 1.92 > 1.778, so newWidth = 1000*16/9 = 1777, with truncation.
        boolean adjustWidth = resourceWidth / (float) resourceHeight > (16f / 9f);
        if (adjustWidth) {
            newWidth = resourceHeight * 16 / 9;
        } else {
            newHeight = resourceWidth * 9 / 16;
        }
        return centerCrop(bitmap, newWidth, newHeight);
    }

    /**
     * newWidth and newHeight set only the target ratio, not the output size; the crop keeps as
     * many source pixels as that ratio allows.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int newWidth, int newHeight) {
        int resourceWidth = bitmap.getWidth();
        int resourceHeight = bitmap.getHeight();

        // On an exact float match the same Bitmap instance is returned, not a copy.
        if ((float) resourceWidth / (float) resourceHeight == (float) newWidth / (float) newHeight) {
            return bitmap;
        }
        int x = 0, y = 0, width = resourceWidth, height = resourceHeight;
        if ((float) resourceWidth / (float) resourceHeight > (float) newWidth / newHeight) {// 限制宽度
            // The full height is kept; the width shrinks to match the ratio, and x centres the
            // strip horizontally.
            width = (int) ((float) height * ((float) newWidth / newHeight));
            x = (resourceWidth - width) / 2;
        } else {// 限制高度
            // The full width is kept; the height shrinks to match the ratio, and y centres the
            // strip vertically.
            height = (int) ((float) width / ((float) newWidth / newHeight));
            y = (resourceHeight - height) / 2;
        }
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /**
     * 保存分享图片到相册
     *
     * @param bitmap 需要保存的bit对象
     * @return 是否保存成功
     */
    public static boolean saveSharePic(Bitmap bitmap) {
        // Android Q is API 29; below it the image goes to a direct file path, from Q on it goes
        // through a MediaStore insert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveImage29(bitmap);
        } else {
            return saveImageLess29(bitmap);
        }
    }

    private static boolean saveImageLess29(Bitmap bitmaps) {
        // Writes into the public DCIM directory; the result of mkdirs is not checked, and a
        // failure shows up later as an IOException.
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();//保存到系统目录
        File appDir = new File(filePath);

        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // 获取当前时间的毫秒数
        long current = System.currentTimeMillis();
        Date nowDate = new Date(current);
        // Names have one-second resolution, so two saves within the same second share a file name,
        // and the second overwrites the first.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStr = simpleDateFormat.format(nowDate);

        String fileName = "share_" + timeStr + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmaps.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(file);
            // The scanner broadcast makes the new file visible to gallery apps; without it the
            // image may not appear until the next media scan.
            BaseApplication.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean saveImage29(Bitmap bitmaps) {
        long current = System.currentTimeMillis();
        Date nowDate = new Date(current);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStr = simpleDateFormat.format(nowDate);

        String fileName = "share_" + timeStr + ".jpg";
        ContentValues contentValue = new ContentValues();
        // DATE_ADDED is stored in seconds, so the millisecond time is divided by 1000.
        contentValue.put(MediaStore.Images.Media.DATE_ADDED, nowDate.getTime() / 1000);
        contentValue.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        contentValue.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        ContentResolver contentResolver = BaseApplication.getAppContext().getContentResolver();
        Uri uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValue);
        // A null Uri means MediaStore refused the insert, so nothing is written.
        if (uri == null) {
            return false;
        }

        // try-with-resources closes the stream; true is returned only when compress reports
        // success.
        try (OutputStream fos = BaseApplication.getAppContext().getContentResolver().openOutputStream(uri,"rw")) {
            if (bitmaps.compress(Bitmap.CompressFormat.JPEG, 90, fos)){
                return  true;
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
            return false;
    }

    /**
     * Writes at JPEG quality 100 to the external storage root. It returns false only when the file
     * cannot be opened; other exceptions propagate.
     */
    public static boolean saveBitmapJPG(Bitmap bmp, String filename) {
        File file = new File(Environment.getExternalStorageDirectory(), filename);
        FileOutputStream os = null;
        boolean isSaveOk = false;
        try {
            os = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            isSaveOk = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSaveOk;
    }

    /**
     * Like saveBitmapJPG but PNG, which is lossless, so the quality argument has no effect; open
     * failures are only printed and nothing is reported back.
     */
    public static void saveBitmapPNG(Bitmap bmp, String filename) {
        File file = new File(Environment.getExternalStorageDirectory(), filename);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
