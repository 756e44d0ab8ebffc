package kr.belravik.protector

import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.repository.HomeRepository
import kr.belravik.protector.data.viewModel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home banners as HomeActivity asks for them: a guest and a member see different ones. */
@RunWith(RobolectricTestRunner::class)
class HomeApiTest {

    @Test
    fun bannersForGuestAndMember() {
        val app = Stubs.app()
        val guest = HomeViewModel(app, HomeRepository(BaseRetrofitClient.homeService()))
        guest.getHomeBannerListApi("")
        val home = Stubs.await { guest.homeList.value }
        assertEquals(listOf("banner/main_care.png", "banner/main_companion.png", "banner/main_story.png"), home.top.map { it.img })
        assertEquals(listOf("video", 0, "banner/svc_funeral.png"), listOf(home.top[2].contentType, home.locationAgree, home.svcBanner.path))

        val pref = Stubs.signIn()
        val member = HomeViewModel(app, HomeRepository(BaseRetrofitClient.homeService()))
        member.getHomeBannerListApi(pref.authorization!!)
        assertEquals(4, Stubs.await { member.homeList.value }.top.size)

        member.getHomeBannerListApi("Bearer expired-token")
        assertEquals("getHomeBannerList : 인증 정보가 올바르지 않습니다", Stubs.await { member.errorMessage.value })
    }
}
