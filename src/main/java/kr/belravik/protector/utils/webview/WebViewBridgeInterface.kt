/*
 * Declares the callbacks that a host implements to carry out requests from web content: loading
 * URLs, starting and finishing activities, clipboard and device id, location, contacts, social
 * login, analytics logging, location-room connections and map or navigation display. Every method
 * returns Unit, so an implementation that produces a value has to hand it back by some other
 * channel.
 */
package kr.belravik.protector.utils.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

interface WebViewBridgeInterface {
    fun onLoadUrl(url: String)
    fun onStartActivity(intent: Intent)
    fun onStartActivityForResult(intent: Intent, requestCode: Int)
    fun onFinishActivity()
    fun onFinishActivity(intent: Intent)
    fun onGetDeviceId()
    fun onCopyClipboard(content: String)
    fun onGetLocation(authNPermissions: Boolean, serviceType: String?)
    @Throws(PackageManager.NameNotFoundException::class)
    fun onSNSLogin(type: String)
    fun onGetPhoneBook(title: String?, choiceType: String?, divideMember: String?, paymentId: Int, full: Boolean)

    fun onGetAccompanyInfo(jobId: Int)
    fun onFinishAccompanyInfo(isFinish: Boolean)

    fun onClearHistory()
    fun onFirebaseAnalyticsLog(type: String, bundle: Bundle?)

    fun onConnectLocationRoom(jobId: Int)
    fun onReconnectLocationRoom(jobId: Int)
    fun onSendDeviceLog(message: String)

    fun onShowKakaoMap()
    fun onShowNaviDialog(placeName: String, lat: Double, lon: Double)
}
