package kr.belravik.protector

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.gun0912.tedpermission.TedPermissionActivity
import kr.belravik.protector.ui.GuidePermissionActivity
import kr.belravik.protector.ui.HomeActivity
import kr.belravik.protector.ui.IntroActivity
import kr.belravik.protector.ui.TouringActivity
import kr.belravik.protector.ui.common.FullScreenVideoView
import kr.belravik.protector.utils.E777SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Start-up: intro, permission guide and tour. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pref get() = E777SharedPreferences.getInstance(app)

    @Before
    fun setUp() {
        Host.start()
        // The app's preference singleton outlives each test's Application: bind it to this one's.
        pref.prefs = app.getSharedPreferences("BELRAVIK_PREF", Context.MODE_PRIVATE)
    }

    @Test
    fun introWithoutNetworkShowsNoticeAndOkClosesApp() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialog_common_btn02).performClick()
        assertTrue(intro.isFinishing)
    }

    @Test
    fun permissionGuideAsksRecordsAndMovesOnToTour() {
        val guide = Robolectric.buildActivity(GuidePermissionActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.permission_btn_ok).performClick()
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, ask.component!!.className)
        assertTrue(ask.getStringArrayExtra("permissions")!!.contains(Manifest.permission.CAMERA))
        // The user grants every permission on the system dialog.
        shadowOf(app).grantPermissions(*ask.getStringArrayExtra("permissions")!!)
        Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pref.isPermissionsCheck)
        assertEquals(TouringActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun tourPlaysFullScreenAndSkipOpensHome() {
        val tour = Robolectric.buildActivity(TouringActivity::class.java).setup().get()
        val video = tour.findViewById<FullScreenVideoView>(R.id.touring_video)
        assertTrue(shadowOf(video).videoURIString.endsWith("touring.mp4"))
        assertTrue(video.isPlaying)
        tour.findViewById<View>(R.id.touring_no_login).performClick()
        assertFalse(pref.isTouring)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(tour.isFinishing)
    }
}
