package kr.belravik.protector.utils.webview

import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Browser-side events that ChromeClient hands to the screen. The screen answers the JsResult,
 * the window message and the file callback it receives.
 */
open class ChromeClientCallback {
    open fun onJsAlert(message: String?, jsResult: JsResult) {}

    open fun onJsConfirm(message: String?, jsResult: JsResult) {}

    open fun onCreateWindow(view: WebView, resultMsg: Message) {}

    open fun onCloseWindow(window: WebView?) {}

    open fun onShowFileChooser(
        webView: WebView,
        callback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {}

    open fun onProgressChanged(view: WebView?, newProgress: Int) {}

    open fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {}
}
