/*
 * Records an app-start event and converts it to an org.json JSONObject by serializing it with Gson
 * and parsing the resulting string.
 */
package kr.belravik.protector.data.model.eventGathering

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kr.belravik.protector.utils.Utils
import org.json.JSONObject

/**
 * Default values are evaluated at each construction, so occur_at is the build time. lat and lon
 * take fixed-point integers like those from Mapper.formattedLatOrLon, so 37.5 becomes 375000000.
 */
data class EventInitModel(
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("gps_lat")
    val lat: Int?,
    @SerializedName("gps_lon")
    val lon: Int?,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("device_type")
    val deviceType: Byte = 0,
    @SerializedName("resolution")
    val deviceResolution: List<Int> = Utils.displaySize.toList(),
    @SerializedName("device_dpi")
    val deviceDpi: Int = Utils.displayDPI,
    @SerializedName("occur_at")
    val eventTimeMillis: Long = System.currentTimeMillis()
) : Serializable {
    /**
     * serializeNulls keeps a null user_id or GPS field as an explicit JSON null rather than
     * dropping the key.
     */
    fun toJSONObject() = JSONObject(GsonBuilder().serializeNulls().create().toJson(this))
}
