// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry (only v3 is, with
// another API). Written from the callers in this repo: the platform picker / camera intents do the work;
// the crop and compress options are kept but the picked image is returned as it is.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;

/** The picker's options; forResult opens the gallery or the camera. */
public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final int mMimeType;
    private final boolean mCamera;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum = 1;
    private boolean mCompress;
    private boolean mCrop;
    private String mImageFormat;
    private ImageEngine mImageEngine;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel selectionMode(int mode) { mSelectionMode = mode; return this; }
    public PictureSelectionModel maxSelectNum(int n) { mMaxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { mMinSelectNum = n; return this; }
    public PictureSelectionModel imageFormat(String suffix) { mImageFormat = suffix; return this; }
    public PictureSelectionModel imageEngine(ImageEngine engine) { mImageEngine = engine; return this; }
    public PictureSelectionModel compress(boolean b) { mCompress = b; return this; }
    public PictureSelectionModel isCompress(boolean b) { mCompress = b; return this; }
    public PictureSelectionModel enableCrop(boolean b) { mCrop = b; return this; }
    public PictureSelectionModel isEnableCrop(boolean b) { mCrop = b; return this; }
    /**
     * These options, down to isDragFrame, ignore their argument in this stub. In PictureSelector
     * they set the grid, previews, crop frame, preselected media and similar picker behaviour.
     */
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel isPreviewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel sizeMultiplier(float f) { return this; }
    public PictureSelectionModel setOutputCameraPath(String path) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel selectionMedia(java.util.List<com.luck.picture.lib.entity.LocalMedia> selected) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { return this; }
    public PictureSelectionModel cropCompressQuality(int q) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }
    public PictureSelectionModel scaleEnabled(boolean b) { return this; }
    public PictureSelectionModel isDragFrame(boolean b) { return this; }

    /** Opens the camera or the gallery; the result comes back to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        // This stub hands off to the platform gallery or camera intent, not to the library's own
        // picker screen. The minimum count and the image engine go unused, and the maximum only
        // decides whether more than one item may be picked, so it is no limit.
        Intent intent;
        if (mCamera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mMimeType == 2 ? "video/*" : mMimeType == 3 ? "audio/*" : "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum > 1);
        }
        // Only the flags are kept for the result. Nothing is compressed or cropped, unlike
        // PictureSelector, which does both before returning.
        PictureSelector.sCompress = mCompress;
        PictureSelector.sCrop = mCrop;
        PictureSelector.sSuffix = mImageFormat == null ? ".jpeg" : mImageFormat;
        Fragment fragment = mSelector.getFragment();
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else mSelector.getActivity().startActivityForResult(intent, requestCode);
    }
}
