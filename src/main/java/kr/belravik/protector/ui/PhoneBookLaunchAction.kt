/*
 * Opens PhoneBookActivity on the UI thread for a result, passing the title, choice type, divide
 * member, payment id and full flag as intent extras.
 */
package kr.belravik.protector.ui

import android.content.Intent

import kr.belravik.protector.Constants

class PhoneBookLaunchAction(
    private val activity: WebViewActivity,
    private val title: String?,
    private val choiceType: String?,
    private val divideMember: String?,
    private val paymentId: Int,
    private val full: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            // The full flag travels under the key "isFull", not "full", so anything reading the
            // extras must use that name.
            val intent = Intent(activity.mCtx, PhoneBookActivity::class.java).apply {
                putExtra("title", title)
                putExtra("choiceType", choiceType)
                putExtra("divideMember", divideMember)
                putExtra("paymentId", paymentId)
                putExtra("isFull", full)
            }
            // The result handler must match request code DIVIDE_PAYMENT_MEMBER to read this result.
            activity.startActivityForResult(intent, Constants.DIVIDE_PAYMENT_MEMBER)
        }
    }
}
