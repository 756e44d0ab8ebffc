/*
 * Gson maps a timeline reply onto this class: a code and a message wrap a ResponseData with
 * schedule and medicine fields.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class ScheduleTimeLineModel(
        @SerializedName("code")
        val code: Int,
        @SerializedName("data")
        val data: ResponseData,
        @SerializedName("message")
        val message: String
)
{

    data class ResponseData(
            @SerializedName("schedule")
        var schedule: Any?,
        @SerializedName("medicine")
        var medicine: Any?
    )

}
