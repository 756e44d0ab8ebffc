package kr.belravik.protector

import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import io.socket.client.IO
import io.socket.client.Socket
import kr.belravik.protector.ui.WebViewActivity
import kr.belravik.protector.utils.socket.AccompanySocketManager
import kr.belravik.protector.utils.webview.WebViewBridge
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.util.Collections
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AccompanyTest {
    private val app = RuntimeEnvironment.getApplication()
    private val services = HashMap<ComponentName, ServiceController<out Service>>()

    /** What the system does with the app's startService / stopService calls. */
    private fun system() {
        while (true) {
            val i = shadowOf(app).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val c = services.getOrPut(i.component!!) { Robolectric.buildService(Class.forName(i.component!!.className) as Class<Service>, i).create() }
            c.withIntent(i).startCommand(0, 1)
        }
        while (true) {
            val i = shadowOf(app).nextStoppedService ?: break
            services.remove(i.component!!)?.destroy()
        }
    }

    private fun wait(ms: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); system(); if (done()) return; Thread.sleep(50) }
    }

    @Test
    fun probe() {
        val stubs = stub.StubServers.start()
        Host.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val a = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("webViewUrl", Constants.COMPANION_MAIN_URL)).setup().get()
        val web = shadowOf(a.binding.webView)
        val bridge = web.getJavascriptInterface("AndroidApp") as WebViewBridge
        println("PROBE base=${stubs.base} sock=${Constants.SOCKET_BASE_URL}")
        try { val c = java.net.URL(Constants.SOCKET_BASE_URL + "/accompany/?EIO=4&transport=polling").openConnection() as java.net.HttpURLConnection; c.connectTimeout = 3000; c.readTimeout = 3000
            println("PROBE http=${c.responseCode} ${c.inputStream.readBytes().toString(Charsets.UTF_8)}") } catch (e: Exception) { println("PROBE http fail $e") }

        // caregiver
        val got = Collections.synchronizedList(ArrayList<String>())
        val cg = IO.socket(Constants.SOCKET_BASE_URL, IO.Options().apply { path = "/accompany"; transports = arrayOf("websocket") })
        cg.on(Socket.EVENT_CONNECT) { println("PROBE cg connected") }.on(Socket.EVENT_CONNECT_ERROR) { println("PROBE cg err ${it.toList()} ${(it.firstOrNull() as? Exception)?.cause}") }.on(Socket.EVENT_DISCONNECT) { println("PROBE cg disc ${it.toList()}") }
        cg.on("accompanyRes") { got.add("res " + it[0]) }.on("accompanyLocation") { got.add("loc " + it[0]) }
        cg.connect()
        cg.emit("accompanyRoom", 7)
        wait(2000) { got.isNotEmpty() }
        println("PROBE cg=$got")
        io.socket.thread.EventThread::class.java.declaredFields.forEach { f -> if (java.lang.reflect.Modifier.isStatic(f.modifiers)) { f.isAccessible = true; println("PROBE ET ${f.name}=${f.get(null)}") } }
        Thread.getAllStackTraces().forEach { (t, st) -> if (st.any { it.className.startsWith("io.socket") || it.className.startsWith("kr.belravik") }) println("PROBE T ${t.name} ${t.state}\n  " + st.take(40).joinToString("\n  ")) }

        thread { bridge.connectLocationRoom(7) }.join()
        wait(3000)
        println("PROBE after join loc=${stubs.tracker.locations(7)}")
        cg.emit("accompanyRoom", 7)
        wait(2000)
        println("PROBE cg=$got"); got.clear()

        thread { bridge.getAccompanyInfo("1", 7) }.join()
        wait(4000) { got.any { it.startsWith("loc") } }
        println("PROBE page=${web.lastLoadedUrl}")
        println("PROBE cg=$got server=${stubs.tracker.locations(7)}")

        cg.emit("accompanyTracker", JSONObject("""{"type":"C","id":7,"gps":true,"ble":false,"soc":55,"lat":37.5,"lon":127.0,"dist":1,"reg":"${System.currentTimeMillis()}"}"""))
        wait(2000)
        thread { bridge.showNativeKakaoMap() }.join()
        wait(500)
        println("PROBE map vis=${a.binding.mapViewArea.visibility == View.VISIBLE}")
        val mv = a.binding.mapView.getChildAt(0) as net.daum.mf.map.api.MapView
        println("PROBE markers=${mv.poiItems.map { it.itemName + "@" + it.mapPoint.mapPointGeoCoord.latitude + "," + it.mapPoint.mapPointGeoCoord.longitude }} centre=${mv.mapCenterPoint?.mapPointGeoCoord?.latitude}")
        mv.tapPOIItem(mv.poiItems.first { it.itemName == "간병인" })
        wait(500)
        val d = a.supportFragmentManager.findFragmentByTag("location dialog")
        println("PROBE dialog=$d view=${d?.view?.let { v -> listOf(R.id.dialog_location_time, R.id.dialog_location_battery, R.id.dialog_location_gps, R.id.dialog_location_network).map { v.findViewById<android.widget.TextView>(it).text } }}")
        a.findViewById<View>(R.id.btn_map_view_close).performClick()
        println("PROBE map closed=${a.binding.mapViewArea.visibility}")

        thread { bridge.finishAccompanyInfo("stop") }.join()
        wait(4000)
        val n1 = stubs.tracker.locations(7)["P"]?.get("reg"); wait(3500)
        println("PROBE stopped: ${n1 == stubs.tracker.locations(7)["P"]?.get("reg")}")
        thread { bridge.getAccompanyInfo("1", 7) }.join()
        wait(3500)
        println("PROBE restarted: ${n1 != stubs.tracker.locations(7)["P"]?.get("reg")}")
        thread { bridge.finishAccompanyInfo("finish") }.join()
        wait(500)
        println("PROBE finished services=${services.keys} finishedJob=${a.finishedJobId}")

        // job 5
        AccompanySocketManager.startPollingAccompanyInfo(a, 7)
        wait(5000)
        val f = kr.belravik.protector.utils.socket.SocketManager::class.java.getDeclaredField("socket\$delegate").apply { isAccessible = true }
        println("PROBE mgr connected=${((f.get(AccompanySocketManager) as Lazy<*>).value as Socket).connected()} job=${a.currentJobId}")
        println("PROBE poll page=${web.lastLoadedUrl} services=${services.keys} server=${stubs.tracker.locations(7)}")
        AccompanySocketManager.stopPollingAccompanyInfo()
        wait(500)
        println("PROBE after stop services=${services.keys}")
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setProviderEnabled("gps", false)
        AccompanySocketManager.startPollingAccompanyInfo(a, 7)
        wait(3000)
        println("PROBE gpsoff page=${web.lastLoadedUrl} forResult=${shadowOf(a).nextStartedActivityForResult} toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        cg.close()
    }
}
