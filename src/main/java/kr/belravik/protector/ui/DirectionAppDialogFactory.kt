/*
 * Builds a new directions-app dialog bound to the given activity on every call.
 */
package kr.belravik.protector.ui

import kr.belravik.protector.dialog.DialogDirectionsApp

class DirectionAppDialogFactory(
    private val activity: WebViewActivity
) : () -> DialogDirectionsApp {
    override fun invoke(): DialogDirectionsApp = DialogDirectionsApp(activity)
}
