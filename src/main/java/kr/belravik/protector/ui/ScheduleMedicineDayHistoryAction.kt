/*
 * Records the taking of medicines for one schedule item when invoked. It combines the activity's
 * selected calendar day with the given time, gathers the "id" of each entry in medicineList, saves
 * the schedule scroll position and calls the view model's take API with the item's option time id
 * and id.
 */
package kr.belravik.protector.ui

import kr.belravik.protector.utils.Utils
import org.json.JSONArray
import org.json.JSONObject

internal class ScheduleMedicineDayHistoryAction(
    private val activity: ScheduleActivity,
    private val time: String,
    private val medicineList: JSONArray?,
    private val item: JSONObject
) : () -> Unit {
    override fun invoke() {
        // The day is formatted as yyyy-MM-dd, and time is added after one space without any
        // change.
        val dateTime =
            Utils.getDateFormat("yyyy-MM-dd", activity.scheduleCal.timeInMillis) + " " +
                    time
        val takeIds = ArrayList<String>()
        if (medicineList != null) {
            for (i in 0 until medicineList.length()) {
                takeIds.add((medicineList[i] as JSONObject).getString("id"))
            }
        }
        activity.medicineTakeMoveScroll = activity.binding.scheduleScroll.scrollY

        // A null or empty list gives "". Otherwise the ids are joined with commas, so ids 3 and 7
        // give "3,7".
        val takeId = if (takeIds.size == 0) {
            ""
        } else {
            takeIds.joinToString(",")
        }

        activity.scheduleViewModel.takeScheduleMedicineApi(
            activity.pref,
            item.getInt("com_option_time_id"),
            takeId,
            dateTime,
            item.getInt("id"),
            true
        )
    }
}
