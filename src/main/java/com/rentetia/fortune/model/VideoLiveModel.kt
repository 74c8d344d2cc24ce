/*
 * Backs a video live page: each public method sends one HTTP call through the inherited request
 * helper and posts the result into its own MutableLiveData as a DefaultUiState, either a success
 * flag with data or a failure flag with an error message. Several calls take their ids from
 * mutable fields (mId, mNextId, mAdviserId, mOtherId, mCategoryId) rather than from parameters, so
 * the page must set those fields before calling. Others take ids as arguments and build the JSON
 * body with Gson. Loading live info also sets up and opens the socket manager, which stays
 * connected until disconnectSocket is called.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.SocketTextLiveManager
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.market.commonmodule.base.BaseApplication
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.LiveCategoryListResult
import com.rentetia.lib.bean.LiveHisListResult
import com.rentetia.lib.bean.LiveListResult
import com.rentetia.lib.bean.LivePlanListResult
import com.rentetia.lib.bean.ProductPerResult
import com.rentetia.lib.bean.TextLiveInforResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.util.SpTools
import java.util.TreeMap

/**
 * 视频直播页面的ViewModel
 */
class VideoLiveModel : BaseViewModel() {

    /**
     * 新版本的sokcetClient
     */
    val mSocketTextLiveManager: SocketTextLiveManager = SocketTextLiveManager()

    //服务器数据返回的直播id
    var mId = 0

    //服务器数据返回的下一个直播id 用于预约
    var mNextId = 0

    //是否已经购买 -1默认
    var mIsBuy = -1

    //被关注老师id -1默认
    var mAdviserId = -1

    // 直播播放状态
    var mPlayStatus = -1

    //视频URL
    var mVideoUrl: String? = null

    //视频图片
    var mVideoImage: String? = null

    //直播信息
    var mLiveInfoEntityState: MutableLiveData<DefaultUiState<TextLiveInforResult.DataDTO>> = MutableLiveData()

    /**
     * Filled only by getHisList, which queries with the current mId.
     */
    var mHisListEntityState: MutableLiveData<DefaultUiState<LiveHisListResult.DataDTO>> = MutableLiveData()

    //预约直播状态
    var mSubLiveEntityState: MutableLiveData<DefaultUiState<Any>> = MutableLiveData()

    //关注老师
    var mFollowEntityState: MutableLiveData<DefaultUiState<Int>> = MutableLiveData()

    //产品版本和购买状态
    var productVersionBuyState: MutableLiveData<DefaultUiState<ProductPerResult.DataDTO>> = MutableLiveData()

    //产品版本和购买状态查询参数
    var mOtherId: String? = null
    /**
     * Read together with mOtherId by the no-argument getProductPermission; a null field is
     * concatenated as the quoted text "null".
     */
    var mCategoryId: String? = null

    //banner图
    var mBannerEntityState: MutableLiveData<DefaultUiState<List<BannerResultBean.DataDTO>>> = MutableLiveData()

    //图标
    var mIconListEntityState: MutableLiveData<DefaultUiState<List<BannerResultBean.DataDTO>>> = MutableLiveData()

    //直播计划列表
    var mLivePlanListEntityState: MutableLiveData<DefaultUiState<LivePlanListResult.DataDTO>> = MutableLiveData()

    //预约直播计划
    var mSubLiveRoomEntityState: MutableLiveData<DefaultUiState<Any>> = MutableLiveData()

    //取消预约直播计划
    var mCancelSubLiveRoomEntityState: MutableLiveData<DefaultUiState<Any>> = MutableLiveData()

    //取消预约直播
    var mCancelSubLiveEntityState: MutableLiveData<DefaultUiState<Any>> = MutableLiveData()

    //查询分类列表
    var mLiveCategoryEntityState: MutableLiveData<DefaultUiState<List<LiveCategoryListResult.DataDTO>>> = MutableLiveData()

    //分类下直播列表
    var mLiveListEntityState: MutableLiveData<DefaultUiState<LiveListResult.DataDTO>> = MutableLiveData()

