/*
 * Shows the last reported status of a protector or caregiver in a bottom sheet, reading a JSON
 * string from the fragment arguments. The "type" argument is compared with the two name string
 * resources to pick which JSON argument to parse. Its fields then fill the time, battery, GPS and
 * BLE signal texts.
 */
package kr.belravik.protector.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.SimpleDateFormat

import kr.belravik.protector.R

import org.json.JSONObject

class LocationAccompanyDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.dialog_bottom_location, container, false)

        var type = arguments?.getString("type")
        var model: String? = null

        // A type that matches neither name, or is missing, leaves model null, and the layout keeps
        // its inflated texts.
        when(type) {
            getString(R.string.protector_name) -> model = arguments?.getString("protector")
            getString(R.string.caregiver_name) -> model = arguments?.getString("caregiver")
        }

        if(model != null) {
            // The JSON must contain reg, soc, gps and ble; a missing key makes the JSONObject
            // getters throw, and nothing here catches it.
            val modelObj = JSONObject(model)

            val time = v?.findViewById<TextView>(R.id.dialog_location_time)
            val battery = v?.findViewById<TextView>(R.id.dialog_location_battery)
            val gps = v?.findViewById<TextView>(R.id.dialog_location_gps)
            val network = v?.findViewById<TextView>(R.id.dialog_location_network)

            val sdf = SimpleDateFormat("yyyy년 MM월 dd일 HH:mm:ss")



            if(time != null) {
                val timeStamp = modelObj.getString("reg")
                // reg holds epoch milliseconds as text, formatted in the device's default locale
                // and time zone.
                val dateString = sdf.format(timeStamp.toLong())
                time.text = dateString
            }
            if(battery != null) {
                // soc is shown as-is with a percent sign, e.g. 85 becomes "85%".
                battery.text = "${modelObj.get("soc")}%"
            }
            if(gps != null) {
                val gpsOn = modelObj.getBoolean("gps")
                gps.text = if(gpsOn) "ON" else "OFF"
            }
            if(network != null) {
                val bleOn = modelObj.getBoolean("ble")
                network.text = if(bleOn) "신호 있음" else "신호 없음"
            }
        }


        return v
    }
}
