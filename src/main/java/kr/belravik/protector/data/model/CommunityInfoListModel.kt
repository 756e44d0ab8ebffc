/*
 * Gson maps a community info list reply onto this model, in which the data object wraps a list of
 * entries.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class CommunityInfoListModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: ResponseData,
    @SerializedName("message") val message: String
) {

    data class ResponseData(
        @SerializedName("list") var list: ArrayList<InfoList>
    )

    /**
     * Each entry has an id, a category id and name, a type, a title, a thumbnail and a creation
     * time held as a string. snake_case keys map to camelCase properties, and the var fields can
     * be changed after parsing.
     */
    data class InfoList(
        @SerializedName("id") var id: Int,
        @SerializedName("category_id") var categoryId: Int,
        @SerializedName("category_name") var categoryName: String,
        @SerializedName("type") var type: String,
        @SerializedName("title") var title: String,
        @SerializedName("thumbnail") var thumbnail: String,
        @SerializedName("created_at") var createdAt: String
    )
}
