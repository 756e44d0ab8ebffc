/*
 * Gson maps a calendar reply onto this class: a code and a message wrap a ResponseData whose
 * calendar is typed Any?, so Gson builds it from generic maps, lists or primitives.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class ScheduleCalendarModel(
        @SerializedName("code")
        val code: Int,
        @SerializedName("data")
        val data: ResponseData,
        @SerializedName("message")
        val message: String
)
{
    data class ResponseData(
            @SerializedName("calendar")
        var calendar: Any?
    )
}
