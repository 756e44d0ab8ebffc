/*
 * Declares Retrofit calls for the schedule screens: the calendar for a date range, the timeline
 * for one date, and a POST to a schedule history path for one id.
 */
package kr.belravik.protector.data.api

import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.ScheduleCalendarModel
import kr.belravik.protector.data.model.ScheduleTimeLineModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ScheduleService {

    @GET("v3_0/schedule/calendar")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun getScheduleCalendar(
        @Header("Authorization") authorization: String,
        @Header("User-Agent") userAgent: String,
        @Query("date_range") date: String
    ): Call<ScheduleCalendarModel>

    @GET("v3_0/schedule/timeline")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun getScheduleTimeLine(
        @Header("Authorization") authorization: String,
        @Header("User-Agent") userAgent: String,
        @Query("date") date: String
    ): Call<ScheduleTimeLineModel>

    /**
     * takeOff is inserted straight after "history" with no separator, and because encoded is true
     * it is not escaped. So takeOff "/x" with id 12 gives v3_0/schedule/history/x/12, with the
     * slash kept as a path separator.
     */
    @POST("v3_0/schedule/history{takeOff}/{id}")
    @Headers("UserType:protector", "UserAgent:REAL")
    fun takeScheduleMedicine(
        @Header("Authorization") authorization: String,
        @Header("User-Agent") userAgent: String,
        @Header("Content-Type") contentType: String,
        @Header("User-Content-Type") userContentType: String,
        @Header("htime") htime: String,
        @Header("hkey") hkey: String,
        @Body body: String,
        @Path(value = "takeOff", encoded = true) takeOff: String,
        @Path(value = "id", encoded = true) comOptionTimeId: Int
    ): Call<CommonModel>

}
