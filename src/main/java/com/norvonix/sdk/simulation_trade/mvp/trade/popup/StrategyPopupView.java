/*
 * Partial-shadow popup listing EventTactics items by name; tapping one posts it through
 * EventBusManager and closes the popup. onCreate() finds the recycler, builds and attaches the
 * adapter, then styles the popup's content view. Callers can reach the adapter through
 * getBaseQuickAdapter only after onCreate() has run.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.DisplayUtil;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.w;
import com.jess.arms.integration.EventBusManager;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTactics;

/**
 * 描述：弹出窗，展示策略类型列表，点击选择
 */
public class StrategyPopupView extends PartShadowPopupView {
    /**
     * Assigned in onCreate() from the popup_strategy_type layout.
     */
    RecyclerView recyclerView;
    /**
     * Created by setupRecycler; kept in a field so getBaseQuickAdapter can expose it.
     */
    private BaseQuickAdapter adapter;

    public StrategyPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * The adapter is only created here, so getBaseQuickAdapter returns null until onCreate() has run.
     */
    private void setupRecycler(RecyclerView rv) {
        ArmsUtils.configRecyclerView(rv, new LinearLayoutManager(getContext()));
        // Rows use item_strategy_type; each item is cast to EventTactics, and its name is set only
        // when the item is non-null and the name non-empty, otherwise the TextView keeps whatever
        // text it already held, including text from a reused row.
        adapter = new BaseQuickAdapter(R.layout.item_strategy_type) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                TextView tvStrategyName = helper.getView(R.id.tv_strategy_name);
                EventTactics tactics = (EventTactics) item;
                if(tactics != null && !TextUtils.isEmpty(tactics.getTacticsName())) {
                    tvStrategyName.setText(tactics.getTacticsName());
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                // Only casts the holder to BaseViewHolder and delegates.
                super.onBindViewHolder((BaseViewHolder) viewHolder, position);
            }
        };
        // Attaches the adapter to rv; the item click listener set next works through this adapter.
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> {
            // When ClickUtils.isFastClick returns true for the clicked view, the click is dropped and nothing below
            // runs.
            if (ClickUtils.isFastClick(itemView)) {
                return;
            }
            // Every data item must be an EventTactics; it is handed to EventBusManager.getInstance().a before dismiss() is
            // called.
            EventTactics tactics = (EventTactics) baseQuickAdapter.getData().get(position);
            // The chosen EventTactics object itself is the posted event.
            EventBusManager.getInstance()
                    .post(tactics);
            dismiss();
        });
    }

    public BaseQuickAdapter getBaseQuickAdapter() {
        return adapter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_strategy_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_strategy_type);
        // Must follow the findViewById above, since setupRecycler configures the recycler passed
        // in.
        setupRecycler(recyclerView);
        // The sizes in this chain are converted from 2 dp and 4 dp to pixels for the current
        // context, and the chain ends by passing getPopupImplView().
        w.a()
                .c(DisplayUtil.dp2px(getContext(), 2))
                .b("#0F000000")
                .a(0xffffffff).i(DisplayUtil.dp2px(getContext(), 4))
                .f(DisplayUtil.dp2px(getContext(), 4))
                .a(getPopupImplView());
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * The body is empty and super.onDismiss() is not called.
     */
    @Override
    protected void onDismiss() {
    }
}
