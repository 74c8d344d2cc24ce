/*
 * Supplies a fixed set of feature entries to a BaseQuickAdapter list. A static initializer fills
 * one shared list through getFunctionEntity, the constructor hands that list and the item layout
 * to the base adapter, and convert binds each entry's name and, when set, its icon into the row
 * view.
 */
package com.example.marketmain.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.FunctionEntity;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {
    /**
     * Filled once at class load, and every FunctionAdapter instance is given this same list
     * object.
     */
    private final static List<FunctionEntity> functionEntityList = new ArrayList<>();

    static {
        // Every entry passes 0 as its icon resource, so convert never sets an image for any of
        // these nine.
        functionEntityList.add(getFunctionEntity(0, "预警", "智能盯盘"));
        functionEntityList.add(getFunctionEntity(0, "筹码分布", "看清主力成本"));
        functionEntityList.add(getFunctionEntity(0, "形态选股", "甄选潜力股票"));
        functionEntityList.add(getFunctionEntity(0, "历史回看", "从历史看未来"));
        functionEntityList.add(getFunctionEntity(0, "股权质押", "监控股票质押"));
        functionEntityList.add(getFunctionEntity(0, "相似K线", "预测未来趋势"));
        functionEntityList.add(getFunctionEntity(0, "大宗交易", "风险早知晓"));
        functionEntityList.add(getFunctionEntity(0, "业绩预告", "预期早知道"));
        functionEntityList.add(getFunctionEntity(0, "分红送转", "捕捉优质标的"));
    }

    private static FunctionEntity getFunctionEntity(Integer iconRes, String functionName, String functionDesc) {
        FunctionEntity mFunctionEntity = new FunctionEntity();
        mFunctionEntity.setFunctionIconRes(iconRes);
        mFunctionEntity.setFunctionName(functionName);
        mFunctionEntity.setFunciontDesc(functionDesc);
        return mFunctionEntity;
    }

    public FunctionAdapter() {
        super(R.layout.item_function_img, functionEntityList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FunctionEntity functionEntity) {
        // A null entry binds nothing, so the row keeps whatever its recycled views already showed.
        if (functionEntity != null) {
            baseViewHolder.setText(R.id.tv_function_title, functionEntity.getFunctionName());
            int functionIconRes = functionEntity.getFunctionIconRes();
            // Zero means "no icon" here, so setImageResource runs only for a nonzero resource id.
            if (functionIconRes != 0) {
                baseViewHolder.setImageResource(R.id.iv_function_image, functionEntity.getFunctionIconRes());
            }
        }
    }
}
