/*
 * Forwards a web view's browser events to one ChromeClientCallback, and a later registerCallback
 * replaces the earlier one. For alerts, confirms, new windows and file choosers, a registered
 * callback takes the event and the method returns true, so the callback must answer the JsResult,
 * window message or file callback itself. With no callback, the WebChromeClient default decides.
 * Window close, progress and geolocation prompts run the default first and then notify the
 * callback if one is set.
 */
package kr.belravik.protector.utils.webview

import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * WebChromeClient that passes alerts, confirms, windows, file choosers, progress and geolocation
 * prompts to the registered ChromeClientCallback. Without a callback the platform default runs.
 */
class ChromeClient : WebChromeClient() {
    private var callback: ChromeClientCallback? = null

    fun registerCallback(callback: ChromeClientCallback) {
        this.callback = callback
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        // Returning true below means the web view shows no dialog of its own and waits for the
        // callback to answer through result.
        val cb = callback ?: return super.onJsAlert(view, url, message, result)
        cb.onJsAlert(message, result)
        return true
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        val cb = callback ?: return super.onJsConfirm(view, url, message, result)
        cb.onJsConfirm(message, result)
        return true
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val cb = callback ?: return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        cb.onCreateWindow(view, resultMsg)
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        callback?.onCloseWindow(window)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // With a callback, true keeps the chooser request open, so the callback has to pass a
        // result to filePathCallback.
        val cb = callback ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        cb.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callback?.onProgressChanged(view, newProgress)
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        // this is needed because the parameter named callback hides the field inside this method.
        this.callback?.onGeolocationPermissionsShowPrompt(origin, callback)
    }
}
