/*
 * On the UI thread, sends accompany info "1" for this job, then records it as the current job.
 */
package kr.belravik.protector.ui

class AccompanyInfoAction(
    private val activity: WebViewActivity,
    private val jobId: Int
) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            activity.sendAccompanyInfo("1", jobId)
            activity.currentJobId = jobId
        }
    }
}
