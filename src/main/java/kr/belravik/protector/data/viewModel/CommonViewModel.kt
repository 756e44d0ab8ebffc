/*
 * Wraps the app's shared server calls behind one ViewModel that enqueues Retrofit requests through
 * CommonRepository: device log upload, device id and version registration, push token
 * registration, RSA public key fetch, payment and location saving. Results come back in two ways:
 * through callback lambdas for the registration calls, and through the errorMessage, statusCode,
 * progressBar and easyPayment LiveData streams that a screen observes. The calls share state in
 * E777SharedPreferences. getRSAPublicKeyApi stores the server key that the payment and location
 * calls use for RSA encryption. Each encrypted body is AES-encrypted with a cipher keyed by the
 * stored user id, so both values must be set before the encrypting calls run.
 */
package kr.belravik.protector.data.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.model.PaymentModel
import kr.belravik.protector.data.repository.CommonRepository
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.encryption.AES256Cipher
import kr.belravik.protector.utils.encryption.RSAChiper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Holds a Context, which the Utils helpers use for the user agent, device id, app version and log
 * file sent with requests.
 */
class CommonViewModel(
    private val mCtx: Context,
    private val repository: CommonRepository
) : ViewModel() {

    /**
     * Each request starts its message with its own name, as in "setVersionApi : ResponseError", so
     * observers can tell which call failed. postValue is used because it may be called from any
     * thread.
     */
    private val errorMessageData: MutableLiveData<String> = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = errorMessageData

    /**
     * Carries the server's body code when a response reports a non-200 code, or the HTTP code when
     * the response is unsuccessful. Not every method posts it on every failure.
     */
    private val statusCodeData = MutableLiveData<Int>()
    val statusCode: LiveData<Int>
        get() = statusCodeData

    /**
     * True while easyPaymentApi is in flight. That method sets it back to false on each of its
     * exit paths, including exceptions.
     */
    private val progressBarData = MutableLiveData<Boolean>()
    val progressBar: LiveData<Boolean>
        get() = progressBarData

    /**
     * Receives the raw payment response body from easyPaymentApi, whatever code that body carries.
     */
    private val easyPaymentData = MutableLiveData<PaymentModel>()
    val easyPayment: LiveData<PaymentModel>
        get() = easyPaymentData

    /**
     * Builds a plain-text report of device details and the given message, has Utils write it to a
     * file, and uploads it as multipart form data along with the device id. Results are only
     * printed to the console, so nothing reaches the LiveData streams or the caller.
     */
    fun sendDeviceLog(pref: E777SharedPreferences, message: String) {
        println("sjw errorMessage : $message")

        val strLog = StringBuilder()
        strLog.append("Device Id : ${Utils.getDeviceId(mCtx)}\n")
        strLog.append("Device OS : ${Utils.deviceOS}\n")
        strLog.append("Device Model : ${Utils.deviceModel}\n")
        strLog.append("Device App Version : ${Utils.getAppVersion(mCtx)}\n")
        // The user id and key lines are added only when the stored values are non-empty;
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(pref.userId)) {
            strLog.append("UserId : ${pref.userId}\n")
        }
        if (!TextUtils.isEmpty(pref.rsaPublicKey)) {
            strLog.append("RSA Public Key : ${pref.rsaPublicKey}\n")
        }
        strLog.append("Error Message : $message\n")
        val file = Utils.setSaveText(mCtx, strLog.toString())

        val requestBody: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // orEmpty sends an empty id field instead of failing when no device id is available.
        val idBody = MultipartBody.Part.createFormData("id", Utils.getDeviceId(mCtx).orEmpty())
        // "log" becomes the form field name, and the saved file's own name becomes the uploaded
        // filename.
        val fileBody = MultipartBody.Part.createFormData("log", file.name, requestBody)


        repository.sendDeviceLog(Utils.getUserAgent(mCtx), idBody, fileBody)
            .enqueue(object : Retrofit2Callback<CommonModel> {
                override fun onResponse(call: Call<CommonModel>, response: Response<CommonModel>) {
                    super.onResponse(call, response)

                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val body = response.body()!!
                            if (body.code == 200) {
                                println("sjw sendDeviceLog : success")
                            } else {
                                println("sjw sendDeviceLog : fail ${body.message}")
                            }

                        } else {
                            println("sjw sendDeviceLog ResponseError")
                        }
                    } catch (e: Exception) {
                        println("sjw sendDeviceLog ${e.message}")
                    }
                }

                override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                    super.onFailure(call, t)
                    println("sjw sendDeviceLog ${t.message}")
                }
            })
    }

    /**
     * Reports only a Boolean. It is true when the server answers with code 200. It is false on a
     * non-200 code, an unsuccessful HTTP response, an exception while reading the body, or a
     * transport failure, and each false case also posts an error message.
     */
    fun setDeviceIdApi(deviceId: String, callBack: (Boolean) -> Unit) {
        // Base64.DEFAULT wraps long output and appends a newline, so "abc" is sent as "YWJj"
        // followed by a line break.
        val deviceIdBase64 = Base64.encodeToString(deviceId.toByteArray(), Base64.DEFAULT)

        repository.setDeviceId(Utils.getUserAgent(mCtx), deviceIdBase64)
            .enqueue(object : Retrofit2Callback<CommonModel> {
                override fun onResponse(call: Call<CommonModel>, response: Response<CommonModel>) {
                    super.onResponse(call, response)

                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val body = response.body()!!
                            if (body.code == 200) {
                                callBack(true)
                            } else {
                                errorMessageData.postValue("setDeviceId : ${body.message}")
                                callBack(false)
                            }

                        } else {
                            errorMessageData.postValue("setDeviceId : ResponseError")
                            callBack(false)
                        }
                    } catch (e: Exception) {
                        errorMessageData.postValue("setDeviceId : ${e.message}")
                        callBack(false)
                    }
                }

                override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                    super.onFailure(call, t)

                    errorMessageData.postValue("setDeviceId : ${t.message}")
                    callBack(false)
                }
            })
    }

    /**
     * Passes the whole body to callBack on code 200 and null otherwise, so callers read version
     * data from the body and treat null as failure.
     */
    fun setVersionApi(authorization: String?, deviceId: String, adid: String?, callBack: (CommonModel?) -> Unit) {
        var call : Call<CommonModel>
        // TextUtils.isEmpty is true for both null and "", so the adid overload is used only when a
        // non-empty value exists, and adid!! cannot throw there.
        if(TextUtils.isEmpty(adid)) {
            call = repository.setVersion(authorization, Utils.getUserAgent(mCtx), Utils.getAppVersion(mCtx), deviceId)
        }else {
            call = repository.setVersion(authorization, Utils.getUserAgent(mCtx), Utils.getAppVersion(mCtx), deviceId, adid!!)
        }

        call.enqueue(object : Retrofit2Callback<CommonModel> {
                override fun onResponse(call: Call<CommonModel>, response: Response<CommonModel>) {
                    super.onResponse(call, response)

                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val body = response.body()!!
                            if (body.code == 200) {
                                callBack(body)
                            } else {
                                // Only a non-200 body code reaches statusCode in this method; an
                                // unsuccessful HTTP response posts a message without a status
                                // code.
                                statusCodeData.postValue(body.code)
                                errorMessageData.postValue("setVersionApi : ${body.message}")
                                callBack(null)
                            }

                        } else {
                            errorMessageData.postValue("setVersionApi : ResponseError")
                            callBack(null)
                        }
                    } catch (e: Exception) {
                        errorMessageData.postValue("setVersionApi : ${e.message}")
                        callBack(null)
                    }
                }

                override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                    super.onFailure(call, t)

                    errorMessageData.postValue("setVersionApi : ${t.message}")
                    callBack(null)
                }
            })

    }

    /**
     * Sends the push token, the device id and the fixed agent "android" as one AES-encrypted JSON
     * string. callBack runs on each path, success or failure, so it signals only that the call has
     * finished; the outcome is reported through statusCode and errorMessage.
     */
    fun registerPushTokenApi(pref : E777SharedPreferences, pushToken: String, deviceId: String, callBack: () -> Unit = {}) {

        try {
            // The cipher is keyed by the stored user id. If that id is null, !! throws, the outer
            // catch posts the message, and callBack still runs.
            val aesCipher = AES256Cipher(pref.userId!!)
            val jSonObj = JSONObject()
            jSonObj.put("pushToken", pushToken)
            jSonObj.put("deviceUUID", deviceId)
            jSonObj.put("agent","android")
            val encryptValue = aesCipher.encode(jSonObj.toString())
            repository.registerPushToken(pref.authorization!!, Utils.getUserAgent(mCtx), encryptValue)
                .enqueue(object : Retrofit2Callback<CommonModel> {
                    override fun onResponse(
                        call: Call<CommonModel>,
                        response: Response<CommonModel>
                    ) {
                        super.onResponse(call, response)
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                val body = response.body()!!
                                if (body.code == 200) {
                                    callBack()
                                } else {
                                    statusCodeData.postValue(body.code)
                                    errorMessageData.postValue("registerPushTokenApi : ${body.message}")
                                    callBack()
                                }

                            } else {
                                // A non-200 body posts the server's body code, but this branch
                                // posts the HTTP status code.
                                statusCodeData.postValue(response.code())
                                errorMessageData.postValue("registerPushTokenApi : ResponseError")
                                callBack()
                            }
                        } catch (e: Exception) {
                            errorMessageData.postValue("registerPushTokenApi : ${e.message}")
                            callBack()
                        }
                    }

                    override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                        super.onFailure(call, t)
                        println("sjw t : ${t.message}")
                        errorMessageData.postValue("registerPushTokenApi : ${t.message}")
                        callBack()
                    }
                })
        } catch (e: Exception) {
            errorMessageData.postValue("registerPushTokenApi : ${e.message}")
            callBack()
        }
    }

    /**
     * Fetches the server's RSA public key and stores it in pref on code 200 before reporting true,
     * so code waiting on callBack(true) can read pref.rsaPublicKey at once. easyPaymentApi and
     * userLocationSaveApi read that key whenever a field needs RSA encryption.
     */
    fun getRSAPublicKeyApi(pref : E777SharedPreferences, callBack: (Boolean) -> Unit) {
        try {
            repository.getRSAPublicKey(pref.authorization!!, Utils.getUserAgent(mCtx))
                .enqueue(object : Retrofit2Callback<CommonModel> {
                    override fun onResponse(call: Call<CommonModel>, response: Response<CommonModel>) {
                        super.onResponse(call, response)
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                val body = response.body()!!

                                if (body.code == 200) {
                                    // body.data is stored in its string form and replaces any
                                    // earlier key.
                                    pref.rsaPublicKey = body.data.toString()
                                    callBack(true)
                                } else {
                                    statusCodeData.postValue(body.code)
                                    errorMessageData.postValue("getRSAPublicKey : ${body.message}")
                                    callBack(false)
                                }

                            } else {
                                statusCodeData.postValue(response.code())
                                errorMessageData.postValue("getRSAPublicKey : ResponseError")
                                callBack(false)
                            }
                        } catch (e: Exception) {
                            errorMessageData.postValue("getRSAPublicKey : ${e.message}")
                            callBack(false)
                        }
                    }

                    override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                        super.onFailure(call, t)
                        errorMessageData.postValue("getRSAPublicKey : ${t.message}")
                        callBack(false)
                    }
                })
        } catch (e: Exception) {
            errorMessageData.postValue("getRSAPublicKey : ${e.message}")
            callBack(false)
        }
    }

    /**
     * Builds the payment request from jObj and card, encrypts it, and posts the raw PaymentModel
     * to easyPayment. The type "care" adds the job id. A missing or mistyped field in jObj makes
     * getInt or getString throw a JSONException, which the outer catch turns into an error
     * message.
     */
    fun easyPaymentApi(pref : E777SharedPreferences, type: String, jObj: JSONObject, card: Card, cardInstallment: Int) {
        try {
            // The flag is turned on first, so each exit path below, including the outer catch, can
            // turn it off.
            progressBarData.postValue(true)
            val prefix = Utils.encryptionPrefix(pref)
            val jSonObj = JSONObject()
            if(type == "care"){
                jSonObj.put("ptr_job_id", jObj.getInt("id"))
            }
            jSonObj.put("ordername", jObj.getString("order_name"))
            jSonObj.put("ordernumber", jObj.getInt("order_number"))
            jSonObj.put("goodname", jObj.getString("good_name"))
            jSonObj.put("email", card.cardEmail)
            jSonObj.put("phoneno", jObj.getString("phone"))
            // An installment of 0 is sent as 0, and any other value is sent one higher. So 2
            // becomes 3 and is formatted as "03", and 11 becomes "12".
            val newInstallment = if (cardInstallment == 0) 0 else cardInstallment + 1
            jSonObj.put("installment", String.format("%02d", newInstallment))
            jSonObj.put("amount", jObj.getInt("amount"))
            // The card field's key starts with the encryption prefix, and its value is
            // card.cardData as given.
            jSonObj.put("${prefix}card", card.cardData)

            // Prefixed non-card values are RSA-encrypted; the whole object is then AES-encrypted.
            val encryptData = JSONObject()
            // Copies each key's value into encryptData as a string. getString turns numbers into
            // text, so an amount of 15000 is sent as "15000".
            val keys = jSonObj.keys()
            val aesCipher = AES256Cipher(pref.userId!!)
            while (keys.hasNext()) {
                val key = keys.next().toString()
                // Any key containing "card", including the prefixed card field, is copied
                // unchanged, so the card value goes into the AES-encrypted body without an RSA
                // step. Other keys are RSA-encrypted only when their name contains the prefix.
                if (!key.contains("card")) {
                    // The prefix is computed again from pref for each key. RSA encryption uses the
                    // key saved by getRSAPublicKeyApi.
                    encryptData.put(key, if (key.contains(Utils.encryptionPrefix(pref))) RSAChiper.encode(
                        pref.rsaPublicKey,
                        jSonObj.getString(key)
                    ) else jSonObj.getString(key))
                } else {
                    encryptData.put(key, jSonObj.getString(key))
                }
            }

            val encryptValue = aesCipher.encode(encryptData.toString())
            repository.careEasyPayment(pref.authorization!!, Utils.getUserAgent(mCtx), encryptValue)
                .enqueue(object : Retrofit2Callback<PaymentModel> {
                    override fun onResponse(call: Call<PaymentModel>, response: Response<PaymentModel>) {
                        super.onResponse(call, response)

                        try {
                            if (response.isSuccessful && response.body() != null) {
                                // The body is posted without checking its code, so easyPayment
                                // observers must read the result from the PaymentModel itself.
                                easyPaymentData.postValue(response.body())
                            } else {
                                statusCodeData.postValue(response.code())
                                errorMessageData.postValue("careEasyPaymentApi : ResponseError")
                            }

                            // Clearing the progress flag after either branch keeps the indicator
                            // from staying on once a response arrives.
                            progressBarData.postValue(false)
                        } catch (e: Exception) {
                            errorMessageData.postValue("careEasyPaymentApi : ${e.message}")
                            progressBarData.postValue(false)
                        }
                    }

                    override fun onFailure(call: Call<PaymentModel>, t: Throwable) {
                        super.onFailure(call, t)

                        errorMessageData.postValue("careEasyPaymentApi : ${t.message}")
                        progressBarData.postValue(false)
                    }
                })
        } catch (e: Exception) {
            errorMessageData.postValue("careEasyPaymentApi : ${e.message}")
            progressBarData.postValue(false)
        }
    }

    /**
     * Saves the service info with device type "android" through the same RSA-then-AES scheme as
     * easyPaymentApi. There is no callback, and a successful response produces no output; only
     * failures reach statusCode or errorMessage.
     */
    fun userLocationSaveApi(pref : E777SharedPreferences, serviceInfo: String) {
        try {
            val jSonObj = JSONObject()
            jSonObj.put("service_info", serviceInfo)
            jSonObj.put("device_type","android")

            // Prefixed non-card values are RSA-encrypted; the whole object is then AES-encrypted.
            val encryptData = JSONObject()
            val keys = jSonObj.keys()
            val aesCipher = AES256Cipher(pref.userId!!)
            while (keys.hasNext()) {
                val key = keys.next().toString()
                // Neither key here contains "card", so each value is RSA-encrypted when its key
                // contains the prefix and copied as-is otherwise.
                if (!key.contains("card")) {
                    encryptData.put(key, if (key.contains(Utils.encryptionPrefix(pref))) RSAChiper.encode(
                        pref.rsaPublicKey,
                        jSonObj.getString(key)
                    ) else jSonObj.getString(key))
                } else {
                    encryptData.put(key, jSonObj.getString(key))
                }
            }

            val encryptValue = aesCipher.encode(encryptData.toString())

            repository.userLocationSave(pref.authorization!!, Utils.getUserAgent(mCtx), encryptValue)
                .enqueue(object : Retrofit2Callback<CommonModel> {
                    override fun onResponse(call: Call<CommonModel>, response: Response<CommonModel>) {
                        super.onResponse(call, response)

                        try {
                            // Only an unsuccessful HTTP response or a missing body is reported; a
                            // non-200 code inside a successful body is not checked.
                            if (!response.isSuccessful || response.body() == null) {
                                statusCodeData.postValue(response.code())
                                errorMessageData.postValue("userLocationServiceApi : ResponseError")
                            }
                        } catch (e: Exception) {
                            errorMessageData.postValue("userLocationServiceApi : ${e.message}")
                        }
                    }

                    override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                        super.onFailure(call, t)

                        errorMessageData.postValue("userLocationServiceApi : ${t.message}")
                    }
                })
        } catch (e: Exception) {
            errorMessageData.postValue("userLocationServiceApi : ${e.message}")
        }
    }
}
