package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.d.t;

import java.util.List;

/**
 * Storage permission answer before the customer-service chat opens: granted opens the chat page
 * (/message/talkDetail), refused leaves the page as it is.
 */
public class ServicePermissionCallback implements t.b_2 {
    private final Fragment fragment;

    public ServicePermissionCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        if (fragment.getContext() != null) {
            ARouter.getInstance().build("/message/talkDetail").navigation(fragment.getContext());
        }
    }

    @Override
    public void b(List<String> permissions) {
    }

    @Override
    public void a(List<String> permissions) {
    }
}
