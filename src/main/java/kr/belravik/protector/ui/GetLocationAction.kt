/*
 * Checks the location providers and, if both are enabled, asks LocationHelper for the current
 * location and hands the result to LocationResultCallback, which passes it to the page. If GPS is
 * off it shows the activity's GPS popup; if only the network provider is off it shows a toast.
 */
package kr.belravik.protector.ui

import android.text.TextUtils
import android.widget.Toast

import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.utils.device.LocationHelper

import org.json.JSONObject

class GetLocationAction(
    private val activity: WebViewActivity,
    private val serviceType: String?
) : () -> Unit {
    override fun invoke() {
        // GPS is checked first, so with both providers off only the GPS popup appears.
        if (!LocationHelper.isGPSProviderEnabled(activity)) {
            activity.showGPSOnPopup(Constants.REQUEST_LOCATION_PERMISSION)
        } else if (!LocationHelper.isNetworkProviderEnabled(activity)) {
            Toast.makeText(activity, activity.getString(R.string.network_error_msg), Toast.LENGTH_SHORT).show()
        } else {
            // Logged-in users get their location saved with the label of the requested service
            if (serviceType != null && !TextUtils.isEmpty(activity.pref.authorization)) {
                // serviceType must be hospital, domiciliary, nursingHome or funeral; any other
                // key, such as "pharmacy", makes getString throw JSONException.
                activity.commonViewModel.userLocationSaveApi(activity.pref, JSONObject().apply {
                    put("hospital", "주변 병원·약국 찾기 서비스")
                    put("domiciliary", "주변 방문요양 검색 서비스")
                    put("nursingHome", "주변 요양원 찾기 서비스")
                    put("funeral", "주변 장례 시설 검색 서비스")
                }.getString(serviceType))
            }
            LocationHelper.getCurrentLocation(activity, LocationResultCallback(activity))
        }
    }
}
