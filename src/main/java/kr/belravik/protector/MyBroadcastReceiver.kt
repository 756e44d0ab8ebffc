/*
 * Declares an open broadcast receiver whose onReceive does nothing with any intent it receives.
 */
package kr.belravik.protector

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MyBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
