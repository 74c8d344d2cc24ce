// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry (only v3 is, with
// another API). Written from the callers in this repo: the platform picker / camera intents do the work;
// the crop and compress options are kept but the picked image is returned as it is.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(...).openGallery/openCamera(...)...forResult(code), then obtainMultipleResult(data)
 * in onActivityResult. Picked content is copied into the picker's cache folder so callers get file paths.
 */
public class PictureSelector {
    static Context sAppContext;
    static boolean sCompress;
    static boolean sCrop;
    static String sSuffix = ".jpeg";

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity, null); }
    public static PictureSelector create(Fragment fragment) { return new PictureSelector(fragment.requireActivity(), fragment); }

    Activity getActivity() { return mActivity; }
    Fragment getFragment() { return mFragment; }

    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(this, mimeType, false); }
    public PictureSelectionModel openCamera(int mimeType) { return new PictureSelectionModel(this, mimeType, true); }

    /** The picked media of a result intent (empty when nothing was picked). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || sAppContext == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            String path = copy(uri);
            if (path != null) result.add(media(path));
        }
        if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            String path = save((Bitmap) data.getExtras().get("data"));
            if (path != null) result.add(media(path));
        }
        return result;
    }

    private static LocalMedia media(String path) {
        LocalMedia m = new LocalMedia(path);
        m.setCompressed(sCompress);
        m.setCompressPath(path);
        m.setCut(sCrop);
        m.setCutPath(path);
        return m;
    }

    private static File newFile() {
        return new File(PictureFileUtils.getCacheDir(sAppContext), "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + sSuffix);
    }

    private static String copy(Uri uri) {
        File out = newFile();
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private static String save(Bitmap bitmap) {
        File out = newFile();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(".png".equals(sSuffix) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
