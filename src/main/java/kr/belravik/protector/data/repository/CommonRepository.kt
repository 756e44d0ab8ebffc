/*
 * Forwards device, version, push-token, payment and location requests to CommonService, and
 * returns each Retrofit Call without running it, so the caller decides when and how it runs. Plain
 * methods pass their arguments through unchanged. Methods that send a String body also build extra
 * arguments for each call: "text/plain", Utils.md5Encryption("aes"), a millisecond timestamp from
 * Date().time, and Utils.sha256Encryption over that timestamp string followed by the body. The
 * timestamp is read once per call and reused in the digest, so a Call created here but run later
 * still carries a timestamp and digest that match each other.
 */
package kr.belravik.protector.data.repository

import java.util.Date
import kr.belravik.protector.data.api.CommonService
import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.PaymentModel
import kr.belravik.protector.utils.Utils
import okhttp3.MultipartBody
import retrofit2.Call

class CommonRepository(
    private val service: CommonService
) {
    fun sendDeviceLog(
        userAgent: String,
        id: MultipartBody.Part,
        body: MultipartBody.Part): Call<CommonModel> = service.sendDeviceLog(userAgent, id, body)

    fun setDeviceId(
        userAgent: String, deviceId: String
    ): Call<CommonModel> = service.setDeviceId(userAgent, deviceId)

    /**
     * The two setVersion overloads differ only in adid. Here authorization may be null, unlike in
     * the methods that build a digest.
     */
    fun setVersion(authorization: String?, userAgent: String, version: String, deviceId: String): Call<CommonModel> = service.setVersion(authorization, userAgent, version, deviceId)
    fun setVersion(authorization: String?, userAgent: String, version: String, deviceId: String, adid: String): Call<CommonModel> = service.setVersion(authorization, userAgent, version, deviceId, adid)

    // The same timestamp is sent as a header and hashed together with the body.
    fun registerPushToken(authorization: String, userAgent: String, body: String): Call<CommonModel> {
        // The timestamp is read when the Call is created, not when it runs. For example, if
        // Date().time is 1000 and body is "x", the digest input is "1000x".
        val timestamp = (Date().time).toString()
        return service.registerPushToken(authorization, userAgent, "text/plain", Utils.md5Encryption("aes"), timestamp, Utils.sha256Encryption(timestamp + body), body)
    }

    fun getRSAPublicKey(authorization: String, userAgent: String) = service.getRSAPublicKey(authorization, userAgent)

    /**
     * Builds the same arguments as registerPushToken, but the response is parsed as PaymentModel
     * instead of CommonModel.
     */
    fun careEasyPayment(authorization: String, userAgent: String, body: String) : Call<PaymentModel> {
        val timestamp = (Date().time).toString()
        return service.careEasyPayment(authorization, userAgent, "text/plain", Utils.md5Encryption("aes"), timestamp, Utils.sha256Encryption(timestamp + body), body)
    }

    fun paymentEasyPayment(authorization: String, userAgent: String, body: String) : Call<CommonModel> {
        val timestamp = (Date().time).toString()
        return service.paymentEasyPayment(authorization, userAgent, "text/plain", Utils.md5Encryption("aes"), timestamp, Utils.sha256Encryption(timestamp + body), body)
    }

    fun userLocationSave(authorization: String, userAgent: String, body: String) : Call<CommonModel> {
        val timestamp = (Date().time).toString()
        return service.userLocationSave(authorization, userAgent, "text/plain", Utils.md5Encryption("aes"), timestamp, Utils.sha256Encryption(timestamp + body), body)
    }

}
