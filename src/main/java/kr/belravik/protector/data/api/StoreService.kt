/*
 * Declares Retrofit calls for store data: a count summary and a biz market page chosen by type.
 */
package kr.belravik.protector.data.api

import kr.belravik.protector.data.model.BizMarketModel
import kr.belravik.protector.data.model.CommonModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreService {

    /**
     * The token travels as a query parameter rather than an Authorization header, and the path has
     * no v3_0 prefix.
     */
    @GET("mypage/count_info")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun getStoreCountInfo(
        @Query("token") accessToken: String
    ): Call<CommonModel>

    @GET("biz/{type}")
    @Headers("UserType:protector")
    fun getBizMarketMain(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String,
        @Header("Content-Type") contentType: String,
        @Path("type") marketType: String
    ): Call<BizMarketModel>

}
