/*
 * Builds a Daum map marker at the given coordinate, drawn as either a protector or a caregiver
 * depending on Type. The init block sets the tag, a custom image anchored at its bottom centre,
 * and an AccompanyModel user object that records the device's location-provider, Bluetooth and
 * battery state at the moment the marker is created. The two branches differ only in tag, name
 * string, image and the model's first field ("P" or "C"). The stored state is not refreshed
 * afterwards, so a new marker must be built to show current device status.
 */
package kr.belravik.protector.data.ui

import android.content.Context

import kr.belravik.protector.R
import kr.belravik.protector.data.model.AccompanyModel
import kr.belravik.protector.utils.device.BatteryHelper
import kr.belravik.protector.utils.device.BluetoothHelper
import kr.belravik.protector.utils.device.LocationHelper

import net.daum.mf.map.api.MapPOIItem
import net.daum.mf.map.api.MapPoint

class CustomPOIItem(context: Context, type: Type, latitude: Double, longitude: Double) : MapPOIItem() {

    init {
        when (type) {
            Type.PROTECTOR -> {
                this.tag = 5512
                this.markerType = MarkerType.CustomImage
                this.itemName = context.getString(R.string.protector_name)
                this.customImageResourceId = R.drawable.temp_protector // icon (=protector)
                // The anchor (0.5, 1.0) puts the bottom centre of the image on the map point, so
                // the tip of the pin marks the coordinate.
                this.setCustomImageAnchor(0.5f, 1.0f)
                this.mapPoint = MapPoint.mapPointWithGeoCoord(latitude, longitude)
                this.isCustomImageAutoscale = false
                // The location flag is true only when both the GPS and the network providers are
                // on. Latitude and longitude are narrowed to Float, so some precision is lost
                // compared with the Double map point.
                this.userObject = AccompanyModel(
                    "P",
                    -1,
                    LocationHelper.isGPSProviderEnabled(context) && LocationHelper.isNetworkProviderEnabled(context),
                    BluetoothHelper.isEnabled(context),
                    BatteryHelper.batteryPercent(context),
                    latitude.toFloat(),
                    longitude.toFloat(),
                    1,
                    System.currentTimeMillis().toString()
                )
                // Tapping this marker does not open the SDK's callout balloon.
                this.isShowCalloutBalloonOnTouch = false
            }

            Type.CAREGIVER -> {
                this.tag = 8865
                this.markerType = MarkerType.CustomImage
                this.itemName = context.getString(R.string.caregiver_name)
                this.customImageResourceId = R.drawable.temp_caregiver // icon (=caregiver)
                this.setCustomImageAnchor(0.5f, 1.0f)
                this.mapPoint = MapPoint.mapPointWithGeoCoord(latitude, longitude)
                this.isCustomImageAutoscale = false
                this.userObject = AccompanyModel(
                    "C",
                    -1,
                    LocationHelper.isGPSProviderEnabled(context) && LocationHelper.isNetworkProviderEnabled(context),
                    BluetoothHelper.isEnabled(context),
                    BatteryHelper.batteryPercent(context),
                    latitude.toFloat(),
                    longitude.toFloat(),
                    1,
                    System.currentTimeMillis().toString()
                )
                this.isShowCalloutBalloonOnTouch = false
            }
        }
    }

    enum class Type {
        PROTECTOR,
        CAREGIVER
    }
}
