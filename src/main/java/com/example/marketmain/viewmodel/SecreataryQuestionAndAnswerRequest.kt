package com.example.marketmain.viewmodel

import com.example.marketmain.base.BasePageSize
import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.entity.BoardSecreataryEntity
import com.example.marketmain.net.BaseResponse

/**
 * 董秘问答; Gson fills the list with an ArrayList, so the mutable view is the same object.
 */
@Suppress("UNCHECKED_CAST")
suspend fun secreataryQuestionAndAnswerRequest(requestParam: String): BaseResponse<BasePageSize<MutableList<BoardSecreataryEntity>>> {
    return httpRequestCoroutine.secreataryQuestionAndAnswer(requestParam) as BaseResponse<BasePageSize<MutableList<BoardSecreataryEntity>>>
}
