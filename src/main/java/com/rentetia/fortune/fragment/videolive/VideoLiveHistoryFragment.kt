/*
 * Lists live history records and tells the host which record to play. lazyLoadData takes the host
 * context as TTClicker, stores the activity's "id" extra in the view model and requests the
 * history list. The observer fills the adapter, puts any records from addPlayDataList at the top
 * and marks the first row selected. Row clicks move the single selection and pass the row to the
 * host's setUrl, while refurbishItemDataById lets the host move the selection to a given id.
 * addPlayData and addPlayDataList refetch only while isBaseFirst is false.
 */
package com.rentetia.fortune.fragment.videolive

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.util.CollectionUtils
import com.rentetia.fortune.adapter.VideoHistoryAdapter
import com.rentetia.fortune.databinding.FragmentVideoLiveHistoryBinding
import com.rentetia.fortune.model.VideoLiveModel
import com.rentetia.lib.bean.LiveHisListResult

import java.util.ArrayList

class VideoLiveHistoryFragment :
    BaseVmVbFragment<VideoLiveModel, FragmentVideoLiveHistoryBinding>() {

    private val mAdapter = VideoHistoryAdapter()

    private var mTTClicker: TTClicker? = null

    private var mId: Int = 0

    /**
     * Holds records supplied by the host, copied here and prepended to every later server reply.
     */
    private val hisRecordsDTOList: ArrayList<LiveHisListResult.DataDTO.RecordsDTO> = arrayListOf()

    private var hisRecordsDTO: LiveHisListResult.DataDTO.RecordsDTO? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rv.layoutManager = LinearLayoutManager(activity)
        mViewBind.rv.adapter = mAdapter
    }

    override fun lazyLoadData() {
        // The context must implement TTClicker, or this cast throws.
        mTTClicker = requireContext() as TTClicker
        // Stores -1 when the activity was started without an id extra.
        mViewModel.mId = requireActivity().intent.getIntExtra("id", -1)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            val isBuy = item.isBuy == 1
            // Clicking the already selected item that has been bought does nothing
            if (!item.isSelected || !isBuy) {
                // Leaves exactly one row selected, the clicked one.
                for ((index, data) in mAdapter.data.withIndex()) {
                    data.isSelected = index == position
                }
                val img = item.img
                val playState = item.playState
                val playUrl = item.playUrl
                mTTClicker!!.setUrl(item, isBuy)
                mAdapter.notifyDataSetChanged()
            }
        }
        getHttpData()
    }

    private fun getHttpData() {
        mViewModel.getHisList()
    }

    override fun createObserver() {
        mViewModel.mHisListEntityState.observe(this) {
            if (it.isSuccess) {
                mAdapter.setNewInstance(it.data!!.records)
                // Host records go before the server records, so the first row selected below is
                // the first host record when there is one.
                if (CollectionUtils.isNotEmpty(hisRecordsDTOList)) {
                    mAdapter.addData(0, hisRecordsDTOList)
                }
                if (!mAdapter.data.isEmpty()) {
                    val first = mAdapter.getItem(0)
                    first.isSelected = true
                    mAdapter.notifyItemChanged(0)
                }
            }
        }
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun useEvent(): Boolean {
        return false
    }

    override fun lazyLoadTime(): Long {
        return 100
    }

    interface TTClicker {
        fun setUrl(itemInfo: LiveHisListResult.DataDTO.RecordsDTO, isBuy: Boolean)
    }

    /**
     * Clears every selection, then selects each row whose id matches and sets its playState to 1.
     * With no match, no row stays selected.
     */
    fun refurbishItemDataById(id: Int) {
        for (info in mAdapter.data) {
            info.isSelected = false
            id.let {
                if (info.id == id) {
                    info.playState = 1
                    info.isSelected = true
                }
            }
        }
        // Sets the adapter's own list back on it, then redraws every row.
        mAdapter.setNewInstance(mAdapter.data)
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A fresh LiveData keeps a later observer of the same view model from receiving this
        // fragment's last result at once.
        mViewModel.mHisListEntityState = MutableLiveData()
    }

    fun addPlayData(hisRecordsDTO: LiveHisListResult.DataDTO.RecordsDTO) {
        this.hisRecordsDTO = hisRecordsDTO
        if (!isBaseFirst){
            getHttpData()
        }
    }

    fun addPlayDataList(hisRecordsDTOList: ArrayList<LiveHisListResult.DataDTO.RecordsDTO>) {
        // Clears the list before adding, so it is replaced rather than appended to and repeated
        // calls do not pile up records.
        this.hisRecordsDTOList.clear()
        this.hisRecordsDTOList.addAll(hisRecordsDTOList)
        if (!isBaseFirst){
            getHttpData()
        }
    }
}
