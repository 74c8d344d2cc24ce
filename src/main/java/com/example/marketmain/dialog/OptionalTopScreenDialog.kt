/*
 * Shows a filter dialog with two grids of toggleable tags: a market grid anyone can use, and a
 * second grid whose taps are refused with a toast unless mProductIsBuy is true. Each grid has its
 * own Model list and an "all" button. That button is drawn as selected while none of the grid's
 * tags are selected, and tapping it clears the grid. Confirm gathers the ids and titles of the
 * selected tags from both grids and posts them as one EventTopScreenList on the default EventBus.
 * Reset clears both grids and posts the same event with empty contents, and either button then
 * dismisses the dialog.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogOptionalTopScreenBinding
import com.example.marketmain.entity.event.EventTopScreenList
import com.rentetia.lib.util.ToastUtils
import com.rentetia.lib.util.roundcorners.RCTextView
import org.greenrobot.eventbus.EventBus

/**
 * @Description : 顶部筛选框（vip功能）
 */
class OptionalTopScreenDialog(context: Context) : BaseNewDialog<DialogOptionalTopScreenBinding>(context, R.layout.dialog_optional_top_screen) {

    /**
     * Backs rvMarket; its Models carry comma-split id arrays, so one tag can contribute more than
     * one id.
     */
    private val mAdapter = Adapter()
    /**
     * Backs rvRiskManagement; each of its Models has a one-element id array equal to its own
     * title.
     */
    private val mAdapter2 = Adapter()

    //用户是否已经是Vip
    var mProductIsBuy:Boolean = false

    override fun initView() {
        mBinding.rvMarket.layoutManager = GridLayoutManager(context, 4)
        mBinding.rvMarket.adapter = mAdapter
        // Tags start unselected and ids are split on commas, so "4353,4358" becomes a two-element
        // array; ids recur across tags (4353 is also the 沪主板 id), so selecting overlapping tags
        // can put the same id into listId twice.
        mAdapter.addData(Model("沪A","4353,4358".split(",").toTypedArray(), false))
        mAdapter.addData(Model("深A","4609,4614,4621".split(",").toTypedArray(), false))
        mAdapter.addData(Model("沪主板","4353".split(",").toTypedArray(), false))
        mAdapter.addData(Model("深主板","4609".split(",").toTypedArray(), false))
        mAdapter.addData(Model("科创板","4358".split(",").toTypedArray(), false))
        mAdapter.addData(Model("创业板","4621".split(",").toTypedArray(), false))
        mAdapter.addData(Model("中小板","4614".split(",").toTypedArray(), false))
        mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }

        mAdapter2.setOnItemClickListener { adapter, view, position -> onItemClick2(adapter, view, position) }

        mBinding.rvRiskManagement.layoutManager = GridLayoutManager(context, 4)
        mBinding.rvRiskManagement.adapter = mAdapter2
        // Splitting a string that has no comma yields a one-element array holding the whole title.
        mAdapter2.addData(Model("发出买点","发出买点".split(",").toTypedArray(), false))
        mAdapter2.addData(Model("发出卖点","发出卖点".split(",").toTypedArray(), false))
        mAdapter2.addData(Model("单线持股","单线持股".split(",").toTypedArray(), false))
        mAdapter2.addData(Model("双线持币","双线持币".split(",").toTypedArray(), false))

        mBinding.btReset.setOnClickListener { onClick(it) }
        mBinding.btConfirm.setOnClickListener { onClick(it) }

        mBinding.btMarket.setOnClickListener { onClick2(it) }

