/*
 * Fetches banners, course categories and a course list over HTTP, each via the request helper with
 * a hand-built JSON body. Each result lands in its own LiveData as a DefaultUiState, true with
 * data or false with errorMsg, so the three calls are independent.
 */
package com.rentetia.fortune.model

import androidx.lifecycle.MutableLiveData
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.data.state.DefaultUiState
import com.example.marketmain.ext.request
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.CourseListResult
import com.rentetia.lib.bean.CourseTypeResult

class CourseModel : BaseViewModel() {
    /**
     * Set on both success and failure, so observers must check the success flag before reading the
     * data.
     */
    var mBannerEntityState = MutableLiveData<DefaultUiState<List<BannerResultBean.DataDTO>>>()
    var mCourseTypeEntityState = MutableLiveData<DefaultUiState<List<CourseTypeResult.DataDTO>>>()
    var mCourseListEntityState = MutableLiveData<DefaultUiState<CourseListResult.DataDTO>>()

    fun getTopBannerHttp() {
        request({ httpRequestCoroutine.getBannerData("{\"imgType\": 3}") }, {
            mBannerEntityState.value = DefaultUiState(true, it)
        }, {
            mBannerEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
        })
    }

    fun getCourseType() {
        request({ httpRequestCoroutine.getCourseType("{}") }, {
            mCourseTypeEntityState.value = DefaultUiState(true, it)
        }, {
            mCourseTypeEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
        })
    }

    fun getCourseList(categoryId: String, adviserId: String) {
        request(
            {
                // Always asks for page 1 with pageSize 100, so at most 100 courses come back. With
                // categoryId "5" and adviserId "a1" the body reads {"page": 1,"pageSize":
                // 100,"categoryId": "5","adviserId": "a1"}.
                val map =
                    "{\"page\": 1,\"pageSize\": 100,\"categoryId\": \"${categoryId}\",\"adviserId\": \"${adviserId}\"}"
                httpRequestCoroutine.getCourseList(map)
            }, {
                mCourseListEntityState.value = DefaultUiState(true, it)
            }, {
                mCourseListEntityState.value = DefaultUiState(false, errorMsg = it.errorMsg)
            })
    }
}
