package kr.belravik.protector

import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.repository.CommunityRepository
import kr.belravik.protector.data.viewModel.CommunityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The community page's calls, as CommunityActivity makes them: main list, then the lists of a tab. */
@RunWith(RobolectricTestRunner::class)
class CommunityApiTest {

    @Test
    fun mainListAndTabLists() {
        val viewModel = CommunityViewModel(Stubs.app(), CommunityRepository(BaseRetrofitClient.communityService()))
        viewModel.getCommunityMainListApi()
        val main = Stubs.await { viewModel.communityMainList.value }
        assertEquals(3, main.guideBook.size)
        // This week's most read: older items are left out, the rest ordered by views.
        assertEquals(listOf(703, 701, 702, 705), main.popularList.infoList.map { it.id })
        assertEquals(listOf(802, 803, 801, 805), main.popularList.qnaList.map { it.id })

        val tab = main.infoTagList[1]
        viewModel.getCommunityInfoListApi("", tab.id)
        val infos = Stubs.await { viewModel.communityInfoList.value }.list
        assertEquals(listOf(703, 704), infos.map { it.id })
        assertTrue(infos.all { it.categoryName == tab.categoryName })

        viewModel.getCommunityQnaListApi("", main.qnaTagList[0].id)
        assertEquals(listOf(801, 802), Stubs.await { viewModel.communityQnaList.value }.list.map { it.id })
        viewModel.getCommunityQnaListApi("", 99)
        assertEquals("getCommunityQnaListApi : 카테고리를 찾을 수 없습니다: 99", Stubs.await { viewModel.errorMessage.value })
    }
}
