/*
 * Builds the indicator settings dialog for the time-sharing chart. It splits indicator formulas
 * into a main-chart list and a deputy-chart list, and shows each as a wrapping flexbox grid next
 * to radio groups for the reinstatement mode and the bidding tab mode. The host must call
 * setDetailStockCode before anything that reads mStockDetailSetupBean, and should feed
 * setIndexData, setStock and the mode setters before show(), which uses the stored modes to
 * pre-check the radios. Choices update each item's select flag, are persisted through KvUtils or
 * DataManager, and are posted on the default EventBus as EventStockIndexUpData,
 * StockDetailSetupReinstatementBean or StockDetailSetupBiddingBean.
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
import com.example.marketmain.databinding.DialogStockDetailSetup01FsBinding
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.event.EventIndexSelect
import com.example.marketmain.entity.event.EventStockIndexUpData
import com.example.marketmain.entity.event.EventSwitchNextIndexSelect
import com.example.marketmain.entity.stockdetail.StockDetailSetupBean
import com.example.marketmain.entity.stockdetail.StockDetailSetupBiddingBean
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
 * 分时 指标设置菜单
 */
class StockDetailSetup01FSDialog(context: Context) : BaseBottomNewDialog<DialogStockDetailSetup01FsBinding>(context, R.layout.dialog_stock_detail_setup_01_fs) {

    /**
     * mAdapter01 holds main-chart formulas (chartType 1) and mAdapter02 holds deputy-chart ones
     * (chartType 2); both are filled by setIndexData, and each item's select flag marks the
     * current choice.
     */
    private val mAdapter01 = Adapter()
    private val mAdapter02 = Adapter()
    private var mStock: Stock? = null
    private var mDetailStockCode: String? = null
    /**
     * Because this is lateinit, setDetailStockCode must run before setStockSelfSelectionBean or
     * the tvStock click, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mStockDetailSetupBean: StockDetailSetupBean
    /**
     * This stays null until setReinstatementCandleMode is called; show() treats null and unknown
     * values the same as 0x0 and checks rb03.
     */
    private var mReinstatementCandleMode: Short? = null
    /**
     * Holds the number of deputy chart slots, 2 until setDeputyCount is called. onSelectIndex
     * targets slot count - 1, and onSwitchNextIndexSelect only moves the deputy select flag when
     * the event's position is the last slot.
     */
    private var mDeputyChartCount: Int = 2
    private var mBiddingTabMode: Int = 0
    /**
     * Backs both the tvLine summary text and StockDetailSetup03Dialog; setOnLineListData replaces
     * its contents wholesale.
     */
    private val mLineListData = arrayListOf<QuotaBean>()

    private fun initData() {
        // Re-applies the stored selection with isEvent false, so nothing is persisted; the call
        // refreshes tvStock and ends with dismiss().
        setStockSelfSelectionBean(mStockDetailSetupBean.stockSelectionBean, false)
    }


    /**
     * 复权默认勾选
     * */
    override fun show() {
        super.show()
        // Checking radios from code here also fires onCheckedChanged, but isPressed is false, so
        // it returns without saving or posting.
        if (mReinstatementCandleMode == 0x0.toShort()) {
            mBinding.rb03.isChecked = true
        } else if (mReinstatementCandleMode == 0x0400.toShort()) {
            mBinding.rb02.isChecked = true
        } else if (mReinstatementCandleMode == 0x0200.toShort()) {
            mBinding.rb01.isChecked = true
        } else {
            mBinding.rb03.isChecked = true
        }
        when (mBiddingTabMode) {
            0 -> {
                mBinding.rbSmartOpen.isChecked = true
            }
            1 -> {
                mBinding.rbAllOpen.isChecked = true
            }
            2 -> {
                mBinding.rbAllClose.isChecked = true
            }
            else -> {
                mBinding.rbSmartOpen.isChecked = true
            }
        }
        // The listener is attached only after the bidding radio is pre-checked, so that
        // programmatic check never reaches onCheckedChangedBiddingMode; each show() replaces the
        // previous listener.
        mBinding.rgBidding.setOnCheckedChangeListener(this@StockDetailSetup01FSDialog::onCheckedChangedBiddingMode)
    }


