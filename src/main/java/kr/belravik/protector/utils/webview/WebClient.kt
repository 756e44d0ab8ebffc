package kr.belravik.protector.utils.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import kr.belravik.protector.utils.LogUtil

/**
 * WebViewClient that passes page events to the registered WebClientCallback. Web addresses go to
 * the callback; app schemes (intent:, tel:, market: ...) leave the web view for the app that
 * handles them.
 */
class WebClient(private val ctx: Context) : WebViewClient() {
    private val tagLog: String = "WebClient"
    private var callback: WebClientCallback? = null

    fun registerCallback(callback: WebClientCallback) {
        this.callback = callback
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        return overrideUrlLoading(request.url.toString(), request.isForMainFrame)
    }

    @Deprecated("Used below API 24")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // This older callback carries no frame information, so every address is treated as a
        // main-frame load.
        return overrideUrlLoading(url, true)
    }

    private fun overrideUrlLoading(url: String, isMain: Boolean): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
            return callback?.shouldOverrideUrlLoading(url, isMain) ?: false
        }

        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            try {
                // Only the parsed intent's data is opened, so for an intent: URI its other parts
                // are dropped, and a tel: or market: address becomes a view of that same URI. An
                // intent: URI with no data gives Uri.parse a null, and that exception reaches the
                // outer catch, which only logs it.
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.dataString)))
            } catch (e: android.content.ActivityNotFoundException) {
                // App not installed: look its package up in the market
                if (intent.`package` != null) {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + intent.`package`)))
                }
            }
        } catch (e: Exception) {
            LogUtil.e(tagLog, "overrideUrlLoading() $url: $e")
        }
        // True in every non-web case, even when nothing could be opened, so an app scheme is never
        // loaded as a page.
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback?.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        callback?.onPageFinished()
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        callback?.doUpdateVisitedHistory(view, url, isReload)
    }
}
