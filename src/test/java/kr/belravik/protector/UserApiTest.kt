package kr.belravik.protector

import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.repository.CommonRepository
import kr.belravik.protector.data.repository.HomeRepository
import kr.belravik.protector.data.repository.UserRepository
import kr.belravik.protector.data.viewModel.CommonViewModel
import kr.belravik.protector.data.viewModel.HomeViewModel
import kr.belravik.protector.data.viewModel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Social sign-in, my page, the location-terms agreement (seen on home) and the location use record. */
@RunWith(RobolectricTestRunner::class)
class UserApiTest {

    @Test
    fun signInMyPageAndLocation() {
        val pref = Stubs.signIn()
        val app = Stubs.app()
        val users = UserViewModel(app, UserRepository(BaseRetrofitClient.userService()))
        users.getUserInfoApi(pref.authorization!!)
        val info = Stubs.await { users.userInfo.value }
        assertEquals(listOf("김보호", "01012345678", "kakao", 3, "0"), listOf(info.name, info.phone, info.typeSocial, info.careCount, info.funeralServiceCount))

        users.userLocationClauseApi(pref)
        assertEquals(200, Stubs.await { users.userLocationClause.value })
        val home = HomeViewModel(app, HomeRepository(BaseRetrofitClient.homeService()))
        home.getHomeBannerListApi(pref.authorization!!)
        assertEquals(1, Stubs.await { home.homeList.value }.locationAgree)

        CommonViewModel(app, CommonRepository(BaseRetrofitClient.commonService())).userLocationSaveApi(pref, "주변 병원·약국 찾기 서비스")
        val saved = Stubs.await { Stubs.servers.backend.locations().lastOrNull()?.takeIf { it["service_info"] == "주변 병원·약국 찾기 서비스" } }
        assertEquals(pref.userId, saved["user_id"].toString())

        // An account the backend does not know yet signs up: a new member without a phone.
        System.setProperty("stub.sns.id", "3000000099")
        try {
            val newcomer = Stubs.signIn()
            users.getUserInfoApi(newcomer.authorization!!)
            val fresh = Stubs.await { users.userInfo.value?.takeIf { it.id.toString() == newcomer.userId } }
            assertEquals(listOf(true, "", 0), listOf(fresh.id > 1002, fresh.phone, fresh.careCount))
        } finally {
            System.setProperty("stub.sns.id", "3000000001")
        }
    }
}
