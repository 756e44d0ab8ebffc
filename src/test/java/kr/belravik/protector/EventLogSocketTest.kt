package kr.belravik.protector

import java.util.concurrent.ConcurrentLinkedQueue
import kr.belravik.protector.utils.socket.DataCallback
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import kr.belravik.protector.utils.socket.SocketEnums
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event log as IntroActivity starts it: init on connect, then page and click events, each acknowledged. */
@RunWith(RobolectricTestRunner::class)
class EventLogSocketTest {

    @Test
    fun eventsKeptPerDevice() {
        val app = Stubs.app()
        val acks = ConcurrentLinkedQueue<DataCallback.Ack>()
        EventGatheringSocketManager.setDataCallback { if (it is DataCallback.Ack) acks.add(it) }
        EventGatheringSocketManager.setStatusCallback {
            if (it.status == SocketEnums.Status.CONNECTED) {
                EventGatheringSocketManager.sendInitData(null, app)
                EventGatheringSocketManager.sendPageCode(1001, SocketEnums.PageCode.HOME)
            }
        }
        EventGatheringSocketManager.connect()
        Stubs.await { acks.takeIf { it.size == 2 } }
        EventGatheringSocketManager.sendClickEvent("home_care")
        Stubs.await { acks.takeIf { it.size == 3 } }
        EventGatheringSocketManager.release()

        assertEquals(setOf(200), acks.map { (it.data as org.json.JSONObject).getInt("code") }.toSet())
        val events = Stubs.servers.eventLog.events(Stubs.DEVICE_ID).takeLast(3)
        assertEquals(listOf("ptr_init", "ptr_event_view", "ptr_event_click"), events.map { it["event"] })
        assertEquals(listOf("P-MHMPG", "home_care"), listOf(events[1]["page_code"], events[2]["button_id"]))
    }
}
