/*
 * When invoked, sends the given File through httpRequestCoroutine.updateFIle and returns the
 * untyped BaseResponse<Any>.
 */
package com.example.marketmain.viewmodel

import com.example.marketmain.data.repository.request.httpRequestCoroutine
import com.example.marketmain.net.BaseResponse
import java.io.File

class UpdateFileRequest(val file:File) {
    suspend operator fun invoke(): BaseResponse<Any> {
        return httpRequestCoroutine.updateFIle(file)
    }
}
