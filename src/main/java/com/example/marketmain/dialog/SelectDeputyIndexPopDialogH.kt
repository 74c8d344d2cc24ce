/*
 * Shows a full-width popup with two wrapping grids of chart indexes, both filtered from one cached
 * list: the first from entries with chartType 1 and the second from entries with chartType 2. The
 * caller supplies the full list through setIndexData, fills and marks each grid with
 * setCheckedMainIndexDataById and setCheckedIndexDataById, and then calls showAtAnchorView to
 * place the window above or below an anchor with a pointing arrow. Tapping an entry posts an
 * EventIndexSelect on the default EventBus with the tapped id, the stored dPosition and isFS, and
 * then dismisses the popup.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.databinding.PopupStockSelectDeputyIndexHBinding
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.event.EventIndexSelect
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.market.marketlibrary.chart.util.AdaptScreenUtils
import com.rentetia.lib.util.roundcorners.RCTextView
import org.greenrobot.eventbus.EventBus

class SelectDeputyIndexPopDialogH(context: Context) :
    BasePopWindow<PopupStockSelectDeputyIndexHBinding>(context, R.layout.popup_stock_select_deputy_index_h) {

    init {
        mAlpha = 0.5f
    }

    /**
     * Holds the same IndexFormulaList objects passed to setIndexData. The filter methods write
     * their select flags, so the caller's objects change as well.
     */
    private val indexListAll = ArrayList<IndexFormulaList>()

    /**
     * These back the first and second grids. Each one is cleared and refilled by its filter method
     * before the matching adapter is notified.
     */
    private val list1 = arrayListOf<IndexFormulaList>()
    private val list2 = arrayListOf<IndexFormulaList>()

    /**
     * These are filled in showAtAnchorView when either one is 0. Callers may preset them, and once
     * both are non-zero they are never recomputed.
     */
    var viewHeight = 0
    var anchorViewHeight = 0

    override fun initView() {
        super.initView()
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * dPosition stays -1 until setCheckedIndexDataById runs. Both values are copied into every
     * event a tap posts.
     */
    private var dPosition = -1
    private var isFS = false

    private val mAdapter01 = Adapter()
    private val mAdapter02 = Adapter()

    /**
     * Renders one index as a text cell. The lock icon shows when isBuy is 0, and a selected item
     * uses the border color for both its stroke and its text.
     */
    private class Adapter : BaseQuickAdapter<IndexFormulaList, BaseViewHolder>(
        R.layout.dialog_stock_detail_setup_01_item
    ) {
        override fun convert(holder: BaseViewHolder, item: IndexFormulaList) {
            val textView = holder.getView<RCTextView>(R.id.tv_text)
            holder.setVisible(R.id.iv_lock, item.isBuy==0)
            textView.text = item.name
            if (item.select) {
                val color_border =
                    ContextCompat.getColor(context, R.color.kline_setting_color_index_border)
                textView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.kline_setting_color_index_bg_selected)
                )
                textView.setStrokeWidth(1f)
                textView.setStrokeColor(color_border)
                textView.setTextColor(color_border)
            } else {
                textView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.kline_setting_color_index_bg_unselected
                    )
                )
                textView.setStrokeWidth(0f)
                textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.kline_setting_color_index_txt_unselected
                    )
                )
            }
        }
    }

    /**
     * Must run before any tap. The listeners read list1, list2, dPosition and isFS at tap time,
     * not at setup, so later filter calls are reflected.
     */
    override fun initData() {
        mBinding.rvIndex01.apply {
            setRvLayoutManager(this)
            mAdapter01.setNewInstance(list1)
            adapter = mAdapter01
        }
        mBinding.rvIndex02.apply {
            setRvLayoutManager(this)
            mAdapter02.setNewInstance(list2)
            adapter = mAdapter02
        }
        mAdapter01.setOnItemClickListener { adapter, view, position ->
            val indexFormulaList = list1[position]
            val event = EventIndexSelect(indexFormulaList.id)
            event.setdPosition(dPosition)

            // A tap in the first grid also sends the id of the first selected entry in the second
            // grid as dId, so the receiver gets both choices. If nothing is selected there, dId is
            // left unset.
            list2.firstOrNull { it.select }?.let {
                event.setdId(it.id)
            }

            event.setFS(isFS)
            EventBus.getDefault().post(event)
            dismiss()
        }

        // Taps in the second grid send no dId.
        mAdapter02.setOnItemClickListener { adapter, view, position ->
            val indexFormulaList = list2[position]
            val event = EventIndexSelect(indexFormulaList.id)
            event.setdPosition(dPosition)
            event.setFS(isFS)
            EventBus.getDefault().post(event)
            dismiss()
        }
    }


    /**
     * Cells flow left to right and wrap onto new lines, packed at the start. Stretched items match
     * the tallest cell on their line.
     */
    private fun setRvLayoutManager(rv: RecyclerView) {
        val flexboxLayoutManager = FlexboxLayoutManager(rv.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }
        rv.layoutManager = flexboxLayoutManager
    }


    /**
     * Replaces the cache without touching list1 or list2, so the grids only change on the next
     * filter call.
     */
    fun setIndexData(records:List<IndexFormulaList>){
        indexListAll.clear()
        records.run {
            for (record in records) {
                indexListAll.add(record)
            }
        }
    }

    /* chartType 1 holds the main indexes; indexType 0 is shown in both modes, 2 only in FS mode, 1 only otherwise. */
    fun setCheckedMainIndexDataById(isFS: Boolean, id:Int) {
        // Example with isFS false and id 7: a chartType 1 bean with indexType 1 and id 7 is added
        // and selected, while one with indexType 2 is skipped. Select is cleared first on every
        // chartType 1 bean, including skipped ones, and every bean whose id matches is marked.
        this.isFS = isFS
        list1.clear()
        if(isFS){
            indexListAll.forEach { bean ->
                if (bean.chartType == 1) {
                    val indexType = bean.indexType; bean.select = false
                    if(indexType == 0 || indexType == 2){
                        if (bean.id == id) bean.select = true
                        list1.add(bean)
                    }
                }
            }}
        else{
            indexListAll.forEach { bean ->
                if (bean.chartType == 1) {
                    val indexType = bean.indexType; bean.select = false
                    if(indexType == 0 || indexType == 1){
                        if (bean.id == id) bean.select = true
                        list1.add(bean)
                    }
                }
            }}
        mAdapter01.notifyDataSetChanged()
    }

    /**
     * Filters chartType 2 beans into list2 with the same mode rules as the main method. It also
     * records dPosition and scrolls nsv to the top, so a reused popup opens at its first row.
     */
    fun setCheckedIndexDataById(isFS: Boolean, id:Int, dPosition:Int) {
        mBinding.nsv.scrollTo(0, 0)
        this.dPosition = dPosition
        this.isFS = isFS
        list2.clear()
        if(isFS){
            indexListAll.forEach { bean ->
                if(bean.chartType == 2){
                    val indexType = bean.indexType; bean.select = false
                    if(indexType == 0 || indexType == 2){
                        if (bean.id == id) bean.select = true
                        list2.add(bean)
                    }
                }
            }}
        else{
            indexListAll.forEach { bean ->
                if(bean.chartType == 2){
                    val indexType = bean.indexType; bean.select = false
                    if(indexType == 0 || indexType == 1){
                        if (bean.id == id) bean.select = true
                        list2.add(bean)
                    }
                }
            }}
        mAdapter02.notifyDataSetChanged()
    }


    /**
     * Picks the side from the anchor's top edge in window pixels. Past 100, the bottom arrow shows
     * and the popup goes above the anchor; otherwise the top arrow shows and the popup goes below.
     * The visible arrow's x is set to offsetX.
     */
    fun showAtAnchorView(anchorView: View, offsetX: Int, offsetY: Int) {
        val array = IntArray(2)
        anchorView.getLocationInWindow(array)

        // viewHeight is fixed at 260 dp converted to pixels rather than measured. anchorViewHeight
        // is read from layoutParams, so it is a pixel height only when the anchor declares a fixed
        // one.
        if (anchorViewHeight == 0 || viewHeight == 0) {
            anchorViewHeight = anchorView.layoutParams.height
            viewHeight =
                AdaptScreenUtils.dip2px(anchorView.context, 260f)
        }

        if (array[1] > 100) {
            mBinding.vArrowTop.visibility = View.INVISIBLE
            mBinding.vArrowBottom.x = offsetX.toFloat()
            mBinding.vArrowBottom.visibility = View.VISIBLE
            // Both branches give offsetY - viewHeight. For example, viewHeight 780 and offsetY 100
            // give y = -680.
            val y = if (viewHeight > offsetY) {
                -(viewHeight - offsetY)
            } else {
                offsetY - viewHeight
            }
            // Hands the computed y to the five-argument overload.
            showAtAnchorView(anchorView, 3, 3, 0, y)
        } else {
            mBinding.vArrowBottom.visibility = View.INVISIBLE
            mBinding.vArrowTop.x = offsetX.toFloat()
            mBinding.vArrowTop.visibility = View.VISIBLE
            // For example, anchorViewHeight 120 and offsetY 40 give y = -80.
            val y = -(anchorViewHeight - offsetY)
            showAtAnchorView(anchorView, 2, 3, 0, y)
        }
    }

}
