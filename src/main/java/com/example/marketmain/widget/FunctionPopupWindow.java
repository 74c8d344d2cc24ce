/*
 * Part-shadow popup that lists function shortcuts in a five-column grid. The caller sets a stock
 * code and a list of banner items. Tapping an item opens the web page route with the item's URL
 * plus a secCode query for the stock, logs an app event with the item id, and closes the popup.
 * The adapter is a field created with the popup, while the RecyclerView is only found in onCreate,
 * so setAdapterData can be called before the popup is first shown.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.base.viewmodel.BaseViewModel;
import com.example.marketmain.helper.UIHelper;
import com.example.marketmain.util.ClickShakeUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.net.constant.AppEventConstant;

import java.util.List;
import java.util.TreeMap;

/**
 * 个股Bottom下面的item的弹出框
 */
public class FunctionPopupWindow extends PartShadowPopupView {

    public FunctionPopupWindow(@NonNull Context context) {
        super(context);
    }

    /**
     *  下面的适配器
     */
    private FunctionAdapter mUsrBankAdapter = new FunctionAdapter();

    /**
     * 动态添加股票的代码
     */
    private String stockCode;

    /**
     * 设置股票代码
     * @param stockCode
     */
    public void setStockCode(String stockCode) {
        // Read only when an item is tapped. If it was never set, string concatenation appends the
        // literal text null.
        this.stockCode = stockCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_funtion_popup;
    }

    private RecyclerView rv_function_list;

    @Override
    protected void onCreate() {
        rv_function_list = (RecyclerView) this.findViewById(R.id.rv_function_list);
        initAdapter();
    }

    private void initAdapter() {
        // Five columns per row.
        UIHelper.defaultRecyclerView(rv_function_list, new GridLayoutManager(getContext(), 5));
        mUsrBankAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Repeat taps that ClickShakeUtil reports as invalid are dropped before any navigation
            // or logging.
            if (ClickShakeUtil.isInvalidClick(view1)) return;
            BannerResultBean.DataDTO item = mUsrBankAdapter.getItem(position);
            // The stock code is appended to the item's URL: a URL of "page" with code "600000"
            // opens "page?secCode=600000".
            skipActivityPage("/web/page", "key_type", "h5", "key_url", item.parameter.url + "?secCode=" + stockCode);
            TreeMap<String, Object> map =  AppEventConstant.getStockBottomIconClick(item.id);
            new BaseViewModel().addAppEventLog("Stock_bottom_icon_click", map);
            // Dismisses only after navigation and logging have run.
            dismiss();
        });
        rv_function_list.setAdapter(mUsrBankAdapter);
    }

    /**
     * Builds an ARouter request carrying the type and URL as string extras under the given keys,
     * with right-in/left-out animations, and starts it from the popup's context.
     */
    protected void skipActivityPage(String router, String key_type, String type, String key_url, String url) {
        ARouter.getInstance().build(router).withString(key_type, type)   //H5
                .withString(key_url, url).withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(getContext());
    }

    /**
     * Replaces the adapter's whole list with the new data.
     */
    public void setAdapterData(List<BannerResultBean.DataDTO> data) {
        mUsrBankAdapter.setNewInstance(data);
    }

    public class FunctionAdapter extends BaseQuickAdapter<BannerResultBean.DataDTO, BaseViewHolder> {
        public FunctionAdapter() {
            super(R.layout.item_menu_stock);
        }

        /**
         * Binds the item's name and loads its image with Glide; the default logo is shown while
         * loading and when loading fails.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, BannerResultBean.DataDTO dataDTO) {
            baseViewHolder.setText(R.id.tv_function_title, dataDTO.name);
            Glide.with(getContext()).load(dataDTO.img)
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .into(((ImageView)baseViewHolder.getView(R.id.iv_function_image)));
        }

    }
}