    /**
     * Fetches live info for mId; on success it prepares and opens the socket before publishing the
     * info.
     */
    fun getHttpData() {
        request(
            {
                // The body comes from a string template, so mId = 12 sends {"id": 12}; if mId was
                // never set, it sends 0.
                httpRequestCoroutine.getLiveInfoList("{\"id\": $mId}")
            }, {
                val state = DefaultUiState(true, it)

                // 连接新版本socket服务
                val map = HashMap<String, Any>()
                map["action"] = "301"
                map["deviceType"] = "1"
                map["broadcastId"] = it.id
                // A live with no playInfo is registered with broadcastPlanId 0.
                if (it.playInfo == null) {
                    map["broadcastPlanId"] = 0
                } else {
                    map["broadcastPlanId"] = it.playInfo.id
                }
                // userId falls back to -1 when nothing is stored; the same stored device_token
                // fills both deviceToken and pushToken.
                map["userId"] = SpTools.getInt(BaseApplication.getAppContext(), "user_id", -1)
                map["token"] = LoginUserModel.getToken()
                map["deviceToken"] = SpTools.getString(BaseApplication.getAppContext(), "device_token", "")
                map["pushToken"] = SpTools.getString(BaseApplication.getAppContext(), "device_token", "")
                // The message is registered before connect() so the manager can send it once the
                // link is up; "\$_" is the literal two characters $ and _ after the JSON, escaped
                // so Kotlin does not read a template.
                mSocketTextLiveManager.setOnConnectedSendMsg(Gson().toJson(map) + "\$_")
                mSocketTextLiveManager.connect()
                // Observers get the info only after the socket connect has been started.
                mLiveInfoEntityState.value = state
            }, {
                // On failure the socket is neither configured nor opened.
                mLiveInfoEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            }
        )
    }


