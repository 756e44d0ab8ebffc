/*
 * Gson maps the home screen response onto these nested classes: the envelope carries code and
 * message, and ResponseData groups the top Banner list, an optional Popup, one SvcBanner and the
 * location agreement value, each matched to its snake_case JSON key.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class HomeListModel (
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: ResponseData,
    @SerializedName("message")
    val message: String
) {
    data class ResponseData (
        @SerializedName("top")
        var top: ArrayList<Banner>,
        @SerializedName("popup")
        var popup: Popup?,
        @SerializedName("svc_banner")
        var svcBanner: SvcBanner,
        @SerializedName("location_agree")
        var locationAgree: Int
    )

    data class Banner (
        @SerializedName("img")
        var img: String,
        @SerializedName("link")
        var link: String,
        @SerializedName("content_type")
        var contentType: String
    )

    data class Popup (
        @SerializedName("img")
        var img: String,
        @SerializedName("link")
        var link: String
    )

    data class SvcBanner (
        @SerializedName("path")
        var path: String,
        @SerializedName("content_type")
        var contentType: String,
        @SerializedName("link")
        var link: String
    )
}
