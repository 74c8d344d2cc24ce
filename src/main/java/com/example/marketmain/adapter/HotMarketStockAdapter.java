/*
 * Fills fixed-width hot-stock cards from each record's Realtime: name, change rate, latest price
 * and change amount, all colored red for a rise, green for a fall and neutral otherwise. A
 * watchlist button on each card takes one of two looks from the record's isConcern string, where
 * "1" means already added. Tapping it changes nothing here; it posts an EventHotOptionSelect on
 * the default EventBus with the card's position, the current flag and the stock's original code,
 * so a subscriber must update the record and rebind for the button to change.
 */
package com.example.marketmain.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.HotSearchListResultNew;
import com.example.marketmain.entity.event.EventHotOptionSelect;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.util.ClickShakeUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.utils.NumberUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: 市场顶部热门板块
 */
public class HotMarketStockAdapter extends BaseQuickAdapter<HotSearchListResultNew.PageData.RecordsDTO,
        BaseViewHolder> {

    /**
     * 子项宽度
     */
    private int mItemWidth;

    /**
     * 自选图标
     */
    private Drawable mAddAttentionDrawable;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 构造方法
     *
     * @param data      数据
     * @param itemWidth 子项宽度
     */
    public HotMarketStockAdapter(List<HotSearchListResultNew.PageData.RecordsDTO> data, int itemWidth,
                                 Context context) {
        super(R.layout.item_market_hot, data);
        mItemWidth = itemWidth;
        mContext = context;
        // Loaded once and given bounds from its minimum size, because setCompoundDrawables draws a
        // drawable at its bounds and one without bounds would not show.
        mAddAttentionDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_option_stock_add);
        //设置宽高
        mAddAttentionDrawable.setBounds(0, 0, mAddAttentionDrawable.getMinimumWidth(), mAddAttentionDrawable.getMinimumHeight());
    }

    /**
     * 设置自选按钮视图
     *
     * @param btnAdd 按钮
     */
    private void setBtnState(QMUIRoundButton btnAdd, String isConcern) {
        // A null or empty flag leaves the button in whatever look the recycled view had.
        if (TextUtils.isEmpty(isConcern)) {
            return;
        }
        //文本颜色
        int color = ContextCompat.getColor(getContext(), R.color.optional_color_txt_white);
        // For "1": no icon, centered text, zero padding and the added-state color list; any other
        // non-empty value gets the left add icon, 10dp left padding, a 3dp icon gap and the
        // default red background.
        if (isConcern.equals("1")) {
            //选中了自选
            btnAdd.setCompoundDrawables(null, null, null, null);
            // The cast needs the button's background to be a QMUIRoundButtonDrawable; any other
            // background throws ClassCastException.
            QMUIRoundButtonDrawable bg = (QMUIRoundButtonDrawable) btnAdd.getBackground();
            bg.setBgData(ContextCompat.getColorStateList(getContext(), R.color.option_have_text_color));
            //文本颜色
            btnAdd.setTextColor(color);
            btnAdd.setGravity(Gravity.CENTER);
            btnAdd.setPadding(0,0,0,0);
            btnAdd.setText(getContext().getString(R.string.have_select));
        } else {
            //未选中了自选
            btnAdd.setGravity(Gravity.CENTER_VERTICAL);
            btnAdd.setPadding(AdaptScreenUtils.dip2px(getContext(), 10.0F), 0, 0, 0);
            btnAdd.setText(getContext().getString(R.string.option_stock));
            //文本颜色
            btnAdd.setTextColor(color);
            QMUIRoundButtonDrawable bg = (QMUIRoundButtonDrawable) btnAdd.getBackground();
            bg.setBgData(ContextCompat.getColorStateList(getContext(), R.color.default_red_color));
            btnAdd.setCompoundDrawables(mAddAttentionDrawable, null, null, null);
            btnAdd.setCompoundDrawablePadding(AdaptScreenUtils.dip2px(getContext(), 3.0F));
        }
    }

    /**
     * 设置数据
     *
     * @param holder holder
     * @param data   数据
     */
    @Override
    protected void convert(BaseViewHolder holder, HotSearchListResultNew.PageData.RecordsDTO data) {
        //宽度
        holder.itemView.getLayoutParams().width = mItemWidth;
        //自选
        QMUIRoundButton qbTopAdd = holder.getView(R.id.qb_top_add);
        // The width is applied before this check, so even a null record keeps the card size, while
        // the rest of the card stays unbound.
        if (data == null) {
            return;
        }
        //选中状态
        setBtnState(qbTopAdd, data.isConcern);

        Realtime realtime = data.realtime;
        if (realtime != null) {
            if (realtime.getStock() != null && !TextUtils.isEmpty(realtime.getStock().getStockName())) {
                //名称
                holder.setText(R.id.tv_top_stock_name, realtime.getStock().getStockName());
            } else {
                holder.setText(R.id.tv_top_stock_name, "--");
            }
            //对应颜色
            int color = R.color.optional_color_txt_all_32;
            //涨跌幅
            String priceChangeRate = "--";
            // Example: "1.234%" parses to 1.234 and becomes "+" + getNumA(1.234, 2) + "%" in red.
            // A missing or unparsable percent keeps "--" and the neutral color.
            if (!TextUtils.isEmpty(realtime.getPriceChangePercent())) {
                try {
                    double changeRate = Double.parseDouble(realtime.getPriceChangePercent().replace("%", ""));
                    //格式化
                    priceChangeRate = NumberUtil.getNumA(changeRate, 2) + "%";
                    if (changeRate > 0) {
                        //红
                        color = R.color.optional_color_txt_red;
                        priceChangeRate = "+" + priceChangeRate;
                    } else if (changeRate < 0) {
                        //绿色
                        color = R.color.optional_color_txt_green;
                    } else {
                        //等于0
                        color = R.color.optional_color_txt_all_32;
                        // A zero rate with no latest price shows "--" instead of a formatted zero.
                        if (realtime.getNewPrice() == 0) {
                            priceChangeRate = "--";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //异常没数据
                    color = R.color.optional_color_txt_all_32;
                }
            }
            // A zero latest price is treated as no quote: all three fields show "--" whatever the
            // rate parsed to, though the color chosen above is still applied.
            if (realtime.getNewPrice() != 0) {
                //涨跌幅
                holder.setText(R.id.tv_price_change_rate, priceChangeRate);
                //最新价
                holder.setText(R.id.tv_new_price, MarketHelper.INSTANCE.getPrice(realtime.getNewPrice()));
                //涨跌额
                holder.setText(R.id.tv_price_change, MarketHelper.INSTANCE.getPrice(realtime.getPriceChange(),
                        true, false, false, realtime.getNewPrice() == 0));

            } else {
                //涨跌幅
                holder.setText(R.id.tv_price_change_rate, "--");
                //最新价
                holder.setText(R.id.tv_new_price, "--");
                //涨跌额
                holder.setText(R.id.tv_price_change, "--");
            }
            //涨跌幅
            holder.setTextColor(R.id.tv_price_change_rate, ContextCompat.getColor(getContext(), color));
            //最新价
            holder.setTextColor(R.id.tv_new_price, ContextCompat.getColor(getContext(), color));
            //涨跌额
            holder.setTextColor(R.id.tv_price_change, ContextCompat.getColor(getContext(), color));
        } else {
            // Without a Realtime only the texts are reset; the text colors keep whatever the
            // recycled card last had.
            holder.setText(R.id.tv_top_stock_name, "--");
            holder.setText(R.id.tv_price_change_rate, "--");
            holder.setText(R.id.tv_new_price, "--");
            holder.setText(R.id.tv_price_change, "--");
        }

        // A new listener is set on every bind and captures this record, so it reads the record's
        // isConcern as it is at click time.
        qbTopAdd.setOnClickListener(v -> {
            // Clicks rejected by ClickShakeUtil.isInvalidClick are dropped before anything is
            // posted.
            if (ClickShakeUtil.isInvalidClick(v)) {
                return;
            }
            if (TextUtils.isEmpty(data.isConcern)) {
                return;
            }

            EventHotOptionSelect eventHotOptionSelect = new EventHotOptionSelect();
            // The position is read when clicked, not when bound, so it follows later moves of the
            // card; RecyclerView reports NO_POSITION (-1) while the item is pending removal.
            eventHotOptionSelect.setPosition(holder.getAdapterPosition());
            eventHotOptionSelect.setIsConcern(data.isConcern);
            // Without a Realtime or Stock the event is posted with no stock code set.
            if (data.realtime != null && data.realtime.getStock() != null) {
                eventHotOptionSelect.setStockInfo(data.realtime.getStock().getOriginalStockcode());
            }
            EventBus.getDefault().post(eventHotOptionSelect);
        });
    }
}
