/*
 * Uploads multipart files to event/ptr through a suspend call that returns the Response directly,
 * so callers must run it in a coroutine.
 */
package kr.belravik.protector.data.api

import kr.belravik.protector.data.model.CommonModel

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface EventGatheringService {

    @Multipart
    @POST("event/ptr")
    suspend fun upload(
            @Part files: List<MultipartBody.Part>
    ): Response<CommonModel>

}
