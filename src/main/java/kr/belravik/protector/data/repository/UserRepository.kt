/*
 * Handles social login, user info and location-clause requests through UserService. The login and
 * clause calls pair a millisecond timestamp with Utils.sha256Encryption over that timestamp
 * followed by the body text.
 */
package kr.belravik.protector.data.repository

import java.util.Date
import kr.belravik.protector.data.api.UserService
import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.LoginModel
import kr.belravik.protector.data.model.UserInfoModel
import kr.belravik.protector.utils.Utils
import okhttp3.RequestBody
import retrofit2.Call

class UserRepository(
    private val service: UserService
) {

    /**
     * The RequestBody is written into an okio Buffer to get its UTF-8 text for the digest, and
     * then the same body is passed on. The request writes it again when it is sent, so a body that
     * can only be written once would not work here.
     */
    fun snsLogin(userAgent: String, body: RequestBody, id: String) : Call<LoginModel> {
        val timestamp = (Date().time).toString()
        return service.snsLogin(userAgent, "text/plain", Utils.md5Encryption("aes"), timestamp, Utils.sha256Encryption(timestamp + okio.Buffer().also { body.writeTo(it) }.readUtf8()), body, id)
    }

    fun getUserInfo(authorization: String, userAgent: String) : Call<UserInfoModel> = service.getUserInfo(authorization, userAgent)

    /**
     * The String body is hashed as it is, with no Buffer step, and is sent unchanged.
     */
    fun userLocationClause(authorization: String, userAgent: String, body: String) : Call<CommonModel> {
        val timestamp = (Date().time).toString()
        return service.userLocationClause(authorization, userAgent, "text/plain", Utils.md5Encryption("aes"), timestamp, Utils.sha256Encryption(timestamp + body), body)
    }

}
