/*
 * Shows a bottom popup with a four-column grid of chart indicators, split into a main-chart group
 * and a sub-chart group, each with a header and single selection. buildIndexList() rebuilds a
 * fixed list of entries. setNewData() merges caller entries into it through an RxJava pipeline,
 * and setSelectedIndexIds() re-marks selection from touch ids through setSelectChanger().
 * mainIndexPosition and subIndexPosition hold the adapter position of the selected entry in each
 * group, with -1 meaning none. Tapping an entry moves the selection within its group and posts the
 * chosen indicator on the event bus.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.b.a.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.b.a.entity.SectionEntity;
import com.evvovik.android.stock.style.autofit.AutofitTextView;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIIndexPopouInfo;
import com.rentetia.fortune.mvp.ui.widget.suspension.IndexDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：MACD、KDJ等操作弹框
 */

public class KlineIndexPopup extends BottomPopupView {

    /**
     * Bound by ButterKnife in onCreate(), so it is null before then.
     */
    @BindView(R.id.rv_stock_index)
    RecyclerView rvStockIndex;
    /**
     * Set once in the constructor and returned by all four size overrides.
     */
    private int popupHeight;
    private int popupWidth;
    /**
     * Width of the first title measured in convert(). It is cached and then applied as the default
     * width of every title.
     */
    private int measuredColumnWidth;
    /**
     * Adapter positions of the selected main and sub entries. -1 means no selection in that group.
     */
    private int mainIndexPosition = -1;
    private int subIndexPosition = -1;
    /**
     * Touch ids set by setSelectedIndexIds(). 0 means no id was given, and setNewData then keeps
     * the incoming entries' own select flags.
     */
    private int subIndexId;
    private int mainIndexId;
    /**
     * Holds the setNewData() subscription so that a later call, or onShow(), can dispose it.
     */
    private Disposable indexDisposable;

    /**
     * Backing list shared with indexAdapter. buildIndexList() clears and refills it in place
     * rather than replacing it when it already has entries.
     */
    private List<UIIndexPopouInfo> indexList;

    private BaseQuickAdapter indexAdapter;

    /**
     * When true, the main-chart group with its header and MA entry is built, and the sub-group
     * default selection is skipped.
     */
    private boolean showMainIndex;

    /**
     * One instance is reused for every click, so each event bus subscriber receives the same
     * object with its fields overwritten.
     */
    private UIIndexInfo selectedIndexInfo;

    public KlineIndexPopup(@NonNull Context context, boolean showMainIndex) {
        super(context);
        this.showMainIndex = showMainIndex;
        popupWidth = DensityUtil.getScreenWidth(context);
        // Height is 78% of the screen width, truncated. For example, a 1080 px screen gives 842
        // px, since 842.4 is cut down.
        popupHeight = (int) (popupWidth * 0.78);
        // This sets XPopup's shadow colour globally, not only for this popup.
        XPopup.setShadowBgColor(Color.parseColor("#1a000000"));
        selectedIndexInfo = new UIIndexInfo();
    }


