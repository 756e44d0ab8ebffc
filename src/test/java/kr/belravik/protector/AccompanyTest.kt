/*
 * Drives accompany tracking end to end under Robolectric. A WebViewActivity is opened on the
 * companion page, and its AndroidApp bridge is called from a background thread, as page JavaScript
 * would call it. A Socket.IO client plays the caregiver in the same job room on the tracker that
 * stub.StubServers starts. Started and stopped services are run by hand through system(), and
 * await keeps idling the main looper and running that step until a condition holds or its time
 * runs out. The tests check what the page hears through locationServiceResult, what the caregiver
 * receives, what the map shows and which services are still alive.
 */
package kr.belravik.protector

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.widget.TextView
import io.socket.client.IO
import io.socket.client.Socket
import java.text.SimpleDateFormat
import java.util.Collections
import kotlin.concurrent.thread
import kr.belravik.protector.service.AccompanySocketService
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.socket.AccompanySocketManager
import kr.belravik.protector.utils.webview.WebViewBridge
import net.daum.mf.map.api.MapView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Accompany tracking as the companion page drives it through the AndroidApp bridge, against the
 * tracker stand-in: a caregiver socket on the other side of the job's room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FrameworkResultReceiver::class])
class AccompanyTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read calls StubServers.start() again. Tests read tracker.locations(jobId)
     * by sender type and then by report field.
     */
    private val tracker get() = stub.StubServers.start().tracker
    /**
     * Controllers keyed by component, so a second startService for the same service reaches the
     * instance that already exists.
     */
    private val services = HashMap<ComponentName, ServiceController<out Service>>()
    /**
     * Synchronized because the socket's listener threads add to these lists while the test thread
     * reads them.
     */
    private val heard = Collections.synchronizedList(ArrayList<JSONObject>())
    private val joined = Collections.synchronizedList(ArrayList<JSONObject>())
    private var caregiver: Socket? = null
    private lateinit var page: WebViewActivity
    private lateinit var bridge: WebViewBridge

    /** What the system does with the app's startService / stopService calls. */
    private fun system() {
        // Drains every started-service intent of this app's package. The first intent for a
        // component creates the service, and every intent then goes to onStartCommand.
        generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.packageName == app.packageName }.forEach { i ->
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(i.component!!) { Robolectric.buildService(Class.forName(i.component!!.className) as Class<Service>, i).create() }
                .withIntent(i).startCommand(0, 1)
        }
        // A stopService call removes its controller and destroys the service.
        generateSequence { shadowOf(app).nextStoppedService }.forEach { services.remove(it.component)?.destroy() }
        // A service that stopped itself is destroyed and dropped too. Without this step,
        // services.isEmpty() would never hold after a service ends on its own.
        services.entries.removeIf { (_, c) -> shadowOf(c.get()).isStoppedBySelf.also { if (it) c.destroy() } }
    }

    /**
     * Returns the first non-null value, or null once ms has passed. A lambda that always gives
     * null makes this a plain wait that keeps the looper and services moving.
     */
    private fun <T> await(ms: Long = 15_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (true) {
            // Each pass runs pending main-thread work, then the queued service starts and stops,
            // and only then checks the condition.
            shadowOf(Looper.getMainLooper()).idle(); system()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(50)
        }
    }

    private fun open(gps: Boolean = true) {
        Host.start()
        // Both location permissions are granted and the network provider is on, so only GPS
        // differs between the tests that use the defaults.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }
        page = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("webViewUrl", Constants.COMPANION_MAIN_URL)).setup().get()
        // The tests call the same object the page has, which is registered as the AndroidApp
        // interface.
        bridge = shadowOf(page.binding.webView).getJavascriptInterface("AndroidApp") as WebViewBridge
    }

    /** The page calls the bridge from its JavaScript thread. */
    private fun js(call: WebViewBridge.() -> Unit) = thread { bridge.call() }.join()

    /**
     * The page's answers arrive as URLs loaded into the web view. An earlier locationServiceResult
     * URL can satisfy stateJs, so tests that expect a change wrap stateJs in their own await.
     */
    private fun lastJs() = shadowOf(page.binding.webView).lastLoadedUrl

    /** What the page's locationServiceResult last got. */
    private fun stateJs() = await { lastJs()?.takeIf { "locationServiceResult" in it } }!!.substringAfter("('").substringBefore("')")

    /** The caregiver's app in the job's room; returns the room's size once joined. */
    private fun caregiverJoins(jobId: Int): Int? {
        // Cleared so that the room size read below comes from this join's accompanyRes.
        joined.clear()
        // One caregiver socket per test, reused by later joins. Its listeners collect every
        // accompanyRes and accompanyLocation it receives.
        caregiver = caregiver ?: IO.socket(Constants.SOCKET_BASE_URL, IO.Options().apply { path = "/accompany" }).apply {
            on("accompanyRes") { joined.add(it[0] as JSONObject) }
            on("accompanyLocation") { heard.add(it[0] as JSONObject) }
            connect()
        }
        caregiver!!.emit("accompanyRoom", jobId)
        // Gives null if no answer arrives within 15 s.
        return await { joined.firstOrNull()?.getInt("members") }
    }

    /**
     * Only type P reports count. after skips any report whose reg is at or below that time, which
     * tells a resumed report from one sent before a stop.
     */
    private fun protectorReport(after: Long = 0) = await { heard.lastOrNull { it.getString("type") == "P" && it.getLong("reg") > after } }

    @After
    fun close() {
        // Closing the socket, destroying the services still held and releasing the shared manager
        // keep one test's state out of the next test.
        caregiver?.close()
        services.values.forEach { it.destroy() }
        AccompanySocketManager.release()
    }

    @Test
    fun getAccompanyInfoTellsStateAndTracksBothSides() {
        open()
        caregiverJoins(61)
        js { connectLocationRoom(61) }
        js { getAccompanyInfo("1", 61) }
        // The page gets device and permission state as one JSON string, and with everything
        // granted and enabled each flag is true.
        assertEquals("""{"deviceBluetooth":true,"accessRightBluetooth":true,"deviceGps":true,"isAlwaysGps":true}""", stateJs())
        val report = protectorReport()!!
        assertEquals(listOf(61, true, 100), listOf(report.getInt("id"), report.getBoolean("gps"), report.getInt("soc")))

        // A caregiver report, type C, sent into the room has to appear as a marker named
        // caregiver_name at its latitude and longitude.
        caregiver!!.emit("accompanyTracker", JSONObject("""{"type":"C","id":61,"gps":true,"ble":true,"soc":40,"lat":37.55,"lon":126.97,"dist":1,"reg":"1700000000000"}"""))
        val map = page.binding.mapView.getChildAt(0) as MapView
        val c = await { map.findPOIItemByName(page.getString(R.string.caregiver_name)).firstOrNull() }!!
        assertEquals(listOf(37.55, 126.97), c.mapPoint.mapPointGeoCoord.let { listOf(it.latitude, it.longitude) })
    }

    @Test
    fun gpsOffIsToldToThePageAndNothingIsSent() {
        open(gps = false)
        js { getAccompanyInfo("1", 62) }
        // With GPS off, the page hears deviceGps false and no service is left, so nothing is
        // reported.
        assertTrue(stateJs().contains("\"deviceGps\":false"))
        assertTrue(services.isEmpty())
    }

    @Test
    fun connectLocationRoomJoinsWithoutSending() {
        open()
        js { connectLocationRoom(63) }
        // The 3 s pause lets the protector's join reach the server first, and a count of 2 shows
        // both sides are in the room.
        await(3000) { null }
        assertEquals(2, caregiverJoins(63))
        // Joining alone must not store a protector location for the job.
        assertNull(tracker.locations(63)["P"])
    }

    @Test
    fun finishAccompanyInfoStopsAndFinishes() {
        open()
        caregiverJoins(64)
        js { connectLocationRoom(64) }
        js { getAccompanyInfo("1", 64) }
        protectorReport()
        js { finishAccompanyInfo("stop") }
        await(4000) { null }
        // After stop, the last stored protector reg has to stay the same 4 s later, while the job
        // stays open.
        val stopped = tracker.locations(64)["P"]!!["reg"].toString().toLong()
        await(4000) { null }
        assertEquals(stopped, tracker.locations(64)["P"]!!["reg"].toString().toLong())

        // Reconnecting has to bring back reports newer than the last one sent before the stop.
        js { reconnectAccompanySocket(64) }
        assertTrue(protectorReport(stopped) != null)

        js { finishAccompanyInfo("finish") }
        await { services.takeIf { it.isEmpty() } }
        // finish ends every service and hands the job id to the page, and after that
        // getAccompanyInfo for the same job must start no service.
        assertEquals(64, page.finishedJobId)
        js { getAccompanyInfo("1", 64) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun kakaoMapShowsBothAndTheirSheet() {
        open()
        caregiverJoins(65)
        js { connectLocationRoom(65) }
        js { getAccompanyInfo("1", 65) }
        val p = protectorReport()!!
        // Today at hour 15, keeping the current minutes and seconds. The sheet must show this time
        // in the pattern below.
        val afternoon = java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, 15) }.timeInMillis
        caregiver!!.emit("accompanyTracker", JSONObject("""{"type":"C","id":65,"gps":false,"ble":false,"soc":55,"lat":37.5,"lon":127.0,"dist":1,"reg":"$afternoon"}"""))
        val map = page.binding.mapView.getChildAt(0) as MapView
        await { map.findPOIItemByName(page.getString(R.string.caregiver_name)).firstOrNull() }

        js { showNativeKakaoMap() }
        await { page.binding.mapViewArea.takeIf { it.visibility == View.VISIBLE } }
        // The map shows exactly two markers and is centred on the protector's last reported
        // latitude.
        assertEquals(setOf("보호자", "간병인"), map.poiItems.map { it.itemName }.toSet())
        assertEquals(p.getDouble("lat"), map.mapCenterPoint.mapPointGeoCoord.latitude, 1e-6)

        map.tapPOIItem(map.findPOIItemByName("간병인")[0])
        val sheet = await { page.supportFragmentManager.findFragmentByTag("location dialog")?.view }!!
        // For this report, where gps and ble are false, the sheet shows the time, 55%, OFF and 신호
        // 없음.
        assertEquals(
            listOf(SimpleDateFormat("yyyy년 MM월 dd일 HH:mm:ss").format(afternoon), "55%", "OFF", "신호 없음"),
            listOf(R.id.dialog_location_time, R.id.dialog_location_battery, R.id.dialog_location_gps, R.id.dialog_location_network)
                .map { sheet.findViewById<TextView>(it).text.toString() }
        )
        page.findViewById<View>(R.id.btn_map_view_close).performClick()
        // The close button hides the map area again.
        assertEquals(View.GONE, page.binding.mapViewArea.visibility)
    }

    @Test
    fun pollingServiceReportsThroughTheManager() {
        open()
        caregiverJoins(66)
        js { connectLocationRoom(66) }
        // The service here is started through the manager and not the bridge, yet the page is
        // still expected to get the full state.
        AccompanySocketManager.startPollingAccompanyInfo(page, 66)
        assertEquals("""{"deviceBluetooth":true,"accessRightBluetooth":true,"deviceGps":true,"isAlwaysGps":true}""", stateJs())
        // The service's reports carry milliseconds, the unit that SocketService sends and the location sheets read.
        val report = await { heard.lastOrNull { it.getString("type") == "P" } }!!
        assertEquals(66, report.getInt("id"))
        // A reg in seconds would differ from currentTimeMillis by far more than 60 000, so this
        // line checks the unit.
        assertTrue(Math.abs(report.getString("reg").toLong() - System.currentTimeMillis()) < 60_000)

        AccompanySocketManager.stopPollingAccompanyInfo()
        // takeIf turns false into null, so await keeps polling until no AccompanySocketService is
        // held.
        assertTrue(await { services.keys.none { it.className == AccompanySocketService::class.java.name }.takeIf { it } } == true)
    }

    @Test
    fun pollingWithoutPermissionAsksAndStartsAgain() {
        open()
        // Only the fine permission is denied, and the test still expects a request with code 9300
        // and deviceGps false.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AccompanySocketManager.startPollingAccompanyInfo(page, 67)
        val asked = await { shadowOf(page).lastRequestedPermission }!!
        assertEquals(9300, asked.requestCode)
        assertTrue(stateJs().contains("\"deviceGps\":false"))
        page.onRequestPermissionsResult(9300, asked.requestedPermissions, intArrayOf(-1, -1)) // denied: said, nothing starts
        assertEquals(page.getString(R.string.alert_msg_permission_location_denied_text), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedService())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Granting fine and answering 0, 0 (granted) has to start polling again and report
        // deviceGps true.
        page.onRequestPermissionsResult(9300, asked.requestedPermissions, intArrayOf(0, 0))
        assertTrue(await { stateJs().takeIf { it.contains("\"deviceGps\":true") } } != null)
    }

    @Test
    fun gpsOffWhilePollingAndTheSettingsAnswerStartsItAgain() {
        open()
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // GPS is switched off after opening, so starting the polling reports isAlwaysGps false and
        // leaves no service running.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        AccompanySocketManager.startPollingAccompanyInfo(page, 69)
        assertTrue(stateJs().contains("\"isAlwaysGps\":false"))
        await { services.takeIf { it.isEmpty() } }
        // The GPS popup (Play services' location settings) is not there under Robolectric: its answer is.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // An OK result for request 1200, with GPS back on, has to start the polling again.
        shadowOf(page).callOnActivityResult(1200, Activity.RESULT_OK, null)
        assertTrue(await { stateJs().takeIf { it.contains("\"isAlwaysGps\":true") } } != null)
    }

    @Test
    fun pollingWithNetworkProviderOffSaysSo() {
        open()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        AccompanySocketManager.startPollingAccompanyInfo(page, 68)
        // With the network provider off, the latest toast must be network_error_msg.
        assertEquals(page.getString(R.string.network_error_msg), await { ShadowToast.getTextOfLatestToast() })
    }
}

/**
 * ResultReceiver as the framework runs it: a receiver made with a Handler hears results on that
 * Handler's thread. (Robolectric's own shadow calls it at once on the sender's thread.)
 */
@Implements(ResultReceiver::class)
class FrameworkResultReceiver {
    @RealObject
    private lateinit var real: ResultReceiver

    @Implementation
    fun send(resultCode: Int, resultData: Bundle?) = reflector(Framework::class.java, real).send(resultCode, resultData)

    @ForType(ResultReceiver::class)
    interface Framework {
        @Direct
        fun send(resultCode: Int, resultData: Bundle?)
    }
}
