/*
 * Holds the parsed reply of a community main screen request, where a top-level code and message
 * wrap a ResponseData that groups guidebook entries, popular posts, two tag lists and banners.
 * Gson fills these classes by matching each @SerializedName key to its property, so a Kotlin
 * property can be renamed freely but changing a key string breaks the mapping. The nested classes
 * only hold data and have no logic.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

data class CommunityMainListModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: ResponseData,
    @SerializedName("message")
    val message: String
) {
    /**
     * Property names do not always echo the JSON keys: infoTagList is read from
     * "valuable_tag_list", so search by key when tracing a server field.
     */
    data class ResponseData(
        @SerializedName("guidebook")
        var guideBook: ArrayList<GuideBook>,
        @SerializedName("popular_list")
        var popularList: PopularList,
        @SerializedName("valuable_tag_list")
        var infoTagList: ArrayList<InfoTagList>,
        @SerializedName("qna_tag_list")
        var qnaTagList: ArrayList<QnaTagList>,
        @SerializedName("banner_list")
        var bannerList: ArrayList<BannerList>
    )

    data class GuideBook(
        @SerializedName("id")
        var id: Int,
        @SerializedName("thumbnail")
        var thumbnail: String,
        @SerializedName("category_name")
        var categoryName: String
    )

    /**
     * Popular posts arrive as one object holding two separate arrays, not as a single mixed list.
     */
    data class PopularList(
        @SerializedName("qna_list")
        var qnaList: ArrayList<QnaList>,
        @SerializedName("info_list")
        var infoList: ArrayList<InfoList>
    )

    data class QnaList(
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

    data class InfoList(
        @SerializedName("id")
        var id: Int,
        @SerializedName("category_id")
        var categoryId: Int,
        @SerializedName("category_name")
        var categoryName: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("thumbnail")
        var thumbnail: String,
        @SerializedName("created_at")
        var createdAt: String
    )

    /**
     * flag is declared as a var with a default here and in QnaTagList, so callers can toggle it
     * after parsing.
     */
    data class InfoTagList(
        @SerializedName("id")
        var id: Int,
        @SerializedName("category_name")
        var categoryName: String,
        @SerializedName("flag")
        var flag: Boolean = false
    )

    data class QnaTagList(
        @SerializedName("id")
        var id: Int,
        @SerializedName("category_name")
        var categoryName: String,
        @SerializedName("flag")
        var flag: Boolean = false
    )

    /**
     * Each banner carries its image path and link as raw strings.
     */
    data class BannerList(
        @SerializedName("path")
        var path: String,
        @SerializedName("link")
        var link: String
    )
}
