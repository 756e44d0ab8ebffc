/*
 * Robolectric tests that open the app's screens and then read back what event gathering produced.
 * The first test drops the event socket, starts the intro screen, then opens four more screens one
 * after another. After each screen it checks that the log StubServers keeps for this device grew
 * by exactly that screen's page code. The second test scrolls and taps the home screen, then reads
 * the leading shorts of the touch and scroll files under filesDir/eventGathering. Both tests poll
 * with awaitTicking, so background writes and sends can land before the assertions run.
 */
package kr.belravik.protector

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import java.io.DataInputStream
import java.io.File
import kr.belravik.protector.ui.GuidePermissionActivity
import kr.belravik.protector.ui.HomeActivity
import kr.belravik.protector.ui.IntroActivity
import kr.belravik.protector.ui.IntroduceVideoActivity
import kr.belravik.protector.ui.TouringActivity
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.StubServers

/** Page events: each screen's page code on the event-log socket; touches and scrolls kept in local files. */
@RunWith(RobolectricTestRunner::class)
class PageEventTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Host.start()

    @Test
    fun eachScreenSendsItsPageCodeOnceIntroConnected() {
        // A device id unique to this run, so filtering the log by it leaves only this test's
        // events.
        val deviceId = "events-" + System.nanoTime()
        // Stored as ANDROID_ID; the log is then queried under this same id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        EventGatheringSocketManager.release() // a new app process: no connection yet
        // Re-reads this device's whole log on each call and keeps only events carrying a
        // page_code, in arrival order.
        val codes = { StubServers.start().eventLog.events(deviceId).mapNotNull { it["page_code"] } }
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        // The wait ends only on exactly one intro code, so a duplicate send would keep it waiting
        // and then fail the assertion.
        awaitTicking { codes() == listOf("P-INTRO") }
        assertEquals(listOf("P-INTRO"), codes())
        // Each intent is paired with the code its screen must send; the video screen gets type
        // manageMedicine, the case paired with P-MMGIV.
        listOf(
            Intent(app, GuidePermissionActivity::class.java) to "P-APATG",
            Intent(app, TouringActivity::class.java) to "P-APTUR",
            Intent(app, HomeActivity::class.java) to "P-MHMPG",
            Intent(app, IntroduceVideoActivity::class.java).putExtra("type", "manageMedicine") to "P-MMGIV"
        ).forEach { (intent, code) ->
            val before = codes()
            // The class is taken from the intent's component so one loop builds every screen;
            // passing the intent delivers extras such as type.
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup()
            awaitTicking { codes().size > before.size }
            // Comparing the whole list catches a wrong code and a second send alike, e.g.
            // [P-INTRO] must become exactly [P-INTRO, P-APATG].
            assertEquals(before + code, codes())
        }
    }

    @Test
    fun scrollingHomeRecordsTheTouchAndTheScrollLocally() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A set adapter on the banner pager is taken as the home screen having finished loading.
        awaitTicking { home.findViewById<ViewPager2>(R.id.home_banner_view_pager).adapter != null }
        val scroll = home.findViewById<NestedScrollView>(R.id.home_scroll)
        scroll.scrollTo(0, 120)
        // The touch lands 10 px inside the scroll view's top-left corner, in window coordinates.
        val at = IntArray(2).also { scroll.getLocationInWindow(it) }
        val x = at[0] + 10f
        val y = at[1] + 10f
        val time = SystemClock.uptimeMillis()
        home.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        home.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        val dir = File(app.filesDir, "eventGathering")
        val hrf = File(dir, "touch.hrf")
        val hsf = File(dir, "scroll.hsf")
        awaitTicking { hrf.length() > 0 && hsf.length() > 0 }
        // The touch file begins with x then y as two shorts in DataInputStream order; the float
        // coordinates are truncated to compare.
        DataInputStream(hrf.inputStream()).use { assertEquals(listOf(x.toInt(), y.toInt()), listOf(it.readShort().toInt(), it.readShort().toInt())) }
        DataInputStream(hsf.inputStream()).use { assertEquals(scroll.scrollY, it.readShort().toInt()) }
        assertEquals(true, scroll.scrollY > 0)
    }
}
