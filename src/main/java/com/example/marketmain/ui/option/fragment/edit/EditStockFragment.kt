/*
 * Lets the user edit their watchlist groups. A horizontal strip of groups sits on top and, below
 * it, the stocks of the selected group, which can be reordered by dragging, selected, deleted or
 * copied into other groups. Each change is turned into a JSON body with Gson and sent through
 * EditStockViewModel. The results come back through the LiveData states observed in
 * createObserver, which update the list, the selection count and the select-all checkbox.
 * currentGroup ties these together: selecting a group sets it and reloads its stocks, and reorder,
 * delete and reload requests carry its id and are skipped while it is null.
 */
package com.example.marketmain.ui.option.fragment.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.example.marketmain.R
import com.example.marketmain.adapter.OptionEditStockAdapter
import com.example.marketmain.adapter.OptionGroupAdapter
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentEditStockBinding
import com.example.marketmain.dialog.EditCreateGroupDialog
import com.example.marketmain.dialog.SelectGroupPopupView
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.event.EventEditStockChange
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.helper.StockDetailHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.ui.option.EditStockActivity
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.util.RxLifecycleUtils
import com.example.marketmain.viewmodel.EditStockViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.market.sdk.tcp.pojo.Stock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.hgj.jetpackmvvm.demo.app.ext.dismissLoadingExt
import org.greenrobot.eventbus.Subscribe

class EditStockFragment : BaseVmVbFragment<BaseViewModel, FragmentEditStockBinding>() {

    /**
     * The screen's own view model, created for this fragment by viewModels and separate from the
     * BaseViewModel type given to the base class.
     */
    private val mEditStockViewModel by viewModels<EditStockViewModel>()

