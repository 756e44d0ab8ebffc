package kr.belravik.protector.utils.device

import android.bluetooth.BluetoothManager
import android.content.Context

object BluetoothHelper {
    /**
     * A device without a Bluetooth adapter counts as Bluetooth off.
     */
    fun isEnabled(context: Context): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return bluetoothManager?.adapter?.isEnabled == true
    }
}
