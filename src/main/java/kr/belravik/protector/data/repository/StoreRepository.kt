/*
 * Wraps StoreService to get store counts and the business market main page, and returns Calls that
 * have not been run.
 */
package kr.belravik.protector.data.repository

import kr.belravik.protector.data.api.StoreService
import kr.belravik.protector.data.model.BizMarketModel
import kr.belravik.protector.data.model.CommonModel
import retrofit2.Call

class StoreRepository(
    private val service: StoreService
) {

    /**
     * Unlike the other methods, this one takes a single token and no user agent.
     */
    fun getStoreCountInfo(token: String): Call<CommonModel> = service.getStoreCountInfo(token)

    fun getBizMarketMain(authorization: String, userAgent: String, userType: String, type: String): Call<BizMarketModel> = service.getBizMarketMain(authorization, userAgent, userType, type)

}
