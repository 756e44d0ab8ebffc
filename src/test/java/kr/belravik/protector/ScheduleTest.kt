/*
 * Robolectric tests for the schedule screen against the seed user. They cover the signed-out state
 * and login, the month grid and the week bar that shows on scroll, the day's timeline and medicine
 * rows, taking medicine, deleting history, registering and a rejected token. open() starts the
 * host, can sign in through the login page's bridge, and builds the activity. select() pages
 * months and taps a grid cell, and settle() waits for the progress view to go. frame() advances
 * the main looper by 20 ms and drives the scroll view's animation and scroll listeners, and
 * waitFor() repeats frames until a condition holds.
 */
package kr.belravik.protector

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.belravik.protector.ui.ScheduleActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.webview.WebViewBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/** The schedule tab (issue 7) against the stand-in backend's seed user (stubs/data/content.json). */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the current preferences instance.
     */
    private val pref get() = E777SharedPreferences.getInstance(app)
    /**
     * Taken once, when the test class is built; every date in the tests is relative to it.
     */
    private val today = LocalDate.now()
    /**
     * Set by open() or by the activity build in rejectedTokenSignsOut; frame() checks it, since
     * login runs frames before the activity exists.
     */
    private lateinit var a: ScheduleActivity
    private val scroll get() = a.findViewById<NestedScrollView>(R.id.schedule_scroll)

    /** Runs the main looper for a frame, and what a frame does for the page: scroll animation, scroll listeners. */
    private fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // computeScroll advances a running smooth scroll, and dispatchOnScrollChanged, called by
        // reflection, fires the view tree's scroll listeners.
        if (::a.isInitialized) scroll.computeScroll().also { ReflectionHelpers.callInstanceMethod<Unit>(scroll.viewTreeObserver, "dispatchOnScrollChanged") }
    }
    private fun waitFor(done: () -> Boolean) {
        // At most 150 frames with 20 ms sleeps between; it returns without failing, so the
        // assertions that follow do the checking.
        repeat(150) { frame(); if (done()) return; Thread.sleep(20) }
    }
    /**
     * Depth-first walk of the whole tree that collects every view with the id, in child order, so
     * repeated rows come out in layout order.
     */
    private fun views(id: Int, root: View = a.window.decorView): List<View> =
        (if (root.id == id) listOf(root) else emptyList()) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(id, g.getChildAt(it)) } } ?: emptyList())
    /**
     * Non-blank texts of shown TextViews in child order; a hidden subtree gives nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Takes the next started activity off the queue, so each call sees a newer one, or null when
     * none is left.
     */
    private fun nextUrl() = shadowOf(app).nextStartedActivity?.getStringExtra("webViewUrl")
    private val medicineRows get() = a.findViewById<ViewGroup>(R.id.schedule_medicine_day_no_empty)
    private val grid get() = a.findViewById<RecyclerView>(R.id.schedule_calendar)
    /**
     * The month header must read in the yyyy-MM form that YearMonth.parse accepts.
     */
    private fun shownMonth() = YearMonth.parse(text(R.id.schedule_calendar_month))
    /** The grid cell of [date] (Sunday-first rows from the shown month's first week), or null. */
    private fun cell(date: LocalDate): View? {
        // The grid starts on the Sunday on or before day 1: dayOfWeek runs 1 (Monday) to 7
        // (Sunday), so value % 7 days back, e.g. a month starting on Wednesday (3) starts 3 days
        // earlier.
        val first = shownMonth().atDay(1).let { it.minusDays((it.dayOfWeek.value % 7).toLong()) }
        // The day's offset from that Sunday is its adapter position; a cell that is not laid out,
        // or a date outside the grid, gives null.
        return grid.layoutManager!!.findViewByPosition(ChronoUnit.DAYS.between(first, date).toInt())
    }
    private fun tap(v: View) {
        // Taps the cell's centre in the grid's own coordinates, since left and top are relative to
        // the grid.
        val x = v.left + v.width / 2f; val y = v.top + v.height / 2f; val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
    }
    /** Waits for the day's timeline (the progress shows from the request to the reply). */
    private fun settle() {
        // Idling first runs the posted work before the wait; the 25 frames afterwards let
        // scrolling and layout settle.
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { a.findViewById<View>(R.id.schedule_progress).visibility == View.GONE }
        repeat(25) { frame() }
    }
    /** Taps [date] in the grid (a neighbouring month's cell jumps there), paging months until it shows. */
    private fun select(date: LocalDate) {
        // Pages one month per click, back if the date is before the shown month's first day and
        // forward otherwise; a date shown as a neighbour month's cell needs no paging.
        while (cell(date) == null) {
            a.findViewById<View>(if (date < shownMonth().atDay(1)) R.id.schedule_calendar_pre else R.id.schedule_calendar_next).performClick()
            settle()
        }
        tap(cell(date)!!)
        settle()
    }

    /** Signs in on the login page as its script does (Kakao button, then pageFinish) and gives the page's result. */
    private fun login(page: Intent): Intent? {
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        val bridge = shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("AndroidApp") as WebViewBridge
        // The bridge is called as the login script would call it; once the token is stored,
        // pageFinish ends the page and its result intent is returned.
        bridge.snsLogin("kakao")
        waitFor { pref.authorization != null }
        bridge.pageFinish("login", "{}")
        return shadowOf(web).resultIntent
    }

    /** Opens the tab as the footer does; signed in, it waits for the day's timeline. */
    private fun open(signedIn: Boolean) {
        Host.start()
        // Signing in comes before the build, so the activity starts with the token.
        if (signedIn) login(Intent(app, WebViewActivity::class.java).putExtra("webViewUrl", Constants.USER_LOGIN_URL))
        a = Robolectric.buildActivity(ScheduleActivity::class.java, Intent(app, ScheduleActivity::class.java)).setup().get()
        if (signedIn) settle()
    }

    @Test
    fun signedOutLoginReloadsSignedIn() {
        open(false)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.schedule_calendar_no_login).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.schedule_register).visibility)
        a.findViewById<View>(R.id.schedule_login).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Constants.USER_LOGIN_URL, page.getStringExtra("webViewUrl"))

        // The login page's result goes back to the schedule activity, which must reload signed in;
        // medicine rows appearing marks the reload as done.
        shadowOf(a).receiveResult(page, Activity.RESULT_OK, login(page))
        waitFor { medicineRows.childCount > 0 }
        assertEquals("김보호님의 일정", text(R.id.schedule_title))
        assertEquals(View.GONE, a.findViewById<View>(R.id.schedule_calendar_no_login).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.schedule_register).visibility)
        assertTrue(texts(a.findViewById(R.id.schedule_calendar_day_no_empty)).contains("정형외과 정기 진료"))
    }

    /**
     * Native graphics give real backgrounds and view sizes, which the date background and
     * visible-rect checks need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun monthGrid() {
        open(true)
        // Waits for today's service icons, which come only after the month's data.
        waitFor { (cell(today)?.findViewById<ViewGroup>(R.id.item_schedule_calendar_service_status)?.childCount ?: 0) > 0 }
        val todayCell = cell(today)!!
        // The weekday header starts with 일, Sunday, as in cell()'s Sunday-first layout.
        assertEquals("일", texts(a.findViewById(R.id.schedule_calendar_day_of_week)).first())
        assertEquals(today.dayOfMonth.toString(), todayCell.findViewById<TextView>(R.id.item_schedule_calendar_date).text.toString())
        assertTrue(todayCell.findViewById<View>(R.id.item_schedule_calendar_layout).isSelected)
        assertTrue(todayCell.findViewById<View>(R.id.item_schedule_calendar_date).background != null)
        // hospital, care (term) and medicine today
        assertEquals(3, todayCell.findViewById<ViewGroup>(R.id.item_schedule_calendar_service_status).childCount)

        // A neighbouring day in the same month: yesterday, or tomorrow on the 1st.
        val other = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)
        select(other)
        assertTrue(cell(other)!!.findViewById<View>(R.id.item_schedule_calendar_layout).isSelected)
        assertTrue(!cell(today)!!.findViewById<View>(R.id.item_schedule_calendar_layout).isSelected)
        val month = shownMonth()
        a.findViewById<View>(R.id.schedule_calendar_next).performClick()
        settle()
        assertEquals(month.plusMonths(1), shownMonth())
        // The grid holds whole weeks, so its item count is a multiple of 7.
        assertEquals(0, grid.adapter!!.itemCount % 7)
        // a leading cell of the month before jumps back there, selected
        val leading = month.atEndOfMonth()
        // select() taps the day in place when it shows as a leading cell, or pages back when it
        // does not; either way the earlier month must be shown.
        select(leading)
        assertEquals(month, shownMonth())
        assertTrue(cell(leading)!!.findViewById<View>(R.id.item_schedule_calendar_layout).isSelected)

        val bar = a.findViewById<View>(R.id.schedule_horizontal_calendar_layout)
        scroll.scrollTo(0, 0)
        frame()
        assertEquals(View.GONE, bar.visibility)
        // At the top the week bar is hidden, and scrolling past the calendar's height shows it.
        scroll.scrollTo(0, a.findViewById<View>(R.id.schedule_calendar_layout).height)
        waitFor { bar.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, bar.visibility)
        // the week bar's pager: its day of today selects today again
        val pos = grid.getChildAdapterPosition(cell(today)!!)
        val pager = a.findViewById<ViewPager2>(R.id.schedule_horizontal_calendar_view_pager)
        pager.currentItem = pos / 7
        // ViewPager2's first child is its inner RecyclerView, where the week page is waited for.
        waitFor { (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pos / 7) != null }
        val week = (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pos / 7) as ViewGroup
        // today's day cell shows whole in the bar, its three icons too
        val icons = week.getChildAt(pos % 7).findViewById<ViewGroup>(R.id.item_schedule_horizontal_calendar_service_status)
        waitFor { icons.height > 0 }
        assertEquals(3, icons.childCount)
        // The visible rect must exist and cover the full height, so the icons are not clipped by
        // the bar.
        assertTrue(Rect().let { icons.getGlobalVisibleRect(it) && it.height() == icons.height })
        week.getChildAt(pos % 7).findViewById<View>(R.id.item_schedule_horizontal_calendar_layout).performClick()
        settle()
        assertTrue(cell(today)!!.findViewById<View>(R.id.item_schedule_calendar_layout).isSelected)
        // The day title uses a two-digit month and day.
        assertEquals("%02d월 %02d일 일정".format(today.monthValue, today.dayOfMonth), text(R.id.schedule_calendar_day_title))

        // The top button must scroll back to 0 and hide the bar again.
        a.findViewById<View>(R.id.schedule_horizontal_calendar_top).performClick()
        waitFor { scroll.scrollY == 0 && bar.visibility == View.GONE }
        assertEquals(0, scroll.scrollY)
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun dayTimeline() {
        open(true)
        // Rows in tree order: the care row, then the hospital row.
        val rows = views(R.id.item_schedule_calendar_day)
        assertEquals(listOf("케어", "어머니 간병 (요양병원)", "7일간 · AM 09:00 ~ PM 06:00"), texts(rows[0]))
        assertEquals(listOf("병원방문", "정형외과 정기 진료", "AM 10:30 ~ AM 11:30"), texts(rows[1]))
        // The care row's time is disabled and the hospital row's enabled.
        assertEquals(listOf(false, true), rows.map { it.findViewById<View>(R.id.item_schedule_calendar_day_time).isEnabled })
        rows[0].performClick()
        // Detail URLs take the type and an id with a date query, e.g. care 12 with today's ISO
        // date.
        assertEquals(String.format(Constants.SCHEDULE_CALENDAR_DAY_DETAIL_URL, "care", "12?date=$today"), nextUrl())
        rows[1].performClick()
        assertEquals(String.format(Constants.SCHEDULE_CALENDAR_DAY_DETAIL_URL, "hospital", "11?date=$today"), nextUrl())

        val medicine = views(R.id.item_schedule_medicine_day_content)
        // Of the medicine row's texts, only the name and the duration line are compared.
        assertEquals(listOf("혈압약", "27일간 · 매일"), texts(medicine[0]).filter { it == "혈압약" || it.contains("일간") })
        medicine[0].performClick()
        // The medicine detail URL carries its id, com_option_time_id and the date.
        assertEquals(String.format(Constants.SCHEDULE_CALENDAR_DAY_DETAIL_URL, "medicine", "21?com_option_time_id=201&date=$today"), nextUrl())
        views(R.id.item_schedule_medicine_data)[0].performClick()
        assertEquals(String.format(Constants.SCHEDULE_MEDICINE_DETAIL_URL, 301), nextUrl())

        // 관절약: Monday, Wednesday, Friday (show_days 21) for 13 days from today
        select(generateSequence(today) { it.plusDays(1) }.first { it.dayOfWeek.value in listOf(1, 3, 5) })
        // The day just selected is the first from today whose ISO weekday is 1, 3 or 5.
        assertTrue(texts(medicineRows).contains("13일간 · 월·수·금"))
        // yesterday both of 혈압약's morning medicines were taken
        select(today.minusDays(1))
        // The day's first medicine time row; its count reads 모두 복용 when every medicine at that
        // time was taken.
        val morning = views(R.id.item_schedule_medicine_day_content)[0]
        assertEquals("모두 복용", morning.findViewById<TextView>(R.id.item_schedule_medicine_day_take_count).text.toString())
        // 감기약 (in two days) has four medicines at one time: three show, "more" toggles the fourth
        select(today.plusDays(2))
        // Exactly one more toggle is shown, and its sibling list holds four medicines with three
        // visible.
        val more = views(R.id.schedule_medicine_layout_more).single { it.isShown } as TextView
        val list = (more.parent as View).findViewById<ViewGroup>(R.id.schedule_medicine_layout_list)
        fun shown() = (0 until list.childCount).count { list.getChildAt(it).isShown }
        assertEquals(4 to 3, list.childCount to shown())
        assertEquals("1개 더보기", more.text.toString())
        more.performClick()
        assertEquals("1개 접기" to 4, more.text.toString() to shown())
        more.performClick()
        assertEquals("1개 더보기" to 3, more.text.toString() to shown())
    }

    @Test
    fun takingMedicine() {
        open(true)
        // Selected state of every take button in tree order; takeAll is the second time row's
        // take-all button.
        fun takes() = views(R.id.item_schedule_medicine_data_take).map { it.isSelected }
        fun takeAll() = views(R.id.item_schedule_medicine_day_take_all)[1]
        // Scrolled to 300 first, so the test can check that toggling leaves the scroll where it
        // was.
        scroll.scrollTo(0, 300)
        val before = takes()
        views(R.id.item_schedule_medicine_data_take)[0].performClick()
        waitFor { takes() != before }
        // Four take buttons in the day, and the first press marks only the first of them.
        assertEquals(listOf(true, false, false, false), takes())
        assertEquals("1개 복용", views(R.id.item_schedule_medicine_day_take_count)[0].let { (it as TextView).text.toString() })
        assertEquals(300, scroll.scrollY)
        views(R.id.item_schedule_medicine_data_take)[0].performClick()
        waitFor { takes() == before }
        assertEquals(before, takes())

        takeAll().performClick()
        waitFor { takeAll().isSelected }
        // drop(2) keeps the two medicines under the second time row, which take-all sets and
        // clears together.
        assertEquals(listOf(true, true), takes().drop(2))
        takeAll().performClick()
        waitFor { !takeAll().isSelected }
        assertEquals(listOf(false, false), takes().drop(2))
        assertEquals(300, scroll.scrollY)
    }

    @Test
    fun historyDelete() {
        open(true)
        select(today.minusDays(1))
        scroll.scrollTo(0, 300)
        // Yesterday has exactly one history delete button.
        views(R.id.item_schedule_medicine_day_history_delete).single().performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("복약 기록을 삭제하시겠습니까?", dialog.findViewById<TextView>(R.id.dialog_common_content).text.toString())
        // dialog_common_btn02 confirms the delete: the button goes, 혈압약 stays listed, and the
        // scroll stays at 300.
        dialog.findViewById<View>(R.id.dialog_common_btn02).performClick()
        waitFor { views(R.id.item_schedule_medicine_day_history_delete).isEmpty() }
        settle()
        assertTrue(views(R.id.item_schedule_medicine_day_history_delete).isEmpty())
        assertTrue(texts(medicineRows).contains("혈압약"))
        assertEquals(300, scroll.scrollY)
    }

    @Test
    fun register() {
        open(true)
        val day = today.plusDays(1)
        select(day)
        // Each of the four dialog choices must open the register URL with its type and the
        // selected day, tomorrow.
        for ((choice, type) in listOf(R.id.dialog_schedule_register_medicine to "medicine", R.id.dialog_schedule_register_hospital to "hospital",
                R.id.dialog_schedule_register_care to "care", R.id.dialog_schedule_register_etc to "etc")) {
            a.findViewById<View>(R.id.schedule_register).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
            assertEquals(String.format(Constants.SCHEDULE_REGISTER_URL, type, day), nextUrl())
        }
    }

    @Test
    fun rejectedTokenSignsOut() {
        Host.start()
        // A token the backend rejects: the activity must clear it and show the empty medicine
        // state.
        pref.authorization = "Bearer expired"
        pref.userId = "1001"
        a = Robolectric.buildActivity(ScheduleActivity::class.java, Intent(app, ScheduleActivity::class.java)).setup().get()
        waitFor { pref.authorization == null }
        assertEquals(null, pref.authorization)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.schedule_medicine_day_empty).visibility)
    }
}
