/*
 * Holds Bluetooth and location availability and permission flags and turns them into an org.json
 * JSONObject by serializing with Gson and reparsing the text.
 */
package kr.belravik.protector.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

data class StateModel(
    @SerializedName("deviceBluetooth")
    val deviceBluetooth: Boolean = true,
    @SerializedName("accessRightBluetooth")
    val permissionBluetooth: Boolean = true,
    @SerializedName("deviceGps")
    val deviceLocation: Boolean,
    @SerializedName("isAlwaysGps")
    val gpsPermission: Boolean
) : Serializable {
    fun toJsonObject(): JSONObject {
        // Output keys follow SerializedName rather than property names, so gpsPermission appears
        // as isAlwaysGps.
        return JSONObject(Gson().toJson(this))
    }
}
