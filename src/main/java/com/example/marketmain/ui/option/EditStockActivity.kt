/*
 * Runs the watchlist group-management screen, swapping a stock tab and a group tab as two
 * fragments that stay alive in one container. Requests to add, rename, delete, fetch and reorder
 * groups go through EditStockViewModel. Each result observer may update the shared groupList,
 * shows a message, then calls notifDataRefresh so each added fragment reloads. Edit, delete and
 * pin requests arrive as EventEditGroupChange events, and creation goes through
 * showCreateGroupDialog. Leaving the screen by the back icon or the back key first posts
 * EventEditChange.
 */
package com.example.marketmain.ui.option

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.example.marketmain.R
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.ActivityEditStockBinding
import com.example.marketmain.dialog.EditCreateGroupDialog
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.event.EventEditChange
import com.example.marketmain.entity.event.EventEditGroupChange
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.ui.option.fragment.edit.EditGroupFragment
import com.example.marketmain.ui.option.fragment.edit.EditStockFragment
import com.example.marketmain.viewmodel.EditStockViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//自选股：分组管理
class EditStockActivity : BaseVmVbActivity<BaseViewModel, ActivityEditStockBinding>() {
    /**
     * Both fragments are built once and reused, and tabs hide and show them rather than replacing
     * them, so each keeps its state between switches.
     */
    private val stockFragment = EditStockFragment()
    private val groupFragment = EditGroupFragment()
    var dialog: EditCreateGroupDialog? = null

    /**
     * Set to groupFragment before anything is added, so hide(currentTab) always has a target;
     * hiding a fragment that is not added yet is harmless in a transaction.
     */
    private var currentTab: Fragment = groupFragment

    /**
     * Shared group list: the add, rename and fetch observers change it, while the delete and sort
     * observers leave it as it is.
     */
    var groupList: ArrayList<StockGroupEntity>? = arrayListOf()

