/*
 * Empty-state page for groups with its own image, a fixed message and an add button that only
 * shows a toast.
 */
package com.example.marketmain.callback.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.marketmain.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.kingja.loadsir.callback.Callback;
import com.rentetia.lib.util.ToastUtils;

public class StateEmptyOptionGroupCallback extends Callback {

    QMUIRoundButton btnAdd;

    @Override
    protected int onCreateView() {
        return R.layout.state_option_group;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        TextView textMsg = (TextView) view.findViewById(R.id.textViewMessage);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        btnAdd = (QMUIRoundButton) view.findViewById(R.id.btn_add);

        btnAdd.setText(context.getString(R.string.user_search_add_group));
        ivImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.state_not_option_group_add));
        // The message is a literal string here, unlike the button text, which comes from
        // resources.
        textMsg.setText("暂无分组");

        // The tap only shows a toast; this callback creates no group.
        btnAdd.setOnClickListener(v -> {
            ToastUtils.toastMessage("添加");
        });
    }

    /**
     * Returning true stops LoadSir's default reload when the page itself is tapped.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
