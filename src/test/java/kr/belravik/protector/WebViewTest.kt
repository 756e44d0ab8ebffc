/*
 * Drives WebViewActivity as the app and the page would, without a real page load. The shared
 * helpers open the screen with its "webViewUrl" extra, reach the page's `AndroidApp` bridge, read
 * the last address or script loaded, and answer TedPermission's request. Tests call the
 * WebViewClient and WebChromeClient callbacks themselves, click the bottom bar and panel, and feed
 * activity results through `receiveResult`. Then they read what the app loaded back into the page.
 * Robolectric's queue of started activities is shared state: `nextStartedActivity` and
 * `nextStartedActivityForResult` consume it, so each request must be read in the order the app
 * made it. The FileChooserParams shadow supplies `parseResult` for the file-input test.
 */
package kr.belravik.protector

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.gun0912.tedpermission.TedPermissionActivity
import kr.belravik.protector.data.model.PhoneBookModel
import kr.belravik.protector.ui.CardPaymentActivity
import kr.belravik.protector.ui.PhoneBookActivity
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.webview.WebViewBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * This is a getter, so each access returns the Application of the test that is running.
 */
internal val webApp get() = RuntimeEnvironment.getApplication()

/**
 * `idle()` runs only tasks that are already due and does not move the looper clock forward.
 */
internal fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done], giving the servers' replies and background work time to arrive. */
internal fun awaitMain(done: () -> Boolean) {
    // It tries 200 turns with 50 ms sleeps, about ten seconds of wall time, then fails the test.
    repeat(200) { idleMain(); if (done()) return; Thread.sleep(50) }
    throw AssertionError("timed out")
}

/** Opens the web-view screen as the app does: the page address in the extra webViewUrl. */
internal fun openWebView(url: String? = Constants.CARE_MAIN_URL): WebViewActivity {
    // One app process: external storage stays where Constants read it when the app started.
    ShadowEnvironment.setExternalStorageDirectory(File(Constants.SDCARD).toPath())
    Host.start()
    // A null `url` leaves the extra out entirely, which is the case the empty-address test covers.
    val intent = Intent(webApp, WebViewActivity::class.java).apply { url?.let { putExtra("webViewUrl", it) } }
    // Idling after `setup()` runs the work posted during start-up before the caller makes any
    // checks.
    return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().also { idleMain() }
}

/** window.AndroidApp, as the page calls it. */
internal val WebViewActivity.page get() = shadowOf(binding.webView).getJavascriptInterface("AndroidApp") as WebViewBridge

/** The last address or javascript: the app gave the page. */
internal val WebViewActivity.loaded: String get() = shadowOf(binding.webView).lastLoadedUrl

/** The user answers the system's permission request that TedPermission started. */
internal fun answerPermissions(grant: Boolean) {
    // This consumes the next started activity, so no check may read the queue between the app's
    // request and this call.
    val ask = shadowOf(webApp).nextStartedActivity
    assertEquals(TedPermissionActivity::class.java.name, ask.component!!.className)
    val permissions = ask.getStringArrayExtra("permissions")!!
    // The grant or denial is set on the application before TedPermissionActivity starts, so that
    // activity sees the answer already decided.
    if (grant) shadowOf(webApp).grantPermissions(*permissions) else shadowOf(webApp).denyPermissions(*permissions)
    val ted = Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup().get()
    if (!grant) {
        // On denial, the system's answer is given by hand: request code 10 with every result set
        // to -1, which is PERMISSION_DENIED. The latest dialog is then expected to be an
        // AlertDialog, and its negative button is pressed.
        ted.onRequestPermissionsResult(10, permissions, IntArray(permissions.size) { -1 })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    }
    // Idling here lets the listener's callback reach the app before the caller checks what
    // followed.
    idleMain()
}

/** The system WebView's parsing of a file chooser's result, which Robolectric's WebView lacks: the picked item, or none. */
@Implements(WebChromeClient.FileChooserParams::class)
class ShadowFileChooserParams {
    /**
     * When a test lists this shadow in its Config, this static method replaces the framework's
     * `FileChooserParams.parseResult`.
     */
    companion object {
        @Implementation
        @JvmStatic
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
            data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) }
    }
}

