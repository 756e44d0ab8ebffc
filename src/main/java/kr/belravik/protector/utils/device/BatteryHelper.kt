package kr.belravik.protector.utils.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryHelper {
    /**
     * A null receiver just reads the sticky battery intent. Example: level 45, scale 50 gives 90.
     * Missing extras (or no sticky intent at all) give 1/1, i.e. 100.
     */
    fun batteryPercent(context: Context): Int {
        val batteryStatus: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, 1) ?: 1
        val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, 1) ?: 1
        return ((level / scale.toFloat()) * 100).toInt()
    }
}