    /**
     * Tapping an already selected item, or one whose itemType is 2, does nothing; any other tap
     * goes through the same path as an external EventIndexSelect, flagged as time-sharing.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter01.getItem(position)
        if (item.itemType != 2 && !item.select) {
            val selectEvent: EventIndexSelect = EventIndexSelect(item.id)
            selectEvent.setFS(true)
            onSelectIndex(selectEvent)
        }
    }

    /**
     * Same rules as onItemClick, read from the deputy list; onSelectIndex works out which list
     * holds the id.
     */
    private fun onItemClick2(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter02.getItem(position)
        if (item.itemType != 2 && !item.select) {
            val selectEvent: EventIndexSelect = EventIndexSelect(item.id)
            selectEvent.setFS(true)
            onSelectIndex(selectEvent)
        }
    }

    /**
     * Lays indicator chips out in left-aligned rows that wrap onto new lines, with each chip
     * stretched to the row height.
     */
    private fun setRvLayoutManager(rv: RecyclerView) {
        val layoutManager = FlexboxLayoutManager(context)
        // 按照指定方向设置主轴方向。
        layoutManager.flexDirection = FlexDirection.ROW
        // 是否应将项目连成一行或在多行上显示。
        layoutManager.flexWrap = FlexWrap.WRAP
        // 在主轴上对齐项目
        layoutManager.justifyContent = JustifyContent.FLEX_START
        // 在交叉轴上对齐项目
        layoutManager.alignItems = AlignItems.STRETCH
        rv.layoutManager = layoutManager
    }

    private fun onCheckedChanged(rg: RadioGroup, resId: Int) {
        // The isPressed guard keeps only touch-driven checks; checks set from code leave isPressed
        // false and return early. Example: tapping rb02 stores 0x0400 under the rehabilitation
        // key, posts it as a Short and closes the dialog.
        val value = when (resId) {
            mBinding.rb01.id -> {
                if (!mBinding.rb01.isPressed) {
                    return
                }
                0x0200
            }
            mBinding.rb02.id -> {
                if (!mBinding.rb02.isPressed) {
                    return
                }
                0x0400
            }
            mBinding.rb03.id -> {
                if (!mBinding.rb03.isPressed) {
                    return
                }
                0x0
            }
            else -> 0x0
        }
        // The value is stored as an Int while the posted bean carries it narrowed to Short, which
        // is the type show() compares against.
        KvUtils.encode("MMKV_INT_REHABILITATION_MODE", value)
        val reinstatementEvent = StockDetailSetupReinstatementBean(value.toShort())
        EventBus.getDefault().post(reinstatementEvent)
        dismiss()
    }

