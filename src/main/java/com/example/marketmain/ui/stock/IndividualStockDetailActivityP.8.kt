package com.example.marketmain.ui.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.example.marketmain.R
import com.example.marketmain.adapter.IndexMethodAdapterH
import com.example.marketmain.adapter.StockGroupAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.databinding.ActivityIndividualStockDetailPBinding
import com.example.marketmain.dialog.EditCreateGroupDialog
import com.example.marketmain.dialog.SelectDeputyIndexPopDialog
import com.example.marketmain.dialog.SelectGroupDialog
import com.example.marketmain.dialog.StockDetailSetup01Dialog
import com.example.marketmain.dialog.StockDetailSetup01FSDialog
import com.rentetia.lib.bean.IndexMethodBean
import com.example.marketmain.entity.IndexFormulaList
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.entity.StockSnapShotEntity
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.widget.BasePopWindow
import com.google.gson.Gson
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.net.LoginUserModel
import java.io.Serializable

class IndividualStockDetailActivityP :
    BaseIndividualStockDetailActivity<BaseViewModel, ActivityIndividualStockDetailPBinding>(),
    View.OnClickListener {

    var selectGroupDialog: SelectGroupDialog? = null
    var createGroupDialog: EditCreateGroupDialog? = null
    var groupData: ArrayList<StockGroupEntity>? = null
    fun showEditGroupView() {
        mViewBind.llHint.visibility = View.VISIBLE
        mViewBind.tvEditGroup.setOnClickListener {
            // A new dialog is built on each tap. If the group list has not loaded yet, it opens
            // without data.
            selectGroupDialog = SelectGroupDialog(this)
            if (groupData != null && selectGroupDialog != null) {
                selectGroupDialog?.setData(groupData!!)
            }
            selectGroupDialog?.setOnDialogClickListener(object : SelectGroupDialog.OnClickListener {
                override fun onCreate() {
                    showCreateGroupDialog()
                }

                override fun onSelect(adapter: StockGroupAdapter) {
                    val groupIds = ArrayList<String>()
                    // Only checked groups are sent; with none checked, an empty groupIds list is
                    // still submitted.
                    adapter.data.forEach {
                        if (it.isSelect) {
                            groupIds.add(it.id)
                        }
                    }
                    addOptionStockToGroup(groupIds, arrayListOf(mStockCode))
                }
            })
            selectGroupDialog?.show()
        }
        // The hint hides after 3 seconds whether or not it was tapped; the click listener on
        // tvEditGroup stays attached.
        mHandler.postDelayed({
            mViewBind.llHint.visibility = View.GONE
        }, 3000)
    }

    fun showCreateGroupDialog() {
        // The select dialog is closed before the create dialog opens; after a group is created it
        // is not reopened here.
        selectGroupDialog?.dismiss()
        createGroupDialog = EditCreateGroupDialog(this@IndividualStockDetailActivityP)
        createGroupDialog?.setOnConfirmClickListener(object : EditCreateGroupDialog.OnClickListener {
            override fun onClick(id: Int, editText: String) {
                addGroup(editText)
            }
        })
        createGroupDialog?.show()
    }

    /**
     * 创建自选股分组
     */
    fun addGroup(groupName: String) {
        val params = HashMap<String, Any>()
        params["name"] = groupName

        // Sends a JSON body such as {"name":"A"} for addGroup("A").
        mEditStockViewModel.addGroup(Gson().toJson(params))
    }

    /**
     * 获取自选股分组列表
     */
    fun getGroupList() {
        // Without a login token the request is skipped and groupData keeps its old value.
        if (TextUtils.isEmpty(LoginUserModel.getToken())) {
            return
        }
        val params = HashMap<String, Any>()
        // The parameters are empty, so the body is "{}".
        mEditStockViewModel.getGroupList(Gson().toJson(params))
    }

    /**
     * 添加股票到自选组
     */
    fun addOptionStockToGroup(groupIds: List<String>, stockIds: List<String>) {
        val params = HashMap<String, Any>()
        params["groupIds"] = groupIds
        params["secCodes"] = stockIds

        // Body shape, e.g. {"groupIds":["1","2"],"secCodes":["<code>"]}; secCodes here holds only
        // the current stock.
        mEditStockViewModel.addOptionStockToGroup(Gson().toJson(params))
    }

    override fun showRealInfoData(data: StockSnapShotEntity) {
        // Reads the first row: index 3 is taken as outstanding capital and index 0 as the total.
        // An empty datas or a first row with fewer than four entries throws here.
        this.mOutstandingShareCapital = data.datas[0][3].toDouble()
        this.mTotalStockFundamental = data.datas[0][0].toDouble()
        mChartFragmentS.forEach {
            it.setOutstandingShareCapital(this.mOutstandingShareCapital)
            it.setFinanceDataAll(data.datas)
        }
        mViewBind.svStockInfo.mTotalStockFundamental = this.mTotalStockFundamental
        mViewBind.svStockInfo.mOutstandingShareCapital = this.mOutstandingShareCapital
        // Redraws only when realtime data is present; otherwise the new values wait for the next
        // draw.
        if (mRealtime2 != null) {
            mViewBind.svStockInfo.invalidate()
        }

        setStcokReal()
        mStockInfoPopWindow?.stockSnapShotEntity = data
        mViewBind.svStockInfo.stockSnapShotEntity = data
    }

    /**
     * 展示公式
     */
    override fun showIndexHttpData(data: List<IndexFormulaList>) { // 个股适用的公式
        super.showIndexHttpData(data)
        val mutList1 = ArrayList<IndexFormulaList>()
        val mutList2 = ArrayList<IndexFormulaList>()
        // indexType 0 goes to both dialogs, 1 only to the setup dialog, 2 only to the FS dialog;
        // any other type is left out of both.
        data.forEach { justSix ->
            if (justSix.indexType == 0) {
                mutList1.add(justSix)
                // Round-trip through Gson so mutList2 holds separate copies; the select flags set
                // below then leave the items in data and mutList1 unchanged.
                val itemBean = GsonUtils.fromJson(GsonUtils.toJson(justSix), IndexFormulaList::class.java)
                mutList2.add(itemBean)
            } else if (justSix.indexType == 1) {
                mutList1.add(justSix)
            } else if (justSix.indexType == 2) {
                val itemBean = GsonUtils.fromJson(GsonUtils.toJson(justSix), IndexFormulaList::class.java)
                mutList2.add(itemBean)
            }
        }

        mStockDetailSetup01Dialog!!.setIndexData(mutList1)

        // Every copy is cleared first, then selected if it matches the current FS formula or the
        // last entry of mIndexFormulaTypeListFS, so up to two items can end up selected. With an
        // empty list only the current formula is checked.
        val size = mIndexFormulaTypeListFS.size
        mutList2.forEach {
            it.select = false
            // 与当前选中的指标一致时选中
            if (mIndexFormulaType1FS?.id == it.id) {
                it.select = true
            }
            // 与列表中最后一个指标一致时也选中
            if (size > 0) {
                if (mIndexFormulaTypeListFS[size - 1].id == it.id) {
                    it.select = true
                }
            }
        }
        mStockDetailSetup01FsDialog!!.setIndexData(mutList2)

        // The deputy dialog gets the unfiltered list, including types the two setup dialogs drop.
        mDeputyIndexPopDialog!!.setIndexData(data) // 副图指标
    }

    private var mIndexMethodAdapterH: IndexMethodAdapterH = IndexMethodAdapterH()

    private var mIndexMethodPopupWindow: com.example.marketmain.widget.popup.IndexMethodPopupWindow? = null

    private var mStockDetailSetup01Dialog: StockDetailSetup01Dialog? = null

    private var mStockDetailSetup01FsDialog: StockDetailSetup01FSDialog? = null

    private var mDeputyIndexPopDialog: SelectDeputyIndexPopDialog? = null

    private var mOutstandingShareCapital: Double? = null
    private var mTotalStockFundamental: Double? = null

    private var mStockInfoPopWindow: BasePopWindow? = null // 股票简介

    private var mRealtime2: Realtime? = null // 实时数据

    private fun setStcokReal() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun useEvent(): Boolean {
        return true
    }

    companion object {
        /**
         * The flag id is fetched once, when the companion object is first used.
         */
        private val Msg_Stock_Fund_Ok = com.example.marketmain.util.AppMainUtil.makeMessageFlagId()

        /**
         * 打开个股详情
         */
        fun laucher(
            context: Context, stockCode: String?, stockType: String?,
            isFundStock: String?,
            isIndexStock: Boolean
        ) {

            val intent = Intent(context, IndividualStockDetailActivityP::class.java)
            intent.putExtra("bundle_stock_code", stockCode)
            // The type is put as a String here but as an Int in the other overload and in
            // buildBundle, under the same key.
            intent.putExtra("bundle_stock_code_type", stockType)
            intent.putExtra("bundle_is_fund_stock", isFundStock)
            intent.putExtra("bundle_is_stock_index", isIndexStock)
            context.startActivity(intent)
        }

        /**
         * 打开个股详情，带股票列表及当前位置
         */
        fun laucher(
            context: Context, stockCode: String?, stockType: Int,
            stockList: List<Stock>?,
            position: Int,
            isFundStock: String?,
            isIndexStock: Boolean
        ) {
            val intent = Intent(context, IndividualStockDetailActivityP::class.java)
            intent.putExtra("bundle_stock_code", stockCode)
            intent.putExtra("bundle_stock_code_type", stockType)
            // The cast throws if a non-null list is not Serializable.
            intent.putExtra("bundle_skip_stock_list", stockList as Serializable?)
            intent.putExtra("bundle_is_fund_stock", isFundStock)
            intent.putExtra("bundle_is_stock_index", isIndexStock)
            intent.putExtra("bundle_current_pos", position)
            context.startActivity(intent)
        }

        fun buildBundle(stockCode: String?, stockType: Int, isFunds: String?, isIndex: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString("bundle_stock_code", stockCode)
            bundle.putInt("bundle_stock_code_type", stockType)
            bundle.putString("bundle_is_fund_stock", isFunds)
            bundle.putBoolean("bundle_is_stock_index", isIndex)
            return bundle
        }

        fun buildBundle(
            stockCode: String?, stockType: Int, stocks: List<Stock>?, position: Int,
            isFunds: String?, isIndex: Boolean
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("bundle_stock_code", stockCode)
            bundle.putInt("bundle_stock_code_type", stockType)
            bundle.putString("bundle_is_fund_stock", isFunds)
            bundle.putSerializable("bundle_skip_stock_list", stocks as Serializable?)
            bundle.putBoolean("bundle_is_stock_index", isIndex)
            bundle.putInt("bundle_current_pos", position)
            return bundle
        }

        // 添加到自选股
        private fun handleAttentionState(
            viewModel: RequestStockViewModel,
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState
        ) {
            // Without a token the user is sent to login and the result is ignored.
            if (TextUtils.isEmpty(LoginUserModel.getToken())) {
                activity.login()
            } else {
                // On success the group hint is shown and the button switches to its remove state.
                if (state.isSuccess) {
                    activity.showEditGroupView()
                    with(activity) {
                        mViewBind.ivIndexAtt.setImageResource(R.mipmap.ic_del_option)
                        mViewBind.tvIndexAttensions.text = getMDeleteOptionStock()
                    }
                } else {
                    activity.showMessage(state.errorMsg, 3)
                }
            }
        }

        private fun handleCancelAttention(
            viewModel: RequestStockViewModel,
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState
        ) {
            if (state.isSuccess) {
                activity.showMessage("取消自选股票成功", 2)
                with(activity) {
                    mViewBind.ivIndexAtt.setImageResource(R.mipmap.ic_have_add_option)
                    mViewBind.tvIndexAttensions.text = getMOnlyAddOption()
                }
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        private fun handleAttentionStatus(
            viewModel: RequestStockViewModel,
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState
        ) {
            if (state.isSuccess) {
                state.data.apply {
                    // 0 shows the add state and 1 the remove state; any other value leaves the
                    // views as they are.
                    when (this) {
                        0 -> {
                            with(activity) {
                                mViewBind.ivIndexAtt.setImageResource(R.mipmap.ic_have_add_option)
                                mViewBind.tvIndexAttensions.text = getMOnlyAddOption()
                            }

                        }
                        1 -> {
                            with(activity) {
                                mViewBind.tvIndexAttensions.text = getMDeleteOptionStock()
                                mViewBind.ivIndexAtt.setImageResource(R.mipmap.ic_del_option)
                            }
                        }
                    }
                }
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        private fun handleIndexMethodData(
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState
        ) {
            if (state.isSuccess) {
                // The unchecked casts assume state.data is a list of IndexFormulaData; a different
                // type fails at runtime.
                activity.mIndexMethodPopupWindow?.setAdapterData(state.data as List<IndexMethodBean>)
                // The adapter is cleared before the new list is set.
                activity.mIndexMethodAdapterH.setNewInstance(null)
                activity.mIndexMethodAdapterH.setNewInstance(state.data as MutableList<IndexMethodBean>?)
            } else {
                activity.showMessage(state.errorMsg, 3)
            }

            // The height is reset on failure too, not only after new data.
            activity.resetvwStockDetailHeight()
        }

        private fun handleCreateGroupResult(
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState
        ) {
            if (state.isSuccess) {
                activity.createGroupDialog?.dismiss()
                // Reloads the groups so the next select dialog lists the new one.
                activity.getGroupList()
                activity.showMessage("创建成功", 2)
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        private fun handleGroupListResult(
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState
        ) {
            if (state.isSuccess) {
                // On failure groupData keeps the previous list.
                activity.groupData = state.data as ArrayList<StockGroupEntity>
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        private fun handleAddToGroupResult(
            activity: IndividualStockDetailActivityP,
            state: DefaultUiState
        ) {
            if (state.isSuccess) {
                activity.selectGroupDialog?.dismiss()
                activity.showMessage("添加成功", 2)
            } else {
                activity.showMessage(state.errorMsg, 3)
            }
        }

        fun getMsg_Stock_Fund_Ok(): Int {
            return Msg_Stock_Fund_Ok
        }
    }
}
