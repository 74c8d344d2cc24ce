package com.rentetia.fortune.module.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.rentetia.fortune.mvp.model.entity.UIUpdateApk;

/**
 * Offers a new app version: its notes and a download button that hands the download URL to the
 * listener. show() is the forced form (no way to close it but downloading); showDialog() adds a
 * "以后再说" (later) button and may be dismissed.
 */
public class UpdateAppDialog extends DialogFragment {
    public interface DownloadListener {
        void onDownload(String url);
    }

    private DownloadListener downloadListener;
    private UIUpdateApk updateInfo;
    private boolean optional;

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setUpdateInfo(UIUpdateApk info) {
        this.updateInfo = info;
    }

    /** Optional update: may be closed. */
    public void showDialog(FragmentManager manager, String tag) {
        optional = true;
        super.show(manager, tag);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        optional = false;
        super.show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A dialog the framework rebuilt (rotation, process restore) takes back what
        // onSaveInstanceState kept.
        if (savedInstanceState != null) {
            updateInfo = (UIUpdateApk) savedInstanceState.getSerializable("updateInfo");
            optional = savedInstanceState.getBoolean("optional");
        }
        String title = "发现新版本";
        String message = "";
        if (updateInfo != null) {
            if (!TextUtils.isEmpty(updateInfo.getVersionName())) {
                title = title + " " + updateInfo.getVersionName();
            }
            if (updateInfo.getContent() != null) {
                message = updateInfo.getContent();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    if (downloadListener != null && updateInfo != null) {
                        downloadListener.onDownload(updateInfo.getUrl());
                    }
                });
        if (optional) {
            builder.setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss());
        }
        setCancelable(optional);
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("updateInfo", updateInfo);
        outState.putBoolean("optional", optional);
    }
}
