package kr.belravik.protector.utils.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import java.util.concurrent.CopyOnWriteArrayList

object LocationHelper {

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private val currentLocationCallbacks = CopyOnWriteArrayList<(Location) -> Unit>()

    /**
     * Passes only the newest fix of each result to every added callback.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val location = locationResult.lastLocation
            if (location != null) {
                currentLocationCallbacks.forEach { it(location) }
            }
        }
    }

    fun isGPSProviderEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun isNetworkProviderEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    /**
     * Either fine or coarse permission is enough.
     */
    private fun permissionGranted(context: Context): Boolean =
        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * One fix, delivered to the callback on the main thread. Without permission, or when no fix can
     * be had, the callback gets null.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(context: Context, callback: (Location?) -> Unit) {
        if (!permissionGranted(context)) {
            callback(null)
            return
        }
        LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
            .addOnCompleteListener { callback(if (it.isSuccessful) it.result else null) }
    }

    /**
     * Updates every 4 s, never faster than 2 s. With neither location permission, nothing is
     * requested and no callback is called.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(context: Context) {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 4000
        locationRequest.fastestInterval = 2000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        if (!permissionGranted(context)) {
            return
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context.applicationContext).apply {
            requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    /**
     * Adding the same callback again keeps one entry.
     */
    fun addCurrentLocationCallback(callback: (Location) -> Unit) {
        currentLocationCallbacks.addIfAbsent(callback)
    }

    /**
     * Ends the updates and forgets every added callback.
     */
    fun stopLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        fusedLocationClient = null
        currentLocationCallbacks.clear()
    }
}
