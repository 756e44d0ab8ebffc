package kr.belravik.protector

import com.google.gson.Gson
import java.time.LocalDate
import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.ScheduleTimeLineModel
import kr.belravik.protector.data.repository.ScheduleRepository
import kr.belravik.protector.data.viewModel.ScheduleViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Calendar, day timeline and medicine taking as ScheduleActivity joins them (JSON read back the way it reads it). */
@RunWith(RobolectricTestRunner::class)
class ScheduleApiTest {

    @Test
    fun calendarTimelineAndTaking() {
        val pref = Stubs.signIn()
        val auth = pref.authorization!!
        val viewModel = ScheduleViewModel(Stubs.app(), ScheduleRepository(BaseRetrofitClient.scheduleService()))
        val takes = mutableListOf<CommonModel>()
        val days = mutableListOf<ScheduleTimeLineModel.ResponseData>()
        viewModel.scheduleTake.observeForever { takes.add(it) }
        viewModel.scheduleTimeLine.observeForever { days.add(it) }
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        fun medicine(date: LocalDate, time: String): JSONObject {
            viewModel.getScheduleTimeLineApi(auth, date.toString())
            val n = days.size
            return JSONObject(Gson().toJson(Stubs.await { days.getOrNull(n) }.medicine)).getJSONArray(time).getJSONObject(0)
        }
        fun take(optionTime: Int, ids: String, at: String, schedule: Int, taken: Boolean): Int {
            val n = takes.size
            viewModel.takeScheduleMedicineApi(pref, optionTime, ids, at, schedule, taken)
            return Stubs.await { takes.getOrNull(n) }.code
        }
        fun taken(item: JSONObject) = JSONArray(item.getString("medicine_info")).let { a -> (0 until a.length()).map { a.getJSONObject(it).getBoolean("is_take") } }

        viewModel.getScheduleCalendarApi(auth, "${today.minusDays(3)}~${today.plusDays(3)}")
        val month = JSONObject(Gson().toJson(Stubs.await { viewModel.scheduleCalendar.value }.calendar))
        assertEquals("""["hospital","term","medicine"]""", month.getJSONArray(today.toString()).toString())
        assertEquals("""["term","medicine","history"]""", month.getJSONArray(yesterday.toString()).toString())

        assertEquals(listOf(false, false), taken(medicine(today, "08:00:00")))
        assertEquals(200, take(201, "301", "$today 08:00:00", 21, false))
        assertEquals(listOf(true, false), taken(medicine(today, "08:00:00")))
        assertEquals(409, take(201, "301", "$today 08:00:00", 21, false))
        assertEquals(200, take(201, "301", "$today 08:00:00", 21, true))
        assertEquals(listOf(false, false), taken(medicine(today, "08:00:00")))
        assertEquals(400, take(201, "311", "$today 08:00:00", 21, false))

        // Yesterday's record of a course that starts today stands as history until deleted.
        val history = medicine(yesterday, "12:30:00")
        assertEquals(listOf("history", true), listOf(history.getString("schedule_type"), history.getBoolean("is_all_take")))
        assertEquals(200, take(211, "311", "$yesterday 12:30:00", 22, true))
        viewModel.getScheduleCalendarApi(auth, "${today.minusDays(3)}~${today.plusDays(3)}")
        Stubs.await { JSONObject(Gson().toJson(viewModel.scheduleCalendar.value!!.calendar)).getJSONArray(yesterday.toString()).takeIf { it.length() == 2 } }
    }
}
