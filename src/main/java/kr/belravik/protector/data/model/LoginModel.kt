/*
 * Gson maps a login reply onto this class: a numeric code and a message wrap a ResponseData. That
 * ResponseData holds the access token, its type, a free-form penalty JSON object and an optional
 * UserData.
 */
package kr.belravik.protector.data.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class LoginModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: ResponseData,
    @SerializedName("message")
    val message: String
)
{
    data class ResponseData(
        @SerializedName("user")
        var user: UserData?,
        @SerializedName("access_token")
        var access_token: String,
        @SerializedName("token_type")
        var token_type: String,
        @SerializedName("penalty")
        var penalty: JsonObject
    )

    data class UserData(
        @SerializedName("id")
        var id: Int,
        @SerializedName("phone")
        var phone: String,
        @SerializedName("name")
        var name: String
    )
}
