package kr.belravik.protector

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import kr.belravik.protector.ui.WebViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        Host.start()
        val a = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("webViewUrl", Constants.CARE_MAIN_URL)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val wv = a.findViewById<WebView>(R.id.web_view)
        println("PROBE url=" + shadowOf(wv).lastLoadedUrl + " ua=" + wv.settings.userAgentString)
        val b = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val d = ShadowDialog.getLatestDialog()
        println("PROBE dialog=" + d?.isShowing + " finishing=" + b.isFinishing)
    }
}