@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    /**
     * Loaded addresses are compared against this https form of the common host.
     */
    private val base = "https://" + Constants.COMMON_BASE_URL

    /** Job 1: the page loads with the app's agent; progress and the offline view follow the page and the network. */
    @Test
    fun pageOpensWithAppAgentAndFollowsLoadAndNetwork() {
        val screen = openWebView()
        val web = screen.binding.webView
        assertEquals("https://" + Constants.CARE_MAIN_URL, screen.loaded)
        val version = webApp.packageManager.getPackageInfo(webApp.packageName, 0).versionName
        // The agent must end with the installed versionName followed by the webview connection
        // type.
        assertTrue(web.settings.userAgentString.endsWith(" AppANDROID/$version connectionType/webview"))
        assertEquals(listOf(WebSettings.MIXED_CONTENT_NEVER_ALLOW, false), web.settings.let { listOf(it.mixedContentMode, it.allowUniversalAccessFromFileURLs) })
        val client = shadowOf(web).webViewClient
        // The callbacks are called by hand, in the order a page load would call them.
        client.onPageStarted(web, screen.loaded, null)
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, screen.binding.progressHorizontal.visibility)
        assertEquals(40, screen.binding.progressHorizontal.progress)
        client.onPageFinished(web, screen.loaded)
        assertEquals(View.GONE, screen.binding.progressHorizontal.visibility)
        assertEquals(View.GONE, screen.binding.networkError.visibility)
        val connectivity = shadowOf(webApp.getSystemService(ConnectivityManager::class.java))
        // The device stays connected but its radio is idle, and that alone must not show the
        // offline view.
        connectivity.setDefaultNetworkActive(false) // connected, its radio idle
        client.onPageFinished(web, screen.loaded)
        assertEquals(View.GONE, screen.binding.networkError.visibility)
        // With no active network, the next finished page swaps the web layer for the error view.
        connectivity.setActiveNetworkInfo(null)
        client.onPageFinished(web, screen.loaded)
        assertEquals(View.VISIBLE, screen.binding.networkError.visibility)
        assertEquals(View.GONE, screen.binding.webViewLayer.visibility)
        screen.binding.refresh.performClick()
        // The refresh button on the error view reloads the page exactly once.
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    /** Job 1: no address shows the alert, whose button closes the screen. */
    @Test
    fun emptyAddressAlertsAndCloses() {
        // With no address extra, an alert is expected as soon as the screen opens.
        val screen = openWebView(null)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.isShowing)
        // The screen finishes only after the click's work has run on the looper.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()
        assertTrue(screen.isFinishing)
    }

    /** Job 2: the panel and its shortcuts, history back and forward, refresh, close; main hands its result to the caller. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bottomBarMovesThroughHistoryPanelAndResults() {
        val screen = openWebView()
        val b = screen.binding
        // on a 320dp-wide screen the forward arrow and its word "앞으로" both read: neither covers the other
        fun rect(v: View) = Rect(v.left, v.top, v.right, v.bottom)
        // The left, top, right and bottom positions after layout at 320dp must not overlap.
        assertFalse(Rect.intersects(rect(b.webViewForward.getChildAt(0)), rect(b.webViewForwardImg)))
        val history = shadowOf(b.webView)
        // Two history entries give back and forward somewhere to go.
        history.pushEntryToHistory("$base/a"); history.pushEntryToHistory("$base/b")
        b.webViewMore.performClick()
        assertEquals(View.VISIBLE, b.shortcutsLayout.shortcutsLayout.visibility)
        // While the panel is open, back only closes the panel and does not step back in history.
        b.webViewBack.performClick()
        assertEquals(View.GONE, b.shortcutsLayout.shortcutsLayout.visibility)
        assertEquals(0, history.goBackInvocations)
        b.webViewMore.performClick()
        // A shortcut loads its address in this same web view and closes the panel.
        b.shortcutsLayout.shortcutsFindHospital.performClick()
        assertEquals("https://" + Constants.SHORTCUTS_FIND_HOSPITAL_URL, screen.loaded)
        assertEquals(View.GONE, b.shortcutsLayout.shortcutsLayout.visibility)
        // Of the three back taps, at this line and the two further down, two step back in history.
        // After those, the screen finishes with RESULT_CANCELED.
        b.webViewBack.performClick()
        // The visited-history callback is what enables the forward arrow, so it is called by hand
        // here.
        history.webViewClient.doUpdateVisitedHistory(b.webView, "$base/a", false)
        assertTrue(b.webViewForwardImg.isEnabled)
        b.webViewForward.performClick()
        b.webViewRefresh.performClick()
        assertEquals(1, history.goForwardInvocations)
        assertEquals(1, history.reloadInvocations)
        b.webViewBack.performClick()
        b.webViewBack.performClick()
        assertEquals(2, history.goBackInvocations)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        val other = openWebView()
        // The main button finishes this second screen with RESULT_OK and the type "main".
        other.binding.webViewMain.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(other).resultCode)
        assertEquals("main", shadowOf(other).resultIntent.getStringExtra("type"))
        assertTrue(other.isFinishing)
    }

    /** Job 3: own pages load in place, other sites and app schemes go out; pop-up windows open and close. */
    @Test
    fun linksLeaveAsRoutedAndPopupWindowsClose() {
        val screen = openWebView()
        val web = screen.binding.webView
        val client = shadowOf(web).webViewClient
        // Returning false means the app's own host keeps loading inside the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, "$base/care/list"))
        val loaded = screen.loaded
        // Another site opens outside the app, and the page's loaded address stays the same.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/x"))
        assertEquals("https://other.example/x", shadowOf(webApp).nextStartedActivity.dataString)
        assertEquals(loaded, screen.loaded)
        // After `moveStoreUrl`, the market host counts as an inside site, while other hosts still
        // go out.
        screen.page.moveStoreUrl("https://market.example/item?id=3") // a site the app opens here itself: its links stay
        idleMain()
        assertFalse(client.shouldOverrideUrlLoading(web, "https://market.example/cart"))
        assertTrue(client.shouldOverrideUrlLoading(web, "https://samsungallife.example/p"))
        assertEquals("https://samsungallife.example/p", shadowOf(webApp).nextStartedActivity.dataString)
        assertTrue(client.shouldOverrideUrlLoading(web, "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"))
        assertEquals("zxing://scan/", shadowOf(webApp).nextStartedActivity.dataString)
        val layer = screen.binding.webViewLayer
        val children = layer.childCount
        fun popup(): WebView {
            // The transport travels in the message's `obj`, as WebView does. The app fills in its
            // web view, and `popup` returns that view.
            val transport = web.WebViewTransport()
            val message = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }
            // Arguments: not a dialog, user gesture true. The new window must add exactly one
            // child to the layer.
            assertTrue(shadowOf(web).webChromeClient.onCreateWindow(web, false, true, message))
            idleMain()
            assertEquals(children + 1, layer.childCount)
            return transport.webView
        }
        val first = popup()
        // With a pop-up open, back loads `self.close()` into the pop-up and removes it, and the
        // screen stays open.
        screen.binding.webViewBack.performClick()
        assertEquals("javascript:self.close();", shadowOf(first).lastLoadedUrl)
        assertEquals(children, layer.childCount)
        // A close coming from the page removes the pop-up in the same way.
        shadowOf(web).webChromeClient.onCloseWindow(popup())
        assertEquals(children, layer.childCount)
        assertFalse(screen.isFinishing)
    }

    /** Job 3: the page's alert and confirm show dialogs, and the user's answer goes back to the page. */
    @Test
    fun jsAlertAndConfirmAnswerThePage() {
        val screen = openWebView()
        val web = screen.binding.webView
        // The handler is empty, so the answer is read back through `result` afterwards.
        val alert = JsResult { }
        assertTrue(shadowOf(web).webChromeClient.onJsAlert(web, screen.loaded, "저장되었습니다", alert))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("저장되었습니다", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The positive button confirms the result, so the page sees true.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()
        assertTrue(alert.result)
        val confirm = JsResult { }
        shadowOf(web).webChromeClient.onJsConfirm(web, screen.loaded, "삭제할까요?", confirm)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleMain()
        assertFalse(confirm.result)
    }

    /**
     * These are minimal parameters for one image input, with only the capture flag changing
     * between calls.
     */
    class Chooser(private val capture: Boolean) : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = capture
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        /**
         * The checks below expect ACTION_PICK inside the chooser, so the app does not send this
         * intent.
         */
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    /** Job 4: after the permissions the gallery chooser or the camera; the file, or nothing on cancel or denial, goes to the page. */
    @Test
    @Config(shadows = [ShadowFileChooserParams::class])
    fun fileInputGivesPickedCameraOrNoFile() {
        val screen = openWebView()
        val web = screen.binding.webView
        // The answers are recorded in call order, with null where the page's callback received
        // null.
        val answers = mutableListOf<List<Uri>?>()
        // `answerPermissions` must follow each call, because it reads the permission request that
        // this call started.
        fun choose(capture: Boolean, grant: Boolean = true) {
            shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { answers.add(it?.toList()) }, Chooser(capture))
            answerPermissions(grant)
        }
        // With capture true the app opens the gallery chooser, and with false it opens the camera.
        choose(true)
        val chooser = shadowOf(screen).nextStartedActivityForResult
        // Request code 40000 is the one whose result is turned into the page's answer.
        assertEquals(40000, chooser.requestCode)
        assertEquals(Intent.ACTION_PICK, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        // RESULT_OK with a data address passes through `parseResult` and answers the page with
        // that one address.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        choose(false)
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera returns no data, and the page is given the EXTRA_OUTPUT address the app put
        // in the camera intent.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null)
        choose(true)
        // A canceled pick answers null, so a later file input is not left waiting.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // On denial, no chooser starts, the page gets null, and a dialog stays shown.
        choose(true, grant = false)
        assertEquals(listOf(listOf(picked), listOf(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)), null, null), answers)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Job 5: the phone book opens after the contacts permission, and its selection reaches the page. */
    @Test
    fun phoneBookSelectionReachesPage() {
        val screen = openWebView()
        // The paymentId 5 must come back unchanged with the selection.
        screen.page.getPhoneBook("나눠 낼 사람", "multi", "[]", 5)
        idleMain()
        answerPermissions(true)
        val book = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PhoneBookActivity::class.java.name, book.intent.component!!.className)
        // Request code 50000 is the phone book's.
        assertEquals(50000, book.requestCode)
        val picked = arrayListOf(PhoneBookModel("1", "홍길동", "010-1234-5678", true))
        // The phone book returns the payment id and the chosen contacts in the extra
        // "dividePaymentMember".
        shadowOf(screen).receiveResult(book.intent, Activity.RESULT_OK, Intent().putExtra("paymentId", 5).putExtra("dividePaymentMember", picked))
        val call = "javascript:window.ourComponent.getPhoneBookResult("
        assertTrue(screen.loaded.startsWith(call))
        // The `javascript:` wrapper is stripped, leaving the JSON argument.
        val result = JSONObject(screen.loaded.removePrefix(call).removeSuffix(");"))
        assertEquals(5, result.getInt("paymentId"))
        // Hyphens are removed from the number: "010-1234-5678" becomes "01012345678".
        assertEquals("01012345678", result.getJSONArray("list").getJSONObject(0).getString("phone"))
    }

    /** Job 5: easyPayment opens the card payment; its result loads the matching result page, a declined one included. */
    @Test
    fun cardPaymentResultLoadsItsResultPage() {
        val screen = openWebView()
        screen.page.easyPayment("care", """{"id":3,"amount":10000}""")
        idleMain()
        val pay = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CardPaymentActivity::class.java.name, pay.intent.component!!.className)
        assertEquals("care", pay.intent.getStringExtra("type"))
        // Each result is fed back on the same payment intent, and `result` returns the address the
        // app loaded for it.
        fun result(type: String, json: String): String {
            shadowOf(screen).receiveResult(pay.intent, Activity.RESULT_OK, Intent().putExtra("type", type).putExtra("jsonObject", json))
            return screen.loaded
        }
        // A "payment" result paid by card with code 402 leads to the card result page, with its
        // code and message in the query.
        assertEquals("$base/payment/payment/result/card?code=402&msg=declined",
            result("payment", """{"code":402,"msg":"declined","payment_method":"card"}"""))
        // A "care" result with code 200 copies the job and bank fields into the query, in this
        // order.
        assertEquals("$base/care/payment/result?code=200&jobId=3&name=n&bankName=b&bankNumber=1&amount=100",
            result("care", """{"code":200,"jobId":3,"name":"n","bankName":"b","bankNumber":"1","amount":"100"}"""))
        // A "donghaeng" result loads the companion result page.
        assertEquals("$base/companion/payment/result?code=402&msg=declined", result("donghaeng", """{"code":402,"msg":"declined"}"""))
        // A "hospital" result with code 200 appends its data path to the base address.
        assertEquals("$base/pg/easy/result/A1", result("hospital", """{"code":200,"data":"/pg/easy/result/A1","msg":"ok"}"""))
        // A declined "hospital" result loads just the base address.
        assertEquals(base, result("hospital", """{"code":402,"msg":"declined"}"""))
    }
}
