/*
 * A calendar day with a Long date, an untyped status and a mutable selection flag.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class ScheduleCalendarDayModel (
        @SerializedName("code")
    var date: Long,
        @SerializedName("status")
    var status: Any?,
        @SerializedName("isSelected")
    var isSelected: Boolean
)
