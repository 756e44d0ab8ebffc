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
        val a = open(false)
        a.findViewById<View>(R.id.schedule_login).performClick()
        val page = shadowOf(app).nextStartedActivity
        println("PROBE page=" + page.getStringExtra("webViewUrl"))
        val result = login(page)
        println("PROBE auth=" + pref.authorization + " name=" + pref.userName + " result=" + result?.getStringExtra("type"))
        shadowOf(a).receiveResult(page, Activity.RESULT_OK, result)
        waitFor { a.findViewById<ViewGroup>(R.id.schedule_medicine_day_no_empty).childCount > 0 }
        println("PROBE title=" + a.findViewById<TextView>(R.id.schedule_title).text)
        val grid = a.findViewById<RecyclerView>(R.id.schedule_calendar)
        println("PROBE grid=" + grid.adapter?.itemCount + " children=" + grid.childCount)
        println("PROBE icons=" + views(grid, R.id.item_schedule_calendar_service_status).map { (it as ViewGroup).childCount })
        println("PROBE texts=" + texts(a.window.decorView))
        val t = views(a.window.decorView, R.id.item_schedule_medicine_data_take)
        println("PROBE takeButtons=" + t.size + " sel=" + t.map { it.isSelected })
        t[0].performClick()
        waitFor { views(a.window.decorView, R.id.item_schedule_medicine_data_take).firstOrNull()?.isSelected != t[0].isSelected }
        println("PROBE after take=" + views(a.window.decorView, R.id.item_schedule_medicine_data_take).map { it.isSelected })
    }
}
