/*
 * Exposes native Android actions to JavaScript running in a WebView. Each @JavascriptInterface
 * method logs its arguments, checks or stores values in E777SharedPreferences, then either calls
 * an SDK directly (Adjust, Firebase Dynamic Links, Kakao Navi) or hands the work to the
 * WebViewBridgeInterface callback. The WebView invokes these methods off the main thread, so
 * methods that start activities, finish the page or touch the view post their work through
 * executeOnUiThread, while the rest call the callback on the calling thread. Results go back to
 * the page either as activity results or, in getNames, by loading a javascript: URL.
 */
package kr.belravik.protector.utils.webview

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.kakao.sdk.navi.NaviClient
import com.kakao.sdk.navi.model.CoordType
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption

import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.lib.network.DownloadTask
import kr.belravik.protector.ui.CardPaymentActivity
import kr.belravik.protector.ui.IntroduceVideoActivity
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.LogUtil
import kr.belravik.protector.utils.Utils

import org.json.JSONObject

/**
 * The context builds intents and reads resources, pref persists user data across calls, and
 * callback performs every screen-level action. Overloaded methods let JavaScript call the same
 * name with different argument counts.
 */
class WebViewBridge(
    private val context: Context,
    private val pref: E777SharedPreferences,
    private val callback: WebViewBridgeInterface
) {
    private val tagLog: String = "WebViewBridge"

    @JavascriptInterface
    fun adjustEvent(eventToken: String) {
        LogUtil.i(tagLog, "javascript: adjustEvent(), token: $eventToken")

        // An empty token ends the call without tracking anything.
        if (TextUtils.isEmpty(eventToken)) return

        Utils.callAdjust(pref, eventToken)
    }

    @JavascriptInterface
    fun adjustEvent(eventToken: String, userId: String?) {
        LogUtil.i(tagLog, "javascript: adjustEvent(), token: $eventToken, user id: $userId")

        if (TextUtils.isEmpty(eventToken)) return

        // A non-empty userId is written to preferences before Utils.callAdjust receives pref, so
        // the new id is stored first. A null or empty id leaves the stored one unchanged.
        if (!(TextUtils.isEmpty(userId))) {
            pref.userId = userId
        }

        Utils.callAdjust(pref, eventToken)
    }

    @JavascriptInterface
    fun adjustRevenueEvent(eventToken: String, serviceId: String, amount: Int) {
        LogUtil.i(tagLog, "javascript: adjustRevenueEvent(), token: $eventToken, serviceId: $serviceId, amount: $amount")

        if (TextUtils.isEmpty(eventToken)) return

        // Built here rather than through Utils.callAdjust so that revenue and order id can be
        // attached. An amount of 5000 is sent as 5000.0 KRW, and serviceId becomes the order id.
        val adjustEvent = AdjustEvent(eventToken)
        adjustEvent.setRevenue(amount.toDouble(), "KRW")
        adjustEvent.setOrderId(serviceId)
        // The UserId callback parameter comes from the id already stored in preferences, not from
        // any argument of this call.
        if (!TextUtils.isEmpty(pref.userId)) {
            adjustEvent.addCallbackParameter("UserId", pref.userId)
        }
        Adjust.trackEvent(adjustEvent)
    }

    @JavascriptInterface
    fun analyticsEvent(eventType: String) {
        LogUtil.i(tagLog, "javascript: analyticsEvent(), type: $eventType")

        if (TextUtils.isEmpty(eventType)) return

        val params = Bundle()
        params.putString("EventType", eventType)

        // The page-supplied type is used as the analytics event name and is also repeated as the
        // EventType parameter.
        callback.onFirebaseAnalyticsLog(eventType, params)
    }

    @JavascriptInterface
    fun analyticsRevenueEvent(eventType: String, jobId: Int, amount: Int) {
        LogUtil.i(tagLog, "javascript: analyticsRevenueEvent(), type: $eventType, jobId: $jobId, amount: $amount")

        if (TextUtils.isEmpty(eventType)) return

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, "KRW")
        params.putDouble(FirebaseAnalytics.Param.VALUE, amount.toDouble())
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, jobId.toString())
        params.putString("EventType", eventType)

        // Logged under the standard purchase event with currency, value and transaction id. The
        // page's own type survives only as the EventType parameter. For example, jobId 42 and
        // amount 3000 give TRANSACTION_ID "42" and VALUE 3000.0.
        callback.onFirebaseAnalyticsLog(FirebaseAnalytics.Event.PURCHASE, params)
    }

    @JavascriptInterface
    fun externalBrowser(url: String?) {
        LogUtil.i(tagLog, "javascript: externalBrowser(), url: $url")
        // A null url returns quietly. Any non-null string is parsed and handed to whatever
        // activity handles ACTION_VIEW for it.
        url ?: return

        executeOnUiThread {
            callback.onStartActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            )
        }
    }

    @JavascriptInterface
    fun pageFinish() {
        LogUtil.i(tagLog, "javascript: pageFinish()")

        executeOnUiThread {
            callback.onFinishActivity()
        }
    }

    @JavascriptInterface
    fun pageFinish(type: String, jsonData: String) {
        LogUtil.i(tagLog, "javascript: pageFinish(), type: $type")

        // Withdrawal and logout clear stored user data and skip the JSON entirely.
        if (type == "withdrawal" || type == "logout") {
            Utils.userDataClear(pref)
        } else {
            // Each field is saved only when present and non-empty, or non-zero for id. For
            // example, {"id":0,"name":"A"} stores only the name. A parse error is caught, so
            // fields saved before the failure stay saved, and the page still closes below.
            try {
                val jobj = JSONObject(jsonData)

                if (!jobj.isNull("authorization") && !TextUtils.isEmpty(jobj.getString("authorization"))) {
                    pref.authorization = jobj.getString("authorization")
                }
                if (!jobj.isNull("id") && 0 != jobj.getInt("id")) {
                    pref.userId = jobj.getInt("id").toString()
                }
                if (!jobj.isNull("phone") && !TextUtils.isEmpty(jobj.getString("phone"))) {
                    pref.userPhone = jobj.getString("phone")
                }
                if (!jobj.isNull("name") && !TextUtils.isEmpty(jobj.getString("name"))) {
                    pref.userName = jobj.getString("name")
                }
            } catch (e: Exception) {
                println("dev pageFinish e : $e")
            }
        }

        // Always runs, whatever the type, so the caller receives the type in the result intent.
        executeOnUiThread {
            val intent = Intent()
            intent.putExtra("type", type)
            callback.onFinishActivity(intent)
        }
    }

    @JavascriptInterface
    fun clearHistory() {
        LogUtil.i(tagLog, "javascript: clearHistory()")

        executeOnUiThread {
            callback.onClearHistory()
        }
    }

    @JavascriptInterface
    fun easyPayment(type: String, jsonData: String) {
        LogUtil.i(tagLog, "javascript: easyPayment(), type: $type, data: $jsonData")

        // The raw type and JSON are forwarded unparsed. The outcome returns to the host under
        // Constants.EASY_PAYMENT_RESULT.
        executeOnUiThread {
            val intent = Intent(context, CardPaymentActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("jsonData", jsonData)
            callback.onStartActivityForResult(intent, Constants.EASY_PAYMENT_RESULT)
        }
    }

    @JavascriptInterface
    @Throws(PackageManager.NameNotFoundException::class)
    fun snsLogin(type: String) {
        LogUtil.i(tagLog, "javascript: snsLogin(), type: $type")

        // Called on the WebView's calling thread, so the callback must do its own thread switching
        // for UI work.
        callback.onSNSLogin(type)
    }

    @JavascriptInterface
    fun careReport(name: String?, url: String?) {
        LogUtil.i(tagLog, "javascript: careReport(), name: $name, url: $url")

        executeOnUiThread {
            // The download task is created and started on the main thread. Name and url pass
            // through without checks.
            DownloadTask(context, name, url).execute()
        }
    }

    @JavascriptInterface
    fun getPhoneBook(title: String?, choiceType: String?, divideMember: String?, paymentId: Int, isFull: Boolean) {
        LogUtil.i(tagLog, "javascript: getPhoneBook(), title: $title, choiceType: $choiceType, divideMember: $divideMember, paymentId: $paymentId, isFull: $isFull")

        // Runs on the calling thread without posting, like the other getPhoneBook overload.
        callback.onGetPhoneBook(title, choiceType, divideMember, paymentId, isFull)
    }

    @JavascriptInterface
    fun getPhoneBook(title: String?, choiceType: String?, divideMember: String?, paymentId: Int) {
        LogUtil.i(tagLog, "javascript: getPhoneBook(), title: $title, choiceType: $choiceType, divideMember: $divideMember, paymentId: $paymentId")

        // The four-argument form is the same request with isFull fixed to true.
        callback.onGetPhoneBook(title, choiceType, divideMember, paymentId, true)
    }

    @JavascriptInterface
    fun sendMessage(phone: String, msg: String) {
        LogUtil.i(tagLog, "javascript: sendMessage(), phone: $phone, msg: $msg")

        executeOnUiThread {
            // The phone string is placed straight into the sms: URI, and the message travels in
            // the sms_body extra.
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("sms:$phone"))
            smsIntent.putExtra("sms_body", msg)

            callback.onStartActivity(smsIntent)
        }
    }

    @JavascriptInterface
    fun getLocation() {
        LogUtil.i(tagLog, "javascript: getLocation()")

        executeOnUiThread {
            // The flag is true when no authorization is stored or locationAgree is non-zero. An
            // empty authorization gives true regardless of locationAgree, and a stored
            // authorization with locationAgree 0 gives false.
            callback.onGetLocation(TextUtils.isEmpty(pref.authorization) || pref.locationAgree != 0, null)
        }
    }

    @JavascriptInterface
    fun getLocation(serviceType: String) {
        LogUtil.i(tagLog, "javascript: getLocation(), type: $serviceType")

        executeOnUiThread {
            // Same flag as the no-argument form, with the page's service type passed along instead
            // of null.
            callback.onGetLocation(TextUtils.isEmpty(pref.authorization) || pref.locationAgree != 0, serviceType)
        }
    }

    @JavascriptInterface
    fun clipBoardCopy(content: String) {
        LogUtil.i(tagLog, "javascript: clipBoardCopy: content: $content")

        executeOnUiThread {
            callback.onCopyClipboard(content)
        }
    }

    @JavascriptInterface
    fun shareFuneralContent(content: String) {
        LogUtil.i(tagLog, "javascript: shareFuneralContent: content: $content")

        executeOnUiThread {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, content)
            sendIntent.type = "text/plain"
            // Wraps the text share in a chooser titled from R.string.share_title, so the user
            // picks the target app each time.
            val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_title))

            callback.onStartActivity(shareIntent)
        }
    }

    @JavascriptInterface
    fun shareContent(content: String, url: String, title: String, description: String, thumbnail: String) {
        LogUtil.i(tagLog, "javascript: shareContent: content: $content, url: $url, title: $title, ")

        // Link creation is asynchronous, so this method returns before anything is shared. The
        // share sheet opens only after the short link is built.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(url))
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setImageUrl(Uri.parse(thumbnail))
                    .build()
            )
            .setDomainUriPrefix("share.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(context.packageName)
                    .build()
            )
            .buildShortDynamicLink()
            .addOnCompleteListener({ task ->
                if (task.isSuccessful) {
                    // The completion listener is not guaranteed to run on the main thread, so the
                    // share is posted there too. A failed task shows nothing.
                    executeOnUiThread {
                        val dynamicLink = task.result

                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        // The page text comes first, then a newline, then the generated short
                        // link.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "$content\n${dynamicLink.shortLink}")
                        sendIntent.type = "text/plain"
                        val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_title))

                        callback.onStartActivity(shareIntent)
                    }
                }
            })
    }

    @JavascriptInterface
    fun moveStoreUrl(url: String) {
        LogUtil.i(tagLog, "javascript: moveStoreUrl: url: $url")

        executeOnUiThread {
            // The URL actually loaded is whatever Utils.getStoreUrl derives from pref and the
            // given url.
            callback.onLoadUrl(Utils.getStoreUrl(pref, url))
        }
    }

    @JavascriptInterface
    fun moveIntroduceService(type: String) {
        LogUtil.i(tagLog, "javascript: moveIntroduceService: type: $type")

        executeOnUiThread {
            val intent = Intent(context, IntroduceVideoActivity::class.java)
            intent.putExtra("type", type)

            // The result returns to the host under Constants.INTRODUCE_VIDEO.
            callback.onStartActivityForResult(intent, Constants.INTRODUCE_VIDEO)
        }
    }

    @JavascriptInterface
    fun getDirections(placeName: String, lat: Double, lon: Double) {
        LogUtil.i(tagLog, "javascript: getDirections: placeName: $placeName, lat: $lat, lon: $lon")

        // Both installation checks run on the calling thread. The main-thread block below only
        // reads the two captured booleans.
        val isNaverMap = context.packageManager.getLaunchIntentForPackage("com.nhn.android.nmap") != null
        val isKakaoMap = NaviClient.instance.isKakaoNaviInstalled(context = context)

        executeOnUiThread {
            // With both apps installed, the user chooses through a dialog. With one app, that app
            // opens directly. With neither, a Kakao Map web link opens in a browser.
            if (isNaverMap && isKakaoMap) {
                callback.onShowNaviDialog(placeName, lat, lon)
            } else if (isKakaoMap) {
                // Longitude is given before latitude, as the x and y of the location, in WGS84
                // coordinates.
                callback.onStartActivity(NaviClient.instance.navigateIntent(
                    Location(placeName, lon.toString(), lat.toString()),
                    NaviOption(coordType = CoordType.WGS84)
                ))
            } else if (isNaverMap) {
                callback.onStartActivity(Intent(Intent.ACTION_VIEW).apply {
                    // The place name is URI-encoded so spaces and non-ASCII characters survive in
                    // the query.
                    data = Uri.parse("nmap://navigation?dlat=${lat}&dlng=${lon}&dname=${Uri.encode(placeName)}")
                })
            } else {
                callback.onStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://map.kakao.com/link/to/${Uri.encode(placeName)},${lat},${lon}")))
            }
        }
    }

    @JavascriptInterface
    fun sendDeviceLog(message: String) {
        LogUtil.i(tagLog, "javascript: sendDeviceLog: message: $message")

        executeOnUiThread {
            callback.onSendDeviceLog(message)
        }
    }

    @JavascriptInterface
    fun getAccompanyInfo(checkFlag: String, id: Int) {
        LogUtil.i(tagLog, "javascript: getAccompanyInfo: flag: $checkFlag, id: $id")

        executeOnUiThread {
            // Only id reaches the callback. checkFlag is logged and goes no further.
            callback.onGetAccompanyInfo(id)
        }
    }

    @JavascriptInterface
    fun finishAccompanyInfo(finishCheck: String) {
        LogUtil.i(tagLog, "javascript: finishAccompanyInfo: check: $finishCheck")

        // Any value other than exactly "finish" is passed as false.
        callback.onFinishAccompanyInfo(finishCheck == "finish")
    }

    @JavascriptInterface
    fun connectLocationRoom(id: Int) {
        LogUtil.i(tagLog, "javascript: connectLocationRoom: jobId: $id")

        // Runs on the calling thread, not posted, as does the reconnect below.
        callback.onConnectLocationRoom(id)
    }

    @JavascriptInterface
    fun reconnectAccompanySocket(id: Int) {
        LogUtil.i(tagLog, "javascript: reconnectAccompanySocket: jobId: $id")

        callback.onReconnectLocationRoom(id)
    }

    @JavascriptInterface
    fun showNativeKakaoMap() {
        LogUtil.i(tagLog, "javascript: showNativeKakaoMap")

        executeOnUiThread {
            callback.onShowKakaoMap()
        }
    }

    @JavascriptInterface
    fun getVersion(): String {
        LogUtil.i(tagLog, "javascript: getVersion")

        // Returns synchronously, so the JavaScript caller receives the version string as the
        // call's return value.
        return Utils.getAppVersion(context)
    }

    @JavascriptInterface
    fun getNames(numbers: Array<String>) {
        LogUtil.i(tagLog, "javascript: getNames: numbers: $numbers")

        executeOnUiThread {
            // The full contact list is read on the main thread on every call.
            val phoneBook = Utils.getPhoneBook(context, "")
            val json = JSONObject()

            // Match each requested number against contacts, ignoring dashes in stored numbers
            for (number in numbers) {
                for (model in phoneBook) {
                    // The requested number must already lack dashes. For example, a stored
                    // "010-1234-5678" matches "01012345678" but not "010-1234-5678". The first
                    // matching contact wins, and unmatched numbers are left out of the result.
                    if (number == model.phone.replace("-", "")) {
                        json.put(number, model.name)
                        break
                    }
                }
            }

            // The result is delivered by evaluating a JavaScript call with the JSON object inlined
            // as its argument.
            callback.onLoadUrl("javascript:window.ourComponent.getNamesResult($json);")
        }
    }

    @JavascriptInterface
    fun getDeviceId() {
        LogUtil.i(tagLog, "javascript: getDeviceId")

        executeOnUiThread {
            callback.onGetDeviceId()
        }
    }

    private fun executeOnUiThread(block: () -> Unit) {
        // Posts to the main looper's queue even when already on the main thread, so the block
        // always runs later and never inline.
        Handler(Looper.getMainLooper()).post {
            block()
        }
    }
}
