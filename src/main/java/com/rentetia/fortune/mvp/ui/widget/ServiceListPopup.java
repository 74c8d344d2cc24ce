/*
 * Fills the shared bottom-popup layout with a title and a two-row list built in onCreate. The
 * index of a tapped row picks its route from PATHS, so the two labels and PATHS must keep the same
 * order and length.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.rentetia.fortune.R;

import java.util.Arrays;

/**
 * Bottom sheet of the "complaints and ideas" entry of the user tab: the service channels of the user
 * pages (feedback, customer service); a tap opens the channel's page and closes the sheet.
 */
public class ServiceListPopup extends BottomPopupView {

    /**
     * Route paths indexed by list position: 0 goes with the feedback label, 1 with the
     * customer-service label.
     */
    private static final String[] PATHS = {"/user/feedback", "/user/userService"};

    public ServiceListPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((android.widget.TextView) findViewById(R.id.tv_msg_title)).setText(R.string.service_list_title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // simple_list_item_1 supplies the text1 view that convert fills with each label.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, Arrays.asList(getContext().getString(R.string.service_list_feedback),
                getContext().getString(R.string.service_list_service))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        // The sheet is closed first, then the route at PATHS[position] is opened with the popup's
        // context; tapping the second row (position 1) opens /user/userService.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            ARouter.getInstance().build(PATHS[position]).navigation(getContext());
        });
        recyclerView.setAdapter(adapter);
    }
}
