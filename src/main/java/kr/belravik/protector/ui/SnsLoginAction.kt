/*
 * Forwards an AES key and JSON payload to the user view model's SNS login call.
 */
package kr.belravik.protector.ui

class SnsLoginAction(
    private val activity: WebViewActivity
) : (String, String) -> Unit {
    override fun invoke(aesKey: String, jsonData: String) {
        activity.userViewModel.snsLoginApi(aesKey, jsonData)
    }
}
