package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

/**
 * 기본 리턴 형식
 * code : 응답 코드
 * message : 응답 메세지
 * data : Any (Int, boolean, Object, List)
 */
data class CommonModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val `data`: Any,
    @SerializedName("message") val message: String
)