    /**
     * 设置 默认选中竞价Tab
     * @param rg RadioGroup
     * @param resId Int
     */
    private fun onCheckedChangedBiddingMode(rg: RadioGroup, resId: Int) {
        // The mapping mirrors show(): rbSmartOpen is 0, rbAllOpen is 1 and rbAllClose is 2, and an
        // unknown id falls back to 0.
        val value = when (resId) {
            mBinding.rbSmartOpen.id -> {
                if (!mBinding.rbSmartOpen.isPressed) {
                    return
                }
                0
            }
            mBinding.rbAllOpen.id -> {
                if (!mBinding.rbAllOpen.isPressed) {
                    return
                }
                1
            }
            mBinding.rbAllClose.id -> {
                if (!mBinding.rbAllClose.isPressed) {
                    return
                }
                2
            }
            else -> 0
        }
        // The mode is persisted and posted before dismiss(), so listeners receive the new mode
        // even though the dialog closes.
        KvUtils.encode("MMKV_STRING_KSETTING_FS_BIDDING_TAB_MODE", value.toInt())
        val biddingEvent = StockDetailSetupBiddingBean(value)
        EventBus.getDefault().post(biddingEvent)
        dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            mBinding.btClose.id -> {
                dismiss()
            }
            mBinding.tvStock.id -> {
                // Hands over both the last chosen selection and the last one outside the fixed
                // code list.
                StockDetailSetup02Dialog(context).apply {
                    setStockSelfSelectionBean(mStockDetailSetupBean.stockSelectionBean, mStockDetailSetupBean.stockSelfSelectionBean)
                }.show()
            }
            mBinding.tvLine.id -> {
                StockDetailSetup03Dialog(context).apply {
                    setListData(mLineListData)
                }.show()
            }
        }
    }

    fun setIndexData(records: List<IndexFormulaList>) {
        // Clearing both lists first makes repeated calls replace the data rather than append to
        // it; formulas whose chartType is neither 1 nor 2 are dropped.
        mAdapter01.setNewInstance(null)
        mAdapter02.setNewInstance(null)
        for (item in records) {
            // 1: 主图指标 2: 副图指标
            if (item.chartType == 1) {
                mAdapter01.addData(item)
            } else if (item.chartType == 2) {
                mAdapter02.addData(item)
            }
        }
    }

    /**
     * 设置选中的股票
     * @param bean StockSelectionBean?
     */
    fun setStockSelfSelectionBean(bean: StockDetailSetupStockSelectionBean?, isEvent: Boolean) {
        // A null bean is stored as well; tvStock is blanked first, so a null bean or one without a
        // stockcode leaves the label empty.
        mStockDetailSetupBean.stockSelectionBean = bean
        mBinding.tvStock.text = null
        // Codes in the fixed list update stockSelectionBean but not stockSelfSelectionBean, so the
        // latter keeps the last stock outside that list.
        if (bean?.stockcode != null) {
            // 不为 指指标 再进行状态修改
            if (bean.stockcode !in listOf("2A01", "1A0001", "1B0300", "399006")) {
                // 用于 自选股票 和 切换股票下一个选中
                mStockDetailSetupBean.stockSelfSelectionBean = bean
            }
            mBinding.tvStock.text = bean.stockName
        }
        // Only event-driven calls persist, keyed by mDetailStockCode; initData passes false so it
        // does not rewrite data that was just handed in.
        if (isEvent) {
            // 保存设置
            DataManager.instance.setStockDetailSetupBean(mDetailStockCode, mStockDetailSetupBean)
        }
        // The dialog closes on every call, including the one made from initData.
        dismiss()
    }

    fun setDetailStockCode(stockCode: String?, stockDetailSetupBean: StockDetailSetupBean) {
        mDetailStockCode = stockCode
        // The bean must be assigned before initData reads it.
        mStockDetailSetupBean = stockDetailSetupBean
        initData()
    }

    fun setStock(stock: Stock) {
        mStock = stock
        if (stock == null) return
        // Index and plate codes hide both the reinstatement and bidding sections, while other
        // codes show them again, so one dialog instance can switch between stocks.
        if (MarketHelper.isIndex(stock.codeType) || MarketHelper.isPlate(stock.codeType)) {
            mBinding.llCandleMode.visibility = View.GONE
            mBinding.llBidding.visibility = View.GONE
        } else {
            mBinding.llCandleMode.visibility = View.VISIBLE
            mBinding.llBidding.visibility = View.VISIBLE
        }
    }

    fun setReinstatementCandleMode(reinstatementCandleMode: Short) {
        mReinstatementCandleMode = reinstatementCandleMode
    }

    fun setDeputyCount(deputyChartCount: Int) {
        mDeputyChartCount = deputyChartCount
    }

    fun setBiddingTabMode(biddingTabMode: Int) {
        mBiddingTabMode = biddingTabMode // 0:smart 1:allOpen 2:allClose
    }

    /**
     * Marks only the deputy item whose id matches, clears all others and redraws the list; if no
     * id matches, no deputy item stays selected.
     */
    fun setDeputyCount(deputyChartCount: Int, deputyIndexItem: IndexFormulaList) {
        mDeputyChartCount = deputyChartCount
        for (data in mAdapter02.data) {
            data.select = false
            if (data.id == deputyIndexItem.id) {
                data.select = true
            }
        }
        mAdapter02.notifyDataSetChanged()
    }

    override fun initView() {
        mBinding.llRoot.setOnClickListener(this::onClick)
        mBinding.btClose.setOnClickListener(this::onClick)
        mBinding.rg.setOnCheckedChangeListener(this::onCheckedChanged)
        mBinding.tvStock.setOnClickListener(this@StockDetailSetup01FSDialog::onClick)
        mBinding.tvLine.setOnClickListener(this@StockDetailSetup01FSDialog::onClick)

        mBinding.rvIndex01.also {
            setRvLayoutManager(it)
            mBinding.rvIndex01.adapter = mAdapter01
            mAdapter01.setOnItemClickListener(this@StockDetailSetup01FSDialog::onItemClick)
        }
        mBinding.rvIndex02.also {
            setRvLayoutManager(it)
            mBinding.rvIndex02.adapter = mAdapter02
            mAdapter02.setOnItemClickListener(this@StockDetailSetup01FSDialog::onItemClick2)
        }
    }

    /**
     * One adapter class backs both lists, and a chip's look depends only on item.select and
     * item.isBuy.
     */
    private class Adapter : BaseQuickAdapter<IndexFormulaList, BaseViewHolder>(R.layout.dialog_stock_detail_setup_01_item) {

        override fun convert(holder: BaseViewHolder, item: IndexFormulaList) {
            val rcTextView = holder.getView<RCTextView>(R.id.tv_text)
            holder.setText(R.id.tv_text, item.name)
            // The lock icon is visible exactly when isBuy is 0.
            holder.setVisible(R.id.iv_lock, item.isBuy == 0)
            // Selected chips get a 1f stroke and border-coloured text; unselected ones reset the
            // stroke width to 0 because views are recycled.
            if (item.select) {
                val selectColor = ContextCompat.getColor(context, R.color.kline_setting_color_index_border)
                val selectColorBg = ContextCompat.getColor(context, R.color.kline_setting_color_index_bg_selected)
                rcTextView.setBackgroundColor(selectColorBg)
                rcTextView.setStrokeWidth(1f)
                rcTextView.setStrokeColor(selectColor)
                rcTextView.setTextColor(selectColor)
            } else {
                val selectColorBg = ContextCompat.getColor(context, R.color.kline_setting_color_index_bg_unselected)
                rcTextView.setBackgroundColor(selectColorBg)
                rcTextView.setStrokeWidth(0f)
                rcTextView.setTextColor(ContextCompat.getColor(context, R.color.kline_setting_color_index_txt_unselected))
            }
        }
    }

    fun onSelectIndex(item: EventIndexSelect) {
        val indexId: Int = item.getId()
        val deputyIndexId: Int = item.getdId()
        val deputyPosition: Int = item.getdPosition()
        val isLandscape: Boolean = item.isLandscape()
        val isFS: Boolean = item.isFS()

        // The id is searched in both lists independently. Example: id 7 found in the main list
        // marks that item selected; if the deputy lookup misses, the deputy falls back to
        // deputyIndexId when it isn't -1, else to its current selection.
        var mInd1 = mAdapter01.data.firstOrNull { it.id == indexId }
        if (mInd1 == null) {
            // 表示手动选择 使用默认选中的
            mInd1 = mAdapter01.data.firstOrNull { it.select }
        } else {
            // 主图指标
            for (data in mAdapter01.data) {
                data.select = false
                if (data.id == indexId) {
                    data.select = true
                }
            }
            mAdapter01.notifyDataSetChanged()
        }

        // Same lookup in the deputy list; a hit there moves the deputy select flag and leaves the
        // main list as it was.
        var mInd2 = mAdapter02.data.firstOrNull { it.id == indexId }
        if (mInd2 == null) {
            mInd2 = if (deputyIndexId != -1) {
                mAdapter02.data.firstOrNull { it.id == deputyIndexId }
            } else {
                mAdapter02.data.firstOrNull { it.select }
            }
        } else {
            for (data in mAdapter02.data) {
                data.select = false
                if (data.id == indexId) {
                    data.select = true
                }
            }
            mAdapter02.notifyDataSetChanged()
        }

        // 缓存选择的
        Gson().toJson(mInd1).run {
            // Both choices are saved as JSON before the event is posted, so readers of these keys
            // and event listeners see the same pair.
            KvUtils.encode("MMKV_STRING_KSETTING_FS_MAIN", this)
        }
        Gson().toJson(mInd2).run {
            KvUtils.encode("MMKV_STRING_KSETTING_DEPUTY", this)
        }

        // 以后多指标多副图用												| 只用当前选中主图和副图
        val stockIndexUpDataEvent: EventStockIndexUpData = EventStockIndexUpData(mInd1, mInd2)
        stockIndexUpDataEvent.setLandscape(isLandscape)
        stockIndexUpDataEvent.setFS(isFS)

        // Example: in portrait with mDeputyChartCount 3 the event targets position 2; in
        // landscape, or with a count of 0, no position is set.
        if (deputyPosition == -1) { // 手动选择 默认点击最后位置副图表
            if (!isLandscape) {
                // 处理竖屏单副图表最后
                if (mDeputyChartCount > 0) {
                    stockIndexUpDataEvent.setdPosition(mDeputyChartCount - 1)
                }
            }
        } else { // 自动切换 根据传递下标处理
            stockIndexUpDataEvent.setdPosition(deputyPosition)
        }
        EventBus.getDefault().post(stockIndexUpDataEvent)
    }

    /**
     * 处理切换下一个指标选择   @param item 事件参数
     */
    fun onSwitchNextIndexSelect(item: EventSwitchNextIndexSelect) {
        // Moves the main selection, the deputy selection or both one step forward, wrapping to the
        // first item after the last.
        val isLandscape: Boolean = item.isLandscape
        val isFS: Boolean = item.isFS
        // 通知修改主图选中指标 强制修改状态为下一个
        // 找到选中的指标item
        var mInd1 = mAdapter01.data.firstOrNull { it.select }
        if (item.isNextMainIndex) {
            // This branch requires a selected main item, otherwise !! throws NullPointerException.
            // Example: with 4 items and index 3 selected, it wraps to item 0.
            mInd1!!.select = false
            var index = mAdapter01.data.indexOf(mInd1)
            if (index >= mAdapter01.data.size - 1) {
                mInd1 = mAdapter01.getItem(0)
            } else {
                mInd1 = mAdapter01.getItem(index + 1)
            }
            mInd1.select = true
            mAdapter01.notifyDataSetChanged() // 刷新文本
        }


        // 例如选中4副图中 第4个副图
        var mInd2 = mAdapter02.data.firstOrNull { it.id == item.currentDeputyId }
        // mInd2 is the deputy item matching currentDeputyId, and may be null.
        val dPosition = item.getdPosition()
        // 如果选中的是 最后一个位置副图 切换为下一个指标
        if (item.isNextDeputyIndex && dPosition + 1 == mDeputyChartCount) {
            // 取消当前选中
            mInd2!!.select = false
            val index2 = mAdapter02.data.indexOf(mInd2)
            // 如果选中的是最后一个指标 重新选择第0个
            mInd2 = if (index2 >= mAdapter02.data.size - 1) {
                mAdapter02.getItem(0)
            } else {
                mAdapter02.getItem(index2 + 1)
            }
            mInd2.select = true
            mAdapter02.notifyDataSetChanged()
        } else {
            // For other slots the select flags stay untouched and only the item sent in the event
            // changes. An unknown id gives item 0; with isNextDeputyIndex it is the next item,
            // wrapping; otherwise it is the matched item itself.
            val index2 = mAdapter02.data.indexOf(mInd2)
            if (index2 < 0 || item.isNextDeputyIndex && index2 >= mAdapter02.data.size - 1) {
                mInd2 = mAdapter02.getItem(0)
            } else if (item.isNextDeputyIndex) {
                if (index2 >= mAdapter02.data.size - 1) {
                    mInd2 = mAdapter02.getItem(0)
                } else {
                    mInd2 = mAdapter02.getItem(index2 + 1)
                }
            } else {
                mInd2 = mAdapter02.getItem(index2)
            }
        }

        Gson().toJson(mInd1).run {
            KvUtils.encode("MMKV_STRING_KSETTING_FS_MAIN", this)
        }
        Gson().toJson(mInd2).run {
            KvUtils.encode("MMKV_STRING_KSETTING_DEPUTY", this)
        }

        // 以后多指标多副图用												| 只用当前选中主图和副图    作用: 处理下一个切换主图副图刷新
        val stockIndexUpDataEvent: EventStockIndexUpData = EventStockIndexUpData(mInd1, mInd2)
        // The position is echoed from the incoming event, unlike onSelectIndex, which may derive
        // it.
        stockIndexUpDataEvent.setdPosition(item.getdPosition())
        stockIndexUpDataEvent.setLandscape(isLandscape)
        stockIndexUpDataEvent.setFS(isFS)
        EventBus.getDefault().post(stockIndexUpDataEvent)
    }

    fun setOnLineListData(list: List<QuotaBean>) {
        mLineListData.clear()
        mLineListData.addAll(list)
        // Joins the number of every selected QuotaBean with "/" and trims the trailing slash.
        // Example: selected 5, 10 and 30 give "5/10/30"; no selection gives an empty label.
        val stringBuffer = StringBuffer()
        for (bean in mLineListData) {
            if (bean.isSelect) {
                stringBuffer.append(bean.number)
                stringBuffer.append("/")
            }
        }
        if (stringBuffer.isNotEmpty()) {
            stringBuffer.delete(stringBuffer.length - 1, stringBuffer.length)
        }
        mBinding.tvLine.text = stringBuffer.toString()
    }
}
