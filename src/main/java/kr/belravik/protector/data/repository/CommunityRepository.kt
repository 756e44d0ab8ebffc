/*
 * Exposes the community main, info and Q&A lists from CommunityService as Retrofit Calls that have
 * not been run yet.
 */
package kr.belravik.protector.data.repository

import kr.belravik.protector.data.api.CommunityService
import kr.belravik.protector.data.model.CommunityInfoListModel
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.data.model.CommunityQnaListModel
import retrofit2.Call

class CommunityRepository (
    private val service: CommunityService
) {

    /**
     * The main list needs only the user agent. The info and Q&A lists also take an authorization
     * value and an Int id, both passed through unchanged.
     */
    fun getCommunityMainList(userAgent: String): Call<CommunityMainListModel> = service.getCommunityMainList(userAgent)
    fun getCommunityInfoList(authorization: String, userAgent: String, id: Int): Call<CommunityInfoListModel> = service.getCommunityInfoList(authorization, userAgent, id)
    fun getCommunityQnaList(authorization: String, userAgent: String, id: Int): Call<CommunityQnaListModel> = service.getCommunityQnaList(authorization, userAgent, id)

}
