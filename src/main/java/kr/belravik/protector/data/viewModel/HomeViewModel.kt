/*
 * Loads the home banner list through the repository and exposes it as LiveData, following the same
 * enqueue-and-post pattern as the other view models. A result is published to homeList only when
 * the HTTP call succeeded, the body is non-null and its code field is 200. Any other outcome posts
 * a message prefixed with "getHomeBannerList" to errorMessage.
 */
package kr.belravik.protector.data.viewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.belravik.protector.data.model.HomeListModel
import kr.belravik.protector.data.repository.HomeRepository
import kr.belravik.protector.utils.Utils

import retrofit2.Call
import retrofit2.Response

class HomeViewModel(private val mCtx: Context, private val repository: HomeRepository) : ViewModel() {
    private val errorMessageData = MutableLiveData<String>()
    private val statusCodeData = MutableLiveData<Int>()
    private val homeListData = MutableLiveData<HomeListModel.ResponseData>()

    val errorMessage: LiveData<String> get() = errorMessageData
    val statusCode: LiveData<Int> get() = statusCodeData
    val homeList: LiveData<HomeListModel.ResponseData> get() = homeListData

    /**
     * The caller passes the authorization value, which is forwarded unchanged along with the user
     * agent built from the stored Context.
     */
    fun getHomeBannerListApi(authorization: String) {
        val call = repository.getHomeBannerList(authorization, Utils.getUserAgent(mCtx))
        call.enqueue(object : Retrofit2Callback<HomeListModel> {
            override fun onResponse(call: Call<HomeListModel>, response: Response<HomeListModel>) {
                super.onResponse(call, response)
                try {
                    // For example, HTTP 200 with a body code of 500 posts "getHomeBannerList : "
                    // plus the server message, while a failed HTTP status posts "getHomeBannerList
                    // : ResponseError".
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        if (result.code == 200) homeListData.postValue(result.data)
                        else errorMessageData.postValue("getHomeBannerList : " + result.message)
                    } else errorMessageData.postValue("getHomeBannerList : ResponseError")
                } catch (e: Exception) {
                    // An exception thrown while the body is handled is turned into an error
                    // message instead of escaping the callback.
                    errorMessageData.postValue("getHomeBannerList : ${e.message}")
                }
            }

            override fun onFailure(call: Call<HomeListModel>, t: Throwable) {
                super.onFailure(call, t)
                // Connection or parsing failures arrive here, and a null Throwable message appears
                // as "null" after the prefix.
                errorMessageData.postValue("getHomeBannerList : ${t.message}")
            }
        })
    }
}
