/*
 * Drives a schedule screen with a month grid, a week-by-week strip that appears once the grid
 * scrolls out of view, and per-day lists of schedule and medicine entries. Choosing a date, from
 * either calendar or from the previous and next buttons, moves scheduleCal, rebuilds or reselects
 * the shared calendarArr cells, and asks scheduleViewModel for the month's status marks and that
 * day's timeline. The LiveData observers registered in getLiveData turn the responses into
 * JSONObjects and inflate rows by hand into the two NoEmpty containers. Take buttons post back to
 * the view model, and a 200 reply triggers a reload that can restore the saved scroll offset.
 * Registration, detail and login actions pass a URL to moveWebView, and a WEB_VIEW_RESULT return
 * re-checks login and reloads.
 */
package kr.belravik.protector.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.adapter.HorizontalCalendarViewPagerAdapter
import kr.belravik.protector.adapter.ScheduleCalendarListAdapter
import kr.belravik.protector.data.model.ScheduleCalendarDayModel
import kr.belravik.protector.databinding.ActivityScheduleBinding
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.recyclerview.RecyclerItemClickListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import kotlin.math.pow

/**
 * Rows are inflated and added to LinearLayouts directly rather than through adapters, so every
 * reload first clears the containers through the two ...Visible helpers before adding anything.
 */
class ScheduleActivity : BaseActivity() {

    lateinit var binding: ActivityScheduleBinding

    /**
     * Holds the selected day. Its month decides which grid is built, its date feeds the API calls
     * and detail URLs, and both calendar tap handlers overwrite it.
     */
    val scheduleCal: Calendar = Calendar.getInstance()
    /**
     * Cells of the month grid, starting on a Sunday and always a whole number of weeks; null only
     * until the first calendarInit. Both adapters hold the same model objects, so changing
     * isSelected or status on one cell shows in either view after a notify.
     */
    private var calendarArr : ArrayList<ScheduleCalendarDayModel>? = null
    private lateinit var scheduleCalendarListAdapter: ScheduleCalendarListAdapter
    /**
     * Kept so calendarInit can remove the previous touch listener before it adds a new one.
     */
    private var calendarListener: RecyclerItemClickListener? = null
    private lateinit var horizontalCalendarViewPagerAdapter: HorizontalCalendarViewPagerAdapter

    /**
     * Timeline payloads for the selected day, keyed by time string. Null means nothing to show,
     * and scheduleTimeLineSelect clears both before each fetch.
     */
    private var scheduleTimeLine : JSONObject? = null
    private var medicineTimeLine : JSONObject? = null
    /**
     * When false, the next scheduleTimeLineData call skips auto-scrolling and sets it to true. It
     * starts false, and onActivityResult and moveScheduleCalendar reset it, so opening the screen,
     * changing month or returning from a web page keeps the current scroll position.
     */
    private var scrollMoveFlag = false

    /**
     * Either "schedule" or "medicine" once scheduleTimeLineSelect has run; picks the section
     * scheduleTimeLineData scrolls to after a reload.
     */
    private var scrollType = ""
    /**
     * Scroll offset captured just before a take request. When nonzero, the next auto-scroll
     * restores exactly this offset and then zeroes it; zero means nothing saved.
     */
    var medicineTakeMoveScroll = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Exposes this activity to the layout's binding variable before init reads any views.
        binding = DataBindingUtil.setContentView<ActivityScheduleBinding>(this, R.layout.activity_schedule)
        binding.activity = this

        // init must run after binding is set: it reads views, builds the calendar and starts the
        // first fetches.
        init()