    private var groupList: ArrayList<StockGroupEntity> = ArrayList()
    private var groupAdapter: OptionGroupAdapter? = null
    private var mOptionEditStockAdapter: OptionEditStockAdapter? = null
    private val mStockList = ArrayList<Stock>()
    private var basePopupView: BasePopupView? = null
    /**
     * Group whose stocks are shown; null until a group is selected.
     */
    private var currentGroup: StockGroupEntity? = null
    /**
     * Subscription of the record-to-Stock conversion, kept so that a new reload can cancel the
     * previous one.
     */
    private var mConcernDisposable: Disposable? = null
    private var mSelectGroupPopupView: SelectGroupPopupView? = null
    // The codes of the last delete request, removed from the list once it succeeds.
    private var mCancelCodes: List<String> = emptyList()
    var dialog: EditCreateGroupDialog? =null
    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initGroupAdapter()
        initStockAdapter()
        initPopup()
        // Reacts only to presses, because setState and the delete observer set isChecked in code
        // and must not re-run setData. When checked, the count shown is the full row count (12
        // rows gives 12); when unchecked, it is 0.
        mViewBind.cbSelectAll.setOnCheckedChangeListener { p0, state: Boolean ->
            //如果view被点击
            if (p0.isPressed) {
                mOptionEditStockAdapter?.setData(state)
                if (state) {
                    val data = mOptionEditStockAdapter?.data
                    val mSize = data!!.size
                    setSelectText(mSize)
                } else {
                    setSelectText(0)
                }
            }
        }
        // The emptiness check uses the adapter's selectList, while the codes later sent are
        // gathered from rows whose specialMarker is 1 when the popup's add button is pressed. The
        // popup receives StockDetailHelper.deepCopy of groupList, not groupList itself.
        mViewBind.tvAddGroup.clickNoRepeat {
            val selectList = mOptionEditStockAdapter?.selectList
            val mSize = selectList!!.size
            if (mSize==0) {
                showMessage(this, getString(R.string.select_stock), state = 4)
                return@clickNoRepeat
            }
            mSelectGroupPopupView!!.setData(StockDetailHelper.deepCopy(groupList))
            basePopupView!!.show()
        }
        mViewBind.tvDeleteSelect.clickNoRepeat {
            mOptionEditStockAdapter?.selectList!!.size.let { mSize ->
                if (mSize == 0) {
                    showMessage(this, getString(R.string.select_stock), state = 4)
                    return@clickNoRepeat
                }
                // Collects the code of each row flagged with specialMarker 1, keeping list order.
                // cancelOptionStockList remembers these codes so the success observer can drop
                // exactly those rows.
                val selectList = mutableListOf<String>() // 提取出来的stock列表
                mOptionEditStockAdapter!!.data
                    .forEach {
                        if (it != null && it.specialMarker == 1L) {
                            selectList.add(it!!.stockcode)
                        }
                    }
                cancelOptionStockList(selectList)

            }

        }
    }

    override fun createObserver() {
        // Result of sending the full reordered code list. On success only a message is shown,
        // since the rows are already in the dragged order.
        mEditStockViewModel.editOptionStockListState.observe(this) {
            if (it.isSuccess) {
                showMessage(this, "修改成功", state = 2)
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }
        mEditStockViewModel.cancelOptionStockListState.observe(this) {
            if (it.isSuccess) {
                this.dismissLoadingExt()
                // Removes the stocks whose codes were sent, so the list matches the server
                // without a reload.
                val iterator = mOptionEditStockAdapter!!.data.iterator()
                while (iterator.hasNext()) {
                    val stock = iterator.next()
                    if (stock != null && mCancelCodes.contains(stock.stockcode)) {
                        iterator.remove()
                    }
                }
                mOptionEditStockAdapter?.notifyDataSetChanged()
                // Set in code, so the isPressed check keeps the select-all listener from calling
                // setData.
                mViewBind.cbSelectAll.isChecked = false
                setSelectText(0)
                showMessage(this, "删除成功", state = 2)

            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }
        // Result of copying stocks into other groups. On success the current group's list is
        // requested again and the popup closes.
        mEditStockViewModel.optionStockState.observe(this) {
            if (it.isSuccess) {
                getStockListByGroupId()
                showMessage(this, "添加成功", state = 2)
                basePopupView!!.dismiss()
            } else {
                showMessage(this, it.errorMsg, state = 3)
            }
        }
        mEditStockViewModel.userOptionStockListState.observe(this) {
            if (it.isSuccess) {
                // Each reload cancels a still-running conversion from an earlier reload before
                // clearing mStockList, so rows of an older response are not appended after the
                // newer ones.
                if (mConcernDisposable != null && !mConcernDisposable!!.isDisposed) {
                    mConcernDisposable!!.dispose()
                }
                mStockList.clear()
                // Each record is a row list read as code, name and type. Numbers in these untyped
                // rows arrive as Double, so the type is cast from Double; for example, 1.0 becomes
                // type 1.
                val basePageSize = it.data as BasePageSize<MutableList<List<Any>>>
                val records = basePageSize.records
                if (CollectionUtils.isNotEmpty(records)) {
                    // The filter passes every row. The mapping runs on the io scheduler, toList
                    // gathers every Stock into one list, and the result is applied on the main
                    // thread through RxLifecycleUtils.bindToLifecycle(this).
                    mConcernDisposable = Observable.fromIterable(records).filter {
                        true
                    }
                        .map {
                            val mType = (it[2] as Double).toInt() //商品type
                            val mStock = Stock(it[0].toString(), mType)
                            mStock.setStockName(it[1].toString())
                            mStock
                        }
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // mStockList was given to the adapter's constructor, and the new rows
                            // are added to it. setData(false) runs before the count and checkbox
                            // are refreshed from selectList.
                            mStockList.addAll(it)
                            mOptionEditStockAdapter!!.setData(false)
                            mOptionEditStockAdapter!!.notifyDataSetChanged()
                            mOptionEditStockAdapter?.selectList!!.size.let { mSize ->
                                setSelectText(mSize)
                                setState(mSize)
                            }
                        }, {
                            it.printStackTrace()
                        })
                } else {
                    // With no records, mStockList stays cleared and only the list is redrawn; the
                    // count text and checkbox keep their previous values.
                    mOptionEditStockAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns every code in the adapter in display order, or an empty list before the adapter
     * exists. editOptionStock sends this order after a drag.
     */
    private fun getStockList(): List<String> {
        val selectList = ArrayList<String>()
        if (mOptionEditStockAdapter != null) {
            val data = mOptionEditStockAdapter!!.data
            for (stock in data) {

                selectList.add(stock.stockcode)
            }
        }
        return selectList
    }

    /**
     * Builds the group-choice popup once. basePopupView wraps mSelectGroupPopupView, is anchored
     * at vwTopLine1 and closes on a touch outside, and tvAddGroup fills it with group data before
     * each show.
     */
    private fun initPopup() {
        mSelectGroupPopupView = SelectGroupPopupView(requireContext())
        mSelectGroupPopupView!!.setOnClickListenerByCreate(
            View.OnClickListener {
             // The cast assumes the host is EditStockActivity. Creating a group is left to it, and
             // this popup is closed.
             val mParentActivity = (activity as EditStockActivity)
                mParentActivity.showCreateGroupDialog()
                basePopupView!!.dismiss()
            })
          mSelectGroupPopupView!!.setOnClickListenerByAdd(View.OnClickListener {
              val popupView = mSelectGroupPopupView!!
              val selectData = popupView.selectData
              // selectData holds the ids of the target groups; with none chosen, nothing is sent.
              if (selectData.size == 0) {
                  showMessage(
                      this,
                      "请选择目标分组",
                      state = 2
                  )
                  return@OnClickListener
              }
              val selectList = mutableListOf<String>() // 提取出来的stock列表
              mOptionEditStockAdapter!!.data
                  .forEach {
                      if (it != null && it.specialMarker == 1L) {
                          selectList.add(it!!.stockcode)
                      }
                  }
              // Sends the codes flagged with specialMarker 1 to every chosen group in one request.
              addOptionStockToGroup(selectData, selectList)
            }
        )
        basePopupView = XPopup.Builder(requireContext())
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .isRequestFocus(false)
            .enableDrag(true)
            .atView(mViewBind.vwTopLine1)
            .asCustom(mSelectGroupPopupView);
    }

    /**
     * Formats R.string.select_count with the count, so a count of 3 fills its format argument with
     * 3.
     */
    private fun setSelectText(mSize: Int) {
        val mString = getString(R.string.select_count)
        val mCount = String.format(mString, mSize)
        mViewBind.tvHaveSelect.text = mCount
    }

    private fun setState(mSize: Int) {
        // Checked only when the selected count equals the row count, for example 5 of 5. With no
        // rows and nothing selected, 0 equals 0, so it is also checked.
        mViewBind.cbSelectAll.isChecked = mSize == mOptionEditStockAdapter?.data!!.size
    }

    /**
     * EventBus handler for changes made from the list rows. OTHER only refreshes the count and
     * checkbox, DELETE removes one stock through the same request as multi-delete, TOP resends the
     * order, and any other option is ignored.
     */
    @Subscribe
    fun onEventStockChange(eventEditStockChange: EventEditStockChange?) {
        if (eventEditStockChange != null) {
            when (eventEditStockChange.option) {
                EventEditStockChange.Option.OTHER -> {
                    if (mOptionEditStockAdapter != null) {
                        mOptionEditStockAdapter?.selectList!!.size.let { mSize ->
                            setSelectText(mSize)
                            setState(mSize)
                        }
                    }

                }
                EventEditStockChange.Option.DELETE -> {
                    cancelOptionStockList(listOf(eventEditStockChange.stock.stockcode))
                }
                EventEditStockChange.Option.TOP -> {
                    editOptionStock()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Rows move only up or down, dragged with the iv_drag_img handle or by long press. When a drag
     * ends, the whole new order is sent at once rather than each move.
     */
    private fun initStockAdapter() {
        UIHelper.defaultRecyclerView(mViewBind.rvGroupStock, LinearLayoutManager(requireContext()))
        mOptionEditStockAdapter = OptionEditStockAdapter(mStockList)
        mOptionEditStockAdapter!!.draggableModule.isDragEnabled = true
        mOptionEditStockAdapter!!.draggableModule.isDragOnLongPressEnabled = true
        mOptionEditStockAdapter!!.draggableModule.toggleViewId = R.id.iv_drag_img
        mOptionEditStockAdapter!!.draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        mOptionEditStockAdapter!!.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int,
                target: RecyclerView.ViewHolder, to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                editOptionStock()
            }
        })
        mViewBind.rvGroupStock.adapter = mOptionEditStockAdapter
    }

     /**
      * Takes the group list from EditStockActivity, or an empty list if it has none. With at least
      * one group, the first is selected and its stocks requested before the adapter is attached.
      */
     fun initGroupAdapter() {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBind.rvGroup.layoutManager=layoutManager
        groupList = (activity as EditStockActivity).groupList ?: ArrayList()
        if (groupList != null && !groupList.isEmpty()) {
            setSelectedState(0)
            getStockListByGroupId()
        }
        groupAdapter = OptionGroupAdapter(groupList)
        groupAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (groupList != null) {
                // Every flag is cleared first because setSelectedState only sets the new one. The
                // stock selection and count are reset before the new group's stocks are requested.
                for (stockGroupEntity in groupList) {
                    stockGroupEntity.isSelect = false
                }
                setSelectedState(position)
                mOptionEditStockAdapter?.setData(false)
                setSelectText(0)
                getStockListByGroupId()
                adapter.notifyDataSetChanged()
            }
        }
        mViewBind.rvGroup.adapter=groupAdapter
    }

    /**
     * Sends the current group's full code list in display order as secCodes with groupId; with no
     * current group, nothing is sent.
     */
    fun editOptionStock() {
        val selectList = getStockList()
        if (currentGroup != null) {
            val map = HashMap<String, Any>()
            map["secCodes"] = selectList
            map["groupId"] = currentGroup!!.id
            val s = Gson().toJson(map)
            mEditStockViewModel.editOptionStockList(s)
        }
    }

    /**
     * mCancelCodes is overwritten by each call, so the success observer removes the codes of the
     * latest request.
     */
    fun cancelOptionStockList(list: List<String>) {
        if (currentGroup != null) {
            mCancelCodes = list
            val map = HashMap<String, Any>()
            map["secCodes"] = list
            map["groupId"] = currentGroup!!.id
            val s = Gson().toJson(map)
            mEditStockViewModel.cancelOptionStockList(s)
        } }

    /**
     * Requests the stocks of currentGroup; the reply arrives through userOptionStockListState.
     */
    fun getStockListByGroupId() {
        if (currentGroup != null) {
            val id = currentGroup!!.id
            mEditStockViewModel.userOptionStockListByGroupId(id)
        } }

    /**
     * Does not use currentGroup. The body carries groupIds and secCodes, so several groups receive
     * the same stocks in one request.
     */
    fun addOptionStockToGroup(groupIds: List<String>, stockIds: List<String>) {
        val map : HashMap<String?, Any?> = HashMap()
        map["groupIds"] = groupIds
        map["secCodes"] = stockIds
        val toJson = Gson().toJson(map)
        mEditStockViewModel.addOptionStockToGroup(toJson)
    }

    /**
     * The first call builds the group strip. Later calls keep the current group if its id is still
     * in groupList, and otherwise fall back to the first group and reload its stocks.
     */
    fun onRefresh() {
        if (groupAdapter == null) {
            initGroupAdapter()
        } else {
            if (!checkSelectedItemInGroupList()) {
                setSelectedState(0)
                getStockListByGroupId()
            }
            groupAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * position must lie inside groupList. Setting currentGroup here decides which group later
     * requests use.
     */
    fun setSelectedState(position: Int) {
        if (groupList != null) {
            val stockGroupEntity = groupList[position]
            currentGroup = stockGroupEntity
            stockGroupEntity.isSelect = true
        }
    }

    /**
     * Matches by id rather than by object, so a refreshed entity with the same id still counts. A
     * null currentGroup or an empty list gives false.
     */
    fun checkSelectedItemInGroupList(): Boolean {
        if (groupList != null) {
            for (stockGroupEntity in groupList!!) {
                if (currentGroup == null) {
                    return false
                }
                if (currentGroup!!.id == stockGroupEntity.id) {
                    return true
                }
            }
        }
        return false
    }
}
