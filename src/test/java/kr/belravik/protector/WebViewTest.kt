package kr.belravik.protector

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.gun0912.tedpermission.TedPermissionActivity
import kr.belravik.protector.data.model.PhoneBookModel
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.webview.WebViewBridge
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    val app get() = RuntimeEnvironment.getApplication()
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    fun open(url: String? = Constants.CARE_MAIN_URL): WebViewActivity {
        Host.start()
        val i = Intent(app, WebViewActivity::class.java); if (url != null) i.putExtra("webViewUrl", url)
        return Robolectric.buildActivity(WebViewActivity::class.java, i).setup().get().also { idle() }
    }
    fun WebViewActivity.wv() = binding.webView
    fun WebViewActivity.bridge() = shadowOf(wv()).getJavascriptInterface("AndroidApp") as WebViewBridge
    fun WebViewActivity.last() = shadowOf(wv()).lastLoadedUrl
    fun p(s: Any?) = println("PROBE $s")
    fun deny() {
        val ask = shadowOf(app).nextStartedActivity
        p("ask=" + ask?.component)
        val ted = Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup().get()
        val perms = ask.getStringArrayExtra("permissions")!!
        ted.onRequestPermissionsResult(10, perms, IntArray(perms.size) { -1 })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
    }
    fun run(name: String, b: () -> Unit) = try { b() } catch (t: Throwable) { p("$name FAILED $t"); t.printStackTrace() }

    @Test fun probe1() = run("p1") {
        val a = open()
        val wv = a.wv()
        val client = shadowOf(wv).webViewClient; val chrome = shadowOf(wv).webChromeClient
        client.onPageStarted(wv, "x", null)
        p("started progress=" + a.binding.progressHorizontal.visibility + " err=" + a.binding.networkError.visibility)
        chrome.onProgressChanged(wv, 40); p("progress=" + a.binding.progressHorizontal.progress)
        client.onPageFinished(wv, "x")
        p("finished progress=" + a.binding.progressHorizontal.visibility + " err=" + a.binding.networkError.visibility + " layer=" + a.binding.webViewLayer.visibility)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        client.onPageStarted(wv, "x", null)
        p("offline err=" + a.binding.networkError.visibility)
        client.onPageFinished(wv, "x")
        p("offline finished err=" + a.binding.networkError.visibility + " layer=" + a.binding.webViewLayer.visibility)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(true)
        a.binding.refresh.performClick(); p("reload=" + shadowOf(wv).reloadInvocations)
        val b = open(null)
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        p("empty dialog=" + d.isShowing)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        p("empty finishing=" + b.isFinishing)
    }

    @Test fun probe2() = run("p2") {
        val a = open()
        val s = shadowOf(a.wv())
        s.pushEntryToHistory("https://a/1"); s.pushEntryToHistory("https://a/2")
        a.binding.webViewBack.performClick(); p("back goBack=" + s.goBackInvocations + " fin=" + a.isFinishing)
        a.binding.webViewForward.performClick(); p("fwd=" + s.goForwardInvocations)
        a.binding.webViewRefresh.performClick(); p("refresh=" + s.reloadInvocations)
        a.binding.webViewMore.performClick(); p("more sel=" + a.binding.webViewMore.isSelected + " panel=" + a.binding.shortcutsLayout.shortcutsLayout.visibility)
        a.binding.shortcutsLayout.shortcutsFindHospital.performClick(); idle()
        p("shortcut url=" + a.last() + " panel=" + a.binding.shortcutsLayout.shortcutsLayout.visibility)
        a.binding.webViewMain.performClick()
        p("main fin=" + a.isFinishing + " res=" + shadowOf(a).resultCode + " type=" + shadowOf(a).resultIntent?.getStringExtra("type"))
        val c = open()
        c.binding.webViewMyPage.performClick()
        p("mypage type=" + shadowOf(c).resultIntent?.getStringExtra("type"))
        val e = open()
        e.binding.webViewBack.performClick(); p("back no history fin=" + e.isFinishing)
    }

    @Test fun probe3() = run("p3") {
        val a = open()
        val wv = a.wv(); val client = shadowOf(wv).webViewClient; val chrome = shadowOf(wv).webChromeClient
        p("own=" + client.shouldOverrideUrlLoading(wv, "https://" + Constants.COMMON_BASE_URL + "/care/list"))
        p("out=" + client.shouldOverrideUrlLoading(wv, "https://other.example/x") + " last=" + a.last())
        p("samsung=" + client.shouldOverrideUrlLoading(wv, "https://samsungallife.example/x") + " started=" + shadowOf(app).nextStartedActivity)
        p("intent=" + client.shouldOverrideUrlLoading(wv, "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end") + " started=" + shadowOf(app).nextStartedActivity)
        p("tel=" + client.shouldOverrideUrlLoading(wv, "tel:0101234") + " started=" + shadowOf(app).nextStartedActivity)
        val msg = Message.obtain(Handler(Looper.getMainLooper())); msg.obj = wv.WebViewTransport()
        p("create=" + chrome.onCreateWindow(wv, false, true, msg)); idle()
        p("layer children=" + a.binding.webViewLayer.childCount)
        val popup = (msg.obj as WebView.WebViewTransport).webView
        p("popup=" + popup)
        a.binding.webViewBack.performClick(); idle()
        p("after back children=" + a.binding.webViewLayer.childCount + " fin=" + a.isFinishing)
        val msg2 = Message.obtain(Handler(Looper.getMainLooper())); msg2.obj = wv.WebViewTransport()
        chrome.onCreateWindow(wv, false, true, msg2); idle()
        val pop2 = (msg2.obj as WebView.WebViewTransport).webView
        chrome.onCloseWindow(pop2); idle()
        p("after close children=" + a.binding.webViewLayer.childCount + " fin=" + a.isFinishing)
        var res = ""
        val jr = JsResult { r -> res = "done" }
        p("alert=" + chrome.onJsAlert(wv, "u", "안녕", jr))
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        p("alert shown=" + d.isShowing)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        p("alert res=" + res + " " + jr.result)
        val jr2 = JsResult { }
        chrome.onJsConfirm(wv, "u", "확인?", jr2)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
        p("confirm cancel res=" + jr2.result)
    }

    class Params(val capture: Boolean) : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = capture
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    @Test fun probe4() = run("p4") {
        val a = open()
        val wv = a.wv(); val chrome = shadowOf(wv).webChromeClient
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var got: Array<Uri>? = arrayOf()
        chrome.onShowFileChooser(wv, ValueCallback { got = it }, Params(true)); idle()
        val req = shadowOf(a).nextStartedActivityForResult
        p("chooser=" + req?.intent + " code=" + req?.requestCode + " initial=" + req?.intent?.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)?.toList())
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1"))); idle()
        p("picked=" + got?.toList())
        got = arrayOf()
        chrome.onShowFileChooser(wv, ValueCallback { got = it }, Params(false)); idle()
        val req2 = shadowOf(a).nextStartedActivityForResult
        p("camera=" + req2?.intent)
        shadowOf(a).receiveResult(req2.intent, Activity.RESULT_OK, null); idle()
        p("camera got=" + got?.toList())
        got = arrayOf()
        chrome.onShowFileChooser(wv, ValueCallback { got = it }, Params(true)); idle()
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null); idle()
        p("cancel got=" + got)
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        got = arrayOf()
        chrome.onShowFileChooser(wv, ValueCallback { got = it }, Params(true)); idle()
        deny()
        p("deny got=" + got)
    }

    @Test fun probe5() = run("p5") {
        val a = open()
        val b = a.bridge()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        b.getPhoneBook("t", "multi", "[]", 5); idle()
        val req = shadowOf(a).nextStartedActivityForResult
        p("phonebook=" + req?.intent?.component + " " + req?.requestCode + " " + req?.intent?.extras)
        val data = Intent().putExtra("paymentId", 5).putExtra("dividePaymentMember", arrayListOf(PhoneBookModel("1", "홍길동", "010-1234-5678", true)))
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data); idle()
        p("pb result=" + a.last())
        b.easyPayment("payment", """{"id":1}"""); idle()
        val pay = shadowOf(a).nextStartedActivityForResult
        p("pay=" + pay?.intent?.component + " " + pay?.requestCode)
        for ((t, j) in listOf("payment" to """{"code":402,"msg":"no","payment_method":"card"}""", "care" to """{"code":200,"jobId":3,"name":"n","bankName":"b","bankNumber":"1","amount":"100"}""",
                "donghaeng" to """{"code":402,"msg":"no"}""", "hospital" to """{"code":200,"data":"/hospital/payment/result?x=1","msg":"ok"}""", "hospital" to """{"code":402,"msg":"no"}""")) {
            try {
                shadowOf(a).receiveResult(pay.intent, Activity.RESULT_OK, Intent().putExtra("type", t).putExtra("jsonObject", j)); idle()
                p("pay $t -> " + a.last())
            } catch (e: Throwable) { p("pay $t FAILED $e") }
        }
    }

    @Test fun probe6() = run("p6") {
        val a = open()
        val b = a.bridge()
        val pref = E777SharedPreferences.getInstance(app)
        b.adjustEvent("tok", "42"); p("userId=" + pref.userId)
        b.analyticsEvent("ev"); b.analyticsRevenueEvent("ev", 1, 100); b.adjustRevenueEvent("tok", "s", 100)
        b.externalBrowser("https://ext.example/"); idle(); p("ext=" + shadowOf(app).nextStartedActivity)
        b.sendMessage("0101234", "hi"); idle(); val sms = shadowOf(app).nextStartedActivity; p("sms=" + sms + " " + sms?.getStringExtra("sms_body"))
        b.shareFuneralContent("부고"); idle(); val sh = shadowOf(app).nextStartedActivity; p("share=" + sh + " " + (sh?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.getStringExtra(Intent.EXTRA_TEXT))
        b.moveIntroduceService("care"); idle(); p("intro=" + shadowOf(a).nextStartedActivityForResult?.intent)
        run("share") { b.shareContent("c", "https://x.example/a", "t", "d", "https://x.example/t.png"); repeat(40) { idle(); Thread.sleep(50) }; p("dyn=" + shadowOf(app).nextStartedActivity) }
        b.clearHistory(); idle(); p("clear=" + shadowOf(a.wv()).wasClearHistoryCalled())
        b.clipBoardCopy("복사"); idle(); p("clip=" + (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text + " toast=" + ShadowToast.getTextOfLatestToast())
        pref.userId = "42"; b.moveStoreUrl("https://market.example/p"); idle(); p("store=" + a.last())
        b.getDirections("병원", 37.5, 127.0); idle(); p("dir none=" + shadowOf(app).nextStartedActivity)
        p("version=" + b.getVersion())
        b.getDeviceId(); idle(); p("devid=" + a.last())
        run("names") { b.getNames(arrayOf("01012345678")); idle(); p("names=" + a.last()) }
        run("care") {
            val f = File.createTempFile("report", ".pdf"); f.writeText("pdf")
            b.careReport("report.pdf", f.toURI().toString()); idle()
            repeat(40) { idle(); Thread.sleep(50) }
            p("care file=" + File(kr.belravik.protector.utils.Utils.sdCardPath() + "report.pdf").exists())
            val nm = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
            p("notes=" + nm.allNotifications.map { it.extras.getCharSequence("android.text") })
        }
        b.pageFinish("login", """{"authorization":"Bearer x","id":7,"phone":"010","name":"홍"}"""); idle()
        p("login prefs=" + pref.authorization + " " + pref.userId + " " + pref.userPhone + " " + pref.userName + " fin=" + a.isFinishing + " type=" + shadowOf(a).resultIntent?.getStringExtra("type"))
        val c = open()
        c.bridge().pageFinish("logout", "{}"); idle()
        p("logout prefs=" + pref.authorization + " " + pref.userId + " fin=" + c.isFinishing)
    }

    @Test fun probe7() = run("p7") {
        val a = open()
        val b = a.bridge()
        val pref = E777SharedPreferences.getInstance(app)
        b.snsLogin("kakao")
        repeat(100) { idle(); Thread.sleep(50) }
        p("sns last=" + a.last() + " auth=" + pref.authorization + " id=" + pref.userId + " rsa=" + pref.rsaPublicKey)
        run("loc") {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            b.getLocation("hospital"); repeat(60) { idle(); Thread.sleep(50) }
            p("loc last=" + a.last() + " toast=" + ShadowToast.getTextOfLatestToast() + " locs=" + stub.StubServers.start().backend.locations())
        }
        run("log") {
            b.sendDeviceLog("msg"); repeat(60) { idle(); Thread.sleep(50) }
            p("device=" + stub.StubServers.start().backend.device("0123456789abcdef"))
        }
        run("naver") { val c = open(); c.bridge().snsLogin("naver"); repeat(60) { idle(); Thread.sleep(50) }; p("naver last=" + c.last()) }
        run("fb") { val c = open(); c.bridge().snsLogin("facebook"); repeat(20) { idle(); Thread.sleep(50) }; p("fb last=" + c.last() + " started=" + shadowOf(app).nextStartedActivity) }
    }
}
