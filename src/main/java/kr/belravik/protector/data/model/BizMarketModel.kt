/*
 * Gson maps a server reply onto a code, a message and a data object holding one url.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class BizMarketModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("url")
        val url: String
    )
}
