/*
 * Ignores its list argument and clears the page's location by passing an empty string to
 * ourComponent.setLocation.
 */
package kr.belravik.protector.ui

class ClearLocationCallback(
    private val activity: WebViewActivity
) : (ArrayList<String>) -> Unit {
    override fun invoke(it: ArrayList<String>) {
        activity.binding.webView.loadUrl("javascript:window.ourComponent.setLocation('');")
    }
}