        saveNestedScrollViewEvent(binding.scheduleScroll)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A return from a page started with WEB_VIEW_RESULT may have changed login state or data,
        // so the header is re-checked and both the month marks and the selected day's timeline are
        // reloaded.
        if (requestCode == Constants.WEB_VIEW_RESULT){
            try {
                loginCheck()

                getScheduleCalendarApi()
                scheduleTimeLineSelect(scheduleCal.timeInMillis)

                // The flag is reset after the requests are issued but before their results are
                // delivered on the main thread, so the reloaded timeline keeps the current scroll
                // instead of jumping.
                scrollMoveFlag = false
            }catch (e: Exception){println("sjw e : $e")}
        }
    }

    fun onClick(v: View){
        when(v.id){
            R.id.schedule_calendar_pre, R.id.schedule_horizontal_calendar_pre ->{
                // Month navigation is ignored while the progress view is visible, which the
                // progressBar observer sets while the view model reports a request.
                if (binding.scheduleProgress.visibility == View.VISIBLE) return
                moveScheduleCalendar(-1)
            }
            R.id.schedule_calendar_next, R.id.schedule_horizontal_calendar_next ->{
                if (binding.scheduleProgress.visibility == View.VISIBLE) return
                moveScheduleCalendar(1)
            }
            R.id.schedule_horizontal_calendar_top ->{
                // Scrolling back to the top brings the full month grid into view; the scroll
                // listener set in init then hides the week strip.
                binding.scheduleScroll.smoothScrollTo(0,0)
            }
            R.id.schedule_login ->{
                moveWebView(Constants.USER_LOGIN_URL)
            }
            R.id.schedule_register ->{
                // Offers the four registration kinds; each choice opens the register page for
                // scheduleCal's date and then closes the dialog. The dialog window's background is
                // set transparent before the listeners are wired.
                val dialogView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_schedule_register, null)
                val dialog = AlertDialog.Builder(mCtx)
                    .setView(dialogView)
                    .show()
                dialog?.window?.let {
                    it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    dialog.findViewById<AppCompatImageView>(R.id.dialog_schedule_register_close)!!.setOnClickListener {
                        dialog.dismiss()
                    }

                    dialog.findViewById<TextView>(R.id.dialog_schedule_register_medicine)!!.setOnClickListener {
                        scheduleRegister("medicine")
                        dialog.dismiss()
                    }

                    dialog.findViewById<TextView>(R.id.dialog_schedule_register_hospital)!!.setOnClickListener {
                        scheduleRegister("hospital")
                        dialog.dismiss()
                    }

                    dialog.findViewById<TextView>(R.id.dialog_schedule_register_care)!!.setOnClickListener {
                        scheduleRegister("care")
                        dialog.dismiss()
                    }

                    dialog.findViewById<TextView>(R.id.dialog_schedule_register_etc)!!.setOnClickListener {
                        scheduleRegister("etc")
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Order matters: login state first, then the static weekday header, then calendarInit, which
     * creates calendarArr and both adapters and already issues fetches, then the scroll listener
     * and the observers that consume those fetches.
     */
    private fun init(){
        commonData(commonFooter = binding.commonFooter, footerPosition = 2)

        loginCheck()

        val dayOfWeeks = resources.getStringArray(R.array.day_of_week_str)
        // Cleared before the labels are added, so the header holds exactly one cell per entry of
        // the weekday array.
        binding.scheduleCalendarDayOfWeek.removeAllViews()
        dayOfWeeks.forEach { dayOfWeek ->
            val layoutInflater = mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Each weekday label becomes an equal-weight cell of the header row.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }

            val layout = layoutInflater.inflate(R.layout.item_schedule_calendar_day_of_week,null)
            layout.findViewById<TextView>(R.id.item_schedule_calendar_day_of_week).text = dayOfWeek

            // The cell labelled "일" is drawn red; the same label sits at bit 6 (Sunday) of the
            // show_days list further down.
            if (dayOfWeek == "일"){
                layout.findViewById<TextView>(R.id.item_schedule_calendar_day_of_week).setTextColor(Color.parseColor("#dc3545"))
            }

            binding.scheduleCalendarDayOfWeek.addView(layout, layoutParams)
        }

        calendarInit()

        // Shows the sticky week strip once the month grid has scrolled up by its own height minus
        // the strip's. Example: a grid 900 px tall and a strip of 150 px show the strip from
        // scrollY 750 and hide it again below that.
        binding.scheduleScroll.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.scheduleScroll.scrollY
            val calendarHeight = binding.scheduleCalendarLayout.height

            val moveHeight = calendarHeight - binding.scheduleHorizontalCalendarLayout.height

            binding.scheduleHorizontalCalendarLayout.visibility = if (scrollY >= moveHeight) View.VISIBLE else View.GONE
        }

        // Observers are attached here, after calendarInit has issued the first requests; LiveData
        // hands its current value to a newly attached observer.
        getLiveData()
        setBuildTypeText()
    }

    private fun setBuildTypeText() {
        // Any server type other than "REAL" is shown as a label brought in front of the rest of
        // the screen.
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.apply {
                text = BuildConfig.SERVER_TYPE
                visibility = View.VISIBLE
                bringToFront()
            }
        }
    }

    /**
     * An empty or null authorization counts as logged out: calendar content, explanation and
     * register button are hidden and a placeholder shown. Otherwise the title is formatted with
     * pref.userName and the content returns.
     */
    private fun loginCheck(){
        if (TextUtils.isEmpty(pref.authorization)){
            binding.scheduleTitle.text = getString(R.string.schedule_title)
            binding.scheduleCalendarNoLoginText.text = Utils.textToHtml(getString(R.string.schedule_calendar_no_login))
            binding.scheduleCalendarNoLogin.visibility = View.VISIBLE
            binding.scheduleExplainLayout.visibility = View.GONE
            binding.scheduleCalendarLoginContent.visibility = View.GONE
            binding.scheduleRegister.visibility = View.GONE

            // One-shot layout listener: once the login calendar has been measured, the placeholder
            // gets the same width and height so it covers that area. It removes itself first, so
            // later layout passes do not resize again.
            binding.scheduleCalendarLogin.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    binding.scheduleCalendarLogin.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutParams = binding.scheduleCalendarNoLogin.layoutParams
                    layoutParams.height = binding.scheduleCalendarLogin.height
                    layoutParams.width = binding.scheduleCalendarLogin.width
                    binding.scheduleCalendarNoLogin.layoutParams = layoutParams
                }
            })
        }else{
            binding.scheduleTitle.text = Utils.textToHtml(String.format(getString(R.string.schedule_login_title), pref.userName))
            binding.scheduleCalendarNoLogin.visibility = View.GONE
            binding.scheduleExplainLayout.visibility = View.VISIBLE
            binding.scheduleCalendarLoginContent.visibility = View.VISIBLE
            binding.scheduleRegister.visibility = View.VISIBLE
        }
    }

    /**
     * Starts loading one day's timeline. times is the day to show; scheduleCal itself is not
     * changed here.
     */
    private fun scheduleTimeLineSelect(times : Long){
        // Logged out: no titles are set and no request is made.
        if (TextUtils.isEmpty(pref.authorization)) return

        val date = Utils.getDateFormat("MM월 dd일", times)
        binding.scheduleCalendarDayTitle.text = String.format(getString(R.string.schedule_calendar_day_title), date)
        binding.scheduleMedicineDayTitle.text = String.format(getString(R.string.schedule_medicine_day_title), date)

        // Decides where the later auto-scroll goes: if the view is already past the schedule-day
        // section, measured up to where the sticky strip would cover it, the medicine section is
        // the target. Example: grid 900, day section 400, strip 150 give a threshold of 1150;
        // scrollY 1200 picks "medicine", 600 picks "schedule".
        val scrollY = binding.scheduleScroll.scrollY
        val calendarHeight = binding.scheduleCalendarLayout.height
        val calendarScheduleDayHeight = calendarHeight + binding.scheduleCalendarDayLayout.height

        scrollType = if (scrollY > calendarScheduleDayHeight - binding.scheduleHorizontalCalendarLayout.height) "medicine" else "schedule"

        // Both lists are emptied and shown in their empty state right away, so the previous day's
        // rows do not stay under the new title while the request runs. medicineTimeLine was just
        // nulled, so the second call always passes true.
        scheduleTimeLine = null
        medicineTimeLine = null
        scheduleScheduleDayVisible(true)
        scheduleMedicineDayVisible(medicineTimeLine == null)

        pref.authorization?.let {
            // The response arrives in the scheduleTimeLine observer, which refills both lists.
            scheduleViewModel.getScheduleTimeLineApi(it, Utils.getDateFormat("yyyy-MM-dd", times))
        }
    }

    private fun scheduleRegister(type : String){
        // Only the four known kinds pass through; any other value becomes an empty segment in the
        // URL.
        val registerType = when(type){
            "medicine" -> "medicine"
            "hospital" -> "hospital"
            "care" -> "care"
            "etc" -> "etc"
            else -> ""
        }
        // The register page opens on the selected day, not on today.
        val date = Utils.getDateFormat("yyyy-MM-dd", scheduleCal.timeInMillis)
        val url = String.format(Constants.SCHEDULE_REGISTER_URL, registerType,date )
        moveWebView(url)
    }

    /**
     * Always removes the rows first, so callers that add rows afterwards start from an empty
     * container. true shows the empty-state view, false shows the row container.
     */
    private fun scheduleScheduleDayVisible(emptyFlag : Boolean){
        binding.scheduleCalendarDayNoEmpty.removeAllViews()
        binding.scheduleCalendarDayEmpty.visibility = if (emptyFlag) {
            View.VISIBLE
        } else View.GONE
        binding.scheduleCalendarDayNoEmpty.visibility = if (emptyFlag) {
            View.GONE
        } else View.VISIBLE
    }

    /**
     * Medicine counterpart of scheduleScheduleDayVisible, with the same clear-then-toggle rule.
     */
    private fun scheduleMedicineDayVisible(emptyFlag : Boolean){
        binding.scheduleMedicineDayNoEmpty.removeAllViews()
        binding.scheduleMedicineDayEmpty.visibility = if (emptyFlag) {
            View.VISIBLE
        } else View.GONE
        binding.scheduleMedicineDayNoEmpty.visibility = if (emptyFlag) {
            View.GONE
        } else View.VISIBLE
    }

    /**
     * Adds one time heading, formatted by Utils.getTimeFormat from the timeline key, ahead of that
     * time's rows.
     */
    private fun scheduleCalendarDateTimeLayout(layout : LinearLayout,time : String){
        val layoutInflater = mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val scheduleTimeLayout = layoutInflater.inflate(R.layout.item_schedule_date_time, null)
        scheduleTimeLayout.findViewById<TextView>(R.id.item_schedule_date_time).text = Utils.getTimeFormat(time)

        val linearLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.addView(scheduleTimeLayout, linearLayoutParam)
    }

    /**
     * Builds one schedule row. getInt and getString throw JSONException on a missing key; while
     * rendering, that aborts scheduleTimeLineData into its catch, which empties both lists.
     */
    private fun scheduleCalendarDayLayout(item : JSONObject){
        val dayDiff = item.getInt("day_diff")
        val layoutInflater = mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val scheduleDayLayout = layoutInflater.inflate(R.layout.item_schedule_calendar_day, null)

        val scheduleDayType = scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_calendar_day_type)
        val scheduleDayTime = scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_calendar_day_time)
        val scheduleType = item.getString("schedule_type")
        // Types "day" and "term" share the care tag; a type not listed keeps whatever tag text and
        // background the inflated layout defines.
        scheduleType?.let {
            when(it){
                "day" ,"term" ->{
                    scheduleDayType.text = getString(R.string.schedule_care)
                    scheduleDayType.background = getDrawable(R.drawable.box_tag_care)
                }
                "hospital" ->{
                    scheduleDayType.text = getString(R.string.schedule_hospital)
                    scheduleDayType.background = getDrawable(R.drawable.box_tag_hospital)
                }
                "etc" ->{
                    scheduleDayType.text = getString(R.string.schedule_etc)
                    scheduleDayType.background = getDrawable(R.drawable.box_tag_etc)
                }
            }
        }
        scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_calendar_day_title).text = item.getString("title")
        val startTime = Utils.getTimeFormat(item.getString("schedule_start_time"))
        val endTime = Utils.getTimeFormat(item.getString("schedule_end_time"))
        var takeTime = "$startTime ~ $endTime"
        // A nonzero day_diff puts that count and the "start ~ end" range into the day-time
        // template; with 0 only the bare range is shown.
        if (dayDiff != 0){
            takeTime = String.format(getString(R.string.schedule_medicine_day_time02), dayDiff, takeTime)
        }

        scheduleDayTime.apply {
            text = takeTime
            // Enabled state follows is_push: only "Y" enables it, and a missing or JSON-null value
            // disables it.
            isEnabled = if (!item.isNull("is_push")) item.getString("is_push") == "Y" else false
        }


        // The detail URL uses "care" for day and term types and the raw type otherwise, followed
        // by the id and the selected date as a date query parameter.
        scheduleDayLayout.findViewById<LinearLayout>(R.id.item_schedule_calendar_day).setOnClickListener {
            var day = item.getString("schedule_type")
            if (item.getString("schedule_type") == "day" || item.getString("schedule_type") == "term") day = "care"
            val url = String.format(Constants.SCHEDULE_CALENDAR_DAY_DETAIL_URL, day, item.getInt("id").toString() + "?date=${Utils.getDateFormat("yyyy-MM-dd", scheduleCal.timeInMillis)}")
            moveWebView(url)
        }

        val linearLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.scheduleCalendarDayNoEmpty.addView(scheduleDayLayout, linearLayoutParam)
    }

    /**
     * Builds one medicine card for a time slot: title, repeat label, all-taken toggle, one row per
     * medicine and a fold for rows beyond the third. time is the timeline key and becomes the take
     * time of the per-medicine buttons.
     */
    private fun scheduleMedicineDayLayout(item : JSONObject, time : String){
        val dayDiff = item.getInt("day_diff")
        val isAllTake = item.getBoolean("is_all_take")
        // medicine_info is parsed again from its string form; a JSON null leaves the card without
        // medicine rows.
        val medicineInfo : JSONArray? = if (!item.isNull("medicine_info")) JSONArray(item.getString("medicine_info")) else null
        // Zero both when the field is null and when the array is empty, so later checks only test
        // infoCount.
        val infoCount = if (medicineInfo != null && medicineInfo.length() != 0) medicineInfo.length() else 0
        val showDays = item.getInt("show_days")

        val layoutInflater = mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val scheduleDayLayout = layoutInflater.inflate(R.layout.item_schedule_medicine_day, null)

        val scheduleMedicineDayList = scheduleDayLayout.findViewById<LinearLayout>(R.id.schedule_medicine_layout_list)
        val scheduleMedicineDayMore = scheduleDayLayout.findViewById<TextView>(R.id.schedule_medicine_layout_more)
        val scheduleMedicineTakeAll = scheduleDayLayout.findViewById<RelativeLayout>(R.id.item_schedule_medicine_day_take_all)


        scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_title).text = item.getString("title")
        scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_time).apply {
            isEnabled = item.getString("is_push") == "Y"
        }

        // show_days is a bit mask: bit 0 is Monday ... bit 6 is Sunday
        val days = ArrayList<String>()
        val dayNames = listOf("월","화","수","목","금","토","일")
        for (i in dayNames.indices){
            // Example: show_days 21 is binary 10101, so bits 0, 2 and 4 pass and the first, third
            // and fifth names are collected.
            if ((2.0.pow(i).toInt() and showDays) > 0) days.add(dayNames[i])
        }
        // Label rule: day_diff 0 gives the literal "당일". Otherwise the template gets day_diff and
        // either the literal "매일", when all seven bits are set or when day_diff is below 7 and
        // equals the number of set days, or the set names joined with "·". Example: day_diff 3
        // with three set bits gives "매일"; day_diff 3 with two bits lists the two names.
        scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_time).text = if (dayDiff == 0) "당일" else String.format(getString(R.string.schedule_medicine_day_time02), dayDiff, if ((dayDiff < 7 && dayDiff == days.size) || days.size == 7) "매일" else days.joinToString("·"))

        // The take-all control's selected state mirrors is_all_take, and its text switches between
        // the complete and the take-all strings.
        scheduleMedicineTakeAll.isSelected = isAllTake
        scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_take_all_text).text = if (isAllTake){
            getString(R.string.schedule_medicine_day_take_all_complete)
        }else {
            getString(R.string.schedule_medicine_day_take_all)
        }


        // The divider, the list and the more button appear only when there is at least one
        // medicine.
        scheduleDayLayout.findViewById<View>(R.id.item_schedule_medicine_day_line).visibility = if (infoCount != 0) View.VISIBLE else View.GONE
        scheduleMedicineDayList.visibility = if (infoCount != 0) View.VISIBLE else View.GONE
        scheduleMedicineDayMore.visibility = if (infoCount != 0) View.VISIBLE else View.GONE

        if (infoCount != 0){
            // Adds one row per medicine and counts those already marked taken.
            var takeCount = 0
            medicineInfo!!.let { medicineInfo ->
                (0 until medicineInfo.length()).forEach { i ->
                    val takeCheck = medicineInfo[i] as JSONObject
                    scheduleMedicineDataLayout(scheduleMedicineDayList, takeCheck,item.getInt("com_option_time_id"),item.getInt("id"),time)
                    if (takeCheck.getBoolean("is_take")) takeCount ++
                }
            }

            scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_take_count).visibility = if (takeCount > 0) View.VISIBLE else View.GONE
            scheduleDayLayout.findViewById<AppCompatImageView>(R.id.item_schedule_medicine_day_take_count_line).visibility = if (takeCount > 0) View.VISIBLE else View.GONE
            // The count caption gets "모두" when every medicine is taken and otherwise the count
            // followed by "개"; example: 2 of 5 taken gives "2개".
            if (takeCount > 0){
                val takeCountText = String.format(getString(R.string.schedule_medicine_day_take_count), if (takeCount == medicineInfo.length()) "모두" else "${takeCount}개")
                scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_take_count).text = Utils.textToHtml(takeCountText)
            }

            // Only the first three rows stay visible. Example: 5 medicines hide the children at
            // index 3 and 4, and the more button shows 2. Hiding goes by child index, which
            // matches medicine order because this card's list holds only these rows.
            if (medicineInfo.length() <= 3) scheduleMedicineDayMore.visibility = View.GONE
            else{
                scheduleMedicineDayMore.visibility = View.VISIBLE
                scheduleMedicineDayMore.text = String.format(getString(R.string.schedule_medicine_day_more), medicineInfo.length() - 3)
                (3 until scheduleMedicineDayList.childCount).map { scheduleMedicineDayList.getChildAt(it) }.forEach { it.visibility = View.GONE }
            }

            // Each tap flips the button's selected state, shows or hides the same rows from index
            // 3 on, and switches between the hide and more texts with the same hidden count.
            scheduleMedicineDayMore.setOnClickListener {
                scheduleMedicineDayMore.isSelected =  !scheduleMedicineDayMore.isSelected
                scheduleMedicineDayMore.text = if (scheduleMedicineDayMore.isSelected) String.format(getString(R.string.schedule_medicine_day_hide), medicineInfo.length() - 3)
                else String.format(getString(R.string.schedule_medicine_day_more), medicineInfo.length() - 3)

                (3 until scheduleMedicineDayList.childCount).map { scheduleMedicineDayList.getChildAt(it) }.forEach {
                    it.visibility = if (scheduleMedicineDayMore.isSelected) View.VISIBLE else View.GONE
                }
            }
        }else {
            // No medicine rows: the caption appears, with "모두", only when the server marks the
            // slot as all taken.
            scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_take_count).visibility = if (isAllTake) View.VISIBLE else View.GONE
            scheduleDayLayout.findViewById<AppCompatImageView>(R.id.item_schedule_medicine_day_take_count_line).visibility = if (isAllTake) View.VISIBLE else View.GONE
            if (isAllTake){
                val takeCountText = String.format(getString(R.string.schedule_medicine_day_take_count), "모두")
                scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_take_count).text = Utils.textToHtml(takeCountText)
            }
        }

        // The card opens the medicine detail page with the item id, its com_option_time_id and the
        // selected date as query parameters.
        scheduleDayLayout.findViewById<RelativeLayout>(R.id.item_schedule_medicine_day_content).setOnClickListener {
            val url = String.format(
                Constants.SCHEDULE_CALENDAR_DAY_DETAIL_URL, "medicine",
                item.getInt("id").toString() + "?com_option_time_id=${item.getInt("com_option_time_id")}&date=${Utils.getDateFormat("yyyy-MM-dd", scheduleCal.timeInMillis)}"
            )
            moveWebView(url)
        }

        // Sends the ids whose is_take equals the current is_all_take, together with that flag:
        // when all are taken every taken id is sent, otherwise only the untaken ones. Example:
        // is_all_take false and is_take [true, false, false] send the second and third ids joined
        // by a comma. The take time is the selected date plus the item's own time field.
        scheduleMedicineTakeAll.setOnClickListener {
            val takeDateTime : String = "${Utils.getDateFormat("yyyy-MM-dd", scheduleCal.timeInMillis)} ${item.getString("time")}"

            val takeMedicine = ArrayList<String>()
            if (medicineInfo != null){
                (0 until medicineInfo.length()).forEach {
                    val takeCheck = medicineInfo[it] as JSONObject
                    if (isAllTake == takeCheck.getBoolean("is_take")) takeMedicine.add(takeCheck.getString("id"))
                }
            }

            // Saved so the reload that follows a 200 reply can restore this scroll position.
            medicineTakeMoveScroll = binding.scheduleScroll.scrollY
            // No matching ids are sent as an empty string rather than being skipped.
            val takeDataIds = if (takeMedicine.size == 0) "" else takeMedicine.joinToString(",")
            scheduleViewModel.takeScheduleMedicineApi(pref,item.getInt("com_option_time_id"), takeDataIds,takeDateTime,item.getInt("id"), isAllTake)
        }

        val linearLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.scheduleMedicineDayNoEmpty.addView(scheduleDayLayout, linearLayoutParam)
    }

    /**
     * Read-only medicine card: the same fold-after-three list as scheduleMedicineDayLayout, but
     * with take buttons hidden, a medicine count shown and a delete action.
     */
    private fun scheduleMedicineDayHistoryLayout(item: JSONObject, time: String){
        val medicineInfo : JSONArray? = if (!item.isNull("medicine_info")) JSONArray(item.getString("medicine_info")) else null
        val infoCount = if (medicineInfo != null && medicineInfo.length() != 0) medicineInfo.length() else 0

        val layoutInflater = mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val scheduleDayLayout = layoutInflater.inflate(R.layout.item_schedule_medicine_day_history, null)

        val scheduleMedicineDayList = scheduleDayLayout.findViewById<LinearLayout>(R.id.schedule_medicine_layout_list)
        val scheduleMedicineDayMore = scheduleDayLayout.findViewById<TextView>(R.id.schedule_medicine_layout_more)

        scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_history_title).text = item.getString("title")

        scheduleMedicineDayList.visibility = if (infoCount != 0) View.VISIBLE else View.GONE
        scheduleMedicineDayMore.visibility = if (infoCount != 0) View.VISIBLE else View.GONE
        scheduleDayLayout.findViewById<LinearLayout>(R.id.item_schedule_medicine_day_history_down_layout).visibility = if (infoCount != 0) View.VISIBLE else View.GONE
        // Without medicines the lower part is hidden, and the upper part switches to the plain
        // line background.
        scheduleDayLayout.findViewById<RelativeLayout>(R.id.item_schedule_medicine_day_history_up_layout).background = getDrawable(if (infoCount != 0) R.drawable.box_sked_med_history_up else R.drawable.box_sked_med_line)

        if (infoCount != 0){
            medicineInfo?.let { medicineInfo ->
                scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_history_count).text = String.format(getString(R.string.schedule_medicine_day_history_count), medicineInfo.length())

                (0 until medicineInfo.length()).forEach { i ->
                    val takeCheck = medicineInfo[i] as JSONObject
                    // false hides the take button on each history row, so no take request can be
                    // sent from this card.
                    scheduleMedicineDataLayout(scheduleMedicineDayList, takeCheck,item.getInt("com_option_time_id"), item.getInt("id"), time, false)
                }

                if (medicineInfo.length() <= 3) scheduleMedicineDayMore.visibility = View.GONE
                else{
                    scheduleMedicineDayMore.visibility = View.VISIBLE
                    scheduleMedicineDayMore.text = String.format(getString(R.string.schedule_medicine_day_more), medicineInfo.length() - 3)


                    (3 until scheduleMedicineDayList.childCount).map { scheduleMedicineDayList.getChildAt(it) }.forEach { it.visibility = View.GONE }
                }

                scheduleMedicineDayMore.setOnClickListener {
                    scheduleMedicineDayMore.isSelected =  !scheduleMedicineDayMore.isSelected
                    scheduleMedicineDayMore.text = if (scheduleMedicineDayMore.isSelected) String.format(getString(R.string.schedule_medicine_day_hide), medicineInfo.length() - 3)
                    else String.format(getString(R.string.schedule_medicine_day_more), medicineInfo.length() - 3)

                    (3 until scheduleMedicineDayList.childCount).map { scheduleMedicineDayList.getChildAt(it) }.forEach {
                        it.visibility = if (scheduleMedicineDayMore.isSelected) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        scheduleDayLayout.findViewById<TextView>(R.id.item_schedule_medicine_day_history_delete).setOnClickListener {
            // Delete asks through a two-button common dialog, with a
            // ScheduleMedicineDayHistoryAction built from this activity, the time key, the
            // medicine list and the item as its callback.
            setCommonDialog("two", content = getString(R.string.dialog_common_schedule_history_delete), callBack = ScheduleMedicineDayHistoryAction(this, time, medicineInfo, item))
        }

        val linearLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.scheduleMedicineDayNoEmpty.addView(scheduleDayLayout, linearLayoutParam)
    }

    /**
     * Adds one medicine row to layout. With takeLayoutVisible false the take button is hidden and
     * no take listener is set; the row tap always opens the medicine detail page for the
     * medicine's id.
     */
    private fun scheduleMedicineDataLayout(layout: LinearLayout, item : JSONObject, comOptionTimeId : Int,scheduleId: Int, time: String, takeLayoutVisible : Boolean = true){
        val isTake = item.getBoolean("is_take")
        val layoutInflater = mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dataLayout = layoutInflater.inflate(R.layout.item_schedule_medicine_data, null)

        val scheduleMedicineDataTake = dataLayout.findViewById<RelativeLayout>(R.id.item_schedule_medicine_data_take)
        val scheduleMedicineDataTakeText = dataLayout.findViewById<TextView>(R.id.item_schedule_medicine_data_take_text)
        val scheduleMedicineDataTakeImage = dataLayout.findViewById<AppCompatImageView>(R.id.item_schedule_medicine_data_take_image)
        dataLayout.findViewById<TextView>(R.id.item_schedule_medicine_data_name).text = item.getString("item_name")
        // Thumbnail: a JSON-null or empty item_image loads the placeholder drawable, anything else
        // is passed to Glide as the image source. Disk and memory caching are both turned off, so
        // every rebuild loads it again.
        if (item.isNull("item_image")) Glide.with(mCtx).load(getDrawable(R.drawable.img_medicine_no))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(dataLayout.findViewById<ImageView>(R.id.item_schedule_medicine_data_thumbnail)) else {
            Glide.with(mCtx).load(if (TextUtils.isEmpty(item.getString("item_image"))) getDrawable(R.drawable.img_medicine_no) else item.getString("item_image"))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(dataLayout.findViewById<ImageView>(R.id.item_schedule_medicine_data_thumbnail))
        }


        scheduleMedicineDataTake.visibility = if (takeLayoutVisible) View.VISIBLE else View.GONE
        if (takeLayoutVisible){
            scheduleMedicineTakeData(scheduleMedicineDataTake,scheduleMedicineDataTakeText,scheduleMedicineDataTakeImage,isTake)

            scheduleMedicineDataTake.setOnClickListener {
                // Toggles this one medicine: saves the scroll offset for the reload, then sends
                // its id with its current is_take, the card's time key on the selected date, and
                // the schedule id.
                medicineTakeMoveScroll = binding.scheduleScroll.scrollY
                val takeDateTime = "${Utils.getDateFormat("yyyy-MM-dd", scheduleCal.timeInMillis)} $time"
                scheduleViewModel.takeScheduleMedicineApi(pref,comOptionTimeId,item.getString("id"),takeDateTime,scheduleId, isTake)
            }
        }


        dataLayout.findViewById<RelativeLayout>(R.id.item_schedule_medicine_data).setOnClickListener {
            val url = String.format(Constants.SCHEDULE_MEDICINE_DETAIL_URL, item.getInt("id"))
            moveWebView(url)
        }

        val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.addView(dataLayout, layoutParam)
    }

    /**
     * Taken: the button is selected, the check image shown and the text hidden; not taken: the
     * reverse.
     */
    private fun scheduleMedicineTakeData(scheduleMedicineDataTake: RelativeLayout, scheduleMedicineDataTakeText: TextView,scheduleMedicineDataTakeImage: AppCompatImageView, isTake : Boolean){

        scheduleMedicineDataTake.isSelected = isTake
        scheduleMedicineDataTakeText.visibility = if (isTake) View.GONE else View.VISIBLE
        scheduleMedicineDataTakeImage.visibility = if (isTake) View.VISIBLE else View.GONE
    }

    private fun moveScheduleCalendar(value : Int){
        // The month is added before the day is set to 1, and Calendar.add keeps the day inside the
        // target month. Example: the 31st moved by +1 into a 30-day month lands on the 30th, then
        // becomes the 1st, which the rebuilt grid selects.
        scheduleCal.add(Calendar.MONTH, value)
        scheduleCal.set(Calendar.DAY_OF_MONTH,1)

        // A month change keeps the current scroll on the next timeline load.
        scrollMoveFlag = false
        calendarInit()
    }

    /**
     * Rebuilds calendarArr for scheduleCal's month and replaces both adapters; every month change,
     * including a tap on a neighbouring month's day, comes through here.
     */
    private fun calendarInit(){

        // Each rebuild starts a new list; the new adapters below are given this list.
        calendarArr = null
        calendarArr = ArrayList()
        binding.scheduleCalendarMonth.text = Utils.getDateFormat("yyyy-MM", scheduleCal.timeInMillis)

        val tempCal = Calendar.getInstance()
        tempCal.set(scheduleCal[Calendar.YEAR], scheduleCal[Calendar.MONTH], 1)

        // Leading cells from the previous month: DAY_OF_WEEK is 1 for Sunday, so a month starting
        // on Wednesday (4) gets 3 leading cells.
        val startDayOfWeek = tempCal[Calendar.DAY_OF_WEEK] - 1
        val lastDayOfMonth = scheduleCal.getActualMaximum(Calendar.DAY_OF_MONTH)

        tempCal.set(scheduleCal[Calendar.YEAR], scheduleCal[Calendar.MONTH], lastDayOfMonth)
        // Cell count padded to whole weeks. Example: a 31-day month starting on Wednesday ends on
        // Friday (6): 31 + 3 + (7 - 6) = 35, five rows. The sum is always a multiple of 7, which
        // horizontalCalendarInit relies on when it slices weeks.
        val maxTarget = lastDayOfMonth + startDayOfWeek + (7 - tempCal[Calendar.DAY_OF_WEEK])

        tempCal.set(scheduleCal[Calendar.YEAR], scheduleCal[Calendar.MONTH], 1)
        // Rewinds to the Sunday that opens the first row.
        tempCal.add(Calendar.DAY_OF_MONTH, startDayOfWeek*-1)

        for (target in 0 until maxTarget) {
            // Days are compared through their yyyy-MM-dd text, so the time of day held in either
            // Calendar does not matter; in one grid only the cell for scheduleCal's day matches.
            val isSelected = Utils.getDateFormat("yyyy-MM-dd", tempCal.timeInMillis) == Utils.getDateFormat("yyyy-MM-dd", scheduleCal.timeInMillis)
            calendarArr!!.add(ScheduleCalendarDayModel(tempCal.timeInMillis, null, isSelected))

            // The matching cell's timeline is requested while the grid is still being built,
            // before the adapters below exist.
            if (isSelected){
                scheduleTimeLineSelect(tempCal.timeInMillis)
            }

            tempCal.add(Calendar.DAY_OF_MONTH, 1)
        }

        // A new adapter for each build; the touch listener and the pager callback reach the
        // current one through this field.
        scheduleCalendarListAdapter = ScheduleCalendarListAdapter(mCtx,scheduleCal,calendarArr!!)

        binding.scheduleCalendar.adapter = scheduleCalendarListAdapter
        // One tap listener on the grid, whichever month it was built for.
        calendarListener?.let { binding.scheduleCalendar.removeOnItemTouchListener(it) }
        // The listener closes over calendarArr and the adapter fields, so it always works on the
        // latest build.
        binding.scheduleCalendar.addOnItemTouchListener(
            RecyclerItemClickListener(mCtx,binding.scheduleCalendar,RecyclerItemClickListener.OnItemClickListener{ view, position ->
                if (calendarArr!!.isEmpty()) return@OnItemClickListener
                if (calendarArr!!.size < position || position < 0) return@OnItemClickListener
                val model = calendarArr!![position]

                // Same-month tap: the selection moves without a rebuild. A tap on a leading or
                // trailing cell from a neighbouring month instead moves scheduleCal there and
                // rebuilds that month, which then selects the tapped day.
                if (Utils.getDateFormat("yyyy-MM", scheduleCal.timeInMillis) == Utils.getDateFormat("yyyy-MM", model.date)){
                    if (model.isSelected) return@OnItemClickListener
                    // Clears the one previously selected cell; position / 7 is its week page, so
                    // for example cell 17 is on page 2.
                    for (arrTarget in 0 until calendarArr!!.size) {
                        if (calendarArr!![arrTarget].isSelected) {
                            calendarArr!![arrTarget].isSelected = false
                            scheduleCalendarListAdapter.notifyItemChanged(arrTarget)
                            horizontalCalendarViewPagerAdapter.notifyItemChanged(arrTarget / 7)
                            break
                        }
                    }
                    model.isSelected = true

                    scheduleCalendarListAdapter.notifyItemChanged(position)
                    horizontalCalendarViewPagerAdapter.notifyItemChanged(position / 7)

                    // The timeline is requested with the tapped date before scheduleCal is
                    // updated, since the request uses only its argument.
                    scheduleTimeLineSelect(model.date)

                    scheduleCal.timeInMillis = model.date
                    // WEEK_OF_MONTH is 1-based while the pager is 0-based, so subtracting one
                    // turns the tapped day's week into the strip's page.
                    binding.scheduleHorizontalCalendarViewPager.currentItem = scheduleCal.get(Calendar.WEEK_OF_MONTH) - 1
                } else {
                    scheduleCal.timeInMillis = model.date
                    calendarInit()
                }
            }).also { calendarListener = it })

        horizontalCalendarInit()
    }

    /**
     * Builds the week strip from the same calendarArr cells, one page per row of seven, and then
     * requests the month's marks.
     */
    private fun horizontalCalendarInit(){
        binding.scheduleHorizontalCalendarMonth.text = Utils.getDateFormat("yyyy-MM", scheduleCal.timeInMillis)

        val tempCal = Calendar.getInstance()
        tempCal.set(scheduleCal[Calendar.YEAR], scheduleCal[Calendar.MONTH], 1)
        val lastDayOfMonth = scheduleCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val startDayOfWeek = tempCal[Calendar.DAY_OF_WEEK]

        tempCal.set(scheduleCal[Calendar.YEAR], scheduleCal[Calendar.MONTH], lastDayOfMonth)
        val endDayOfWeek = tempCal[Calendar.DAY_OF_WEEK]

        tempCal.set(scheduleCal[Calendar.YEAR], scheduleCal[Calendar.MONTH], 1)
        tempCal.add(Calendar.DAY_OF_MONTH, (tempCal[Calendar.DAY_OF_WEEK] - 1) * -1)

        // split the month grid into weeks of seven days for the pager
        val calendarArrayList = ArrayList<ArrayList<ScheduleCalendarDayModel>>()
        (0 until calendarArr!!.size step 7).forEach {
            val scheduleCalendar = ArrayList<ScheduleCalendarDayModel>()
            (it until it+7).forEach { i ->
                scheduleCalendar.add(calendarArr!![i])
            }
            calendarArrayList.add(scheduleCalendar)
        }

        // Mirrors the grid's tap handler for a tap in the week strip; position here is already the
        // page index, and the grid cell is found by matching the exact date value.
        horizontalCalendarViewPagerAdapter = HorizontalCalendarViewPagerAdapter(mCtx,scheduleCal,calendarArrayList){position, item ->
            if (Utils.getDateFormat("yyyy-MM", scheduleCal.timeInMillis) == Utils.getDateFormat("yyyy-MM", item.date)){
                if (!item.isSelected){
                    for (arrTarget in 0 until calendarArr!!.size) {
                        if (calendarArr!![arrTarget].isSelected) {
                            calendarArr!![arrTarget].isSelected = false
                            scheduleCalendarListAdapter.notifyItemChanged(arrTarget)
                            horizontalCalendarViewPagerAdapter.notifyItemChanged(arrTarget / 7)
                            break
                        }
                    }
                    item.isSelected = true

                    horizontalCalendarViewPagerAdapter.notifyItemChanged(position)

                    // Finds the grid index of the tapped cell by its millis; only the first match
                    // is refreshed.
                    val changePositions = calendarArr!!.withIndex().filter { it.value.date == item.date }
                    if (changePositions.isNotEmpty()) scheduleCalendarListAdapter.notifyItemChanged(changePositions[0].index)

                    scheduleTimeLineSelect(item.date)

                    // scheduleCal follows the tapped day only after the timeline request has been
                    // issued, as in the grid handler.
                    scheduleCal.timeInMillis = item.date
                }
            }else {
                scheduleCal.timeInMillis = item.date
                calendarInit()
            }
        }

        binding.scheduleHorizontalCalendarViewPager.adapter = horizontalCalendarViewPagerAdapter
        // Starts the strip on the page holding scheduleCal's week, using the same 1-based to
        // 0-based shift as the grid handler.
        binding.scheduleHorizontalCalendarViewPager.currentItem = scheduleCal.get(Calendar.WEEK_OF_MONTH) - 1

        // Month marks are requested only here, after both adapters exist, so scheduleCalendarData
        // can notify them.
        getScheduleCalendarApi()
    }

    /**
     * Clears every cell's status mark and redraws both calendars; before the first grid exists it
     * does nothing.
     */
    private fun calendarDataEmpty(){
        if (calendarArr == null) return
        (0 until calendarArr!!.size).forEach { calendarArr!![it].status = null }

        scheduleCalendarListAdapter.notifyDataSetChanged()
        horizontalCalendarViewPagerAdapter.notifyDataSetChanged()
    }

    override fun getLiveData() {
        super.getLiveData()
        scheduleViewModel.scheduleCalendar.observe(this){
            // A null calendar, or one whose runtime class is named ArrayList, means no marks and
            // clears every status. Any other value is written back to JSON with gson and read as
            // an object keyed by date.
            if (it.calendar == null || it.calendar!!::class.simpleName == "ArrayList") calendarDataEmpty()
            else scheduleCalendarData(JSONObject(gson.toJson(it.calendar)))
        }

        scheduleViewModel.scheduleTimeLine.observe(this){
            // The same rule as for the calendar: null or an ArrayList value becomes null, anything
            // else a JSONObject keyed by time.
            scheduleTimeLine = if (it.schedule != null && it.schedule!!::class.simpleName != "ArrayList") JSONObject(gson.toJson(it.schedule)) else null
            medicineTimeLine = if (it.medicine != null && it.medicine!!::class.simpleName != "ArrayList") JSONObject(gson.toJson(it.medicine)) else null
            // Rebuilds both lists from scratch from the new values, then hides the progress view.
            scheduleScheduleDayVisible(scheduleTimeLine == null)
            scheduleMedicineDayVisible(medicineTimeLine == null)
            scheduleTimeLineData()
            binding.scheduleProgress.visibility = View.GONE
        }

        scheduleViewModel.scheduleTake.observe(this) {
            // After a successful take (code 200), both the month marks and the selected day are
            // fetched again. scrollMoveFlag is left as it is, so once it is true the refreshed
            // timeline restores medicineTakeMoveScroll.
            if (it.code == 200) {
                getScheduleCalendarApi()
                pref.authorization?.let {
                    scheduleViewModel.getScheduleTimeLineApi(it, Utils.getDateFormat("yyyy-MM-dd", scheduleCal.timeInMillis))
                }
            }
        }
        // Any error shows both lists in their empty state.
        scheduleViewModel.errorMessage.observe(this){
            scheduleScheduleDayVisible(true)
            scheduleMedicineDayVisible(true)
        }

        scheduleViewModel.progressBar.observe(this) { isShow ->
            binding.scheduleProgress.apply {
                visibility = if (isShow) View.VISIBLE else View.GONE
                // Brought to the front only when shown, so it covers the inflated rows.
                if (isShow) bringToFront()
            }
        }
    }

    /**
     * Asks for marks across the whole visible grid, including neighbouring-month cells, as
     * "first~last" with both ends in yyyy-MM-dd. Does nothing before calendarArr exists or when
     * logged out.
     */
    private fun getScheduleCalendarApi(){
        if (calendarArr == null || TextUtils.isEmpty(pref.authorization)) return
        val date = Utils.getDateFormat("yyyy-MM-dd", calendarArr!![0].date) + "~" + Utils.getDateFormat("yyyy-MM-dd", calendarArr!![calendarArr!!.size - 1].date)
        pref.authorization?.let {
            scheduleViewModel.getScheduleCalendarApi(it,date)
        }
    }

    /**
     * Clears all marks, then for each date key stores its value as the status of the first grid
     * cell with that formatted date; keys outside the grid are skipped. The pager is fully redrawn
     * once per matched key, and an exception keeps the marks set so far.
     */
    private fun scheduleCalendarData(calendar : JSONObject){
        try {
            calendarDataEmpty()
            val calIt = calendar.keys()
            while (calIt.hasNext()){
                val date = calIt.next().toString()
                calendarArr!!.mapIndexed { i, scheduleCalendarDayModel -> if (Utils.getDateFormat("yyyy-MM-dd", scheduleCalendarDayModel.date) == date) Pair(i,date) else null }.filterNotNull().let {
                    if (it.isNotEmpty()){
                        calendarArr!![it[0].first].status = calendar[date]
                        scheduleCalendarListAdapter.notifyItemChanged(it[0].first)
                        horizontalCalendarViewPagerAdapter.notifyDataSetChanged()
                    }
                }
            }
        }catch (e: Exception){println("sjw e : $e")}
    }

    /**
     * Renders the stored timelines, each key as a time heading followed by its items in the keys'
     * iteration order, then decides scrolling. A JSONException from a missing or mistyped field
     * read through getString, getInt or getBoolean empties both lists, dropping rows already
     * added, and scrolls to the top.
     */
    private fun scheduleTimeLineData(){
        try {
            scheduleTimeLine?.let {
                val calendarIt = it.keys()
                while (calendarIt.hasNext()){
                    val dateTime = calendarIt.next().toString()
                    val scheduleArr = it[dateTime] as JSONArray
                    if (!TextUtils.isEmpty(dateTime)){
                        scheduleCalendarDateTimeLayout(binding.scheduleCalendarDayNoEmpty,dateTime)
                        (0 until scheduleArr.length()).forEach { i ->
                            val item = scheduleArr[i] as JSONObject
                            scheduleCalendarDayLayout(item)
                        }
                    }
                }
            }

            medicineTimeLine?.let {
                val calendarIt = it.keys()
                while (calendarIt.hasNext()){
                    val dateTime = calendarIt.next().toString()
                    val medicineArr = it[dateTime] as JSONArray
                    if (!TextUtils.isEmpty(dateTime)){
                        scheduleCalendarDateTimeLayout(binding.scheduleMedicineDayNoEmpty,dateTime)
                        (0 until medicineArr.length()).forEach { i ->
                            val item = medicineArr[i] as JSONObject
                            // Medicine items of type "history" get the read-only card; all others
                            // get the takeable card.
                            if (item.getString("schedule_type") == "history") scheduleMedicineDayHistoryLayout(item, dateTime)
                            else scheduleMedicineDayLayout(item, dateTime)
                        }
                    }
                }
            }

            // Auto-scroll happens only when the flag is already true and at least one timeline has
            // content.
            if (scrollMoveFlag){
                if (scheduleTimeLine != null || medicineTimeLine != null){
                    // A saved take offset wins: the exact position is restored at once and the
                    // section scroll is skipped.
                    if (medicineTakeMoveScroll != 0){
                        binding.scheduleScroll.scrollTo(0, medicineTakeMoveScroll)
                        medicineTakeMoveScroll = 0
                        return
                    }

                    // Otherwise scrolls to the chosen section after 100 ms, reading the heights at
                    // that moment: "schedule" goes to just below the grid minus the sticky strip,
                    // while "medicine" also skips the schedule-day section. Example: grid 900, day
                    // section 400, strip 150 give 750 or 1150.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val moveScroll = if (scrollType == "schedule") binding.scheduleCalendarLayout.height -  binding.scheduleHorizontalCalendarLayout.height
                        else (binding.scheduleCalendarLayout.height + binding.scheduleCalendarDayLayout.height -  binding.scheduleHorizontalCalendarLayout.height)
                        binding.scheduleScroll.smoothScrollTo(0, moveScroll)
                    }, 100)
                }
            }else scrollMoveFlag = true
        }catch (e: JSONException){
            e.printStackTrace()
            println("sjw e : $e")
            scheduleScheduleDayVisible(true)
            scheduleMedicineDayVisible(true)
            binding.scheduleScroll.smoothScrollTo(0, 0)
        }
    }
}
