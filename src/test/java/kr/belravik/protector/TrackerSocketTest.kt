/*
 * Checks that a tracker report sent by SocketService reaches the accompany room that
 * AccompanySocketManager has joined. The order of steps matters: the manager connects and joins
 * room 77, and both the join's ack and its response must arrive before the service starts. The
 * service is then started twice on one instance, first with page-code data and then in accompany
 * mode for job 77. The caregiver-location response on the manager's data callback is decoded and
 * checked, and so is the page code last recorded by the tracker server.
 */
package kr.belravik.protector

import android.content.Intent
import com.google.gson.Gson
import java.util.concurrent.ConcurrentLinkedQueue
import kr.belravik.protector.data.model.AccompanyModel
import kr.belravik.protector.data.model.SocketModel
import kr.belravik.protector.utils.socket.AccompanySocketManager
import kr.belravik.protector.utils.socket.DataCallback
import kr.belravik.protector.utils.socket.SocketEnums
import kr.belravik.protector.utils.socket.SocketService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The accompany room: the web view's AccompanySocketManager joins job 77 on /accompany; SocketService
 * sends its page code on /protector and its tracker reports, which reach the room's other side.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerSocketTest {

    @Test
    fun trackerReachesTheOtherSide() {
        // This starts the servers and gives the device an ANDROID_ID before any client reads them.
        Stubs.app()
        // The queue is concurrent, so the callback can add entries from any thread while `await`
        // scans it on the test thread.
        val received = ConcurrentLinkedQueue<DataCallback>()
        AccompanySocketManager.setDataCallback { received.add(it) }
        AccompanySocketManager.setStatusCallback {
            // The join is sent from the status callback, so it goes out only after a CONNECTED
            // status.
            if (it.status == SocketEnums.Status.CONNECTED) AccompanySocketManager.joinRoom(77)
        }
        AccompanySocketManager.connect()
        // Both waits must pass: the first finds the server's ack of the join request, the second
        // finds the server's reply that the room was joined.
        Stubs.await { received.firstOrNull { it is DataCallback.Ack && it.eventReq == SocketEnums.EventReq.A_JOIN_ROOM } }
        Stubs.await { received.firstOrNull { it is DataCallback.Response && it.eventRes == SocketEnums.EventRes.A_JOIN_ROOM } }

        // Start id 1 delivers the page-code model. `withIntent` below reuses the same service
        // instance for start id 2.
        val service = Robolectric.buildService(SocketService::class.java,
            Intent().putExtra("data", SocketModel(code = SocketEnums.PageCode.KAKAO_MAP.toString(), userId = 1001, occurAt = 1L)))
            .create().startCommand(0, 1)
        // The jobId 77 here must match the room joined above, or the report would not come back on
        // this socket.
        service.withIntent(Intent().putExtra("accompany", true).putExtra("jobId", 77)).startCommand(0, 2)
        val location = Stubs.await {
            received.firstOrNull { it is DataCallback.Response && it.eventRes == SocketEnums.EventRes.A_CAREGIVER_LOCATION } as DataCallback.Response?
        }
        service.destroy()
        AccompanySocketManager.release()

        // The response's data is turned back into JSON text and decoded. The report must carry
        // type "P" and the job id 77.
        val report = Gson().fromJson(location.data.toString(), AccompanyModel::class.java)
        assertEquals(listOf("P", 77), listOf(report.type, report.id))
        // The tracker server records its actions as they arrive, so the check waits until at least
        // one has been recorded and then reads the last one.
        assertEquals("P-DPRMV", Stubs.await { Stubs.servers.tracker.actions().lastOrNull() }["page_code"])
    }
}
