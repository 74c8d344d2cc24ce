package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine

/**
 * 董秘问答
 */
suspend fun secreataryQuestionAndAnswerCall(requestParam: String) = httpRequestCoroutine.secreataryQuestionAndAnswer(requestParam)
