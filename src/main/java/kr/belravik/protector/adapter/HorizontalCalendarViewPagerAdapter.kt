/*
 * Builds a horizontal calendar pager where each page is one row of days taken from arr, so the
 * page count equals arr.size. onBindViewHolder clears the page container and inflates one day cell
 * for each ScheduleCalendarDayModel. Each cell shows the weekday and date and is styled against
 * the month of scheduleCal and against today. It also gets one icon per schedule category found in
 * its status array. Each cell's click is wired to itemClickListener with the page position and the
 * day model, and cells are added with equal weight so the days share the row.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import kr.belravik.protector.R
import kr.belravik.protector.data.model.ScheduleCalendarDayModel
import kr.belravik.protector.databinding.ItemHorizontalCalendarBinding
import kr.belravik.protector.utils.Utils

import org.json.JSONArray

class HorizontalCalendarViewPagerAdapter(val mCtx: Context, private val scheduleCal: Calendar, private val arr: ArrayList<ArrayList<ScheduleCalendarDayModel>>, private val itemClickListener: (parentPosition: Int, data: ScheduleCalendarDayModel) -> Unit) : RecyclerView.Adapter<HorizontalCalendarViewPagerAdapter.HorizontalCalendarViewPagerHolder>() {
    /**
     * Captured once when the adapter is created and used only as "today" for the today marker, so
     * it does not advance while the adapter is alive.
     */
    private val curCal: Calendar = Calendar.getInstance()

    inner class HorizontalCalendarViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The itemHorizontalCalendar container in this binding receives the day cells built in
        // onBindViewHolder.
        var binding: ItemHorizontalCalendarBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onBindViewHolder(holder: HorizontalCalendarViewPagerHolder, position: Int) {
        val list = arr[position]
        val inflater = mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Giving each day cell weight 1 in the page's LinearLayout spreads the cells evenly across
        // the container.
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        param.weight = 1F

        // Holders are recycled between pages, so the cells of a previously bound page are removed
        // before this page's cells are added.
        holder.binding!!.itemHorizontalCalendar.removeAllViews()
        for (i in 0 until list.size) {
            val day = list[i].date
            val isSelected = list[i].isSelected

            // The cell is inflated without a parent; its layout params come from param when it is
            // added to the page.
            val view = inflater.inflate(R.layout.item_horizontal_schedule_calendar, null)
            val tvDayOfWeek = view.findViewById<TextView>(R.id.item_schedule_horizontal_calendar_day_of_week)
            val tvDate = view.findViewById<TextView>(R.id.item_schedule_horizontal_calendar_date)
            val llWrapperDate = view.findViewById<LinearLayout>(R.id.item_schedule_horizontal_calendar_layout)
            val llCategory = view.findViewById<LinearLayout>(R.id.item_schedule_horizontal_calendar_service_status)

            tvDayOfWeek.text = Utils.getDateFormat("E", day)
            tvDate.text = Utils.getDateFormat("d", day)

            llWrapperDate.isSelected = isSelected
            tvDate.setTypeface(null, if (llWrapperDate.isSelected) Typeface.BOLD else Typeface.NORMAL)
            // Background and color are reset to defaults first, because the checks below only
            // apply overrides on top of them.
            tvDate.background = null
            tvDate.setTextColor(Color.parseColor("#555555"))

            // Days outside the month of scheduleCal are greyed, compared as year-month strings; an
            // example is a trailing day of the previous month shown on the first row.
            if (Utils.getDateFormat("yyyy-MM", scheduleCal.timeInMillis) != Utils.getDateFormat("yyyy-MM", day)) {
                tvDate.setTextColor(Color.parseColor("#aeb0b5"))
            }

            // Today gets the today drawable and white text. This check runs after the month check,
            // so it wins when today lies outside scheduleCal's month.
            if (Utils.getDateFormat("yyyy-MM-dd", curCal.timeInMillis) == Utils.getDateFormat("yyyy-MM-dd", day)) {
                tvDate.background = mCtx.getDrawable(R.drawable.img_sked_today)
                tvDate.setTextColor(Color.parseColor("#ffffff"))
            }

            // A null status leaves the cell without icons; otherwise status must be a JSONArray,
            // or the cast below fails.
            if (list[i].status != null) {
                llCategory.removeAllViews()

                // Records which of the four icon groups (1 care, 2 hospital, 3 etc, 4 medicine)
                // were already added, so each group shows at most once per day. Example:
                // ["day","term","hospital","day"] yields one care icon and one hospital icon.
                val notInputCalIds = ArrayList<Int>()
                val status = list[i].status as JSONArray
                for (j in 0 until status.length()) {
                    // 24시간 일정표에 표시할 아이콘 (케어, 병원방문, 복약, 기타)
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Gives a right margin of 5 between icons and none for the entry at the last
                    // index of status.
                    lp.setMargins(0, 0, if (j == status.length() - 1) 0 else 5, 0)
                    val imageView = AppCompatImageView(mCtx)
                    imageView.layoutParams = lp
                    // A default care background is set first; each branch below replaces it with
                    // its own group's icon.
                    imageView.setBackgroundResource(R.drawable.sked_cal_care_s)
                    if (status[j] == "day" || status[j] == "term") {
                        // 하루종일, 기간형 케어 동시에 존재할 경우 하나 씩만 들어가게 하기 위함
                        if (notInputCalIds.contains(1)) {
                            continue
                        }
                        imageView.setBackgroundResource(R.drawable.sked_cal_care_s)
                        notInputCalIds.add(1)
                    } else if (status[j] == "hospital") {
                        if (notInputCalIds.contains(2)) {
                            continue
                        }
                        imageView.setBackgroundResource(R.drawable.sked_cal_hospital_s)
                        notInputCalIds.add(2)
                    } else if (status[j] == "etc") {
                        if (notInputCalIds.contains(3)) {
                            continue
                        }
                        imageView.setBackgroundResource(R.drawable.sked_cal_etc_s)
                        notInputCalIds.add(3)
                    } else if (status[j] == "medicine" || status[j] == "history") {
                        if (notInputCalIds.contains(4)) {
                            continue
                        }
                        imageView.setBackgroundResource(R.drawable.sked_cal_med_s)
                        notInputCalIds.add(4)
                    } else {
                        continue
                    }
                    llCategory.addView(imageView, lp)
                }
            }

            // The lambda captures this page's position and this day's model, so a tap reports the
            // day as it was when the page was bound.
            llWrapperDate.setOnClickListener {
                itemClickListener(position, list[i])
            }
            holder.binding!!.itemHorizontalCalendar.addView(view, param)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalCalendarViewPagerHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_calendar, parent, false)
        return HorizontalCalendarViewPagerHolder(view)
    }

    override fun getItemCount(): Int {
        return arr.size
    }
}
