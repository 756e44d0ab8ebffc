/*
 * Gson maps a payment reply onto this class: a code and a message wrap a ResponseModel whose only
 * field, resultUrl, comes from the JSON key result_url.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class PaymentModel(
        @SerializedName("code")
        val code: Int,
        @SerializedName("data")
        val data: ResponseModel,
        @SerializedName("message")
        val message: String
)
{

    data class ResponseModel(
            @SerializedName("result_url")
        val resultUrl: String
    )

}
