/*
 * Shows a tracker's last reported time, battery level, GPS state and BLE signal state in a bottom
 * sheet, taking them from an AccompanyModel passed at construction.
 */
package kr.belravik.protector.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.SimpleDateFormat
import java.util.Locale

import kr.belravik.protector.R
import kr.belravik.protector.data.model.AccompanyModel

class LocationTrackerDialog() : BottomSheetDialogFragment() {

    // The model goes in the arguments, which the framework keeps when it re-creates the sheet.
    constructor(model: AccompanyModel) : this() {
        arguments = Bundle().apply { putSerializable("model", model) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the sheet was created
     * through the no-argument constructor without arguments.
     */
    private val model get() = requireArguments().getSerializable("model") as AccompanyModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_bottom_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sdf = SimpleDateFormat("yyyy년 MM월 dd일 HH:mm:ss", Locale.KOREA)

        // reg is parsed as epoch milliseconds and formatted with the Korean locale in the device
        // time zone.
        view.findViewById<TextView>(R.id.dialog_location_time).text = sdf.format(model.reg.toLong())
        // %% yields a literal percent sign, so a soc of 85 shows as "85 %".
        view.findViewById<TextView>(R.id.dialog_location_battery).text = String.format("%s %%", model.soc)
        view.findViewById<TextView>(R.id.dialog_location_gps).text = if(model.gps) "ON" else "OFF"
        view.findViewById<TextView>(R.id.dialog_location_network).text = if(model.ble) "신호 있음" else "신호 없음"
    }
}
