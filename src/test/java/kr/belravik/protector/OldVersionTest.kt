package kr.belravik.protector

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ContentValues
import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import kr.belravik.protector.db.AppDatabase
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.dialog.DialogBottomPayment
import kr.belravik.protector.network.InsertCardTask
import kr.belravik.protector.ui.BaseActivity
import kr.belravik.protector.ui.MainActivity
import kr.belravik.protector.ui.PaymentPasswordActivity
import kr.belravik.protector.ui.PhoneBookActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.encryption.RSAChiper
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast
import stub.StubServers
import java.io.File
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The older whole-site web shell (ui/MainActivity.java) and its bridge, against the stand-ins' v2 paths. */
@RunWith(RobolectricTestRunner::class)
class OldVersionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val pref get() = E777SharedPreferences.getInstance(app)
    private val backend get() = StubServers.start().backend
    private val deviceId = "old-" + System.nanoTime()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        Host.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA)
        // The push token Firebase gives a device (Robolectric has no Play services).
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).create().get()
        BaseActivity::class.java.getDeclaredField("pushToken").apply { isAccessible = true }.set(main, "push-old-1")
        shadowOf(main).let { Robolectric.buildActivity(MainActivity::class.java) }
    }

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out; page got " + last())
    }

    private fun web() = main.findViewById<WebView>(R.id.web_view)
    private fun last(): String? = shadowOf(web()).lastLoadedUrl

    /** Calls the page's bridge (window.AndroidApp) as the page does. */
    private fun call(name: String, vararg args: Any?) {
        val bridge = shadowOf(web()).getJavascriptInterface("AndroidApp")
        bridge.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
            .apply { isAccessible = true }.invoke(bridge, *args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun probe() {
        println("PROBE last=" + last())
        try {
            call("shareContent", "글", "/community/detail?id=3")
            repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            println("PROBE share=" + shadowOf(app).nextStartedActivity)
        } catch (t: Throwable) { t.printStackTrace() }
        call("analyticsType", "ev")
        call("adjustType", "tok", "77")
        println("PROBE user=" + pref.userId)
    }
}
