package kr.belravik.protector

import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.repository.StoreRepository
import kr.belravik.protector.data.viewModel.StoreViewModel
import kr.belravik.protector.utils.Utils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store counts and links as MyPageActivity and the store shortcut ask for them. */
@RunWith(RobolectricTestRunner::class)
class StoreApiTest {

    @Test
    fun countsAndStoreLinks() {
        val pref = Stubs.signIn()
        val viewModel = StoreViewModel(Stubs.app(), StoreRepository(BaseRetrofitClient.storeService()))
        viewModel.getStoreCountInfo(Utils.md5Encryption("belravik${pref.userId}"))
        val counts = JSONObject(com.google.gson.Gson().toJson(Stubs.await { viewModel.storeCountInfo.value }.data))
        assertEquals(listOf(2, 5), listOf(counts.getInt("cart_count"), counts.getInt("order_count")))

        viewModel.getStoreBasketApi(pref.authorization!!, "sso/basket")
        assertTrue(Stubs.await { viewModel.storeBasket.value }.data.url.startsWith("https://shop.example/order/cart?sso_token="))

        // Signed out, the shortcut gets no link but a message to show.
        viewModel.getStoreCheckApi("", "sso")
        val refused = Stubs.await { viewModel.storeMain.value }
        assertNull(refused.data)
        assertEquals(401, refused.code)
    }
}