        mBinding.btRiskManagement.setOnClickListener { onClick2(it) }
    }

    override fun show() {
        super.show()
        // Evaluated on every show, so a change to mProductIsBuy between shows updates the badge.
        mBinding.ivVip.visibility = if(mProductIsBuy) View.GONE else View.VISIBLE
    }

    //"全部"按钮：清空对应列表的选中状态
    private fun onClick2(view: View){
        if(view.id == mBinding.btMarket.id){
            for (model in mAdapter.data){
                model.select = false
            }
            mAdapter.notifyDataSetChanged()
            setRcTextViewBg(true, mBinding.btMarket)
        }else if(view.id == mBinding.btRiskManagement.id){
            for (model in mAdapter2.data){
                model.select = false
            }
            mAdapter2.notifyDataSetChanged()
            setRcTextViewBg(true, mBinding.btRiskManagement)
        }
    }

    /**
     * For btConfirm, walks each grid in list order, appending a selected Model's ids to listId and
     * its title plus a comma to that grid's builder; e.g. selecting 沪A and 科创板 gives ids [4353,
     * 4358, 4358] and title "沪A,科创板,". For btReset the collectors stay empty.
     */
    override fun onClick(v: View) {
        val listId = mutableListOf<String>()
        val listTitle1 = StringBuilder()
        val listTitle2 = StringBuilder()

        if(v.id == mBinding.btReset.id){
            onClick2(mBinding.btMarket)
            onClick2(mBinding.btRiskManagement)
        }else{
            for (model in mAdapter.data){
                if(model.select){
                    listId.addAll(model.id.toList())
                    listTitle1.append("${model.title},")
                }
            }
            for (model in mAdapter2.data){
                if(model.select){
                    listId.addAll(model.id.toList())
                    listTitle2.append("${model.title},")
                }
            }
        }

        // Index 0 holds the market grid's titles and index 1 the second grid's, each empty when
        // nothing there is selected.
        val titleArr = arrayOf(listTitle1.toString(),listTitle2.toString())
        EventBus.getDefault().post(EventTopScreenList(listId,titleArr))
        // Reached on both paths, so reset also posts its empty event before the dialog closes.
        dismiss()
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // Toggles the tapped Model and redraws only that row, then scans the grid: the first
        // selected Model found styles btMarket as unselected and returns early; if none remain,
        // btMarket is styled as selected.
        val item = mAdapter.getItem(position)
        item.select = !item.select
        mAdapter.notifyItemChanged(position)
        for (model in mAdapter.data){
            if(model.select){
                setRcTextViewBg(false, mBinding.btMarket)
                return
            }
        }
        setRcTextViewBg(true, mBinding.btMarket)
    }

    fun onItemClick2(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // Without the purchase flag the tap is rejected with a toast and nothing changes;
        // otherwise the same toggle-and-scan as onItemClick runs against mAdapter2 and
        // btRiskManagement.
        if(!mProductIsBuy){
            ToastUtils.toastMessage("此功能需要解锁后使用")
            return
        }
        val item = mAdapter2.getItem(position)
        item.select = !item.select
        mAdapter2.notifyItemChanged(position)
        for (model in mAdapter2.data){
            if(model.select){
                setRcTextViewBg(false, mBinding.btRiskManagement)
                return
            }
        }
        setRcTextViewBg(true, mBinding.btRiskManagement)
    }

    /**
     * Fields are mutable so taps and the "all" buttons can flip select in place; the dialog's
     * selection state lives only in these objects.
     */
    class Model(var title:String,var id:Array<String>,var select:Boolean)

    private class Adapter : BaseQuickAdapter<Model, BaseViewHolder>(R.layout.dialog_optional_top_screen_item){
        /**
         * Styles the bt_market view of each item layout with the same colours and stroke as
         * setRcTextViewBg, keyed on item.select.
         */
        override fun convert(holder: BaseViewHolder, item: Model) {
            val tv = holder.getView<RCTextView>(R.id.bt_market)
            tv.text = item.title
            item.apply {
                if(item.select){
                    val color = ContextCompat.getColor(context,R.color.optional_edit_color_dialog_txt_selected)
                    tv.setBackgroundColor(ContextCompat.getColor(context,R.color.optional_edit_color_dialog_bg_selected))
                    tv.setStrokeWidth(1f)
                    tv.setStrokeColor(color)
                    tv.setTextColor(color)
                }else{
                    tv.setBackgroundColor(ContextCompat.getColor(context,R.color.optional_edit_color_dialog_bg_unselected))
                    tv.setStrokeWidth(0f)
                    tv.setTextColor(ContextCompat.getColor(context,R.color.optional_edit_color_dialog_txt_unselected))
                }
            }
        }
    }

    /**
     * Runs the btReset path, so besides clearing both grids it posts an empty EventTopScreenList
     * and dismisses the dialog.
     */
    fun onReset(){
        onClick(mBinding.btReset)
    }

    /**
     * true gives the selected background, a 1f stroke and matching stroke and text colours; false
     * gives the unselected background and text colour and a 0f stroke width, leaving the stroke
     * colour unchanged.
     */
    fun setRcTextViewBg(select:Boolean, textView:RCTextView){
        if(select){
            val color = ContextCompat.getColor(context,R.color.optional_edit_color_dialog_txt_selected)
            textView.setBackgroundColor(ContextCompat.getColor(context,R.color.optional_edit_color_dialog_bg_selected))
            textView.setStrokeWidth(1f)
            textView.setStrokeColor(color)
            textView.setTextColor(color)
        }else{
            textView.setBackgroundColor(ContextCompat.getColor(context,R.color.optional_edit_color_dialog_bg_unselected))
            textView.setStrokeWidth(0f)
            textView.setTextColor(ContextCompat.getColor(context,R.color.optional_edit_color_dialog_txt_unselected))
        }
    }
}
