/*
 * Declares Retrofit calls for shared endpoints: payments, key fetch, push token and location
 * upload, version and device id registration, and device log upload. Every call sends a fixed
 * UserType header, and some also send a fixed UserAgent header alongside the caller's User-Agent.
 * The POST calls with a String body also take Content-Type, User-Content-Type, htime and hkey
 * headers from the caller, so those values must be prepared together before each call. Each method
 * returns a Call that the caller must execute or enqueue.
 */
package kr.belravik.protector.data.api

import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.PaymentModel

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface CommonService {

    @POST("v3_0/pg/easy/request")
    @Headers("UserType:protector")
    fun careEasyPayment(
            @Header("Authorization") accessToken: String,
            @Header("User-Agent") userAgent: String,
            @Header("Content-Type") contentType: String,
            @Header("User-Content-Type") userContentType: String,
            @Header("htime") htime: String,
            @Header("hkey") hkey: String,
            @Body body: String
    ): Call<PaymentModel>

    @GET("v3_0/common/user/key")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun getRSAPublicKey(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String
    ): Call<CommonModel>

    @POST("v3_0/common/push/key")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun registerPushToken(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String,
        @Header("Content-Type") contentType: String,
        @Header("User-Content-Type") userContentType: String,
        @Header("htime") htime: String,
        @Header("hkey") hkey: String,
        @Body body: String
    ): Call<CommonModel>

    /**
     * A null accessToken makes Retrofit leave out the Authorization header, so this can be called
     * without a token; version and deviceId are placed in the path.
     */
    @GET("v3_0/common/version/android/protector/{version}/{deviceId}")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun setVersion(
        @Header("Authorization") accessToken: String?,
        @Header("User-Agent") userAgent: String,
        @Path("version") version: String,
        @Path("deviceId") deviceId: String
    ): Call<CommonModel>

    /**
     * Same endpoint with an extra adid_key segment, but it sends only the fixed UserType header,
     * without the fixed UserAgent one.
     */
    @GET("v3_0/common/version/android/protector/{version}/{deviceId}/{adid_key}")
    @Headers("UserType:protector")
    fun setVersion(
        @Header("Authorization") accessToken: String?,
        @Header("User-Agent") userAgent: String,
        @Path("version") version: String,
        @Path("deviceId") deviceId: String,
        @Path("adid_key") adid: String
    ): Call<CommonModel>

    @GET("v3_0/common/device/uuid/{deviceId}")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun setDeviceId(
        @Header("User-Agent") userAgent: String,
        @Path("deviceId") deviceId: String
    ): Call<CommonModel>

    /**
     * Sent as multipart; Retrofit omits a null id part, so the log can go out with param alone.
     */
    @Multipart
    @POST("v3_0/common/device-log")
    @Headers("UserType:protector")
    fun sendDeviceLog(
        @Header("User-Agent") userAgent: String,
        @Part id: MultipartBody.Part?,
        @Part param: MultipartBody.Part
    ): Call<CommonModel>

    /**
     * Unlike careEasyPayment, this posts to the hospital payment path and parses the reply as
     * CommonModel instead of PaymentModel.
     */
    @POST("v3_0/hospital/payment/pg/easy/request")
    @Headers("UserType:protector")
    fun paymentEasyPayment(
            @Header("Authorization") accessToken: String,
            @Header("User-Agent") userAgent: String,
            @Header("Content-Type") contentType: String,
            @Header("User-Content-Type") userContentType: String,
            @Header("htime") htime: String,
            @Header("hkey") hkey: String,
            @Body body: String
    ): Call<CommonModel>

    @POST("v3_0/location")
    @Headers("UserType:protector")
    fun userLocationSave(
        @Header("Authorization") accessToken: String,
        @Header("User-Agent") userAgent: String,
        @Header("Content-Type") contentType: String,
        @Header("User-Content-Type") userContentType: String,
        @Header("htime") htime: String,
        @Header("hkey") hkey: String,
        @Body body: String
    ): Call<CommonModel>
}