    fun getHisList() {
        request(
            {
                httpRequestCoroutine.getLiveHisList("{\"id\": $mId}")
            }, {
                mHisListEntityState.value = DefaultUiState(true, it)
            }, {
                mHisListEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * Books the next live using mNextId and posts to the same LiveData as subLive, so an observer
     * cannot tell which call produced a result.
     */
    fun getSubLive() {
        request(
            {
                httpRequestCoroutine.getSubLive("{\"id\": $mNextId}")
            }, {
                mSubLiveEntityState.value = DefaultUiState(true, it)
            }, {
                mSubLiveEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * isFollow is placed raw into the JSON, and on success the LiveData carries isFollow itself
     * rather than the server reply, giving observers the state that was just requested.
     */
    fun folllowAdviser(isFollow: Int) {
        request(
            {
                httpRequestCoroutine.getFollowAdviser("{\"id\": $mAdviserId,\"isConcern\": $isFollow}")
            }, {
                mFollowEntityState.value = DefaultUiState(true, isFollow)
            }, {
                mFollowEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * Sends both ids as JSON strings built by concatenation; the overload taking Int parameters
     * sends them as numbers.
     */
    fun getProductPermission() {
        request(
            {
                httpRequestCoroutine.productVersionBuy("{\"otherId\": \"" + mOtherId + "\",\"productCategoryId\": \"" + mCategoryId + "\"}")
            }, {
                productVersionBuyState.value = DefaultUiState(true, it)
            }, {
                productVersionBuyState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            }
        )
    }


    /**
     * This class never calls this itself, so the page must call it to close the socket opened by
     * getHttpData.
     */
    fun disconnectSocket() {
        mSocketTextLiveManager.disconnect()
    }

    //获取轮播广告
    fun getBannerData() {
        request(
            {
                // Banner and icon requests return the same bean type and differ only by the
                // imgType value in the body.
                httpRequestCoroutine.getBannerData("{\"imgType\": 5}")
            }, {
                mBannerEntityState.value = DefaultUiState(true, it)
            }, {
                // This error path uses getErrorMsg on the whole failure rather than reading
                // errorMsg directly, unlike the earlier methods.
                mBannerEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
            }
        )
    }

    //获取图标
    fun getIconHttp() {
        request(
            {
                httpRequestCoroutine.getIconList("{\"imgType\": 6}")
            }, {
                mIconListEntityState.value = DefaultUiState(true, it)
            }, {
                mIconListEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
            }
        )
    }

    //获取直播计划列表
    fun getLivePlanList() {
        request(
            {
                // Sends an empty JSON object, so the plan list does not depend on any field of
                // this model.
                httpRequestCoroutine.getLivePlanList("{}")
            }, {
                mLivePlanListEntityState.value = DefaultUiState(true, it)
            }, {
                mLivePlanListEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
            }
        )
    }

    //产品版本和购买状态
    fun getProductPermission(otherId: Int, productCategoryId: Int) {
        // The TreeMap sorts keys, so otherId=3, productCategoryId=7 always serialises as
        // {"otherId":3,"productCategoryId":7}, with numbers unquoted.
        val hashMap = TreeMap<String, Any>()
        hashMap["otherId"] = otherId
        hashMap["productCategoryId"] = productCategoryId
        request(
            {
                httpRequestCoroutine.productVersionBuy(Gson().toJson(hashMap))
            }, {
                productVersionBuyState.value = DefaultUiState(true, it)
            }, {
                // Posts to the same LiveData as the no-argument overload, so whichever call
                // finishes last decides what observers see.
                productVersionBuyState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            }
        )
    }

    fun subLive(id: Int) {

        // Same request as getSubLive, but the id comes from the caller instead of mNextId; Gson
        // turns id 5 into {"id":5}.
        val hashMap = HashMap<String, Any>()
        hashMap["id"] = id
        request(
            {
                httpRequestCoroutine.getSubLive(Gson().toJson(hashMap))
            }, {
                mSubLiveEntityState.value = DefaultUiState(true, it)
            }, {
                mSubLiveEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * Cancelling uses a separate LiveData from booking, so a page observing both can tell the two
     * outcomes apart.
     */
    fun cancelSubLive(id: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["id"] = id
        request(
            {
                httpRequestCoroutine.cancelSub(Gson().toJson(hashMap))
            }, {
                mCancelSubLiveEntityState.value = DefaultUiState(true, it)
            }, {
                mCancelSubLiveEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            }
        )
    }

    //预约直播计划
    fun subLiveRoom(broadcastPlanId: Int) {
        // Plan bookings are keyed by broadcastPlanId and reported through mSubLiveRoomEntityState,
        // separate from live bookings keyed by id.
        val hashMap = TreeMap<String, Any>()
        hashMap["broadcastPlanId"] = broadcastPlanId
        request(
            {
                httpRequestCoroutine.subLiveRoom(Gson().toJson(hashMap))
            }, {
                mSubLiveRoomEntityState.value = DefaultUiState(true, it)
            }, {
                mSubLiveRoomEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
            }
        )
    }

    //取消预约直播计划
    fun cancelSubLiveRoom(broadcastPlanId: Int) {
        // Mirrors subLiveRoom with the same body shape; only the endpoint and the target LiveData
        // differ.
        val hashMap = TreeMap<String, Any>()
        hashMap["broadcastPlanId"] = broadcastPlanId
        request(
            {
                httpRequestCoroutine.cancelSubLiveRoom(Gson().toJson(hashMap))
            }, {
                mCancelSubLiveRoomEntityState.value = DefaultUiState(true, it)
            }, {
                mCancelSubLiveRoomEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
            }
        )
    }

    /**
     * 获取直播分类列表
     */
    fun getLiveCategoryList() {
        request(
            {
                // Takes no filter; the returned categories supply the values a caller may later
                // pass to getLiveListByCategory.
                httpRequestCoroutine.getLiveCategoryList("{}")
            }, {
                mLiveCategoryEntityState.value = DefaultUiState(true, it)
            }, {
                mLiveCategoryEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
            }
        )
    }

    /**
     * 按直播分类获取直播列表
     */
    fun getLiveListByCategory(map: Map<String, Any>) {
        request(
            {
                // The caller's map is serialised exactly as given, so key names and value types
                // must match what the server expects.
                httpRequestCoroutine.getLiveListByCategory(Gson().toJson(map))
            }, {
                mLiveListEntityState.value = DefaultUiState(true, it)
            }, {
                mLiveListEntityState.value = DefaultUiState(false, errorMsg = getErrorMsg(it))
            }
        )
    }

}
