package kr.belravik.protector.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * 동행/잠금장치 설정시 보내는 모델
 * type : P(Phone/App 에서 서버로)
 * id : 아이디
 * gps : gps 센서 결과
 * ble : ble 센서 결과
 * soc : 이동수단
 * lat : 위도
 * lon : 경도
 * dist : 동행거리
 * reg : 시간(String)
 */
data class AccompanyModel(
    @SerializedName("type") val type: String = "P",
    @SerializedName("id") val id: Int,
    @SerializedName("gps") val gps: Boolean,
    @SerializedName("ble") val ble: Boolean,
    @SerializedName("soc") val soc: Int,
    @SerializedName("lat") val lat: Float,
    @SerializedName("lon") val lon: Float,
    @SerializedName("dist") val dist: Int = 1,
    @SerializedName("reg") val reg: String
) : Serializable {

    /**
     * 동행설정 객체를 json 형태로 변환해주는 함수
     * @return JSONObject
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        // Keys follow the @SerializedName names. Default Gson throws on a NaN or infinite lat or
        // lon, so such values never reach the JSONObject.
        return JSONObject(Gson().toJson(this))
    }
}
