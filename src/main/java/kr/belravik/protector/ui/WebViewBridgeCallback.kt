/*
 * Serves as the native side of the web page's bridge: each interface method runs one request
 * against the owning WebViewActivity, and several send their results back by loading `javascript:`
 * URLs into the same web view. Permission-gated requests hand action objects to the activity's
 * permission check instead of acting at once. The accompany methods share `currentJobId` and
 * `finishedJobId` on the activity. Ending a job copies the current id into `finishedJobId`, and
 * from then on connect, reconnect and get requests for that id are ignored.
 */
package kr.belravik.protector.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.kakao.sdk.navi.NaviClient
import com.kakao.sdk.navi.model.CoordType
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption
import kotlin.concurrent.thread
import kr.belravik.protector.R
import kr.belravik.protector.dialog.DialogDirectionsApp
import kr.belravik.protector.utils.SNSHelper
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import kr.belravik.protector.utils.socket.SocketEnums
import kr.belravik.protector.utils.socket.SocketService
import kr.belravik.protector.utils.webview.WebViewBridgeInterface

class WebViewBridgeCallback(private val activity: WebViewActivity) : WebViewBridgeInterface {

    /**
     * Built on first use and kept for the life of this callback, so every navigation request
     * reuses one sheet, and `isAdded` can tell whether it is already showing.
     */
    private val directionAppDialog: DialogDirectionsApp by lazy { DirectionAppDialogFactory(activity)() }

    override fun onStartActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    override fun onFinishActivity() {
        activity.finish()
    }

    override fun onFinishActivity(intent: Intent) {
        // The result is set before `finish()` so the calling activity receives this intent with
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onStartActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

    override fun onFirebaseAnalyticsLog(type: String, bundle: Bundle?) {
        activity.firebaseAnalytics.logEvent(type, bundle)
    }

    override fun onClearHistory() {
        activity.binding.webView.clearHistory()
        // History is now empty, so the forward arrow is turned off to match.
        activity.binding.webViewForwardImg.isEnabled = false
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun onSNSLogin(type: String) {
        SNSHelper.login(
            type,
            activity,
            activity.facebookCallbackManager,
            SnsLoginAction(activity),
            SnsLoginErrorHandler
        )
    }

    override fun onGetPhoneBook(
        title: String?, choiceType: String?, divideMember: String?, paymentId: Int, full: Boolean
    ) {
        activity.checkSpecificPermission(
            permissionList = arrayOf(
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS
            ),
            errorMsg = activity.getString(R.string.alert_msg_permission_contacts_denied_text),
            successCallBack = PhoneBookLaunchAction(activity, title, choiceType, divideMember, paymentId, full),
            failCallBack = null
        )
    }

    override fun onGetLocation(authNPermissions: Boolean, serviceType: String?) {
        if (!authNPermissions) {
            // When the page does not ask for permissions, it gets an empty location at once and no
            // permission prompt is shown.
            activity.binding.webView.loadUrl("javascript:window.ourComponent.setLocation('');")
        } else {
            activity.checkSpecificPermission(
                permissionList = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                errorMsg = activity.getString(R.string.alert_msg_permission_location_denied_text),
                successCallBack = GetLocationAction(activity, serviceType),
                failCallBack = ClearLocationCallback(activity)
            )
        }
    }

    override fun onCopyClipboard(content: String) {
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", content)
        clipboard.setPrimaryClip(clip)
        Utils.toastShowing(
            activity.mCtx,
            activity.getString(R.string.clipboard_copy_success_msg)
        )
    }

    override fun onLoadUrl(url: String) {
        activity.binding.webView.loadUrl(url)
    }

    override fun onShowNaviDialog(placeName: String, lat: Double, lon: Double) {
        // A second tap while the sheet is still attached is ignored rather than adding it again.
        if (directionAppDialog.isAdded) return

        directionAppDialog.show(activity.supportFragmentManager, directionAppDialog.tag)
        // `show` only commits a transaction. Running it now creates the dialog, so `dialog!!`
        // below is not null.
        activity.supportFragmentManager.executePendingTransactions()
        directionAppDialog.dialog!!.setOnDismissListener {
            // The sheet's own handling too (this listener takes its place), so back or an outside
            // touch also removes it and the next call shows it again.
            directionAppDialog.onDismiss(it)
            // Any type other than these two, for example when the sheet is closed without a
            // choice, starts nothing.
            when (directionAppDialog.getType()) {
                "kakaoNavi" -> {
                    activity.startActivity(
                        NaviClient.instance.navigateIntent(
                            Location(placeName, lon.toString(), lat.toString()),
                            NaviOption(coordType = CoordType.WGS84)
                        )
                    )
                }
                "naverMap" -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                        "nmap://navigation?dlat=${lat}&dlng=${lon}&dname=${Uri.encode(placeName)}"
                    )
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun onSendDeviceLog(message: String) {
        activity.commonViewModel.sendDeviceLog(activity.pref, message)
    }

    override fun onFinishAccompanyInfo(isFinish: Boolean) {
        val intent = Intent(activity.mCtx, SocketService::class.java)
        if (isFinish) {
            // Recording the id here is what makes the three job methods below ignore this job
            // afterwards.
            activity.finishedJobId = activity.currentJobId
            activity.stopService(intent)
        } else {
            // Rather than stopping it, the service is sent an intent that carries the `stop`
            // extra.
            intent.putExtra("stop", true)
            activity.startService(intent)
        }
    }

    override fun onShowKakaoMap() {
        activity.binding.mapViewArea.visibility = View.VISIBLE
        activity.renderingInMapView = true
        EventGatheringSocketManager.sendPageCode(
            activity.prefUserId,
            SocketEnums.PageCode.KAKAO_MAP
        )
    }

    override fun onConnectLocationRoom(jobId: Int) {
        // For example, if job 7 was ended through onFinishAccompanyInfo(true), a later call with 7
        // returns here and `currentJobId` stays unchanged.
        if (jobId == activity.finishedJobId) return
        activity.sendAccompanyInfo("0", jobId)
        activity.currentJobId = jobId
    }

    override fun onReconnectLocationRoom(jobId: Int) {
        if (jobId == activity.finishedJobId) return
        // The send is posted to the UI thread, so `currentJobId` below may be updated before it
        // runs. The "1" flag marks a reconnect, where a first connect uses "0".
        activity.runOnUiThread { activity.sendAccompanyInfo("1", jobId) }
        activity.currentJobId = jobId
    }

    override fun onGetAccompanyInfo(jobId: Int) {
        if (jobId == activity.finishedJobId) return
        // The work runs on a new thread rather than on the thread that made the bridge call.
        thread(block = AccompanyInfoAction(activity, jobId))
    }

    override fun onGetDeviceId() {
        val deviceId = Utils.getDeviceId(activity.mCtx)
        // The device id is placed inside single quotes in the script passed back to the page.
        activity.binding.webView.loadUrl("javascript:window.ourComponent.callback('$deviceId');")
    }
}
