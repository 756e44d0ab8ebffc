package kr.belravik.protector.utils.webview

import android.webkit.WebView

/**
 * Page events that WebClient hands to the screen. Each method does nothing by default, so a
 * screen overrides only the events it follows.
 */
open class WebClientCallback {
    /**
     * Returns true when the screen has routed the address itself; false lets the web view load it.
     */
    open fun shouldOverrideUrlLoading(url: String, isMain: Boolean): Boolean = false

    open fun onPageStarted() {}

    open fun onPageFinished() {}

    open fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {}
}
