/*
 * Binds one calendar cell per ScheduleCalendarDayModel in data, showing the day number, month and
 * today styling, and a row of schedule icons built from each day's status entries. Two calendars
 * drive the styling: scheduleCal decides which month is current, and curCal decides which day is
 * today. Each bind first resets the cell, then dims other months, then marks today, then adds
 * icons, so later steps override earlier ones.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import kr.belravik.protector.R
import kr.belravik.protector.data.model.ScheduleCalendarDayModel
import kr.belravik.protector.databinding.ItemScheduleCalendarBinding
import kr.belravik.protector.utils.Utils

import org.json.JSONArray

/**
 * The adapter keeps the given data list and reads it by position, so changes to that list show
 * only after a RecyclerView notify call.
 */
class ScheduleCalendarListAdapter(val mCtx: Context, private val scheduleCal: Calendar, val data: ArrayList<ScheduleCalendarDayModel>) :
    RecyclerView.Adapter<ScheduleCalendarListAdapter.ScheduleCalendarListHolder>() {

    /**
     * Captured once when the adapter is built, so the today mark stays on that day until a new
     * adapter is made, even past midnight.
     */
    private val curCal = Calendar.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleCalendarListHolder =
        ScheduleCalendarListHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_calendar, parent, false))

    override fun onBindViewHolder(holder: ScheduleCalendarListHolder, position: Int) {

        data[position].apply {

            holder.binding!!.apply {

                itemScheduleCalendarDate.text = Utils.getDateFormat("d", date)

                itemScheduleCalendarLayout.isSelected = isSelected
                itemScheduleCalendarDate.setTypeface(null, if (itemScheduleCalendarLayout.isSelected) Typeface.BOLD else Typeface.NORMAL)

                // Recycled holders keep the previous cell's background, text colour and icons, so
                // these are cleared before every bind; without this a reused cell could show
                // another day's today mark or icons.
                itemScheduleCalendarDate.background = null
                itemScheduleCalendarDate.setTextColor(Color.parseColor("#555555"))
                itemScheduleCalendarServiceStatus.removeAllViews()

                // Days outside the month of scheduleCal are greyed; comparing "yyyy-MM" strings
                // matches year and month together, so the same month of another year is also
                // greyed.
                if (Utils.getDateFormat("yyyy-MM", scheduleCal.timeInMillis) != Utils.getDateFormat("yyyy-MM", date)) {

                    itemScheduleCalendarDate.setTextColor(Color.parseColor("#aeb0b5"))
                }

                // Runs after the month check, so for today the white text replaces any grey set
                // above.
                if (Utils.getDateFormat("yyyy-MM-dd", curCal.timeInMillis) == Utils.getDateFormat("yyyy-MM-dd", date)) {

                    itemScheduleCalendarDate.background = mCtx.getDrawable(R.drawable.img_sked_today)
                    itemScheduleCalendarDate.setTextColor(Color.parseColor("#ffffff"))
                }

                // A null status leaves the cell with no icons; a non-null status is cast to
                // JSONArray, so it must hold one.
                status?.let {

                    val shownIconTypes = arrayListOf<Int>()    // 이미 추가된 아이콘 종류 (같은 종류는 한 번만 표시)

                    val statusArray = (status as JSONArray)
                    for (i in 0 until statusArray.length()) {

                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        // Puts a 5 px gap to the right of each icon except the one built for the
                        // last array entry.
                        params.setMargins(0, 0, if (i == statusArray.length() - 1) 0 else 5, 0)

                        val imgView = AppCompatImageView(mCtx)

                        // Maps entries to four icon kinds: "day" and "term" share the care icon,
                        // and "medicine" and "history" share the medicine icon. Unknown values are
                        // skipped, and each kind is added at most once, so ["day", "term",
                        // "hospital"] adds the care icon, then the hospital icon.
                        when (statusArray.get(i)) {
                            "day", "term" -> {

                                if (!shownIconTypes.contains(1)) {

                                    imgView.setBackgroundResource(R.drawable.sked_cal_care_s)
                                    shownIconTypes.add(1)
                                } else {
                                    continue
                                }
                            }
                            "hospital" -> {

                                if (!shownIconTypes.contains(2)) {

                                    imgView.setBackgroundResource(R.drawable.sked_cal_hospital_s)
                                    shownIconTypes.add(2)
                                } else {
                                    continue
                                }
                            }
                            "etc" -> {

                                if (!shownIconTypes.contains(3)) {

                                    imgView.setBackgroundResource(R.drawable.sked_cal_etc_s)
                                    shownIconTypes.add(3)
                                } else {
                                    continue
                                }
                            }
                            "medicine", "history" -> {

                                if (!shownIconTypes.contains(4)) {

                                    imgView.setBackgroundResource(R.drawable.sked_cal_med_s)
                                    shownIconTypes.add(4)
                                }
                                else {
                                    continue
                                }
                            }
                            else -> continue
                        }

                        itemScheduleCalendarServiceStatus.addView(imgView, params)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    inner class ScheduleCalendarListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: ItemScheduleCalendarBinding? = DataBindingUtil.bind(itemView)
    }
}
