/*
 * Binds plate list beans into plate rows. Names, codes and rates are placed as the bean's strings,
 * unformatted. Each rate is coloured by ChangeColorUtil.getChangeColor from the same string that
 * is displayed.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;

import java.util.List;

/**
 * Plate rows of the plate main list: plate name and code, change rate (rise/fall colour), and the
 * leading stock with its change rate.
 */
public class PlateListAdapter extends BaseQuickAdapter<UIPlateListBean, BaseViewHolder> {

    public PlateListAdapter(@Nullable List<UIPlateListBean> data) {
        super(R.layout.item_plate_list_mvpa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIPlateListBean item) {
        // A null entry returns before any setText, leaving the recycled row's earlier texts in
        // place.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_plate_name, item.getConceptualClassiName());
        helper.setText(R.id.tv_plate_code, item.getConceptualClassiCode());
        helper.setText(R.id.tv_plate_rate, item.getPxChangeRate());
        helper.setTextColor(R.id.tv_plate_rate, ChangeColorUtil.getChangeColor(helper.itemView.getContext(), item.getPxChangeRate()));
        helper.setText(R.id.tv_plate_top_name, item.getTopStockName());
        helper.setText(R.id.tv_plate_top_rate, item.getTopPxChangeRate());
        // The leading stock's rate is coloured on its own, so it can take a different colour from
        // the plate's rate above it.
        helper.setTextColor(R.id.tv_plate_top_rate, ChangeColorUtil.getChangeColor(helper.itemView.getContext(), item.getTopPxChangeRate()));
    }
}
