/*
 * Fetches the home screen top image list as a HomeListModel, sending the caller's token and
 * User-Agent with a fixed UserType header.
 */
package kr.belravik.protector.data.api

import kr.belravik.protector.data.model.HomeListModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface HomeService {

    @GET("v3_0/main-top-image")
    @Headers("UserType:protector")
    fun getHomeBannerList(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String
    ): Call<HomeListModel>

}
