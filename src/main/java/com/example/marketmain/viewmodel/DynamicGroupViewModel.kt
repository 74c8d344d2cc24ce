/*
 * Holds the dynamic-group screens' network calls, each sending a JSON string body through
 * httpRequestCoroutine via the base request helper. Every call has its own MutableLiveData that
 * gets DefaultUiState(true, result) on success or DefaultUiState(false, null, message from
 * getErrorMsg) on failure. The UI observes these fields, so the calls need no fixed order and
 * share no other state.
 */
package com.example.marketmain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.BasePageSize
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.entity.DynamicGroupEntity
import com.example.marketmain.ext.request
import com.google.gson.Gson
import java.util.HashMap
import java.util.TreeMap

class DynamicGroupViewModel : BaseViewModel() {

    //------------------分组列表管理-----------------------
    var mGroupListState = MutableLiveData<DefaultUiState<BasePageSize<List<DynamicGroupEntity>>>>()

    /**
     * 获取动态分组列表
     */
    fun getDynamicGroupList() {
        // Sends an empty JSON object as the body, so no filter or paging is passed.
        request(
            { httpRequestCoroutine.getDynamicGroupList("{}") },
            {
                mGroupListState.value = DefaultUiState(true, it)
            },
            {
                mGroupListState.value = DefaultUiState(false, null, getErrorMsg(it))
            }
        )
    }

    //------------------分组更新-----------------------
    var mGroupUpdateState = MutableLiveData<DefaultUiState<Any>>()

    fun updateDynamicGroup(map: Map<String, Any>) {
        // Built before the request; a missing id or name, or one of another type, makes the cast
        // throw before anything is sent.
        val entity = DynamicGroupEntity(map["id"] as Int, map["name"] as String)
        // On success the UI gets the locally built entity rather than the server reply, so it sees
        // the id and name it sent.
        request(
            { httpRequestCoroutine.updateDynamicGroup(Gson().toJson(map)) },
            { mGroupUpdateState.value = DefaultUiState(true, entity) },
            { mGroupUpdateState.value = DefaultUiState(false, null, getErrorMsg(it)) }
        )
    }


    // 批量更新分组
    var mGroupUpdateBatchState = MutableLiveData<DefaultUiState<Any>>()

    /**
     * 更新分组
     */
    fun updateBatchDynamicGroup(map: Map<String, Any>) {
        // The map is serialized unchanged, and the server reply is passed on as it is.
        request(
            { httpRequestCoroutine.updateBatchDynamicGroup(Gson().toJson(map)) },
            { mGroupUpdateBatchState.value = DefaultUiState(true, it) },
            { mGroupUpdateBatchState.value = DefaultUiState(false, null, getErrorMsg(it)) }
        )
    }

    //------------------分组中的数据-----------------------
    /**
     * 用户期权股票列表 - 根据动态分组
     */
    var userOptionStockListState =
        MutableLiveData<DefaultUiState<BasePageSize<List<List<Any>>>>>() // 期权股票信息

    fun userOptionStockListByDynamicGroup(groupId: Int) {
        // With groupId 5 this serializes to a body with id 5, page 1 and pageSize 200, in HashMap
        // key order.
        val map = HashMap<String, Any>()
        map.put("id", groupId)
        map.put("page", 1)
        // A single page of at most 200 entries is fetched; items past that are not loaded.
        map.put("pageSize", 200) // TODO 硬编码200

        request(
            {
                httpRequestCoroutine.userOptionStockListByDynamicGroup(Gson().toJson(map))
            },
            {
                userOptionStockListState.value = DefaultUiState(true, it)
            },
            {
                userOptionStockListState.value = DefaultUiState(
                    false, null,
                    getErrorMsg(it)
                )
            }
        )
    }

    //------------------刷新动态下的数据-----------------------
    var mRefreshDynamicGroupState = MutableLiveData<DefaultUiState<DynamicGroupEntity>>()

    fun refreshDynamicGroup(strategyId: Int) {
        val map1 = TreeMap<String, Any>()
        // For strategyId 7 the body is {"stockSelectStrategyId":7}.
        map1["stockSelectStrategyId"] = strategyId

        request(
            {httpRequestCoroutine.refreshDynamicGroup(Gson().toJson(map1))},
            { mRefreshDynamicGroupState.value = DefaultUiState(true, it) },
            { mRefreshDynamicGroupState.value = DefaultUiState(false, null, getErrorMsg(it)) }
        )
    }
}
