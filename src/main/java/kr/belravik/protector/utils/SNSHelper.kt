/*
 * Runs a social login with Facebook, Kakao or Naver and gives the caller a key plus a JSON string.
 * The key is the provider's user id followed by the provider name. The JSON holds social_type,
 * social_id, name and email. login picks a provider path. Each path gets a token through its SDK,
 * then fetches the user's profile (a Graph "me" request, the Naver profile API or Kakao's me call)
 * and passes it to a makeDTOFormat overload. Facebook results arrive through the caller's
 * CallbackManager. On the Naver path the callbacks run on a worker thread.
 */
package kr.belravik.protector.utils

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.nhn.android.naverlogin.OAuthLogin
import com.nhn.android.naverlogin.OAuthLoginHandler
import kotlin.concurrent.thread
import kr.belravik.protector.R
import org.json.JSONException
import org.json.JSONObject

object SNSHelper {
    private const val tagLog = "SNSHelper"
    fun login(
        provider: String,
        activity: Activity,
        callbackManager: CallbackManager,
        loginSuccessCallback: (String, String) -> Unit,
        loginFailCallback: (Throwable) -> Unit
    ) {
        Log.i(tagLog, "login: $provider")
        // Matching is exact and case-sensitive. Any other provider string does nothing, and
        // neither callback is ever invoked.
        when(provider){
            "facebook" -> loginFacebook(activity, callbackManager, loginSuccessCallback, loginFailCallback)
            "kakao" -> loginKakao(activity, loginSuccessCallback, loginFailCallback)
            "naver" -> loginNaver(activity, loginSuccessCallback, loginFailCallback)
        }

    }

    private fun loginFacebook(
        activity: Activity,
        callbackManager: CallbackManager,
        loginSuccessCallback: (String, String) -> Unit,
        loginFailCallback: (Exception) -> Unit
    ){
        val loginManager = LoginManager.getInstance()

        // The login result comes back later through the caller's CallbackManager, so the callback
        // registered just below still receives it.
        loginManager.logInWithReadPermissions(activity, listOf("public_profile", "email"))

        loginManager.registerCallback(callbackManager, object: FacebookCallback<LoginResult> {
            // A cancelled login calls neither callback, so the caller gets no signal at all.
            override fun onCancel() {
              // ignore
            }

            override fun onError(error: FacebookException) {
                loginFailCallback(error)
            }

            // A null result is turned into a FacebookException so the caller still hears of the
            // failure.
            override fun onSuccess(result: LoginResult?) {
                if (result == null) {
                    val fb = FacebookException("login result is null")
                    loginFailCallback(fb)
                }else{
                    val accessToken = result.accessToken
                    // The success callback runs only after the Graph profile request completes,
                    // not when the token arrives.
                    getUserInfoFromGraph(accessToken){
                        val (key, value) = makeDTOFormat("facebook", it)
                        loginSuccessCallback(key, value)
                    }
                }
            }

        })
    }

    private fun loginNaver(
        activity: Activity,
        loginSuccessCallback: (String, String) -> Unit,
        loginFailCallback: (Exception) -> Unit
    ){
        val mOAuthLoginInstance = OAuthLogin.getInstance()
        // The Naver SDK is initialised on every login, using the client id, secret and app name
        // read from resources.
        mOAuthLoginInstance.init(
            activity,
            activity.getString(R.string.naver_client_id),
            activity.getString(R.string.naver_client_secret),
            activity.getString(R.string.app_name)
        )
        mOAuthLoginInstance.startOauthLoginActivity(activity, object: OAuthLoginHandler(Looper.getMainLooper()) {
            override fun run(success: Boolean) {
                if (success) {
                    // requestApi is a blocking network call, so it runs on a new thread. Both
                    // makeDTOFormat and loginSuccessCallback then run on that thread rather than
                    // the main thread.
                    thread {
                        val result: String = mOAuthLoginInstance.requestApi(
                            activity,
                            mOAuthLoginInstance.getAccessToken(activity),
                            "https://openapi.naver.com/v1/nid/me"
                        )
                        try {
                            val response = JSONObject(result)
                            // The profile fields sit under the "response" key. A missing key or a
                            // missing id, name or email field raises JSONException, which is only
                            // printed, and neither callback runs.
                            val profile = JSONObject(response["response"].toString())
                            val (key, value) = makeDTOFormat("naver", profile)
                            loginSuccessCallback(key, value)
                        } catch (e : JSONException) {
                            e.printStackTrace()
                        }
                        // Logs out of Naver whether parsing succeeded or not, so the next login
                        // starts a fresh session.
                        mOAuthLoginInstance.logout(activity)

                    }
                }else{
                    loginFailCallback(Exception(
                        "naver login error, code: ${mOAuthLoginInstance.getLastErrorCode(activity).code}, description: ${mOAuthLoginInstance.getLastErrorDesc(activity)}"))
                }
            }

        })

    }

