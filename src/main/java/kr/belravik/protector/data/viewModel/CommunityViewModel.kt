/*
 * Loads three community lists (main, info and QnA) and exposes each one as LiveData for the UI.
 * Each method gets a Retrofit Call from the repository, passing the user agent from Utils, and
 * enqueues it. In the callback, the body's data goes to the matching LiveData only when the HTTP
 * call succeeded, the body is non-null and its code field is 200. Every other outcome posts a
 * message, prefixed with the method name, to the single shared errorMessage stream. Because
 * postValue is used, values reach observers on the main thread whichever thread the callback runs
 * on.
 */
package kr.belravik.protector.data.viewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.belravik.protector.data.model.CommunityInfoListModel
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.data.model.CommunityQnaListModel
import kr.belravik.protector.data.repository.CommunityRepository
import kr.belravik.protector.utils.Utils

import retrofit2.Call
import retrofit2.Response

/**
 * The Context is used only to build the user-agent string for each request.
 */
class CommunityViewModel(private val mCtx: Context, private val repository: CommunityRepository) : ViewModel() {
    /**
     * All three requests share this error stream, so observers can tell errors apart only by the
     * method-name prefix. LiveData may also drop earlier posted values when several arrive close
     * together.
     */
    private val errorMessageData = MutableLiveData<String>()
    private val statusCodeData = MutableLiveData<Int>()
    private val communityMainListData = MutableLiveData<CommunityMainListModel.ResponseData>()
    private val communityInfoListData = MutableLiveData<CommunityInfoListModel.ResponseData>()
    private val communityQnaListData = MutableLiveData<CommunityQnaListModel.ResponseData>()

    val errorMessage: LiveData<String> get() = errorMessageData
    val statusCode: LiveData<Int> get() = statusCodeData
    val communityMainList: LiveData<CommunityMainListModel.ResponseData> get() = communityMainListData
    val communityInfoList: LiveData<CommunityInfoListModel.ResponseData> get() = communityInfoListData
    val communityQnaList: LiveData<CommunityQnaListModel.ResponseData> get() = communityQnaListData

    fun getCommunityMainListApi() {
        val call = repository.getCommunityMainList(Utils.getUserAgent(mCtx))
        // The shared callback's own onResponse runs before the body is examined here.
        call.enqueue(object : Retrofit2Callback<CommunityMainListModel> {
            override fun onResponse(call: Call<CommunityMainListModel>, response: Response<CommunityMainListModel>) {
                super.onResponse(call, response)
                try {
                    // For example, HTTP 200 with a body code of 401 posts "getCommunityMainListApi
                    // : " plus the server message. HTTP 500, or an empty body, posts
                    // "getCommunityMainListApi : ResponseError".
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        if (result.code == 200) communityMainListData.postValue(result.data)
                        else errorMessageData.postValue("getCommunityMainListApi : " + result.message)
                    } else errorMessageData.postValue("getCommunityMainListApi : ResponseError")
                } catch (e: Exception) {
                    // This catches any exception thrown while the body is read or a value is
                    // posted, so a bad body ends up as an error message and never reaches the
                    // caller.
                    errorMessageData.postValue("getCommunityMainListApi : ${e.message}")
                }
            }

            override fun onFailure(call: Call<CommunityMainListModel>, t: Throwable) {
                super.onFailure(call, t)
                // Network or conversion failures land here. A Throwable with no message produces
                // "getCommunityMainListApi : null".
                errorMessageData.postValue("getCommunityMainListApi : ${t.message}")
            }
        })
    }

    /**
     * The authorization value is forwarded unchanged, and the id picks which info list the server
     * returns.
     */
    fun getCommunityInfoListApi(authorization: String, id: Int) {
        val call = repository.getCommunityInfoList(authorization, Utils.getUserAgent(mCtx), id)
        call.enqueue(object : Retrofit2Callback<CommunityInfoListModel> {
            override fun onResponse(call: Call<CommunityInfoListModel>, response: Response<CommunityInfoListModel>) {
                super.onResponse(call, response)
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        if (result.code == 200) communityInfoListData.postValue(result.data)
                        else errorMessageData.postValue("getCommunityInfoListApi : " + result.message)
                    } else errorMessageData.postValue("getCommunityInfoListApi : ResponseError")
                } catch (e: Exception) {
                    errorMessageData.postValue("getCommunityInfoListApi : ${e.message}")
                    // Two postValue calls in a row can merge, so observers may see only this
                    // unprefixed message and never the prefixed one.
                    errorMessageData.postValue(e.message)
                }
            }

            override fun onFailure(call: Call<CommunityInfoListModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("getCommunityInfoListApi : ${t.message}")
                // As in the catch above, the raw Throwable message is posted after the prefixed
                // one and may be the only value observers receive.
                errorMessageData.postValue(t.message)
            }
        })
    }

    /**
     * This follows the info-list flow, but on an exception or a failure it posts only the prefixed
     * message.
     */
    fun getCommunityQnaListApi(authorization: String, id: Int) {
        val call = repository.getCommunityQnaList(authorization, Utils.getUserAgent(mCtx), id)
        call.enqueue(object : Retrofit2Callback<CommunityQnaListModel> {
            override fun onResponse(call: Call<CommunityQnaListModel>, response: Response<CommunityQnaListModel>) {
                super.onResponse(call, response)
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        if (result.code == 200) communityQnaListData.postValue(result.data)
                        else errorMessageData.postValue("getCommunityQnaListApi : " + result.message)
                    } else errorMessageData.postValue("getCommunityQnaListApi : ResponseError")
                } catch (e: Exception) {
                    errorMessageData.postValue("getCommunityQnaListApi : ${e.message}")
                }
            }

            override fun onFailure(call: Call<CommunityQnaListModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("getCommunityQnaListApi : ${t.message}")
            }
        })
    }
}