    /**
     * Re-derives selection from subIndexId and mainIndexId. Every flag is cleared, then each non-header entry
     * whose touch id matches either id is marked, and its position is stored in mainIndexPosition
     * or subIndexPosition by group. If several entries of one group match, the one visited last
     * wins, since HashMap key order is not specified.
     */
    private void setSelectChanger(final List<UIIndexPopouInfo> infoList) {
        // Runs on the main thread. The first map clears every flag and collects matching entries
        // by index, and the second applies selection. The adapter is refreshed only when it
        // already has data.
        Observable.just(infoList)
                .map(uiIndexPopouInfos -> {
                    Map<Integer, UIIndexPopouInfo> indexMap = new HashMap<Integer, UIIndexPopouInfo>();
                    for (int i = 0; i < uiIndexPopouInfos.size(); i++) {
                        UIIndexPopouInfo infos = uiIndexPopouInfos.get(i);
                        if (infos != null) {
                            infos.setSelect(false);
                            if (!infos.isHeader && (infos.getTouchId() == subIndexId || infos.getTouchId() == mainIndexId)) {
                                indexMap.put(i, infos);
                            }
                        }
                    }
                    return indexMap;
                })
                .map(infoMap -> {
                    if (infoMap != null && infoMap.size() > 0) {
                        for (int in : infoMap.keySet()) {
                            UIIndexPopouInfo valueInfo = infoMap.get(in);
                            if (valueInfo != null) {
                                if (valueInfo.isMainIndex()) {
                                    // Before the group's position is reassigned, the previously
                                    // recorded main entry is cleared, so only one main entry stays
                                    // marked.
                                    if (mainIndexPosition != -1) {//清除主图上一个选择状态
                                        UIIndexPopouInfo lastInfo = infoList.get(mainIndexPosition);
                                        if (lastInfo != null) {
                                            lastInfo.setSelect(false);
                                        }
                                    }
                                    mainIndexPosition = in;
                                    UIIndexPopouInfo info = infoList.get(mainIndexPosition);
                                    if (info != null) {
                                        info.setSelect(true);
                                    }
                                } else {
                                    if (subIndexPosition != -1) {//清除副图上一个选择状态
                                        UIIndexPopouInfo lastInfo = infoList.get(subIndexPosition);
                                        if (lastInfo != null) {
                                            lastInfo.setSelect(false);
                                        }
                                    }
                                    subIndexPosition = in;
                                    UIIndexPopouInfo info = infoList.get(subIndexPosition);
                                    if (info != null) {
                                        info.setSelect(true);
                                    }


                                }
                            }
                        }
                    }
                    // When there is no main group and no sub id, the default sub position is
                    // re-marked. After buildIndexList() sets it to 1, that is the first entry
                    // after the sub header, touch id 1000.
                    if (!showMainIndex && subIndexId == 0 && subIndexPosition != -1) {
                        UIIndexPopouInfo defaultInfo = infoList.get(subIndexPosition);
                        if (defaultInfo != null) {
                            defaultInfo.setSelect(true);
                        }
                    }
                    return 0;
                })
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) getContext())).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (indexAdapter != null && ListUtils.isNotEmpty(indexAdapter.getData())) {
                        indexAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });

    }

    private void initRecyclerView() {
        // Four columns, with headers spanning all four, so each group starts on a new row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Data is read at the given position. An empty or missing adapter gives span 1.
                boolean isHeaderItem = (indexAdapter != null && ListUtils.isNotEmpty(indexAdapter.getData()) && ((SectionEntity) indexAdapter.getData().get(position)).isHeader);
                return isHeaderItem ? 4 : 1;
            }
        });
        ArmsUtils.configRecyclerView(rvStockIndex, layoutManager);
        // Only the sub-only variant builds its list here. With the main group, indexList can still
        // be null until setNewData() supplies data.
        if (!showMainIndex && ListUtils.isEmpty(indexList)) {
            indexList = buildIndexList();
        }
        indexAdapter = new BaseSectionQuickAdapter(R.layout.item_select_index, R.layout.item_layout_header, indexList) {

            @Override
            protected void convertHead(BaseViewHolder helper, SectionEntity item) {
                if (item != null) {
                    helper.setText(R.id.tv_header_name, item.header + "");
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                super.onBindViewHolder((BaseViewHolder) viewHolder, i);
            }

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                AutofitTextView title = helper.getView(R.id.tv_index_title);
                UIIndexPopouInfo popouInfo = (UIIndexPopouInfo) item;
                if (popouInfo != null) {
                    // The width is measured once. If layout has not run yet and the width reads 0,
                    // an unconstrained measure gives the text's natural width.
                    if (measuredColumnWidth == 0) {
                        measuredColumnWidth = title.getMeasuredWidth();
                        if (measuredColumnWidth == 0) {
                            //主动计算
                            title.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                    , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                            measuredColumnWidth = title.getMeasuredWidth();
                        }
                    }
                    title.setDefaultWidth(measuredColumnWidth);

                    // The selected state comes from the entry's flag, which setSelectChanger, the
                    // click handler and setNewData keep up to date.
                    title.setSelected(popouInfo.isSelect());
                    title.setText(popouInfo.getIndexTitle());
                }

            }
        };

        indexAdapter.openLoadAnimation(4);
        indexAdapter.i(500);
        // With isFirstOnly false, the load animation plays again whenever a row is bound, not only
        // on its first appearance.
        indexAdapter.isFirstOnly(false);
        indexAdapter.bindToRecyclerView(rvStockIndex);
        // Bound last, after the layout manager and adapter are in place.
        rvStockIndex.addItemDecoration(new IndexDecoration(getContext()));

        // Headers are ignored. The tapped entry is marked, the previously selected entry in the
        // same group is cleared, the group's position is updated and a copy of the entry's fields
        // is posted.
        indexAdapter.setOnItemClickListener((adapter, view, pos) -> {
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIIndexPopouInfo info = (UIIndexPopouInfo) adapter.getData().get(pos);
                if (info != null && !info.isHeader) {
                    info.setSelect(true);
                    if (info.isMainIndex()) {
                        //只能选择一个
                        if (-1 != mainIndexPosition && mainIndexPosition != pos) {
                            BaseViewHolder viewHolder = (BaseViewHolder) rvStockIndex.findViewHolderForAdapterPosition(mainIndexPosition);
                            UIIndexPopouInfo lastInfo = (UIIndexPopouInfo) adapter.getData().get(mainIndexPosition);
                            if (lastInfo != null) {
                                lastInfo.setSelect(false);
                            }
                            if (viewHolder != null) {
                                TextView title = viewHolder.getView(R.id.tv_index_title);
                                if (title != null) {
                                    title.setSelected(false);
                                }
                            } else {
                                adapter.notifyItemChanged(mainIndexPosition);
                            }
                        }
                        mainIndexPosition = pos;
                        // The clicked view is normally the item root, so the title is updated in
                        // place, and a rebind is requested if it is not found.
                        TextView titleView = view.findViewById(R.id.tv_index_title);
                        if (titleView != null) {
                            titleView.setSelected(true);
                        } else {
                            adapter.notifyItemChanged(mainIndexPosition);
                        }
                    } else {//副图指标
                        //取消上一个选择状态
                        if (-1 != subIndexPosition && subIndexPosition != pos) {
                            BaseViewHolder viewHolder = (BaseViewHolder) rvStockIndex.findViewHolderForAdapterPosition(subIndexPosition);
                            UIIndexPopouInfo lastInfo = (UIIndexPopouInfo) adapter.getData().get(subIndexPosition);
                            if (lastInfo != null) {
                                lastInfo.setSelect(false);
                            }

                            if (viewHolder != null) {
                                TextView title = viewHolder.getView(R.id.tv_index_title);
                                if (title != null) {
                                    title.setSelected(false);
                                }
                            } else {
                                adapter.notifyItemChanged(subIndexPosition);
                            }

                        }
                        subIndexPosition = pos;
                        TextView titleView = view.findViewById(R.id.tv_index_title);
                        if (titleView != null) {
                            titleView.setSelected(true);
                        } else {
                            adapter.notifyItemChanged(subIndexPosition);
                        }
                    }
                    // Fields are copied into the shared instance and not passed as the adapter
                    // item, so listeners never hold a reference into the adapter's list.
                    selectedIndexInfo.setMainIndex(info.isMainIndex());
                    selectedIndexInfo.setPopu(info.isPopu());
                    selectedIndexInfo.setChartType(info.getChartType());
                    selectedIndexInfo.setIndexTitle(info.getIndexTitle());
                    selectedIndexInfo.setIsOpen(info.getIsOpen());
                    selectedIndexInfo.setTouchId(info.getTouchId());
                    selectedIndexInfo.setSelect(info.isSelect());
                    EventBusManager.getInstance().post(selectedIndexInfo);
                }
            }


        });
    }

    /**
     * Layout with the main group: main header, MA (2000), sub header, then ids 1000 to 1004, which
     * is 8 rows. Without it, the list is the sub header plus the five entries, which is 6 rows.
     * Each entry's flag is set by comparing its touch id with mainIndexId or subIndexId.
     */
    private List<UIIndexPopouInfo> buildIndexList() {
        if (ListUtils.isEmpty(indexList)) {
            indexList = new ArrayList<>();
        } else {
            indexList.clear();
        }
        if (showMainIndex) {
            //组头
            UIIndexPopouInfo headerInfo = new UIIndexPopouInfo(true, "主图指标（单选）");
            indexList.add(headerInfo);
            //ma
            UIIndexPopouInfo maInfo = new UIIndexPopouInfo(false, null);
            maInfo.setTouchId(2000);
            maInfo.setMainIndex(true);
            maInfo.setSelect(mainIndexId == maInfo.getTouchId());
            maInfo.setPopu(true);
            maInfo.setIndexTitle(getContext().getString(R.string.default_ma_value));
            indexList.add(maInfo);
        } else {
            // Position 1 is the first sub entry (id 1000) in the sub-only layout. It is set only
            // when no sub position is recorded yet.
            if (subIndexPosition == -1) {
                subIndexPosition = 1;
            }
        }

        //组头
        UIIndexPopouInfo headerSubInfo = new UIIndexPopouInfo(true, "副图指标（单选）");
        indexList.add(headerSubInfo);

        UIIndexPopouInfo volInfo = new UIIndexPopouInfo(false, null);
        volInfo.setTouchId(1000);
        volInfo.setIndexTitle(getContext().getString(R.string.trade_amount));
        volInfo.setPopu(true);
        volInfo.setSelect(subIndexId == volInfo.getTouchId());
        indexList.add(volInfo);

        UIIndexPopouInfo bollInfo = new UIIndexPopouInfo(false, null);
        bollInfo.setTouchId(1001);
        bollInfo.setIndexTitle(getContext().getString(R.string.MACD));
        bollInfo.setPopu(true);
        bollInfo.setSelect(subIndexId == bollInfo.getTouchId());
        indexList.add(bollInfo);

        UIIndexPopouInfo maBoolInfo = new UIIndexPopouInfo(false, null);
        maBoolInfo.setTouchId(1002);
        maBoolInfo.setIndexTitle(getContext().getString(R.string.WR));
        maBoolInfo.setPopu(true);
        maBoolInfo.setSelect(subIndexId == maBoolInfo.getTouchId());
        indexList.add(maBoolInfo);

        UIIndexPopouInfo upDwInfo = new UIIndexPopouInfo(false, null);
        upDwInfo.setTouchId(1003);
        upDwInfo.setIndexTitle(getContext().getString(R.string.KDJ));
        upDwInfo.setPopu(true);
        upDwInfo.setSelect(subIndexId == upDwInfo.getTouchId());
        indexList.add(upDwInfo);

        UIIndexPopouInfo downUpInfo = new UIIndexPopouInfo(false, null);
        downUpInfo.setTouchId(1004);
        downUpInfo.setIndexTitle(getContext().getString(R.string.PSY));
        downUpInfo.setSelect(subIndexId == downUpInfo.getTouchId());
        downUpInfo.setPopu(true);
        indexList.add(downUpInfo);
        // Only the sub-only layout re-derives selection here. setSelectChanger schedules its work
        // on the main thread and returns at once.
        if (!showMainIndex) {
            setSelectChanger(indexList);
        }
        return indexList;
    }

    @Override
    protected int getMaxHeight() {
        return popupHeight;
    }

    @Override
    protected int getMaxWidth() {
        return popupWidth;
    }

    @Override
    protected int getPopupHeight() {
        return popupHeight;
    }

    @Override
    protected int getPopupWidth() {
        return popupWidth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initRecyclerView(), which uses rvStockIndex.
        ButterKnife.bind(this, this);
        initRecyclerView();


    }

    /**
     * The cancel button dismisses without posting any selection.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_kline_index;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Showing the popup disposes any setNewData() subscription that is still live, which drops
        // a merge that has not yet reached the adapter.
        if (indexDisposable != null && !indexDisposable.isDisposed()) {
            indexDisposable.dispose();
        }

    }


    /**
     * Empty or null input is ignored and the list is left as is. Otherwise any pending run is
     * disposed, the fixed list is rebuilt, and the input is merged. Sub-chart entries are appended
     * during the filter step as a side effect. Main-chart entries pass the filter, are converted,
     * and are put at the front under their own header (the main group's header when it is shown).
     * If the input holds no main-chart entry, no such header is added.
     */
    public void setNewData(final List<UIIndexInfo> indexList) {
        if (ListUtils.isNotEmpty(indexList)) {
            if (indexDisposable != null && !indexDisposable.isDisposed()) {
                indexDisposable.dispose();
            }
            // Rebuilds the fixed entries first, so the incoming entries are merged into a fresh
            // list rather than piling onto an earlier merge.
            this.indexList = buildIndexList();
            indexDisposable = Observable
                    .fromIterable(indexList)
                    .filter(uiIndexInfo -> {
                        if (!uiIndexInfo.isMainIndex()) {
                            UIIndexPopouInfo infoList = new UIIndexPopouInfo();
                            infoList.setMainIndex(uiIndexInfo.isMainIndex());
                            infoList.setPopu(true);
                            infoList.setIsOpen(uiIndexInfo.getIsOpen());
                            infoList.setTouchId(uiIndexInfo.getTouchId());
                            // A non-zero subIndexId decides selection. Otherwise the incoming
                            // entry's own flag is kept.
                            if (subIndexId != 0) {
                                infoList.setSelect(subIndexId == uiIndexInfo.getTouchId());
                            } else {
                                infoList.setSelect(uiIndexInfo.isSelect());
                            }

                            infoList.setChartType(uiIndexInfo.getChartType());
                            infoList.setIndexTitle(uiIndexInfo.getIndexTitle());
                            if (ListUtils.isNotEmpty(this.indexList)) {
                                if (!uiIndexInfo.isMainIndex()) {
                                    this.indexList.add(infoList);
                                }
                            }


                        }
                        // Returning the main flag lets only main entries reach the map below. Sub
                        // entries have already been appended above.
                        return uiIndexInfo.isMainIndex();
                    })
                    .map(uiIndexInfo -> {
                        UIIndexPopouInfo infoList = new UIIndexPopouInfo();
                        infoList.setMainIndex(true);
                        infoList.setChartType(uiIndexInfo.getChartType());
                        infoList.setIsOpen(uiIndexInfo.getIsOpen());
                        infoList.setPopu(true);
                        infoList.setTouchId(uiIndexInfo.getTouchId());
                        // Same rule as above: a non-zero mainIndexId decides selection, otherwise
                        // the input flag is kept.
                        if (mainIndexId != 0) {
                            infoList.setSelect(mainIndexId == uiIndexInfo.getTouchId());
                        } else {
                            infoList.setSelect(uiIndexInfo.isSelect());
                        }
                        infoList.setIndexTitle(uiIndexInfo.getIndexTitle());
                        return infoList;
                    }).toList()
                    .map(uiIndexPopouInfoList -> {
                        if (ListUtils.isNotEmpty(uiIndexPopouInfoList)) {
                            // With the main group, buildIndexList already put its header at 0.
                            if (!showMainIndex) {
                                uiIndexPopouInfoList.add(0, new UIIndexPopouInfo(true, "主图指标（单选）"));
                            }
                            // Example with the main group and two main inputs m1 and m2: [header,
                            // MA, subHeader, …] becomes [header, m1, m2, MA, subHeader, …].
                            // Without it, the list becomes [mainHeader, m1, m2, subHeader, …].
                            this.indexList.addAll(showMainIndex ? 1 : 0, uiIndexPopouInfoList);
                        }
                        return KlineIndexPopup.this.indexList;
                    })
                    .toObservable()
                    .distinct()
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) getContext()))
                    .subscribe(popouInfos -> {
                        // Positions are recomputed from the merged list. If several entries of one
                        // group are flagged, the last one wins.
                        mainIndexPosition = -1;
                        subIndexPosition = -1;
                        for (int i = 0; i < popouInfos.size(); i++) {
                            UIIndexPopouInfo info = popouInfos.get(i);
                            if (info != null && !info.isHeader && info.isSelect()) {
                                if (info.isMainIndex()) {
                                    mainIndexPosition = i;
                                } else {
                                    subIndexPosition = i;
                                }
                            }
                        }
                        // Hands the merged list to the adapter. Any load before onCreate() has
                        // created the adapter is dropped.
                        if (ListUtils.isNotEmpty(popouInfos) && indexAdapter != null) {
                            indexAdapter.setNewData(popouInfos);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }


    }

    /**
     * The ids are kept for later buildIndexList() and setNewData() calls. If the list already has
     * entries, selection is re-marked right away.
     */
    public void setSelectedIndexIds(int subIndexId, int mainIndexId) {
        this.subIndexId = subIndexId;
        this.mainIndexId = mainIndexId;
        if (ListUtils.isNotEmpty(indexList)) {
            setSelectChanger(indexList);
        }
    }
}
