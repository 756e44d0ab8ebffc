/*
 * Gson model of a user-info API response: a status code and message wrapped around one
 * ResponseData record of the account's profile, consent flags, balances and service counts. Gson
 * matches JSON keys through @SerializedName, so property names can differ from keys; for example
 * job_count fills careCount and payment_count fills paymentRefundCount.
 */
package kr.belravik.protector.data.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope holds exactly one data object, typed as ResponseData.
 */
data class UserInfoModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: ResponseData,
    @SerializedName("message") val message: String
) {
    /**
     * The flags have mixed JSON types: is_push, marketing_agree and personal_agree are Ints, while
     * new_alarm, is_password_change and is_app_bank are Booleans. funeral_service_count is a
     * String, unlike the other counts. All properties are var, so callers can change them after
     * parsing.
     */
    data class ResponseData(
        @SerializedName("id") var id: Int,
        @SerializedName("birthdate") var birthdate: String,
        @SerializedName("gender") var gender: String,
        @SerializedName("type_social") var typeSocial: String,
        @SerializedName("name") var name: String,
        @SerializedName("email") var email: String,
        @SerializedName("phone") var phone: String,
        @SerializedName("is_push") var isPush: Int,
        @SerializedName("marketing_agree") var marketingAgree: Int,
        @SerializedName("personal_agree") var personalAgree: Int,
        @SerializedName("new_alarm") var newAlarm: Boolean,
        @SerializedName("is_password_change") var isPasswordChange: Boolean,
        @SerializedName("amount") var amount: Int,
        @SerializedName("point") var point: Int,
        @SerializedName("job_count") var careCount: Int,
        @SerializedName("pay_agent_count") var paymentCount: Int,
        @SerializedName("companion_count") var companionCount: Int,
        @SerializedName("housekeeper_count") var housekeeperCount: Int,
        @SerializedName("payment_count") var paymentRefundCount: Int,
        @SerializedName("is_app_bank") var isAppBank: Boolean,
        @SerializedName("check_guid") var checkGuid: String,
        @SerializedName("check_virtual") var checkVirtual: String,
        @SerializedName("funeral_service_count") var funeralServiceCount: String,
    )
}
