/*
 * Binds several kinds of news and research entities into the same item_option_news row, in a list
 * that supports load-more paging. convert branches on the item's runtime class. Each branch shows
 * or hides the stock name and change-rate views, colours both views red or green from the sign of
 * the rate, and fills the title, time and source views. The type field, fixed at construction,
 * decides whether AllTypeNewsEntity, ResearchEntity and ConcernStockNewEntity rows show stock
 * views. StockNewsEntity rows show them whenever their stock list has entries, and
 * ThirdPartyStockNewsEntity rows never do.
 */
package com.example.marketmain.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.AllTypeNewsEntity;
import com.example.marketmain.entity.ConcernStockNewEntity;
import com.example.marketmain.entity.ResearchEntity;
import com.example.marketmain.entity.StockNewsEntity;
import com.example.marketmain.entity.ThirdPartyStockNewsEntity;
import com.example.marketmain.util.CollectionUtils;
import com.example.marketmain.util.DateUtil;

import java.util.List;

/**
 * Items are held as plain Object so one list can mix entity classes. An item of any other class
 * leaves the recycled row exactly as it was last bound.
 */
public class OptionalNewsAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule {

    /**
     * 值为1时显示股票名称和涨跌幅
     */
    private int type;

    /**
     * data becomes the adapter's backing list. type is kept for every later convert call, and no
     * method here changes it.
     */
    public OptionalNewsAdapter(List data, int type) {
        super(R.layout.item_option_news,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both stock views are fetched up front because every branch sets their visibility.
        // Holders are recycled, so a reused row would otherwise keep the visibility of the item it
        // showed before.
        TextView tv_stock_name = helper.getView(R.id.tv_stock_name);
        TextView tv_stock_rate = helper.getView(R.id.tv_stock_rate);

        if (item instanceof AllTypeNewsEntity) {
            AllTypeNewsEntity data = (AllTypeNewsEntity)item;
            if (data != null) {

                // Any type other than 1 hides the stock views, so 0 and 2 both give a row with no
                // name or rate.
                if (type != 1) {
                    tv_stock_name.setVisibility(View.GONE);
                    tv_stock_rate.setVisibility(View.GONE);
                } else {

                    tv_stock_name.setVisibility(View.VISIBLE);
                    tv_stock_rate.setVisibility(View.VISIBLE);

                    // Empty values are skipped rather than cleared, so the view keeps whatever
                    // text the recycled row last held.
                    if (!TextUtils.isEmpty(data.getSecName())) {
                        helper.setText(R.id.tv_stock_name, data.getSecName());
                    }
                    if (!TextUtils.isEmpty(data.getPxChangeRate())) {

                        // Red is the default, and only a rate string beginning with "-" switches
                        // to green. So "0.00" and "1.2" are both red, while "-0.5" is green. The
                        // name is given the same colour as the rate.
                        int color  = ContextCompat.getColor(getContext(),R.color.optional_news_color_txt_red);
                        if (data.getPxChangeRate().startsWith("-")) {
                            color  = ContextCompat.getColor(getContext(),R.color.optional_news_color_txt_green);
                        }

                        helper.setTextColor(R.id.tv_stock_rate,color);
                        helper.setTextColor(R.id.tv_stock_name,color);

                        // The rate string is shown as received, with a percent sign appended:
                        // "-1.25" becomes "-1.25%". No number parsing happens.
                        String stockRate = data.getPxChangeRate() + "%";
                        helper.setText(R.id.tv_stock_rate, stockRate);
                    }
                }

                if (!TextUtils.isEmpty(data.getTitle())) {
                    helper.setText(R.id.tv_optional_title, data.getTitle());
                }
                if (!TextUtils.isEmpty(data.getAnnouncementDate())) {
                    helper.setText(R.id.tv_optional_time, data.getAnnouncementDate());
                } else if (!TextUtils.isEmpty(data.getAnnouncementDate())) {
                    helper.setText(R.id.tv_optional_time, data.getAnnouncementDate());
                }
                // The source falls back to "未知" when empty, so unlike title and time this view is
                // always rewritten.
                if (!TextUtils.isEmpty(data.getSource())) {
                    helper.setText(R.id.tv_optional_souse,data.getSource());
                } else {
                    helper.setText(R.id.tv_optional_souse,"未知");
                }
            }
        } else if (item instanceof ResearchEntity) {
            ResearchEntity data = (ResearchEntity)item;
            if (data != null) {
                if (type != 1) {
                    tv_stock_name.setVisibility(View.GONE);
                    tv_stock_rate.setVisibility(View.GONE);
                } else {

                    tv_stock_name.setVisibility(View.VISIBLE);
                    tv_stock_rate.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(data.getSecName())) {
                        helper.setText(R.id.tv_stock_name, data.getSecName());
                    }
                    if (!TextUtils.isEmpty(data.getPxChangeRate())) {

                        int color  = ContextCompat.getColor(getContext(),R.color.optional_news_color_txt_red);
                        if (data.getPxChangeRate().startsWith("-")) {
                            color  = ContextCompat.getColor(getContext(),R.color.optional_news_color_txt_green);
                        }

                        helper.setTextColor(R.id.tv_stock_rate,color);
                        helper.setTextColor(R.id.tv_stock_name,color);

                        String stockRate = data.getPxChangeRate() + "%";
                        helper.setText(R.id.tv_stock_rate, stockRate);
                    }
                }

                if (!TextUtils.isEmpty(data.getTitle())) {
                    helper.setText(R.id.tv_optional_title, data.getTitle());
                }
                // Research rows use the report date as the time and the research organisation's
                // short name as the source.
                if (!TextUtils.isEmpty(data.getReportDate())) {
                    helper.setText(R.id.tv_optional_time, data.getReportDate());
                }
                if (!TextUtils.isEmpty(data.getResearchOrgShortName())) {
                    helper.setText(R.id.tv_optional_souse,data.getResearchOrgShortName());
                } else {
                    helper.setText(R.id.tv_optional_souse,"未知");
                }
            }
        } else if (item instanceof StockNewsEntity) {
            StockNewsEntity data = (StockNewsEntity)item;
            if (data != null) {
                // For StockNewsEntity, visibility depends only on whether stockList has entries;
                // type is not consulted.
                if(CollectionUtils.isNotEmpty(data.stockList)){
                    tv_stock_name.setVisibility(View.VISIBLE);
                    tv_stock_rate.setVisibility(View.VISIBLE);

                    // Only the first inner list is read. Index 1 is the displayed name and index 3
                    // the change rate, so the inner list needs at least four elements or get
                    // throws IndexOutOfBoundsException.
                    List<String> stockListDatas = data.stockList.get(0);

                    if (!TextUtils.isEmpty(stockListDatas.get(1))) {
                        helper.setText(R.id.tv_stock_name, stockListDatas.get(1));
                    }
                    if (!TextUtils.isEmpty(stockListDatas.get(3))) {

                        int color  = ContextCompat.getColor(getContext(), R.color.optional_news_color_txt_red);
                        if (stockListDatas.get(3).startsWith("-")) {
                            color  = ContextCompat.getColor(getContext(),R.color.optional_news_color_txt_green);
                        }

                        helper.setTextColor(R.id.tv_stock_rate,color);
                        helper.setTextColor(R.id.tv_stock_name,color);

                        String stockRate = stockListDatas.get(3) + "%";
                        helper.setText(R.id.tv_stock_rate, stockRate);
                    }
                }else{
                    tv_stock_name.setVisibility(View.GONE);
                    tv_stock_rate.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.title)) {
                    helper.setText(R.id.tv_optional_title, data.title);
                }

                if (!TextUtils.isEmpty(data.createtime)) {
                    // createtime is passed to DateUtil.optimizeFormatDate with the full date-time
                    // pattern as input and a date-only pattern as output. The result is shown as
                    // the time.
                    String timestamp = DateUtil.optimizeFormatDate(data.createtime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                    helper.setText(R.id.tv_optional_time, timestamp);
                }

                if (!TextUtils.isEmpty(data.fsource)) {
                    helper.setText(R.id.tv_optional_souse,data.fsource);
                } else {
                    helper.setText(R.id.tv_optional_souse,"未知");
                }
            }
        } else if (item instanceof ConcernStockNewEntity) {
            ConcernStockNewEntity data = (ConcernStockNewEntity)item;

            if (data != null) {

                // Unlike StockNewsEntity, these rows need both a non-empty stock list and type 1;
                // if either fails, the stock views are hidden.
                if(CollectionUtils.isNotEmpty(data.getStockList()) && type == 1){
                    tv_stock_name.setVisibility(View.VISIBLE);
                    tv_stock_rate.setVisibility(View.VISIBLE);

                    List<String> stockListDatas = data.getStockList().get(0);

                    if (!TextUtils.isEmpty(stockListDatas.get(1))) {
                        helper.setText(R.id.tv_stock_name, stockListDatas.get(1));
                    }
                    if (!TextUtils.isEmpty(stockListDatas.get(3))) {

                        int color  = ContextCompat.getColor(getContext(), R.color.optional_news_color_txt_red);
                        if (stockListDatas.get(3).startsWith("-")) {
                            color  = ContextCompat.getColor(getContext(),R.color.optional_news_color_txt_green);
                        }

                        helper.setTextColor(R.id.tv_stock_rate,color);
                        helper.setTextColor(R.id.tv_stock_name,color);


                        String stockRate = stockListDatas.get(3) + "%";
                        helper.setText(R.id.tv_stock_rate, stockRate);
                    }
                }else{
                    tv_stock_name.setVisibility(View.GONE);
                    tv_stock_rate.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.getTitle())) {
                    helper.setText(R.id.tv_optional_title, data.getTitle());
                }


                if (!TextUtils.isEmpty(data.getCreatetime())) {


                    String timestamp = DateUtil.optimizeFormatDate(data.getCreatetime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                    helper.setText(R.id.tv_optional_time, timestamp);

                }

                if (!TextUtils.isEmpty(data.getFsource())) {
                    helper.setText(R.id.tv_optional_souse,data.getFsource());
                } else {
                    helper.setText(R.id.tv_optional_souse,"未知");
                }
            }
        }
        else if (item instanceof ThirdPartyStockNewsEntity) {

            ThirdPartyStockNewsEntity data = (ThirdPartyStockNewsEntity)item;
            // Third-party rows always hide the stock views. Title, time and source are handled as
            // in the StockNewsEntity branch.
            tv_stock_name.setVisibility(View.GONE);
            tv_stock_rate.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(data.getTitle())) {
                helper.setText(R.id.tv_optional_title, data.getTitle());
            }

            if (!TextUtils.isEmpty(data.getCreatetime())) {
                String timestamp = DateUtil.optimizeFormatDate(data.getCreatetime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                helper.setText(R.id.tv_optional_time, timestamp);
            }

            if (!TextUtils.isEmpty(data.getFsource())) {
                helper.setText(R.id.tv_optional_souse,data.getFsource());
            } else {
                helper.setText(R.id.tv_optional_souse,"未知");
            }
        }

    }

    /**
     * Returns a new BaseLoadMoreModule bound to the given adapter. The base adapter uses it to
     * drive loading of further pages at the end of the list.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
