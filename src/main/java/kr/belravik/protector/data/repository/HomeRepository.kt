/*
 * Fetches the home banner list from HomeService and returns the Retrofit Call without running it,
 * so the caller chooses how it runs.
 */
package kr.belravik.protector.data.repository

import kr.belravik.protector.data.api.HomeService
import kr.belravik.protector.data.model.HomeListModel
import retrofit2.Call

class HomeRepository(
    private val service: HomeService
) {

    fun getHomeBannerList(authorization: String, userAgent: String): Call<HomeListModel> = service.getHomeBannerList(authorization, userAgent)

}
