/*
 * One contact entry with id, name and phone strings, plus a mutable isCheckFlag read from the JSON
 * key checkFlag; it implements java.io.Serializable.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneBookModel(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("phone")
    val phone: String,
    @field:SerializedName("checkFlag")
    var isCheckFlag: Boolean
) : Serializable
