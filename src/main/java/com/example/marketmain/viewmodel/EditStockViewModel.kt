/*
 * Runs the stock-group and watchlist-group network calls for a screen. Each method starts a
 * request through the inherited request helper and sets the outcome on its own LiveData field. On
 * success the state holds true and, for most calls, the returned data; on failure it holds false,
 * null data and the text from getErrorMsg. The fields are independent, so an observer watches the
 * one that matches its call, and a repeated call replaces the earlier value. Payloads arrive
 * either as ready JSON strings or as maps that Gson serializes before sending.
 */
package com.example.marketmain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.entity.StockGroupEntity
import com.example.marketmain.ext.request
import com.google.gson.Gson

class EditStockViewModel : BaseViewModel() {

    //添加分组
    var mAddGroupState = MutableLiveData<DefaultUiState<Int>>()

    /**
     * Serializes the map to JSON and, on success, passes map["name"] as the third argument, the
     * slot the failure path uses for the error message; if the map has no "name" key, that slot is
     * null.
     */
    fun addGroup(map: MutableMap<String, String>) {
        val requestParam = Gson().toJson(map)
        request({ httpRequestCoroutine.addGroup(requestParam) },
            {
                mAddGroupState.value = DefaultUiState(true, it, map["name"])
            },
            {
                mAddGroupState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    /**
     * Takes ready JSON and leaves the third argument unset; both overloads write to
     * mAddGroupState, so an observer cannot tell which one ran.
     */
    fun addGroup(requestParam: String) {
        request({ httpRequestCoroutine.addGroup(requestParam) },
            {
                mAddGroupState.value = DefaultUiState(true, it)
            },
            {
                mAddGroupState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    //删除分组
    var mDelGroupState = MutableLiveData<DefaultUiState<Any>>()

    fun delGroup(requestParam: String) {
        request({ httpRequestCoroutine.delGroup(requestParam) },
            {
                mDelGroupState.value = DefaultUiState(true, it)
            },
            {
                mDelGroupState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    //更新分组
    var mUpdateGroupState = MutableLiveData<DefaultUiState<Any>>()

    fun updateGroup(map: Map<String, Any>) {
        // These casts throw before any request is sent if "id" is missing or not an Int (for
        // example 5L or 5.0); a missing name is allowed, but a non-String name throws.
        val id = map["id"] as Int
        val name = map["name"] as String?
        val sge = StockGroupEntity(id, name)
        val requestParam = Gson().toJson(map)
        request({ httpRequestCoroutine.updateGroup(requestParam) },
            {
                // Publishes the entity built from the input map rather than the server response,
                // so the observer sees the id and name that were sent.
                mUpdateGroupState.value = DefaultUiState(true, sge)
            },
            {
                mUpdateGroupState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    //分组列表
    var mGroupListState = MutableLiveData<DefaultUiState<List<StockGroupEntity>>>()

    fun getGroupList(requestParam: String) {
        request({ httpRequestCoroutine.getGroupList(requestParam) },
            {
                mGroupListState.value = DefaultUiState(true, it)
            },
            {
                mGroupListState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    //排序
    var mSortGroupState = MutableLiveData<DefaultUiState<Any>>()

    fun sortGroup(requestParam: String) {
        request({ httpRequestCoroutine.sortGroup(requestParam) },
            {
                mSortGroupState.value = DefaultUiState(true, it)
            },
            {
                mSortGroupState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    //按分组获取自选股列表（第1页，每页200条）
    var userOptionStockListState = MutableLiveData<DefaultUiState<BasePageSize<List<List<Any>>>>>()

    fun userOptionStockListByGroupId(groupId: Int) {
        // Always asks for page 1 with pageSize 200, and nothing here fetches a later page.
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["page"] = 1
        map["pageSize"] = 200
        request({ requestUserOptionStockList(map) },
            {
                userOptionStockListState.value = DefaultUiState(true, it)
            },
            {
                userOptionStockListState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    //修改自选股列表分组
    var editOptionStockListState = MutableLiveData<DefaultUiState<String>>()

    fun editOptionStockList(requestParam: String) {
        request({ httpRequestCoroutine.editOptionStockList(requestParam) },
            {
                // The response body is discarded and only the success flag is set; the cancel and
                // add-to-group calls below do the same.
                editOptionStockListState.value = DefaultUiState(true)
            },
            {
                editOptionStockListState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    //取消自选股列表分组
    var cancelOptionStockListState = MutableLiveData<DefaultUiState<String>>()

    fun cancelOptionStockList(requestParam: String) {
        request({ httpRequestCoroutine.cancelOptionStockList(requestParam) },
            {
                cancelOptionStockListState.value = DefaultUiState(true)
            },
            {
                cancelOptionStockListState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }

    //自选股加入分组
    var optionStockState = MutableLiveData<DefaultUiState<String>>()

    fun addOptionStockToGroup(requestStock: String) {
        request({ httpRequestCoroutine.addOptionStockToGroup(requestStock) },
            {
                optionStockState.value = DefaultUiState(true)
            },
            {
                optionStockState.value = DefaultUiState(false, null, getErrorMsg(it))
            })
    }
}
