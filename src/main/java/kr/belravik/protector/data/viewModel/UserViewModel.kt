/*
 * Runs three user-related server calls (social login, user-info lookup and location-terms consent)
 * and reports their outcomes only through LiveData, so screens observe results instead of
 * receiving return values. Each method starts an asynchronous repository call with the device user
 * agent. Its callback then posts either the response data or an error text tagged with the method
 * name. All three calls share the error text, and two share the status code, so observers can tell
 * which call a value came from only by that tag.
 */
package kr.belravik.protector.data.viewModel

import android.content.Context
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.nio.charset.Charset

import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.LoginModel
import kr.belravik.protector.data.model.UserInfoModel
import kr.belravik.protector.data.repository.UserRepository
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.encryption.AES256Cipher

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class UserViewModel(private val mCtx: Context, private val repository: UserRepository) : ViewModel() {

    /**
     * Failure text from all three calls, mostly prefixed with the method name, e.g.
     * "getUserInfoApi : ResponseError".
     */
    private val errorMessageData = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = errorMessageData

    /**
     * Holds either the body code or, when the HTTP response itself failed, the HTTP status code;
     * only getUserInfoApi and userLocationClauseApi post here.
     */
    private val statusCodeData = MutableLiveData<Int>()
    val statusCode: LiveData<Int>
        get() = statusCodeData

    /**
     * Raised by getUserInfoApi and lowered only on its failure paths; a successful lookup leaves
     * it true here.
     */
    private val progressBarData = MutableLiveData<Boolean>()
    val progressBar: LiveData<Boolean>
        get() = progressBarData

    // sns로그인 Api
    private val snsLoginData = MutableLiveData<LoginModel.ResponseData>()
    val snsLogin: LiveData<LoginModel.ResponseData>
        get() = snsLoginData

    // 유저 정보 조회 API
    private val userInfoData = MutableLiveData<UserInfoModel.ResponseData>()
    val userInfo: LiveData<UserInfoModel.ResponseData>
        get() = userInfoData

    // 위치 서비스 이용약관 동의 API
    private val userLocationClauseData = MutableLiveData<Int>()
    val userLocationClause: LiveData<Int>
        get() = userLocationClauseData

    /**
     * Sends jsonData encrypted with aesKey together with the Base64 of that same key; the outer
     * try catches failures while building the request, which happen before any callback exists.
     */
    fun snsLoginApi(aesKey: String, jsonData: String) {
        try {
            val aesCipher = AES256Cipher(aesKey)
            val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), aesCipher.encode(jsonData))

            val b64Key = Base64.encodeToString(aesKey.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)

            repository.snsLogin(Utils.getUserAgent(mCtx), requestBody, b64Key).enqueue(object : Retrofit2Callback<LoginModel> {
                override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>) {
                    super.onResponse(call, response)
                    try {
                        // A body code other than 200 counts as a failure even when HTTP succeeded,
                        // and snsLogin then receives no value.
                        if(response.isSuccessful && response.body() != null) {
                            val body = response.body()!!
                            if(body.code == 200) {
                                snsLoginData.postValue(body.data)
                            } else {
                                errorMessageData.postValue("snsLoginApi : ${body.message}")
                            }
                        } else {
                            errorMessageData.postValue("snsLoginApi : ResponseError")
                        }
                    } catch (e: Exception) {
                        errorMessageData.postValue("snsLoginApi : ${e.message}")
                    }
                }

                override fun onFailure(call: Call<LoginModel>, t: Throwable) {
                    super.onFailure(call, t)
                    errorMessageData.postValue("snsLoginApi : ${t.message}")
                }
            })
        } catch (e: Exception) {
            errorMessageData.postValue("snsLoginApi : ${e.message}")
        }
    }

    /**
     * Passes authorization as given; the progress flag goes up before the call, and on success
     * only userInfo changes.
     */
    fun getUserInfoApi(authorization: String) {
        progressBarData.postValue(true)

        repository.getUserInfo(authorization, Utils.getUserAgent(mCtx)).enqueue(object : Retrofit2Callback<UserInfoModel> {
            override fun onResponse(call: Call<UserInfoModel>, response: Response<UserInfoModel>) {
                super.onResponse(call, response)
                try {
                    if(response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        if(body.code == 200) {
                            userInfoData.postValue(body.data)
                        } else {
                            // A non-200 body code inside a successful HTTP response is forwarded
                            // to statusCode, so observers can react to server-level errors the
                            // same way as HTTP ones.
                            statusCodeData.postValue(body.code)
                            errorMessageData.postValue("getUserInfoApi : ${body.message}")
                            progressBarData.postValue(false)
                        }
                    } else {
                        statusCodeData.postValue(response.code())
                        errorMessageData.postValue("getUserInfoApi : ResponseError")
                        progressBarData.postValue(false)
                    }
                } catch (e: Exception) {
                    errorMessageData.postValue("getUserInfoApi : ${e.message}")
                    errorMessageData.postValue(e.message)
                    progressBarData.postValue(false)
                }
            }
            override fun onFailure(call: Call<UserInfoModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("getUserInfoApi : ${t.message}")
                errorMessageData.postValue(t.message)
                progressBarData.postValue(false)
            }
        })
    }

    /**
     * Requires pref.userId and pref.authorization to be non-null, since both are read with !! and
     * a null throws before any request is sent; the payload is encrypted with userId as the key.
     */
    fun userLocationClauseApi(pref: E777SharedPreferences) {
        var tempObj = JSONObject()
        tempObj.apply {
            put("location_agree", 1)
        }

        var obj = JSONObject()
        // 보내야하는 데이터를 ASE256으로 암호화해서 보냅니다.
        val keys = tempObj.keys()
        val aesCipher = AES256Cipher(pref.userId!!)
        obj.run {
            // Copies each key into obj as a string, so {"location_agree":1} becomes
            // {"location_agree":"1"} before encryption.
            while (keys.hasNext()) {
                val key = keys.next().toString()
                obj.put(key, tempObj.getString(key))
            }
        }
        var body = aesCipher.encode(obj.toString())

        repository.userLocationClause(pref.authorization!!, Utils.getUserAgent(mCtx), body).enqueue(object : Retrofit2Callback<CommonModel> {
            override fun onResponse(call: Call<CommonModel>, response: Response<CommonModel>) {
                super.onResponse(call, response)
                try {
                    if(response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        // The code of every parsed body is posted, including non-200 ones, so
                        // observers of userLocationClause must check for 200 themselves.
                        userLocationClauseData.postValue(body.code)

                        if(body.code != 200) {
                            statusCodeData.postValue(body.code)
                            errorMessageData.postValue("userLocationClauseApi : ${body.message}")
                        }
                    } else {
                        statusCodeData.postValue(response.code())
                        errorMessageData.postValue("userLocationClauseApi : ResponseError")
                    }
                } catch (e: Exception) {
                    errorMessageData.postValue("userLocationClauseApi : ${e.message}")
                    errorMessageData.postValue(e.message)
                }
            }
            override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("userLocationClauseApi : ${t.message}")
                errorMessageData.postValue(t.message)
            }
        })
    }
}
