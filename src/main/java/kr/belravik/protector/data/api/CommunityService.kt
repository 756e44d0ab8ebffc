/*
 * Declares Retrofit GET calls for the community screens: the main list, and info and Q&A lists
 * filtered by a category id.
 */
package kr.belravik.protector.data.api

import kr.belravik.protector.data.model.CommunityInfoListModel
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.data.model.CommunityQnaListModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface CommunityService {

    /**
     * The main list takes no Authorization header, so it can be requested without a token.
     */
    @GET("v3_0/community")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun getCommunityMainList(
        @Header("User-Agent") userAgent: String
    ): Call<CommunityMainListModel>

    /**
     * categoryId goes into the query string, so category 3 requests
     * v3_0/community/info?category=3.
     */
    @GET("v3_0/community/info")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun getCommunityInfoList(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String,
        @Query("category") categoryId: Int
    ): Call<CommunityInfoListModel>

    @GET("v3_0/community/qna/main-list")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun getCommunityQnaList(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String,
        @Query("category") categoryId: Int
    ): Call<CommunityQnaListModel>

}
