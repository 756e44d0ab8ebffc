/*
 * Handles a location lookup result by showing an error toast when it is null or pushing the
 * coordinates into the page otherwise.
 */
package kr.belravik.protector.ui

import android.location.Location
import android.widget.Toast

import kr.belravik.protector.R

class LocationResultCallback(
    private val activity: WebViewActivity
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location == null) {
            Toast.makeText(
                activity,
                activity.getString(R.string.location_error_msg),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Both coordinates go as one string, e.g. latitude 37.5 and longitude 127.0 become
            // '37.5,127.0'.
            activity.binding.webView.loadUrl("javascript:window.ourComponent.setLocation('${location.latitude},${location.longitude}');")
        }
    }
}
