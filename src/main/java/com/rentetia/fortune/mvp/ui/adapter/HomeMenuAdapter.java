/*
 * Adapter that binds one UIHomeIconEntity per cell: the name as text and the picture through
 * Glide. No click handling is set here.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;

import java.util.List;

/**
 * The market page's horizontal menu: one home icon (picture and name) an item; the page handles the taps.
 */
public class HomeMenuAdapter extends BaseQuickAdapter<UIHomeIconEntity, BaseViewHolder> {

    /**
     * Context passed to Glide for every icon load.
     */
    private final Context context;

    public HomeMenuAdapter(Context context, List<UIHomeIconEntity> data) {
        super(R.layout.item_icon_pager_mvpa, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UIHomeIconEntity item) {
        // item must not be null; a null item throws here.
        helper.setText(R.id.tv_icon_name, item.getName());
        // No placeholder is set, so a recycled cell shows its old picture until the new one
        // arrives.
        Glide.with(context).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_icon_img));
    }
}
