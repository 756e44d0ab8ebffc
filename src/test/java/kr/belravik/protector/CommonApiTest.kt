package kr.belravik.protector

import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.model.CommonModel
import kr.belravik.protector.data.repository.CommonRepository
import kr.belravik.protector.data.viewModel.CommonViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device registration, version check, RSA key, push token and device log, as IntroActivity and the web view call them. */
@RunWith(RobolectricTestRunner::class)
class CommonApiTest {

    @Test
    fun deviceVersionKeyPushTokenAndLog() {
        val pref = Stubs.signIn()
        val app = Stubs.app()
        val viewModel = CommonViewModel(app, CommonRepository(BaseRetrofitClient.commonService()))
        var registered: Boolean? = null
        viewModel.setDeviceIdApi(Stubs.DEVICE_ID) { registered = it }
        assertTrue(Stubs.await { registered })

        var version: List<CommonModel?>? = null
        viewModel.setVersionApi(pref.authorization, Stubs.DEVICE_ID, "adid-1") { version = listOf(it) }
        assertEquals(mapOf("last_version" to "3.4.16", "flag" to false), Stubs.await { version }[0]!!.data)

        var keyed: Boolean? = null
        viewModel.getRSAPublicKeyApi(pref) { keyed = it }
        assertTrue(Stubs.await { keyed } && pref.rsaPublicKey!!.length > 300)

        var pushed = false
        viewModel.registerPushTokenApi(pref, "push-token-1", Stubs.DEVICE_ID) { pushed = true }
        Stubs.await { pushed.takeIf { it } }
        viewModel.sendDeviceLog(pref, "test error message")
        val device = Stubs.await { Stubs.servers.backend.device(Stubs.DEVICE_ID)?.takeIf { (it["logs"] as List<*>).isNotEmpty() } }
        assertEquals(listOf(true, "adid-1", "push-token-1"), listOf(device["registered"], device["adid"], device["push_token"]))
        assertTrue((device["logs"] as List<*>)[0].toString().contains("Error Message : test error message"))

        // A body encrypted with another user's id is refused, and the app signs out on that 400.
        pref.userId = "9999"
        viewModel.registerPushTokenApi(pref, "push-token-2", Stubs.DEVICE_ID)
        assertEquals(400, Stubs.await { viewModel.statusCode.value })
    }
}
