/*
 * Runs in the background and keeps two Socket.IO connections to the same base URL on different
 * paths: one for companion tracking and one for page actions. onCreate builds and connects both
 * connections. It also relays each "accompanyLocation" payload as a package-local NOTIFICATION
 * broadcast. onStartCommand acts on the intent extras: it starts location updates and a reporting
 * thread, joins a room once, forwards a SocketModel, or clears keepTracking. The reporting thread
 * reads the latitude and longitude written by the location callback, and the flags are shared
 * between commands, that thread and onDestroy.
 */
package kr.belravik.protector.utils.socket

import kr.belravik.protector.Constants
import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.IBinder
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket

import java.net.URISyntaxException

import kotlin.concurrent.thread

import kr.belravik.protector.MyBroadcastReceiver
import kr.belravik.protector.data.model.AccompanyModel
import kr.belravik.protector.data.model.SocketModel
import kr.belravik.protector.utils.device.BatteryHelper
import kr.belravik.protector.utils.device.BluetoothHelper
import kr.belravik.protector.utils.device.LocationHelper

import org.json.JSONObject

class SocketService : Service() {

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var socket: Socket? = null
    /**
     * Second connection, on the "/protector" path, used only to emit "action" events.
     */
    private var socketPageCode: Socket? = null
    private val gson = Gson()
    /**
     * Loop condition of the reporting thread; set true on each start command and false on "stop"
     * or destroy.
     */
    private var keepTracking = true
    /**
     * Makes "accompanyRoom" go out at most once until onDestroy resets it.
     */
    private var isJoin = false
    /**
     * Stops a second reporting thread from starting while one is still looping.
     */
    private var isThread = false
    private lateinit var locationManager: LocationManager
    /**
     * Stores the latest fix as Float, which keeps about seven significant digits of each
     * coordinate.
     */
    private val locationCallback: (android.location.Location) -> Unit = { location ->
        latitude = location.latitude.toFloat()
        longitude = location.longitude.toFloat()
    }

    /**
     * Written by the location callback and read by the reporting thread on every pass.
     */
    var latitude: Float = 0f

    var longitude: Float = 0f

    private val broadcastReceiver: MyBroadcastReceiver = object :
        MyBroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {}
    }

    override fun onCreate() {
        val filter = IntentFilter(
            ConnectivityManager.CONNECTIVITY_ACTION
        )
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(broadcastReceiver, filter)

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // init must run before the connect calls and handlers below, because both sockets stay
        // null until it succeeds.
        init()
        // The comparison with false skips a null socket as well as one that is already connected.
        if (socket?.connected() == false) socket?.connect()
        if (socketPageCode?.connected() == false) socketPageCode?.connect()

        socket!!.on(Socket.EVENT_CONNECT) { }
            .on(Socket.EVENT_DISCONNECT) {}
            .on(Socket.EVENT_CONNECT_ERROR) {}
            .on("accompanyRes") {}
            .on("accompanyLocation") {
                // The first argument goes out as a string under "obj", with the same action the
                // reporting thread uses; setPackage keeps the broadcast inside this app.
                if (it.isNotEmpty()) {
                    println("accompany Location: ${it[0]}")
                    val intent = Intent()
                    intent.action = "android.intent.action.NOTIFICATION"
                    intent.putExtra("obj", it[0].toString())
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                }
            }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no command, so the service only reports how it wants to be
        // restarted.
        if (intent == null) return START_REDELIVER_INTENT
        try {
            intent.let {
                if (it.hasExtra("accompany")) {
                    // jobId falls back to 1 when the extra is absent.
                    val jobId = it.getIntExtra("jobId", 1)
                    val startTracking = it.getBooleanExtra("accompany", false)
                    if (startTracking) {
                        startLocationBackground()
                        this.keepTracking = true
                        // If a thread is already looping, it keeps reporting with its original
                        // jobId, and this jobId is not used.
                        if (!this.isThread) sendAccompanyInfo(jobId)
                    } else {
                        // A false value joins room jobId as a listener; repeated false commands
                        // are ignored.
                        if (!this.isJoin) {
                            socket!!.emit("accompanyRoom", jobId)
                            this.isJoin = true
                        }
                    }
                } else if (it.hasExtra("data")) {
                    // A failed cast or a null socket throws, and the catch below drops the whole
                    // command.
                    val model = it.getSerializableExtra("data") as SocketModel
                    socketPageCode!!.emit("action", JSONObject(gson.toJson(model)))
                } else {
                    if (it.hasExtra("stop")) {
                        this.keepTracking = false
                    }
                }
            }
        } catch (e: Exception) {
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        unregisterReceiver(broadcastReceiver)
        LocationHelper.stopLocationUpdates()
        if (socket != null) {
            socket!!.disconnect()
            socket!!.close()
            socket = null
        }
        if (socketPageCode != null) {
            socketPageCode!!.disconnect()
            socketPageCode!!.close()
            socketPageCode = null
        }
        // A running thread sees this after its current sleep, and sockets are already null by
        // then, hence the safe call in the loop.
        keepTracking = false
        isJoin = false
        isThread = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet Implemented")
    }

    private fun init() {
        try {
            val options = IO.Options()
            // Both connections differ only in path; each retries up to 10 times and tries
            // websocket before polling.
            options.path = "/accompany"
            options.reconnectionAttempts = 10
            options.transports = arrayOf("websocket", "polling")
            val protectorOptions = IO.Options()
            protectorOptions.path = "/protector"
            protectorOptions.reconnectionAttempts = 10
            protectorOptions.transports = arrayOf("websocket", "polling")
            socket = IO.socket(Constants.SOCKET_BASE_URL, options)
            socketPageCode = IO.socket(Constants.SOCKET_BASE_URL, protectorOptions)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    // Sends the tracker status every 3 seconds until keepTracking is cleared
    private fun sendAccompanyInfo(jobId: Int) {
        // Set on the calling thread before spawning, so a second start command that arrives right
        // away already sees it.
        isThread = true
        thread(start = true, isDaemon = false, contextClassLoader = null, name = null, priority = 0) {
            // do-while sends at least one report even if keepTracking is already false. The same
            // JSON goes to the server and to a local broadcast.
            do {
                // Each report is built from the current state; for example, before the first fix
                // it carries latitude 0 and longitude 0.
                val gps = LocationHelper.isGPSProviderEnabled(this)
                val bluetooth = BluetoothHelper.isEnabled(this)
                val battery = BatteryHelper.batteryPercent(this)
                val created = getCurrentTime()
                val model = AccompanyModel(
                    "P",
                    jobId,
                    gps,
                    bluetooth,
                    battery,
                    latitude,
                    longitude,
                    1,
                    created
                )
                // The socket is gone once the service is destroyed mid-iteration.
                socket?.emit("accompanyTracker", JSONObject(gson.toJson(model)))
                val intent = Intent()
                intent.action = "android.intent.action.NOTIFICATION"
                intent.putExtra("obj", gson.toJson(model))
                intent.setPackage(packageName)
                sendBroadcast(intent)
                // Gives one report about every 3 seconds, plus the time spent building and sending
                // it.
                Thread.sleep(3000)
            } while (keepTracking)
            // Cleared only after the loop exits, so a new start command can launch a fresh thread.
            isThread = false
        }
    }

    private fun getCurrentTime() : String {
        // Milliseconds since the Unix epoch as a decimal string.
        return System.currentTimeMillis().toString()
    }

    // Without location permission nothing is requested and positions stay 0.
    private fun startLocationBackground() {
        LocationHelper.startLocationUpdates(this)
        LocationHelper.addCurrentLocationCallback(locationCallback)
    }
}