    override fun initImmersionBar() {
        with(ImmersionBar.with(this))
        {
            statusBarColor(R.color.default_red_color)
            fitsSystemWindows(true)
            statusBarDarkFont(false, 0.3f)
            init()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        initImmersionBar()

        // Clears every group's select flag so the screen opens with no group chosen.
        groupList = intent.getSerializableExtra("OPTION_STOCK_GROUP_LIST") as ArrayList<StockGroupEntity>?
        groupList?.forEach {
            it.select = false
        }

        // Any checked id other than rb_stock shows the group tab.
        mViewBind.rb.setOnCheckedChangeListener { _, checkedId ->
            selectTabById(checkedId)
        }
        mViewBind.ivBackLast.clickNoRepeat {
            onPressed()
        }
        //默认选中“自选股”
        selectTabById(R.id.rb_stock)

        // An empty list from the intent triggers a server fetch, and a non-empty one is used as
        // given.
        if (groupList!!.size == 0) {
            getGroupList()
        }
    }


    override fun onHttpData() {
        super.onHttpData()
    }

    private fun onPressed() {
        EventBus.getDefault().post(EventEditChange())
        onBackPressed()
    }

    /**
     * Handles only the back key; other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onPressed()
            return true
        }
        return false
    }

    /**
     * The first call with rb_stock adds stockFragment without hiding anything. Switching to
     * rb_group later hides stockFragment and adds groupFragment, and after that each switch is a
     * plain hide and show.
     */
    private fun selectTabById(checkedId: Int) {
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        if (checkedId == R.id.rb_stock) {
            if (!stockFragment.isAdded)
                transaction.add(R.id.fl_content, stockFragment)
            else {
                transaction.hide(currentTab).show(stockFragment)
            }
            currentTab = stockFragment
        } else {
            if (!groupFragment.isAdded)
                transaction.hide(currentTab).add(R.id.fl_content, groupFragment)
            else {
                transaction.hide(currentTab).show(groupFragment)
            }
            currentTab = groupFragment
        }
        transaction.commit()
    }


    /**********viewmodel*********/
    private val mEditStockViewModel: EditStockViewModel by viewModels()
    override fun createObserver() {
        //新增自选分组
        mEditStockViewModel.mAddGroupState.observe(this) {
            if (it.isSuccess) {
                dialog?.dismiss()
                showMessage(this, "创建成功", 2)
                groupList?.add(StockGroupEntity(it.data!!, it.errorMsg))
                notifDataRefresh()
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }
        //删除自选分组
        mEditStockViewModel.mDelGroupState.observe(this) {
            if (it.isSuccess) {
                showMessage(this, "删除成功", 2)
                notifDataRefresh()
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }
        //更新自选分组
        mEditStockViewModel.mUpdateGroupState.observe(this) {
            if (it.isSuccess) {
                dialog?.dismiss()
                val stock = it.data as StockGroupEntity
                groupList?.forEach {
                    if (it.id == stock.id) {
                        it.name = stock.name
                    }
                }
                showMessage(this, "编辑成功", 2)
                notifDataRefresh()
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }
        //获取自选股分组列表
        mEditStockViewModel.mGroupListState.observe(this) {
            // Replaces the contents in place, so the same list object stays referenced.
            if (it.isSuccess) {
                groupList!!.clear()
                groupList!!.addAll(it.data as ArrayList<StockGroupEntity>)
                notifDataRefresh()
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }
        //自选股分组排序
        mEditStockViewModel.mSortGroupState.observe(this) {
            if (it.isSuccess) {
                showMessage(this, "排序成功", 2)
                notifDataRefresh()
            } else {
                showMessage(this, it.errorMsg, 3)
            }
        }
    }


    /**
     * Any option on the group with id 0 is refused with a message before the when runs. Options
     * other than TOP, DELETE and EDIT are ignored.
     */
    @Subscribe
    fun onEventGroupChange(eventEditGroupChange: EventEditGroupChange?) {
        if (null != eventEditGroupChange) {
            if (eventEditGroupChange.groupEntity.id == 0) {
                showMessage(this, "默认分组不可编辑", 4)
                return
            }
            when (eventEditGroupChange.option) {
                EventEditGroupChange.Option.TOP -> {
                    sortGroup()
                }
                EventEditGroupChange.Option.DELETE -> {
                    val id = eventEditGroupChange.groupEntity.id
                    delGroup(id)
                }
                EventEditGroupChange.Option.EDIT -> {
                    //编辑
                    dialog = EditCreateGroupDialog(this)
                    dialog!!.setStockGroupEntity(eventEditGroupChange.groupEntity)

                    dialog?.setOnConfirmClickListener(object : EditCreateGroupDialog.OnClickListener {
                        override fun onClick(groupId: Int, groupName: String) {
                            updateGroup(groupId, groupName)
                        }
                    })
                    dialog?.show()
                }
                else -> {
                }
            }
        }
    }


    //分组编辑后刷新两个tab页面
    fun notifDataRefresh() {
        // The isAdded checks skip a tab that has never been shown, such as the group tab before
        // its first selection.
        if (stockFragment.isAdded) {
            stockFragment.onRefresh()
        }
        if (groupFragment.isAdded) {
            groupFragment.onRefresh()
        }
    }


    /**
     * 新建分组
     */
    fun showCreateGroupDialog() {
        //新建
        dialog = EditCreateGroupDialog(this)
        // Creation ignores the groupId the dialog reports and sends only the name.
        dialog!!.setOnConfirmClickListener(object : EditCreateGroupDialog.OnClickListener {
            override fun onClick(groupId: Int, groupName: String) {
                addGroup(groupName)
            }
        })
        dialog?.show()
    }


    //新建*************
    fun addGroup(groupName: String) {
        // The add and update calls hand the view model a map, while delete, list and sort pass a
        // Gson JSON string.
        val map = HashMap<String, String>()
        map["name"] = groupName
        mEditStockViewModel.addGroup(map)
    }


    //删除*************
    fun delGroup(groupId: Int) {
        val map = HashMap<String, Any>()
        map["id"] = groupId
        val params = Gson().toJson(map)
        mEditStockViewModel.delGroup(params)
    }


    //编辑*************
    fun updateGroup(groupId: Int, groupName: String) {
        val map = HashMap<String, Any>()
        map["id"] = groupId
        map["name"] = groupName
        mEditStockViewModel.updateGroup(map)
    }


    //分组列表
    fun getGroupList() {
        val map = HashMap<String, Any>()
        // An empty map serializes to {}, so the list request carries no parameters.
        val params = Gson().toJson(map)
        mEditStockViewModel.getGroupList(params)
    }


    //置顶分组
    fun sortGroup() {
        //置顶字段  ids：根据数组顺序排序
        val list: List<StockGroupEntity>? = groupFragment.adapter?.data
        val tempList = arrayListOf<Int>()
        list?.forEach {
            tempList.add(it.id)
        }
        if (tempList.isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["ids"] = tempList
            val params = Gson().toJson(map)
            mEditStockViewModel.sortGroup(params)
        }
    }
}
