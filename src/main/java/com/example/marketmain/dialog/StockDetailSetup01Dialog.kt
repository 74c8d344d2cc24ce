/*
 * Drives a bottom-sheet settings dialog for a stock chart: candle adjustment mode, number of
 * deputy charts, main and deputy index choice, the selected stock and the line list. Callers push
 * state in through the setters (setDetailStockCode, setReinstatementCandleMode, setDeputyCount,
 * setIndexData, setOnLineListData) before calling show(), which copies that state onto the radio
 * buttons. User choices are written to KvUtils and posted on the default EventBus. Radio changes
 * and stock selection then dismiss the dialog. Index items are split by chartType into two
 * adapters, whose select flags mark the current main and deputy index and are rewritten by the
 * onSelect and onSwitch methods.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogStockDetailSetup01Binding
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.event.EventIndexSelect
import com.example.marketmain.entity.event.EventStockIndexUpData
import com.example.marketmain.entity.event.EventSwitchNextIndexSelect
import com.example.marketmain.entity.stockdetail.StockDetailSetupBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupDeputyBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupReinstatementBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.util.KvUtils
import com.example.marketmain.util.prefs.DataManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.market.marketlibrary.chart.bean.QuotaBean
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.util.roundcorners.RCTextView
import org.greenrobot.eventbus.EventBus

/**
 * Each tab of settings is a separate view group inside one binding; nested dialogs for stock
 * choice and lines are opened from onClick.
 */
