// Stand-in for the Kakao SDK v2 sign-in client (com.kakao.sdk.user.UserApiClient), which Maven
// Central does not serve. It signs in the account of stub.StubSnsAccount (JVM system properties
// stub.sns.id, which must be a number like a Kakao user id, stub.sns.email, stub.sns.name) and
// fails with an error naming what is missing. Callbacks run on the main thread.
package com.kakao.sdk.user

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.Profile
import com.kakao.sdk.user.model.User

import java.util.UUID

import stub.StubSnsAccount

class UserApiClient {

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var token: OAuthToken? = null

    @Volatile
    private var user: User? = null

    /**
     * True when the KakaoTalk app is installed.
     */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(KAKAO_TALK_PACKAGE) != null

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        login(callback)

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        login(callback)

    /**
     * The profile of the signed-in account; an error when nobody signed in.
     */
    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        val user = user
        mainHandler.post {
            if (token == null || user == null) callback(null, AuthError(401, "Kakao stand-in: not signed in"))
            else callback(user, null)
        }
    }

    private fun login(callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        try {
            val account = StubSnsAccount.current()
            val id = account.id.toLongOrNull()
                ?: throw IllegalStateException("Kakao stand-in: stub.sns.id must be a number, is '${account.id}'")
            user = User(id, Account(account.email, Profile(account.name)))
            token = OAuthToken(UUID.randomUUID().toString())
            val token = token
            mainHandler.post { callback(token, null) }
        } catch (e: IllegalStateException) {
            user = null
            token = null
            mainHandler.post { callback(null, e) }
        }
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
