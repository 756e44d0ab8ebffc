/*
 * Records a page-view event and converts it to a JSONObject through a Gson string keyed by the
 * SerializedName annotations.
 */
package kr.belravik.protector.data.model.eventGathering

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * page_type defaults to 1, and occur_at is taken when the object is constructed.
 */
data class EventViewModel(
    @SerializedName("page_code")
    val pageCode: String,
    @SerializedName("path")
    val path: String?,
    @SerializedName("ptr_job_id")
    val jobId: Int?,
    @SerializedName("ptr_users_id")
    val userId: Int?,
    @SerializedName("tab_type")
    val tabType: Int?,
    @SerializedName("page_type")
    val pageType: Byte = 1,
    @SerializedName("occur_at")
    val eventTimeMillis: Long = System.currentTimeMillis()
) : Serializable {
    /**
     * Null fields are written as explicit JSON nulls, and parsing the string can throw
     * JSONException.
     */
    @Throws(JSONException::class)
    fun toJSONObject() = JSONObject(GsonBuilder().serializeNulls().create().toJson(this))
}