class StockDetailSetup01Dialog(context: Context) :
    BaseBottomNewDialog<DialogStockDetailSetup01Binding>(context, R.layout.dialog_stock_detail_setup_01) {

    /**
     * Holds the records whose chartType is 1 (main chart indexes); mAdapter02 holds those with
     * chartType 2.
     */
    private val mAdapter01 = Adapter()
    private val mAdapter02 = Adapter()
    /**
     * Stays null until setReinstatementCandleMode; show() treats null or any unknown value like 0
     * and checks rb03.
     */
    private var mReinstatementCandleMode: Short? = null
    /**
     * show() maps values outside 1..4 to rbCount2 on screen without changing this field, while
     * onSelectIndex still uses the raw value.
     */
    private var mDeputyChartCount = 2   // 1 2 3 4
    private var mStock: Stock? = null
    /**
     * Must be assigned through setDetailStockCode before setStockSelfSelectionBean or a tvStock
     * click, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mStockDetailSetupBean: StockDetailSetupBean

    override fun show() {
        // Detached so the programmatic isChecked calls below cannot persist or post a count; it is
        // attached again at the end of show().
        mBinding.rgCount.setOnCheckedChangeListener(null)
        super.show()


        // Uses the same mapping that onCheckedChanged writes: 512 is rb01, 1024 is rb02, 0 is
        // rb03.
        if (mReinstatementCandleMode == 0.toShort()) {
            mBinding.rb03.isChecked = true
        } else if (mReinstatementCandleMode == 1024.toShort()) {
            mBinding.rb02.isChecked = true
        } else if (mReinstatementCandleMode == 512.toShort()) {
            mBinding.rb01.isChecked = true
        } else {
            mBinding.rb03.isChecked = true
        }

        when (mDeputyChartCount) {
            1 -> mBinding.rbCount1.isChecked = true
            2 -> mBinding.rbCount2.isChecked = true
            3 -> mBinding.rbCount3.isChecked = true
            4 -> mBinding.rbCount4.isChecked = true
            else -> mBinding.rbCount2.isChecked = true
        }
        mBinding.rgCount.setOnCheckedChangeListener { group, checkedId -> onCheckedChangedCount(group, checkedId) }
    }

    private fun onItemClick2(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: IndexFormulaList = mAdapter02!!.getItem(position)
        // Items with itemType 2 and items already selected are ignored; others go through
        // onSelectIndex with only their id, so the default dId and dPosition apply.
        if (item.itemType != 2 && !item.select) {
            onSelectIndex(EventIndexSelect(item.id))
        }
    }

    fun setStock(stock: Stock) {
        mStock = stock
        if (mStock != null) {


            // The candle-mode row is shown only for codes MarketHelper treats as neither an index
            // nor a plate.
            if (!MarketHelper.isIndex(mStock!!.codeType) && !MarketHelper.isPlate(mStock!!.codeType)) {
                mBinding.llCandleMode.setVisibility(View.VISIBLE)
            } else {
                mBinding.llCandleMode.setVisibility(View.GONE)
            }
        }
    }

    override fun initView() {
        // The root view is also routed to onClick but matches no branch there, so a tap on it does
        // nothing.
        mBinding.llRoot.setOnClickListener { v: View -> onClick(v) }
        mBinding.btClose.setOnClickListener { v: View -> onClick(v) }
        mBinding.rg.setOnCheckedChangeListener { group, checkedId ->
            onCheckedChanged(
                group,
                checkedId
            )
        }
        mBinding.tvStock.setOnClickListener { v: View -> onClick(v) }
        mBinding.tvLine.setOnClickListener { v: View -> onClick(v) }

        setRvLayoutManager(mBinding.rvIndex01)
        mBinding.rvIndex01.setAdapter(mAdapter01)
        mAdapter01.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        setRvLayoutManager(mBinding.rvIndex02)
        mBinding.rvIndex02.setAdapter(mAdapter02)
        mAdapter02.setOnItemClickListener { adapter, view, position -> onItemClick2(adapter, view, position) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: IndexFormulaList = mAdapter01!!.getItem(position)
        if (item.itemType != 2 && !item.select) {
            onSelectIndex(EventIndexSelect(item.id))
        }
    }

    private fun setRvLayoutManager(rv: RecyclerView) {
        // Lays index chips out in rows that wrap to a new line when the width is full.
        val manager = FlexboxLayoutManager(getContext())
        manager.flexDirection = FlexDirection.ROW //设置主轴排列方式
        manager.flexWrap = FlexWrap.WRAP //设置是否换行
        manager.justifyContent = JustifyContent.FLEX_START //设置项目对齐方式
        manager.alignItems = AlignItems.STRETCH //设置交叉轴上的对齐方式
        rv.layoutManager = manager
    }

    private fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Stays 0 when checkedId matches none of the three buttons, which persists and posts the
        // value shown as rb03.
        var candleMode = 0
        if (checkedId == mBinding.rb01.getId()) {
            // isPressed is true only during a user touch, so checks set in show() return here
            // without writing or posting anything.
            if (!mBinding.rb01.isPressed()) {
                return
            }
            candleMode = 512
        } else if (checkedId == mBinding.rb02.getId()) {
            if (!mBinding.rb02.isPressed()) {
                return
            }
            candleMode = 1024
        } else if (checkedId == mBinding.rb03.getId()) {
            if (!mBinding.rb03.isPressed()) {
                return
            }
            candleMode = 0
        }
        // Persisted before posting, so a subscriber reading KvUtils sees the new mode.
        KvUtils.encode("MMKV_INT_REHABILITATION_MODE", candleMode)
        EventBus.getDefault().post(StockDetailSetupReinstatementBean(candleMode.toShort()))
        dismiss()
    }

    private fun onCheckedChangedCount(group: RadioGroup, checkedId: Int) {
        // Stays 2 when checkedId matches no count button.
        var count = 2
        if (checkedId == mBinding.rbCount1.getId()) {
            if (!mBinding.rbCount1.isPressed()) {
                return
            }
            count = 1
        } else if (checkedId == mBinding.rbCount2.getId()) {
            if (!mBinding.rbCount2.isPressed()) {
                return
            }
            count = 2
        } else if (checkedId == mBinding.rbCount3.getId()) {
            if (!mBinding.rbCount3.isPressed()) {
                return
            }
            count = 3
        } else if (checkedId == mBinding.rbCount4.getId()) {
            if (!mBinding.rbCount4.isPressed()) {
                return
            }
            count = 4
        }
        // Written as an int even though the key name says string; read back with the same type
        // wherever this key is decoded.
        KvUtils.encode("MMKV_STRING_KSETTING_DEPUTY_COUNT", count)
        EventBus.getDefault().post(StockDetailSetupDeputyBean(count))
        dismiss()
    }

    override fun onClick(v: View) {
        if (v.getId() == mBinding.btClose.getId()) {
            dismiss()
        } else if (v.getId() == mBinding.tvStock.getId()) {
            // Hands the second dialog both the current selection and the remembered self-selection
            // from mStockDetailSetupBean.
            val dialog = StockDetailSetup02Dialog(getContext())
            val stockSelectionBean = mStockDetailSetupBean.getStockSelectionBean()
            dialog.setStockSelfSelectionBean(stockSelectionBean, mStockDetailSetupBean.getStockSelfSelectionBean())
            dialog.show()
        } else if (v.getId() == mBinding.tvLine.getId()) {
            val dialog: StockDetailSetup03Dialog = StockDetailSetup03Dialog(getContext())
            // Passes this dialog's own mLineListData list object, not a copy.
            dialog.setListData(mLineListData)
            dialog.show()
        }
    }

    fun setIndexData(records: List<IndexFormulaList>) {
        // Both adapters are emptied first, so each call replaces the lists; chartType values other
        // than 1 and 2 are dropped. Example: types [1, 2, 1, 3] give two main items and one deputy
        // item.
        mAdapter01!!.setNewInstance(null)
        mAdapter02!!.setNewInstance(null)
        for (list in records) {
            when (list.chartType) {
                1 -> {
                    mAdapter01!!.addData(list)
                }
                2 -> {
                    mAdapter02!!.addData(list)
                }
            }
        }
    }

    //自选股票
    fun setStockSelfSelectionBean(
        stockSelectionBean: StockDetailSetupStockSelectionBean?,
        isEvent: Boolean
    ) {
        // The selection is always stored, even when null; the text is cleared so a null bean or
        // null code leaves it empty.
        mStockDetailSetupBean.setStockSelectionBean(stockSelectionBean)
        mBinding.tvStock.setText(null)
        if (stockSelectionBean != null && stockSelectionBean.stockcode != null) {
            val stockCode = stockSelectionBean.stockcode
            // For these four codes the self-selection bean keeps its previous value while the
            // selection itself still changes.
            if (!listOf("2A01", "1A0001", "1B0300", "399006").contains(stockCode)) {
                mStockDetailSetupBean.setStockSelfSelectionBean(stockSelectionBean)
            }
            mBinding.tvStock.setText(stockSelectionBean.getStockName())
        }
        // Saved under mDetailStockCode only when isEvent is true; initData passes false, so
        // loading existing state does not write it back.
        if (isEvent) {
            DataManager.instance
                .setStockDetailSetupBean(mDetailStockCode, mStockDetailSetupBean)
        }

        // Runs on every path, including initData, so setDetailStockCode also dismisses the dialog.
        dismiss()
    }

    private var mDetailStockCode: String? = null

    //个股详情自选股票
    fun setDetailStockCode(stockCode: String?, stockDetailSetupBean: StockDetailSetupBean) {
        mDetailStockCode = stockCode
        mStockDetailSetupBean = stockDetailSetupBean
        initData()
    }

    private fun initData() {
        setStockSelfSelectionBean(mStockDetailSetupBean.getStockSelectionBean(), false)
    }

    fun setReinstatementCandleMode(reinstatementCandleMode: Short) {
        mReinstatementCandleMode = reinstatementCandleMode
    }

    fun setDeputyCount(deputyChartCount: Int) {
        mDeputyChartCount = deputyChartCount
    }

    fun setDeputyCount(deputyChartCount: Int, deputyIndexItem: IndexFormulaList) {
        mDeputyChartCount = deputyChartCount
        // Clears every deputy flag and sets only the matching id; if no id matches, no deputy item
        // stays selected.
        for (list in mAdapter02!!.data) {
            list.select = false
            if (list.id == deputyIndexItem.id) {
                list.select = true
            }
        }
        mAdapter02!!.notifyDataSetChanged()
    }

    private val mLineListData: MutableList<QuotaBean> = ArrayList()
    fun setOnLineListData(list: List<QuotaBean>) {
        mLineListData.clear()
        mLineListData.addAll(list)
        // Joins the numbers of selected beans with "/", for example selected 5, 10 and 20 give
        // "5/10/20"; the trailing slash is removed, and no selection gives empty text.
        val buffer = StringBuffer()
        for (bean in mLineListData) {
            if (bean.isSelect) {
                buffer.append(bean.number)
                buffer.append("/")
            }
        }
        if (buffer.length > 0) {
            buffer.delete(buffer.length - 1, buffer.length)
        }
        mBinding.tvLine.setText(buffer.toString())
    }

    fun onSelectMainIndex(mIndexFormulaType1: IndexFormulaList) {
        for (list in mAdapter01!!.data) {
            // Leaves exactly the items whose id equals the given id selected, or none if there is
            // no match.
            list.select = list.id == mIndexFormulaType1.id
        }
        mAdapter01!!.notifyDataSetChanged()
    }

    fun onSelectIndex(item: EventIndexSelect) {
        val id = item.id
        val getdId = item.getdId()
        val getdPosition = item.getdPosition()
        val landscape = item.isLandscape
        // The id is looked up in both adapters. If it is not a main item, the currently selected
        // main item is kept, which may be null.
        var kChartMainIndexBean = mAdapter01!!.data.firstOrNull { it.id == id }
        if (kChartMainIndexBean == null) {
            kChartMainIndexBean = mAdapter01!!.data.find { it.select }
        } else {
            //指标
            for (list in mAdapter01!!.data) {
                list.select = false
                if (list.id == id) {
                    list.select = true
                }
            }
            mAdapter01!!.notifyDataSetChanged()
        }

        var mIndexFormulaType2 = mAdapter02!!.data.firstOrNull { it.id == id }
        if (mIndexFormulaType2 == null) {
            // If the id is not a deputy item, the event's dId is used when it is not -1; otherwise
            // the currently selected deputy item is kept without changing any flags.
            mIndexFormulaType2 = if (getdId != -1) {
                mAdapter02!!.data.firstOrNull { it.id == getdId }
            } else {
                mAdapter02!!.data.find { it.select }
            }
        } else {
            for (list in mAdapter02!!.data) {
                list.select = false
                if (list.id == id) {
                    list.select = true
                }
            }
            mAdapter02!!.notifyDataSetChanged()
        }

        val gson = Gson()
        // Both choices are stored as JSON; Gson writes the text "null" when a choice is null.
        var json = gson.toJson(kChartMainIndexBean)
        KvUtils.encode("MMKV_STRING_KSETTING_MAIN", json)
        val gson2 = Gson()
        json = gson2.toJson(mIndexFormulaType2)
        KvUtils.encode("MMKV_STRING_KSETTING_DEPUTY", json)
        val updateData = EventStockIndexUpData(kChartMainIndexBean, mIndexFormulaType2)
        updateData.setLandscape(landscape)
        // With no explicit position, portrait mode targets the last deputy chart, for example
        // count 3 gives position 2; landscape leaves the position unset.
        if (getdPosition == -1) {
            if (!landscape && mDeputyChartCount > 0) {
                updateData.setdPosition(mDeputyChartCount - 1)
            }
        } else {
            updateData.setdPosition(getdPosition)
        }
        EventBus.getDefault().post(updateData)
    }

    fun onSwitchNextIndexSelect(item: EventSwitchNextIndexSelect) {
        val landscape = item.isLandscape
        // Expects a selected main item when isNextMainIndex is true.
        var mCurrentMainIndex = mAdapter01!!.data.find { it.select }
        if (item.isNextMainIndex) {
            mCurrentMainIndex!!.select = false
            val indexOf = mAdapter01!!.data.indexOf(mCurrentMainIndex)
            // Moves to the next item and wraps from the last back to the first; for example, with
            // 4 items, index 3 goes to 0.
            mCurrentMainIndex = if (indexOf >= mAdapter01!!.data.size - 1) {
                mAdapter01!!.getItem(0)
            } else {
                mAdapter01!!.getItem(indexOf + 1)
            }
            mCurrentMainIndex!!.select = true
            mAdapter01!!.notifyDataSetChanged()
        }
        var mCurrentDeputyIndex = mAdapter02!!.data.firstOrNull { it.id == item.currentDeputyId }
        val getdPosition = item.getdPosition()
        // The select flags move only when the event is for the last deputy chart, for example
        // dPosition 2 with count 3; this path expects currentDeputyId to exist in the deputy list.
        if (item.isNextDeputyIndex && getdPosition + 1 == mDeputyChartCount) {
            mCurrentDeputyIndex!!.select = false
            val indexOf = mAdapter02!!.data.indexOf(mCurrentDeputyIndex)
            mCurrentDeputyIndex = if (indexOf >= mAdapter02!!.data.size - 1) {
                mAdapter02!!.getItem(0)
            } else {
                mAdapter02!!.getItem(indexOf + 1)
            }
            mCurrentDeputyIndex!!.select = true
            mAdapter02!!.notifyDataSetChanged()
        } else {
            // On other positions the flags stay untouched: an unknown id falls back to the first
            // item, and the next item or the current one is chosen by isNextDeputyIndex.
            val indexOf = mAdapter02!!.data.indexOfFirst { it == mCurrentDeputyIndex }
            mCurrentDeputyIndex = if (indexOf < 0 || indexOf > mAdapter02!!.data.size - 1) {
                mAdapter02!!.getItem(0)
            } else {
                if (item.isNextDeputyIndex) {
                    if (indexOf >= mAdapter02!!.data.size - 1) {
                        mAdapter02!!.getItem(0)
                    } else {
                        mAdapter02!!.getItem(indexOf + 1)
                    }
                } else {
                    mCurrentDeputyIndex
                }
            }
        }

        val gson = Gson()
        var json = gson.toJson(mCurrentMainIndex)
        KvUtils.encode("MMKV_STRING_KSETTING_MAIN", json)
        val gson2 = Gson()
        json = gson2.toJson(mCurrentDeputyIndex)
        KvUtils.encode("MMKV_STRING_KSETTING_DEPUTY", json)
        val updateData = EventStockIndexUpData(mCurrentMainIndex, mCurrentDeputyIndex)
        // The event's own dPosition is passed through unchanged, unlike onSelectIndex, which can
        // derive it.
        updateData.setdPosition(item.getdPosition())
        updateData.setLandscape(landscape)
        EventBus.getDefault().post(updateData)
    }

    /**
     * Binds one index chip: its name, a lock icon shown when isBuy is 0, and border and colours
     * chosen by the select flag.
     */
    private class Adapter :
        BaseQuickAdapter<IndexFormulaList, BaseViewHolder>(R.layout.dialog_stock_detail_setup_01_item) {
        protected override fun convert(helper: BaseViewHolder, item: IndexFormulaList) {
            val tvContent: RCTextView = helper.getView(R.id.tv_text)
            helper.setText(R.id.tv_text, item.getName())
            helper.setVisible(R.id.iv_lock, item.isBuy == 0)
            if (item.select) {
                val colorSelect =
                    ContextCompat.getColor(context, R.color.kline_setting_color_index_border)
                tvContent.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.kline_setting_color_index_bg_selected)
                )
                tvContent.setStrokeWidth(1f)
                tvContent.setStrokeColor(colorSelect)
                tvContent.setTextColor(colorSelect)
            } else {
                tvContent.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.kline_setting_color_index_bg_unselected
                    )
                )
                // Unselected chips get a zero-width stroke, so the old stroke colour has no
                // visible effect.
                tvContent.setStrokeWidth(0f)
                tvContent.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.kline_setting_color_index_txt_unselected
                    )
                )
            }
        }
    }
}
