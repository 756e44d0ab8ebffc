/*
 * Holds page and user identifiers plus a required occurAt value, and turns them into an org.json
 * JSONObject by serializing with Gson and reparsing the text, keyed by the snake_case
 * SerializedName names.
 */
package kr.belravik.protector.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

data class SocketModel(
    @SerializedName("page_code") val code: String? = "",
    @SerializedName("path") val path: String? = null,
    @SerializedName("data_id") val dataId: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("tab_type") val tabType: String? = null,
    @SerializedName("page_type") val pageType: Byte = 1,
    @SerializedName("occur_at") val occurAt: Long
) : Serializable {
    fun toJSONObject(): JSONObject {
        // A default Gson omits null properties, so unset path, dataId, userId or tabType become
        // missing keys rather than JSON null.
        return JSONObject(Gson().toJson(this))
    }
}
