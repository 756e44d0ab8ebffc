/*
 * Declares Retrofit calls for the user: social login, my-page info, and the location agreement
 * post. Login and the agreement post both take caller-supplied Content-Type, User-Content-Type,
 * htime and hkey headers. Only my-page and the agreement post need an access token.
 */
package kr.belravik.protector.data.api

import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.LoginModel
import kr.belravik.protector.data.model.UserInfoModel

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface UserService {

    /**
     * Login sends no Authorization header and takes a ready RequestBody instead of a String; the
     * path value fills v3_0/protector/social/{id}, so "abc" requests v3_0/protector/social/abc.
     */
    @POST("v3_0/protector/social/{id}")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun snsLogin(
            @Header("User-Agent") userAgent: String,
            @Header("Content-Type") contentType: String,
            @Header("User-Content-Type") userContentType: String,
            @Header("htime") htime: String,
            @Header("hkey") hkey: String,
            @Body body: RequestBody,
            @Path("id") path: String
    ): Call<LoginModel>

    @GET("v3_0/my-page")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun getUserInfo(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String
    ): Call<UserInfoModel>

    @POST("v3_0/protector/location-agree")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun userLocationClause(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String,
        @Header("Content-Type") contentType: String,
        @Header("User-Content-Type") userContentType: String,
        @Header("htime") htime: String,
        @Header("hkey") hkey: String,
        @Body body: String
    ): Call<CommonModel>

}
