/*
 * Gson maps a community Q&A list response onto these nested classes: the envelope holds a status
 * code and message, and ResponseData wraps the QnaList entries, each matched to its snake_case
 * JSON key.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class CommunityQnaListModel (
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: ResponseData,
    @SerializedName("message")
    val message: String
) {
    data class ResponseData (
        @SerializedName("list")
        var list: ArrayList<QnaList>
    )

    data class QnaList (
        @SerializedName("id")
        var id: Int,
        @SerializedName("category_id")
        var categoryId: Int,
        @SerializedName("category_name")
        var categoryName: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("comments_count")
        var commentsCount: Int,
        @SerializedName("views")
        var views: Int,
        @SerializedName("created_at")
        var createdAt: String
    )
}
