/*
 * Drives the app's start-up screens under Robolectric and checks which activity the application
 * starts next. setUp prepares the host, starts StubServers and gives the device an id of its own.
 * Before a launch, tests set preference flags (isFirstCheck, isPermissionsCheck, isTouring) or the
 * installed versionName to pick a branch. Afterwards they read the backend's record for that
 * device id to see what the intro sent. launchIntro waits until a start is queued or the intro is
 * finishing, then pops that start, so later nextStartedActivity checks see only what came after
 * it.
 */
package kr.belravik.protector

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import stub.StubServers
import android.view.View
import com.gun0912.tedpermission.TedPermissionActivity
import kr.belravik.protector.ui.BaseActivity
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
    /**
     * A getter, so every access goes through getInstance, which Host.start pointed at this test's
     * preference file.
     */
    private val pref get() = E777SharedPreferences.getInstance(app)

    /**
     * The nanoTime suffix makes the id differ on every run, so device(deviceId) reads the record
     * this test's launch produced.
     */
    private val deviceId = "intro-" + System.nanoTime()
    private lateinit var servers: StubServers
    private lateinit var intro: IntroActivity

    @Before
    fun setUp() {
        Host.start()
        servers = StubServers.start()
        // Overwrites the ANDROID_ID that Host.start gave with this test's id; the backend records
        // the tests look up are keyed by it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    }

    /** Starts the launcher activity and waits (bounded) for the screen it moves on to. */
    private fun launchIntro(started: (IntroActivity) -> Unit = {}): Intent? {
        // Built with the package's launch intent, so IntroActivity starts as it would from the
        // launcher; setup() takes it through create, start and resume.
        intro = Robolectric.buildActivity(IntroActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Runs after setup but before the wait lets pending main-looper work run, so values
        // injected here are in place before the intro moves on.
        started(intro)
        // Peeks without consuming, and also stops when the intro finishes without starting
        // anything, so the result below can be null.
        awaitTicking { shadowOf(app).peekNextStartedActivity() != null || intro.isFinishing }
        // Consumes the queued start, so the next call in the same test sees only later starts.
        return shadowOf(app).nextStartedActivity
    }

    /** The update dialog that an installed [version] older than the server's gets. */
    private fun updateDialog(version: String): AlertDialog {
        // The intro compares this installed versionName with the server's, so the version check
        // sees the version a test chooses here.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        // A fresh IntroActivity without the launch intent, built only to bring up its version
        // dialog.
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        awaitTicking { ShadowDialog.getLatestDialog() is AlertDialog }
        // While the dialog is up, the intro must not have moved on: no activity start is queued.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Issue 2's start test and job 1: a new user's first launch registers the device, checks the version, and goes on. */
    @Test
    fun launcherRegistersDeviceChecksVersionAndReachesPermissionGuide() {
        val next = launchIntro()
        assertEquals(GuidePermissionActivity::class.java.name, next?.component?.className)
        val device = servers.backend.device(deviceId)!!
        assertEquals(true, device["registered"])
        assertEquals(BuildConfig.VERSION_NAME, device["app_version"])
        assertFalse(device.containsKey("adid")) // no advertising id on this device: sent empty
        // Set once the device is registered; registeredDeviceIsNotRegisteredAgain presets it to
        // take the other path.
        assertTrue(pref.isFirstCheck)
        assertFalse(intro.findViewById<View>(R.id.text_build_type).isShown) // server type REAL: no label
    }

    @Test
    fun registeredDeviceIsNotRegisteredAgain() {
        // As if an earlier launch had registered this device, so the intro skips registration but
        // still reaches the guide.
        pref.isFirstCheck = true
        assertEquals(GuidePermissionActivity::class.java.name, launchIntro()?.component?.className)
        // A record for the device still exists from this launch's other calls, but its registered
        // flag stays false.
        assertEquals(false, servers.backend.device(deviceId)!!["registered"])
    }

    @Test
    fun signedInUserRegistersThePushTokenOnTheWay() {
        // The sign-in gives the user id as text; it is turned into an Int to match the number the
        // backend stores under user_id.
        val userId = Stubs.signIn().userId!!.toInt()
        // Set again after signing in, so the id in place when the intro runs is this test's.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val next = launchIntro {
            // The token FCM hands to BaseActivity's listener (Play services, absent here, gives it on a device).
            BaseActivity::class.java.getDeclaredField("pushToken").apply { isAccessible = true }.set(it, "fcm-$deviceId")
        }
        assertEquals(GuidePermissionActivity::class.java.name, next?.component?.className)
        val device = servers.backend.device(deviceId)!!
        // Both values must land on this device's record, so the token is tied to the signed-in
        // user.
        assertEquals(listOf<Any>("fcm-$deviceId", userId), listOf(device["push_token"], device["user_id"]))
    }

    @Test
    fun forcedUpdateOffersOnlyTheStore() {
        // 2.9.0 is below the server's version and gets a dialog with no cancel button.
        val dialog = updateDialog("2.9.0")
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The only way out of a forced update is the store listing for this package.
        assertEquals("market://details?id=kr.belravik.protector", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun optionalUpdateCancelGoesIntoTheApp() {
        // newer than the server's 3.4.16, segment by segment: no update asked
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.5.0"
        // A first launch at 3.5.0 goes straight to the guide; its start is consumed here, so the
        // check after cancel sees only the later one.
        assertEquals(GuidePermissionActivity::class.java.name, launchIntro()?.component?.className)
        // Unlike 2.9.0, 3.4.0 gets a dialog with a cancel button.
        val dialog = updateDialog("3.4.0")
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GuidePermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun nextScreenIsTourOnceGuideShownThenHomeOnceTourDone() {
        // The guide has been shown, so the intro skips it and opens the tour.
        pref.isPermissionsCheck = true
        assertEquals(TouringActivity::class.java.name, launchIntro()?.component?.className)
        // With the tour also done the next launch goes home, which shows the flags are read again
        // on each launch.
        pref.isTouring = false
        assertEquals(HomeActivity::class.java.name, launchIntro()?.component?.className)
    }

    @Test
    fun introWithoutNetworkShowsNoticeAndOkClosesApp() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Empty capabilities on the active network make the device look offline to the intro.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The notice is already showing once setup returns, with no wait.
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
        // The permission list goes to TedPermission as the "permissions" extra of the started
        // intent.
        assertTrue(ask.getStringArrayExtra("permissions")!!.contains(Manifest.permission.CAMERA))
        // The user grants every permission on the system dialog.
        shadowOf(app).grantPermissions(*ask.getStringArrayExtra("permissions")!!)
        // Built with the same intent; with everything granted, TedPermission reports success to
        // the app's listener.
        Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The guide records that it has been shown, so the intro's next choice moves on to the
        // tour.
        assertTrue(pref.isPermissionsCheck)
        assertEquals(TouringActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun permissionGuideMovesOnWhenPermissionsAreDenied() {
        // With the tour marked done, the guide's next screen is home rather than the tour.
        pref.isTouring = false
        Robolectric.buildActivity(GuidePermissionActivity::class.java).setup().get()
            .findViewById<View>(R.id.permission_btn_ok).performClick()
        val ted = Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The request TedPermission made, answered below as the system would answer a user who
        // denied all of it.
        val asked = shadowOf(ted).lastRequestedPermission
        ted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Even after a denial the guide is marked shown, so it is not asked again at start.
        assertTrue(pref.isPermissionsCheck)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun tourPlaysFullScreenAndSkipOpensHome() {
        val tour = Robolectric.buildActivity(TouringActivity::class.java).setup().get()
        val video = tour.findViewById<FullScreenVideoView>(R.id.touring_video)
        // The video comes from a touring.mp4 resource and starts playing during setup.
        assertTrue(shadowOf(video).videoURIString.endsWith("touring.mp4"))
        assertTrue(video.isPlaying)
        // The skip entry marks the tour done, opens home and finishes the tour.
        tour.findViewById<View>(R.id.touring_no_login).performClick()
        assertFalse(pref.isTouring)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(tour.isFinishing)
    }
}