    private fun loginKakao(
        activity: Activity,
        loginSuccessCallback: (String, String) -> Unit,
        loginFailCallback: (Throwable) -> Unit
    ){
        // Uses the KakaoTalk app when it is installed, and otherwise falls back to web account
        // login.
        if(UserApiClient.instance.isKakaoTalkLoginAvailable(activity)) {
            UserApiClient.instance.loginWithKakaoTalk(activity) { oAuthToken: OAuthToken?, error: Throwable? ->
                if (oAuthToken != null) {
                    getTokenSucceed(loginSuccessCallback, loginFailCallback)
                } else if (error != null) {
                    // Only this error falls back to account login. Any other KakaoTalk error, and
                    // any error from the fallback, reaches neither callback.
                    if (error is AuthError && error.statusCode == 302) {
                        // 카카오톡에 연결된 카카오 계정이 없음
                        UserApiClient.instance.loginWithKakaoAccount(activity) { token: OAuthToken?, err: Throwable? ->
                            if (token != null) {
                                getTokenSucceed(loginSuccessCallback, loginFailCallback)
                            }
                        }
                    }
                }
            }
        }else{
            // Errors are not forwarded here; only a returned token continues to the profile fetch.
            UserApiClient.instance.loginWithKakaoAccount(activity) { oAuthToken: OAuthToken?, error: Throwable? ->
                if (oAuthToken != null) {
                    getTokenSucceed(loginSuccessCallback, loginFailCallback)
                }
            }
        }
    }

    /**
     * The token is not passed in. UserApiClient.me relies on the token the Kakao SDK stored during
     * login. A null user with no error calls neither callback.
     */
    private fun getTokenSucceed(loginSuccessCallback: (String, String) -> Unit, loginFailCallback: (Throwable) -> Unit) {
        UserApiClient.instance.me { user: User?, err: Throwable? ->
            if (err != null) {
                loginFailCallback(err)
            }else{
                if(user!=null) {
                    val (key, value) = makeDTOFormat(user)
                    loginSuccessCallback(key, value)
                }
            }
        }
    }

    private fun getUserInfoFromGraph(accessToken: AccessToken, callback: (JSONObject) -> Unit){
        // Logs out of Facebook as soon as the profile response arrives, before the callback runs.
        // obj is handed on without any null check.
        val gr = GraphRequest.newMeRequest(accessToken){obj, _ ->
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
            callback(obj)
        }
        val parameters = Bundle().apply {
            // Requests exactly the fields that makeDTOFormat reads. Leaving any of them out would
            // make getString throw.
            putString("fields", "id, name, email")
        }
        gr.parameters = parameters
        gr.executeAsync()
    }

    /**
     * For example, id "123" with provider "facebook" gives the key "123facebook" and the value
     * {"social_type":"facebook","social_id":"123","name":…,"email":…}. getString throws
     * JSONException if id, name or email is missing.
     */
    internal fun makeDTOFormat(provider: String, obj: JSONObject) : Pair<String, String>{
        val key = obj.getString("id") + provider

        val jsonObject = JSONObject()
        jsonObject.put("social_type", provider)
        jsonObject.put("social_id", obj.getString("id"))
        jsonObject.put("name", obj.getString("name"))
        jsonObject.put("email", obj.getString("email"))

        return Pair(key, jsonObject.toString())
    }

    /**
     * A null user still yields a pair: the key becomes "nullkakao" and social_id becomes "null". A
     * missing nickname or email becomes an empty string.
     */
    internal fun makeDTOFormat(obj: User?) : Pair<String, String>{
        val key = "${obj?.id}kakao"

        val jsonObject = JSONObject()
        jsonObject.put("social_type", "kakao")
        jsonObject.put("social_id", obj?.id.toString())
        jsonObject.put("name", obj?.kakaoAccount?.profile?.nickname ?: "")
        jsonObject.put("email", obj?.kakaoAccount?.email ?: "" )

        return Pair(key, jsonObject.toString())
    }
}
