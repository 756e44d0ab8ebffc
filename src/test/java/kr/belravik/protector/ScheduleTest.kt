package kr.belravik.protector

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.belravik.protector.ui.ScheduleActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.webview.WebViewBridge
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pref get() = E777SharedPreferences.getInstance(app)

    private fun waitFor(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(50) }
    }
    private fun views(root: View, id: Int): List<View> =
        (if (root.id == id) listOf(root) else emptyList()) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Signs in on the login page as its script does (Kakao, then pageFinish) and gives the page's result. */
    private fun login(page: Intent): Intent? {
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        val bridge = shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("AndroidApp") as WebViewBridge
        bridge.snsLogin("kakao")
        waitFor { pref.authorization != null }
        bridge.pageFinish("login", "{}")
        waitFor { web.isFinishing }
        return shadowOf(web).resultIntent
    }

    private fun open(signedIn: Boolean): ScheduleActivity {
        stub.StubServers.start()
        Host.start()
        Utils.userDataClear(pref)
        if (signedIn) login(Intent(app, WebViewActivity::class.java).putExtra("webViewUrl", Constants.USER_LOGIN_URL))
        return Robolectric.buildActivity(ScheduleActivity::class.java, Intent(app, ScheduleActivity::class.java)).setup().get()
    }

    @Test
    fun probe() {
        val a = open(true)
        waitFor { a.findViewById<ViewGroup>(R.id.schedule_medicine_day_no_empty).childCount > 0 }
        val root = a.window.decorView
        val all = views(root, R.id.item_schedule_medicine_day_take_all)
        println("PROBE takeAll=" + all.size + " sel=" + all.map { it.isSelected })
        all[1].performClick()
        waitFor { views(a.window.decorView, R.id.item_schedule_medicine_day_take_all).getOrNull(1)?.isSelected == true }
        println("PROBE after all=" + views(root, R.id.item_schedule_medicine_day_take_all).map { it.isSelected } + " takes=" + views(root, R.id.item_schedule_medicine_data_take).map { it.isSelected } + " texts=" + texts(a.findViewById(R.id.schedule_medicine_day_no_empty)))
        views(root, R.id.item_schedule_medicine_day_take_all)[1].performClick()
        waitFor { views(a.window.decorView, R.id.item_schedule_medicine_day_take_all).getOrNull(1)?.isSelected == false }
        println("PROBE after cancel all=" + views(root, R.id.item_schedule_medicine_day_take_all).map { it.isSelected })
        // yesterday
        val grid = a.findViewById<RecyclerView>(R.id.schedule_calendar)
        val c = grid.layoutManager!!.findViewByPosition(17)!!
        val x = c.left + c.width / 2f; val y = c.top + c.height / 2f
        val t0 = android.os.SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 20, android.view.MotionEvent.ACTION_UP, x, y, 0))
        waitFor { views(a.window.decorView, R.id.item_schedule_medicine_day_history_delete).isNotEmpty() }
        println("PROBE yday=" + texts(a.findViewById(R.id.schedule_medicine_day_no_empty)) + " sel=" + (0 until 35).map { grid.layoutManager!!.findViewByPosition(it)!!.findViewById<View>(R.id.item_schedule_calendar_layout).isSelected }.indexOf(true))
        views(root, R.id.item_schedule_medicine_day_history_delete)[0].performClick()
        val d = ShadowDialog.getLatestDialog()
        println("PROBE dialog=" + texts(d.window!!.decorView))
        d.findViewById<View>(R.id.dialog_common_btn02).performClick()
        waitFor { views(a.window.decorView, R.id.item_schedule_medicine_day_history_delete).isEmpty() }
        println("PROBE after delete=" + texts(a.findViewById(R.id.schedule_medicine_day_no_empty)) + " scroll=" + a.findViewById<View>(R.id.schedule_scroll).scrollY)
        // scroll & week bar
        val sc = a.findViewById<View>(R.id.schedule_scroll)
        println("PROBE bar=" + a.findViewById<View>(R.id.schedule_horizontal_calendar_layout).visibility + " calH=" + a.findViewById<View>(R.id.schedule_calendar_layout).height + " scH=" + sc.height)
        sc.scrollTo(0, 2000); waitFor { false }
        println("PROBE bar after scroll=" + a.findViewById<View>(R.id.schedule_horizontal_calendar_layout).visibility + " y=" + sc.scrollY)
        a.findViewById<View>(R.id.schedule_horizontal_calendar_top).performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("PROBE top y=" + sc.scrollY)
        a.findViewById<View>(R.id.schedule_calendar_next).performClick(); waitFor { false }
        println("PROBE next=" + a.findViewById<TextView>(R.id.schedule_calendar_month).text + " grid=" + grid.adapter!!.itemCount + " day=" + a.findViewById<TextView>(R.id.schedule_calendar_day_title).text)
        a.findViewById<View>(R.id.schedule_register).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_schedule_register_medicine).performClick()
        println("PROBE reg=" + shadowOf(app).nextStartedActivity?.getStringExtra("webViewUrl"))
        views(root, R.id.item_schedule_calendar_day).firstOrNull()?.performClick()
        println("PROBE detail=" + shadowOf(app).nextStartedActivity?.getStringExtra("webViewUrl"))
    }
}
