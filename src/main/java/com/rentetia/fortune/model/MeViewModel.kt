/*
 * Fetches balance, banners, icons, device-binding status, services, invite data, user info and
 * app-update data, and publishes each result into its own LiveData field. Every public method
 * follows one pattern: it builds a JSON body, passes a suspend call on httpRequestCoroutine to
 * request, and wraps the outcome in DefaultUiState with a success flag, carrying the payload on
 * success or the error message on failure. The methods share no state beyond these fields and need
 * no call order. Each can be called again to refresh its field, which replaces the previous value.
 */
package com.rentetia.fortune.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.google.gson.Gson
import com.market.commonmodule.base.BaseApplication
import com.rentetia.fortune.util.DeviceIdUtil
import com.rentetia.lib.bean.AllServiceInfoResult
import com.rentetia.lib.bean.AppUpdateBean
import com.rentetia.lib.bean.AppUpdateResult
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.InviteInfoResult
import com.rentetia.lib.bean.QueryDeviceBindResult
import com.rentetia.lib.bean.UserInforBean
import com.rentetia.lib.bean.UserMoneyResult
import com.rentetia.lib.util.SpTools

class MeViewModel : BaseViewModel() {

    /**
     * Both icon requests from getIconHttp write to this field, and the state's type field carries
     * the imgType so observers can tell which list arrived.
     */
    var mIconListEntityState = MutableLiveData<DefaultUiState<MutableList<BannerResultBean.DataDTO>>>()            //icon


    var mBannerEntityState = MutableLiveData<DefaultUiState<MutableList<BannerResultBean.DataDTO>>>()            //banner

    var mUserMoneyEntityState = MutableLiveData<DefaultUiState<UserMoneyResult.DataDTO>>()            //余额

    var mDeviceEntityState = MutableLiveData<DefaultUiState<QueryDeviceBindResult.DataDTO>>()            //蓝牙设备

    var mAllServiceEntityState = MutableLiveData<DefaultUiState<AllServiceInfoResult.DataDTO>>()            //服务

    var mInviteEntityState = MutableLiveData<DefaultUiState<InviteInfoResult.DataDTO>>()            //邀请

    var mUserInfoEntityState = MutableLiveData<DefaultUiState<UserInforBean.DataDTO>>()            //个人信息

    var mAppInfoEntityState = MutableLiveData<DefaultUiState<AppUpdateResult.DataBean>>()      //app 更新

    var mAppVersionNewEntityState = MutableLiveData<DefaultUiState<AppUpdateBean>>()      //app 更新


    //我的 余额
    fun getUserMoneyInfor() {
        // On success the payload goes into the state with the flag set to true. On failure the
        // flag is false and only errorMsg is set, so observers must check the flag before reading
        // the data.
        request(
            { httpRequestCoroutine.getUserMoneyDetail("{}") },
            {
                mUserMoneyEntityState.value = DefaultUiState(true, it)

            },

            {
                mUserMoneyEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())

            }
        )
    }
    //--------------------------------------------banner列表-------------------------------------
    fun getBannerData() {
        // Banners are requested with imgType 4, the same body key that the icon calls send with
        // other numbers.
        request(
            { httpRequestCoroutine.getBannerData("{\"imgType\": 4}") },
            {
                mBannerEntityState.value = DefaultUiState(true, it)

            },

            {
                mBannerEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())

            }
        )
    }

    //枕蓝牙 设备绑定状态查询
    fun queryBlueToothBindStatus() {
        // If no user id is stored, -1 is read and sent as it is, so the request still goes out.
        val user_id = SpTools.getInt(BaseApplication.getAppContext(), "user_id", -1)
        request(
            {
                // The id is embedded as a JSON string: for example, 42 gives {"userId": "42"}.
                httpRequestCoroutine.getQueryDeviceBindStatus("{\"userId\": \"${user_id}\"}")
            },
            {
                mDeviceEntityState.value = DefaultUiState(true, it)

            },

            {
                mDeviceEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())

            }
        )
    }
    //获取全部服务信息
    fun getAllServiceInfo() {
        request(
            {
                httpRequestCoroutine.getAllServiceInfo("{}")
            },
            {
                mAllServiceEntityState.value = DefaultUiState(true, it)

            },

            {
                mAllServiceEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())

            }
        )
    }

    //获取邀请好友的信息
    fun inviteInfo(){
        request(
            {
                httpRequestCoroutine.inviteInfo("{}")
            },
            {
                mInviteEntityState.value = DefaultUiState(true, it)

            },

            {
                mInviteEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())

            }
        )
    }

    /**
     * Fires two independent requests, imgType 9 and then 15. Both write mIconListEntityState, so
     * whichever result is assigned last stays as the field's value.
     */
    fun getIconHttp(){
        getIconHttpByType(9)
        getIconHttpByType(15)
    }
    fun getIconHttpByType(iconType:Int) {
        // Gson turns the map into the request body: for example, iconType 9 gives {"imgType":9}.
        val postMap = HashMap<String, Any>()
        postMap["imgType"] = iconType
        request(
            { httpRequestCoroutine.getIconList(Gson().toJson(postMap)) },
            {
                // The type is passed on both the success and failure paths, so a failure can also
                // be matched to its icon group.
                mIconListEntityState.value = DefaultUiState(true, it, type = iconType)

            },

            {
                mIconListEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg(), type = iconType)

            }
        )
    }


    //个人信息
    fun getUserInfo() {
        request(
            {
                httpRequestCoroutine.getUserInfo("{}")
            },
            {

                mUserInfoEntityState.value = DefaultUiState(true, it)

            },

            {
                mUserInfoEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())

            }
        )
    }

    //版本更新
    fun getVersionNew(context: Context) {
        val postMap = HashMap<String, Any>()
        postMap["type"] = 0
        // The device id comes from DeviceIdUtil for the given context, which is why this method
        // needs a Context while the others do not.
        postMap["phoneIdentification"] = DeviceIdUtil.getDeviceId(context)
        postMap["deviceType"] = 1
        // getAppVersionNew sends the same literal version string, so the two bodies stay in step
        // only if both are edited.
        postMap["version"] = "1.2.7"
        request(
            {
                httpRequestCoroutine.getVersionNew(Gson().toJson(postMap))
            },
            {

                mAppInfoEntityState.value = DefaultUiState(true, it)

            },

            {
                mAppInfoEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }
    //app版本更新（新）
    fun getAppVersionNew() {
        val postMap = HashMap<String, Any>()
        // Sends a fixed registerSourceId, version string and versionRank. The response fills
        // mAppVersionNewEntityState, which is separate from mAppInfoEntityState, the field that
        // getVersionNew fills.
        postMap["registerSourceId"] = 4
        postMap["version"] = "1.2.7"
        postMap["versionRank"] = 147
        request(
            {
                httpRequestCoroutine.getAppVersionNew(Gson().toJson(postMap))
            },
            {
                mAppVersionNewEntityState.value = DefaultUiState(true, it)
            },

            {
                mAppVersionNewEntityState.value = DefaultUiState(false, errorMsg = it.getErrorMsg())
            }
        )
    }

}
