package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.PermissionUtil;

import java.util.List;

/**
 * Storage permission answer before the customer-service chat opens: granted opens the chat page
 * (/message/talkDetail), refused leaves the page as it is.
 */
public class ServicePermissionCallback implements PermissionUtil.RequestPermission {
    private final Fragment fragment;
    private final Context context;

    public ServicePermissionCallback(Fragment fragment) {
        this.fragment = fragment;
        this.context = null;
    }

    /** For a page (activity) asking. */
    public ServicePermissionCallback(Context context) {
        this.fragment = null;
        this.context = context;
    }

    @Override
    public void onRequestPermissionSuccess() {
        Context from = fragment != null ? fragment.getContext() : context;
        if (from != null) {
            ARouter.getInstance().build("/message/talkDetail").navigation(from);
        }
    }

    @Override
    public void onRequestPermissionFailure(List<String> permissions) {
    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
    }
}
