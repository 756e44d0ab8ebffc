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

        var args = arguments?.getString("type")
        var model: String? = null

        when(args) {
            getString(R.string.protector_name) -> model = arguments?.getString("protector")
            getString(R.string.caregiver_name) -> model = arguments?.getString("caregiver")
        }

        if(model != null) {
            val modelObj = JSONObject(model)

            val count = v?.findViewById<TextView>(R.id.dialog_location_time)
            val battery = v?.findViewById<TextView>(R.id.dialog_location_battery)
            val gps = v?.findViewById<TextView>(R.id.dialog_location_gps)
            val network = v?.findViewById<TextView>(R.id.dialog_location_network)

            val sdf = SimpleDateFormat("yyyy년 MM월 dd일 HH:mm:ss")



            if(count != null) {
                val timeStamp = modelObj.getString("reg")
                val dateString = sdf.format(timeStamp.toLong())
                count.text = dateString
            }
            if(battery != null) {
                battery.text = "${modelObj.get("soc")}%"
            }
            if(gps != null) {
                val gpsText = modelObj.getBoolean("gps")
                gps.text = if(gpsText) "ON" else "OFF"
            }
            if(network != null) {
                val text = modelObj.getBoolean("ble")
                network.text = if(text) "신호 있음" else "신호 없음"
            }
        }


        return v
    }
}
