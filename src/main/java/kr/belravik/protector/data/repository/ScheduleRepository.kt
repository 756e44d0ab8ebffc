/*
 * Reads calendar and timeline schedule data from ScheduleService and records medicine intake. The
 * read calls pass their string arguments through unchanged. The intake call builds a content type,
 * a fixed md5 value, a timestamp and a digest when the Call is created.
 */
package kr.belravik.protector.data.repository

import java.util.Date
import kr.belravik.protector.data.api.ScheduleService
import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.ScheduleCalendarModel
import kr.belravik.protector.data.model.ScheduleTimeLineModel
import kr.belravik.protector.utils.Utils
import retrofit2.Call

class ScheduleRepository (
    private val service: ScheduleService
) {

    fun getScheduleCalendar(authorization: String, userAgent: String, dateRange: String): Call<ScheduleCalendarModel> = service.getScheduleCalendar(authorization, userAgent, dateRange)

    fun getScheduleTimeLine(authorization: String, userAgent: String, date: String): Call<ScheduleTimeLineModel> = service.getScheduleTimeLine(authorization, userAgent, date)

    /**
     * Only body enters the digest. takeOff and comOptionTimeId are passed alongside it without
     * being hashed, so changing them leaves the digest unchanged.
     */
    fun takeScheduleMedicine(authorization: String, userAgent: String, body: String, takeOff: String, comOptionTimeId: Int) : Call<CommonModel> {
        val timestamp = (Date().time).toString()
        return service.takeScheduleMedicine(authorization, userAgent, "text/plain", Utils.md5Encryption("aes"), timestamp, Utils.sha256Encryption(timestamp + body), body, takeOff, comOptionTimeId)
    }

}
