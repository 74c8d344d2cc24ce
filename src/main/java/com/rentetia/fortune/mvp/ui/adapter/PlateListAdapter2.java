package com.rentetia.fortune.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.PriceFormatter;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.ui.holder.PlateItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Plate ranking table: a fixed name column and scrolled value columns (change rate, leading
 * stock, up/down counts, main net inflow, turnover, market value). Scrolling any row moves all
 * bound rows and tells the ScrollListener, so the page can move its header to the same offset;
 * rows bound later start at that offset.
 */
public class PlateListAdapter2 extends BaseQuickAdapter<UIPlateListBean, PlateItemHolder> {

    /** Told the horizontal offset whenever a row is scrolled sideways. */
    public interface ScrollListener {
        void onScroll(int scrollX);
    }

    private final List<PlateItemHolder> holders = new ArrayList<>();
    private ScrollListener scrollListener;
    private int scrollOffset;

    public PlateListAdapter2(@Nullable List<UIPlateListBean> data) {
        super(R.layout.item_plate_list2_mvpa, data);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public List<PlateItemHolder> getHolders() {
        return holders;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    @Override
    protected void convert(PlateItemHolder helper, UIPlateListBean item) {
        if (!holders.contains(helper)) {
            holders.add(helper);
        }
        if (item == null) {
            return;
        }
        View row = helper.itemView;
        helper.setText(R.id.tv_plate_name, item.getConceptualClassiName());
        helper.setText(R.id.tv_plate_code, item.getConceptualClassiCode());
        helper.setText(R.id.tv_plate_rate, item.getPxChangeRate());
        helper.setTextColor(R.id.tv_plate_rate, ChangeColorUtil.getChangeColor(row.getContext(), item.getPxChangeRate()));
        helper.setText(R.id.tv_plate_top_name, item.getTopStockName());
        helper.setText(R.id.tv_plate_up_count, item.getUpCount());
        helper.setText(R.id.tv_plate_down_count, item.getDownCount());
        helper.setText(R.id.tv_plate_net_fund, PriceFormatter.formatAmount(item.getNetFundIn()));
        helper.setText(R.id.tv_plate_balance, PriceFormatter.formatAmount(item.getBusinessBalance()));
        helper.setText(R.id.tv_plate_market_value, PriceFormatter.formatAmount(item.getMarketValue()));
        if (helper.scrollView != null) {
            helper.scrollView.post(() -> helper.scrollView.scrollTo(scrollOffset, 0));
            helper.scrollView.setOnCustomScrollChangeListener((view, l, t, oldl, oldt) -> {
                scrollOffset = l;
                for (PlateItemHolder holder : holders) {
                    if (holder != helper && holder.scrollView != null) {
                        holder.scrollView.scrollTo(l, 0);
                    }
                }
                if (scrollListener != null) {
                    scrollListener.onScroll(l);
                }
            });
        }
    }
}
