package kr.belravik.protector

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.view.View
import com.facebook.FacebookActivity
import kr.belravik.protector.dialog.DialogDirectionsApp
import kr.belravik.protector.ui.BaseActivity
import kr.belravik.protector.ui.IntroduceVideoActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/** Job 6 and 7: what the page asks of the app through window.AndroidApp. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    private val pref get() = E777SharedPreferences.getInstance(webApp)
    private val backend get() = Stubs.servers.backend
    private val sns = "javascript:window.ourComponent.snsLoginResult('"

    private fun started(): Intent = shadowOf(webApp).nextStartedActivity

    /** Analytics/Adjust keep the user id; the browser, SMS, share and service video leave for their apps. */
    @Test
    fun pageStartsBrowserSmsShareAndVideo() {
        val page = openWebView().page
        fun asks(call: () -> Unit): Intent = call().let { idleMain(); started() }
        page.adjustEvent("abc123", "77")
        assertEquals("77", pref.userId)
        assertEquals("https://news.example/a", asks { page.externalBrowser("https://news.example/a") }.dataString)
        page.externalBrowser(null) // no address: nothing opens
        idleMain()
        assertNull(shadowOf(webApp).nextStartedActivity)
        val sms = asks { page.sendMessage("01012345678", "초대합니다") }
        assertEquals(Intent.ACTION_SENDTO to "sms:01012345678", sms.action to sms.dataString)
        assertEquals("초대합니다", sms.getStringExtra("sms_body"))
        val share = asks { page.shareFuneralContent("부고 안내") }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("부고 안내", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        val video = asks { page.moveIntroduceService("care") }
        assertEquals(IntroduceVideoActivity::class.java.name to "care", video.component!!.className to video.getStringExtra("type"))
    }

    /** pageFinish: a sign-in is stored and a withdrawal clears it; the screen closes with the type for its caller. */
    @Test
    fun pageFinishKeepsOrClearsSignIn() {
        val login = openWebView(Constants.USER_LOGIN_URL)
        login.page.pageFinish("login", """{"authorization":"Bearer t1","id":1001,"phone":"01012345678","name":"김보호"}""")
        idleMain()
        assertEquals(listOf("Bearer t1", "1001", "01012345678", "김보호"), listOf(pref.authorization, pref.userId, pref.userPhone, pref.userName))
        assertTrue(login.isFinishing)
        assertEquals("login", shadowOf(login).resultIntent.getStringExtra("type"))
        val withdraw = openWebView(Constants.ACCOUNT_WITHDRAW_URL)
        withdraw.page.pageFinish("withdrawal", "{}")
        idleMain()
        assertEquals(listOf(null, null, null, null), listOf(pref.authorization, pref.userId, pref.userPhone, pref.userName))
        assertEquals(Activity.RESULT_OK to "withdrawal", shadowOf(withdraw).resultCode to shadowOf(withdraw).resultIntent.getStringExtra("type"))
    }

    /** Version, device id, contact names, clipboard, the store address with its token, clearHistory. */
    @Test
    fun pageGetsValuesStoreUrlClipboardAndClearedHistory() {
        Robolectric.setupContentProvider(PhoneBookTest.Contacts::class.java, ContactsContract.AUTHORITY)
        val cr = webApp.contentResolver
        val raw = cr.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!.lastPathSegment!!.toLong()
        cr.insert(Data.CONTENT_URI, ContentValues().apply { put(Data.RAW_CONTACT_ID, raw); put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE); put(StructuredName.DISPLAY_NAME, "홍길동") })
        cr.insert(Data.CONTENT_URI, ContentValues().apply { put(Data.RAW_CONTACT_ID, raw); put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE); put(Phone.NUMBER, "010-1234-5678") })
        val screen = openWebView()
        val page = screen.page
        assertEquals(webApp.packageManager.getPackageInfo(webApp.packageName, 0).versionName, page.getVersion())
        page.getDeviceId()
        idleMain()
        assertEquals("javascript:window.ourComponent.callback('${Stubs.DEVICE_ID}');", screen.loaded)
        page.getNames(arrayOf("01012345678", "01099990000"))
        idleMain()
        assertEquals("""javascript:window.ourComponent.getNamesResult({"01012345678":"홍길동"});""", screen.loaded)
        page.clipBoardCopy("국민 123-456")
        pref.userId = "1001"
        page.moveStoreUrl("https://market.example/item?id=3")
        page.clearHistory()
        idleMain()
        val clip = webApp.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("국민 123-456", clip.getItemAt(0).text.toString())
        assertEquals(webApp.getString(R.string.clipboard_copy_success_msg), ShadowToast.getTextOfLatestToast())
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("belravik1001".toByteArray())).toString(16).padStart(32, '0')
        assertEquals("https://market.example/item?id=3&token=$md5", screen.loaded)
        assertTrue(shadowOf(screen.binding.webView).wasClearHistoryCalled())
        assertFalse(screen.binding.webViewForwardImg.isEnabled)
    }

    private fun install(pkg: String) {
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(webApp.packageManager).addActivityIfNotPresent(main)
        shadowOf(webApp.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** getDirections: the web map with no app, Naver map alone, and the chooser when both apps are there. */
    @Test
    fun directionsUseInstalledAppOrWebMap() {
        val page = openWebView().page
        page.getDirections("서울병원", 37.5, 127.0)
        idleMain()
        assertEquals("https://map.kakao.com/link/to/${Uri.encode("서울병원")},37.5,127.0", started().dataString)
        install("com.nhn.android.nmap")
        page.getDirections("서울병원", 37.5, 127.0)
        idleMain()
        assertEquals("nmap://navigation?dlat=37.5&dlng=127.0&dname=${Uri.encode("서울병원")}", started().dataString)
        install("com.locnall.KimGiSa")
        page.getDirections("서울병원", 37.5, 127.0)
        idleMain()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_directions_app_kakao_navi).performClick()
        idleMain()
        val navi = started()
        assertEquals("com.locnall.KimGiSa", navi.`package`)
        assertEquals(listOf("서울병원", "127.0", "37.5"), listOf("name", "x", "y").map { navi.data!!.getQueryParameter(it) })
        page.getDirections("서울병원", 37.5, 127.0) // the next time, closing the sheet chooses nothing
        idleMain()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_directions_app_close).performClick()
        idleMain()
        assertNull(shadowOf(webApp).nextStartedActivity)
        page.getDirections("서울병원", 37.5, 127.0) // closed with back, it shows again the next time
        idleMain()
        ShadowDialog.getLatestDialog().onBackPressed()
        idleMain()
        page.getDirections("서울병원", 37.5, 127.0)
        idleMain()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val rotated = Robolectric.buildActivity(WebViewActivity::class.java, Intent(webApp, WebViewActivity::class.java).putExtra("webViewUrl", Constants.CARE_MAIN_URL)).setup()
        rotated.get().page.getDirections("서울병원", 37.5, 127.0)
        idleMain()
        rotated.recreate() // the sheet open on rotation comes back
        assertTrue(rotated.get().supportFragmentManager.fragments.single() is DialogDirectionsApp)
    }

    /** getLocation of a signed-in user who agreed: permission, providers, the service saved on the server. */
    @Test
    fun getLocationSavesServiceForSignedInUser() {
        val screen = openWebView(Constants.FIND_HOSPITAL_URL)
        screen.page.snsLogin("kakao")
        awaitMain { pref.userId != null }
        pref.locationAgree = 1 // agreed on the home screen's location dialog
        shadowOf(webApp.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val saved = backend.locations().size
        screen.page.getLocation("hospital")
        idleMain()
        answerPermissions(true)
        awaitMain { backend.locations().size > saved }
        assertEquals(mapOf("user_id" to 1001, "service_info" to "주변 병원·약국 찾기 서비스", "device_type" to "android"), backend.locations().last())
        // The fix comes from Google Play services' fused provider, which this machine lacks: the app says so.
        awaitMain { ShadowToast.getTextOfLatestToast() == webApp.getString(R.string.location_error_msg) }
    }

    /** getLocation without the location agreement, or with the permission denied, tells the page no place. */
    @Test
    fun getLocationWithoutAgreementOrPermissionSendsNoPlace() {
        val screen = openWebView(Constants.FIND_HOSPITAL_URL)
        val none = "javascript:window.ourComponent.setLocation('');"
        pref.authorization = "Bearer t1"
        screen.page.getLocation("hospital")
        idleMain()
        assertEquals(none, screen.loaded)
        assertNull(shadowOf(webApp).nextStartedActivity)
        pref.authorization = null
        screen.binding.webView.loadUrl(Constants.FIND_HOSPITAL_URL) // the page again, so the next answer is new
        screen.page.getLocation()
        idleMain()
        answerPermissions(false)
        assertEquals(none, screen.loaded)
    }

    /** sendDeviceLog: the device log reaches the server as the multipart device-log. */
    @Test
    fun deviceLogReachesServer() {
        openWebView().page.sendDeviceLog("page error 42")
        awaitMain {
            (backend.device(Stubs.DEVICE_ID)?.get("logs") as List<*>?).orEmpty().any { "Error Message : page error 42" in it.toString() }
        }
    }

    /** careReport: the report is downloaded and a notification tells of it; a failed download leaves no file. */
    @Test
    fun careReportDownloadsAndNotifies() {
        val page = openWebView().page
        val report = File.createTempFile("report", ".pdf").apply { writeText("%PDF-1.4 care") }
        val notes = shadowOf(webApp.getSystemService(NotificationManager::class.java))
        fun text(i: Int) = notes.allNotifications[i].extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        page.careReport("care_report.pdf", report.toURI().toString())
        awaitMain { notes.size() == 1 }
        assertEquals("%PDF-1.4 care", File(Utils.sdCardPath() + "care_report.pdf").readText())
        assertTrue(text(0).contains(webApp.getString(R.string.care_report_download_success)))
        page.careReport("missing.pdf", File(report.parentFile, "none-${System.nanoTime()}.pdf").toURI().toString())
        awaitMain { notes.size() == 2 }
        assertFalse(File(Utils.sdCardPath() + "missing.pdf").exists())
        assertTrue((0..1).any { text(it).contains(webApp.getString(R.string.care_report_download_fail)) })
    }

    /** Job 7: Kakao sign-in, the social login, the page told; then the RSA key and the device's push token. */
    @Test
    fun kakaoLoginSignsInThenStoresKeyAndRegistersPush() {
        val screen = openWebView(Constants.USER_LOGIN_URL)
        val token = "fcm-" + System.nanoTime()
        // The token Firebase Messaging would have given this device (it needs Play services).
        BaseActivity::class.java.getDeclaredField("pushToken").apply { isAccessible = true }.set(screen, token)
        screen.page.snsLogin("kakao")
        awaitMain { backend.device(Stubs.DEVICE_ID)?.get("push_token") == token }
        assertEquals(1001, backend.device(Stubs.DEVICE_ID)!!["user_id"])
        assertEquals(listOf("1001", "01012345678", "김보호"), listOf(pref.userId, pref.userPhone, pref.userName))
        assertFalse(pref.rsaPublicKey.isNullOrEmpty())
        val result = JSONObject(screen.loaded.removePrefix(sns).removeSuffix("');"))
        assertEquals(listOf("login", pref.authorization, "1001"), listOf("type", "authorization", "id").map(result::getString))
    }

    /** Job 7: a Naver account the service does not know yet gets the sign-up answer, nothing stored. */
    @Test
    fun newSnsMemberGetsSignUp() {
        val screen = openWebView(Constants.USER_LOGIN_URL)
        screen.page.snsLogin("naver")
        awaitMain { screen.loaded.startsWith(sns) }
        val result = JSONObject(screen.loaded.removePrefix(sns).removeSuffix("');"))
        assertEquals("signUp", result.getString("type"))
        assertTrue(result.getString("authorization").startsWith("Bearer "))
        assertNull(pref.authorization)
    }

    /** Job 7: Facebook sign-in opens the Facebook SDK's login screen (Facebook's servers are not reachable here). */
    @Test
    fun facebookLoginOpensFacebookSignIn() {
        openWebView(Constants.USER_LOGIN_URL).page.snsLogin("facebook")
        idleMain()
        assertEquals(FacebookActivity::class.java.name, started().component!!.className)
    }
}
