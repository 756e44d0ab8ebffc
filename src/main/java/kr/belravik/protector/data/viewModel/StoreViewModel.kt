/*
 * Exposes store data from StoreRepository to the UI as LiveData: each method enqueues a Retrofit
 * call, and its callback posts either the body to one LiveData or a message to errorMessage.
 * getStoreCountInfo sends only a token and posts the CommonModel only when its code is 200. The
 * other three methods all call getBizMarketMain with the authorization, a user agent from the
 * context, a JSON content type and a caller-supplied type, and differ only in which LiveData
 * receives the result. Those three post any non-null body from a successful HTTP response without
 * checking its code. This class keeps no status code or progress state.
 */
package kr.belravik.protector.data.viewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.belravik.protector.data.model.BizMarketModel
import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.repository.StoreRepository
import kr.belravik.protector.utils.Utils

import retrofit2.Call
import retrofit2.Response

class StoreViewModel(private val mCtx: Context, private val repository: StoreRepository) : ViewModel() {

    /**
     * A single error channel for every request, with messages prefixed by a method name.
     */
    private val errorMessageData = MutableLiveData<String>()
    private val storeCountInfoData = MutableLiveData<CommonModel>()
    /**
     * Separate holders for the same model type keep the main, basket and order results apart even
     * though all three come from one endpoint.
     */
    private val storeMainLiveData = MutableLiveData<BizMarketModel>()
    private val storeBasketLiveData = MutableLiveData<BizMarketModel>()
    private val storeOrderLiveData = MutableLiveData<BizMarketModel>()

    val errorMessage: LiveData<String> get() = errorMessageData
    val storeCountInfo: LiveData<CommonModel> get() = storeCountInfoData
    val storeMain: LiveData<BizMarketModel> get() = storeMainLiveData
    val storeBasket: LiveData<BizMarketModel> get() = storeBasketLiveData
    val storeOrder: LiveData<BizMarketModel> get() = storeOrderLiveData


    /**
     * Sends the token alone, without a user agent, and on code 200 posts the whole CommonModel
     * rather than a nested data field.
     */
    fun getStoreCountInfo(token: String) {
        // The outer try reports exceptions thrown while building or enqueuing the call.
        try {
            repository.getStoreCountInfo(token).enqueue(object : Retrofit2Callback<CommonModel> {
                override fun onResponse(call: Call<CommonModel>, response: Response<CommonModel>) {
                    super.onResponse(call, response)
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val model = response.body()
                            if (model!!.code == 200) {
                                storeCountInfoData.postValue(model)
                            } else {
                                errorMessageData.postValue("getStoreCountInfo : " + model.message)
                            }
                        } else {
                            errorMessageData.postValue("getStoreCountInfo : ResponseError")
                        }
                    } catch (e: Exception) {
                        errorMessageData.postValue("getStoreCountInfo : " + e.message)
                    }
                }

                override fun onFailure(call: Call<CommonModel>, t: Throwable) {
                    super.onFailure(call, t)
                    errorMessageData.postValue("getStoreCountInfo : " + t.message)
                }
            })
        } catch (e: Exception) {
            errorMessageData.postValue("getStoreCountInfo : " + e.message)
        }
    }

    /**
     * Fetches market data for the given type into storeMain.
     */
    fun getStoreCheckApi(authorization: String, type: String) {
        repository.getBizMarketMain(
            authorization, Utils.getUserAgent(mCtx), "application/json", type
        ).enqueue(object : Retrofit2Callback<BizMarketModel> {
            override fun onResponse(call: Call<BizMarketModel>, response: Response<BizMarketModel>) {
                super.onResponse(call, response)
                try {
                    // Only the HTTP status and a non-null body are checked, so a body whose code
                    // field signals an error still reaches storeMain.
                    if (response.isSuccessful && response.body() != null) {
                        storeMainLiveData.postValue(response.body())
                    } else {
                        errorMessageData.postValue("getStoreMain : ResponseError")
                    }
                } catch (e: Exception) {
                    errorMessageData.postValue("getStoreMain : " + e.message)
                }
            }

            override fun onFailure(call: Call<BizMarketModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("getStoreMain : " + t.message)
            }
        })
    }

    /**
     * Uses the same endpoint and arguments as getStoreCheckApi but posts to storeBasket, so which
     * LiveData is filled depends on the method called, not on type.
     */
    fun getStoreBasketApi(authorization: String, type: String) {
        repository.getBizMarketMain(
            authorization, Utils.getUserAgent(mCtx), "application/json", type
        ).enqueue(object : Retrofit2Callback<BizMarketModel> {
            override fun onResponse(call: Call<BizMarketModel>, response: Response<BizMarketModel>) {
                super.onResponse(call, response)
                try {
                    if (response.isSuccessful && response.body() != null) {
                        storeBasketLiveData.postValue(response.body())
                    } else {
                        errorMessageData.postValue("getStoreMain : ResponseError")
                    }
                } catch (e: Exception) {
                    errorMessageData.postValue("getStoreMain : " + e.message)
                }
            }

            override fun onFailure(call: Call<BizMarketModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("getStoreMain : " + t.message)
            }
        })
    }

    /**
     * Uses the same endpoint and arguments again, with the result posted to storeOrder.
     */
    fun getStoreOrderApi(authorization: String, type: String) {
        repository.getBizMarketMain(
            authorization, Utils.getUserAgent(mCtx), "application/json", type
        ).enqueue(object : Retrofit2Callback<BizMarketModel> {
            override fun onResponse(call: Call<BizMarketModel>, response: Response<BizMarketModel>) {
                super.onResponse(call, response)
                try {
                    if (response.isSuccessful && response.body() != null) {
                        storeOrderLiveData.postValue(response.body())
                    } else {
                        errorMessageData.postValue("getStoreMain : ResponseError")
                    }
                } catch (e: Exception) {
                    errorMessageData.postValue("getStoreMain : " + e.message)
                }
            }

            // A transport failure has no response to read, so only the throwable's message is
            // posted.
            override fun onFailure(call: Call<BizMarketModel>, t: Throwable) {
                super.onFailure(call, t)
                errorMessageData.postValue("getStoreMain : " + t.message)
            }
        })
    }
}
