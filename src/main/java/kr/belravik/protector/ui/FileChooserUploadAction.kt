/*
 * Starts the activity's file upload, passing whether the WebView file chooser asked for camera
 * capture.
 */
package kr.belravik.protector.ui

import android.webkit.WebChromeClient

class FileChooserUploadAction(
    private val fileChooserParams: WebChromeClient.FileChooserParams,
    private val activity: WebViewActivity
) : () -> Unit {
    override fun invoke() {
        activity.fileUpload(fileChooserParams.isCaptureEnabled)
    }
}
