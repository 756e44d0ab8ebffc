/*
 * Stores a successful SNS login's token and user details in preferences, then sends a login
 * message with authorization and id to the page.
 */
package kr.belravik.protector.ui

import kr.belravik.protector.data.model.LoginModel

import org.json.JSONObject

class SnsLoginResultAction(
    private val activity: WebViewActivity,
    private val data: LoginModel.ResponseData
) : () -> Unit {
    override fun invoke() {
        // Joins type and token with a space, e.g. "Bearer" and "abc" give "Bearer abc".
        activity.pref.authorization = "${data.token_type} ${data.access_token}"
        // If the response has no user, this throws after authorization is already stored.
        activity.pref.userId = data.user!!.id.toString()
        activity.pref.userPhone = data.user!!.phone
        activity.pref.userName = data.user!!.name
        val json = JSONObject().apply {
            put("type", "login")
            put("authorization", activity.pref.authorization)
            put("id", activity.pref.userId)
        }
        activity.binding.webView.loadUrl("javascript:window.ourComponent.snsLoginResult('$json');")
    }
}
