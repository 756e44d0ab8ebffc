/*
 * Cancels a pending file-chooser request by passing null to the stored callback, then clears it;
 * the list argument is ignored.
 */
package kr.belravik.protector.ui

class ClearFilePathCallback(
    private val activity: WebViewActivity
) : (ArrayList<String>) -> Unit {
    override fun invoke(it: ArrayList<String>) {
        if (activity.filePathCallback != null) {
            activity.filePathCallback!!.onReceiveValue(null)
            activity.filePathCallback = null
        }
    }
}
