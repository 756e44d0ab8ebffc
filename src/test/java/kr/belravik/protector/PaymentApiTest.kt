package kr.belravik.protector

import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.model.PaymentModel
import kr.belravik.protector.data.repository.CommonRepository
import kr.belravik.protector.data.viewModel.CommonViewModel
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.utils.encryption.RSAChiper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.Billing

/** Easy payment with a card registered as CardRegisterActivity does it; the billing stand-in answers unpaid unless switched. */
@RunWith(RobolectricTestRunner::class)
class PaymentApiTest {

    @Test
    fun cardPayment() {
        val pref = Stubs.signIn()
        val viewModel = CommonViewModel(Stubs.app(), CommonRepository(BaseRetrofitClient.commonService()))
        var keyed: Boolean? = null
        viewModel.getRSAPublicKeyApi(pref) { keyed = it }
        assertTrue(Stubs.await { keyed })
        val card = Card().apply {
            cardData = RSAChiper.encode(pref.rsaPublicKey, JSONObject().put("cardno", "4111111111111111")
                .put("expyear", "2099").put("expmon", "12").put("expdt", "9912").toString())
            cardEmail = "guardian.kim@example.com"
        }
        val results = mutableListOf<PaymentModel>()
        viewModel.easyPayment.observeForever { results.add(it) }
        fun pay(order: Int, amount: Int, installment: Int): PaymentModel {
            val n = results.size
            viewModel.easyPaymentApi(pref, "care", JSONObject().put("id", 41).put("order_name", "김보호").put("order_number", order)
                .put("good_name", "간병 서비스").put("phone", "01012345678").put("amount", amount), card, installment)
            return Stubs.await { results.getOrNull(n) }
        }

        assertEquals(402, pay(9001, 30000, 0).code)
        assertEquals(400, pay(9002, 30000, 2).code)
        Billing.setPaid(true)
        try {
            val paid = pay(9003, 120000, 2)
            assertEquals(200, paid.code)
            assertTrue(paid.data.resultUrl.startsWith("/pg/easy/result/PG"))
            assertEquals(409, pay(9003, 120000, 2).code)
        } finally {
            Billing.setPaid(false)
        }
        assertEquals(mapOf("ordernumber" to "9003", "installment" to "03"),
            Stubs.servers.backend.payments().last { it["approval"] != null }.filterKeys { it == "ordernumber" || it == "installment" })
    }
}
