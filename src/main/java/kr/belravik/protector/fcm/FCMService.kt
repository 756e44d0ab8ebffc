/*
 * Turns Firebase Cloud Messaging data messages into notifications that open HomeActivity when
 * tapped. onMessageReceived logs each message and reads the "title", "body" and "url" data
 * entries. sendNotification makes sure the high-importance channel exists and picks an id from the
 * clock. createNotification then builds a notification whose tap intent carries the url. The
 * time-derived id is also the PendingIntent request code, so separate notifications keep separate
 * intents.
 */
package kr.belravik.protector.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kr.belravik.protector.R
import kr.belravik.protector.ui.HomeActivity
import kr.belravik.protector.utils.LogUtil

class FCMService: FirebaseMessagingService() {

    /**
     * Only defers to the superclass; the refreshed token is not stored or sent anywhere in this
     * class.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        LogUtil.firebaseMessageReceiveLog(remoteMessage)
        // Values come from the data payload only, so a missing entry arrives as null and is
        // handled further down: a null or empty title falls back to the app name, and a null or
        // blank url is left out of the intent.
        sendNotification(remoteMessage.data["title"],
            remoteMessage.data["body"],
            remoteMessage.data["url"]
        )
    }

    private fun sendNotification(title: String?, message: String?, url: String?) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating a channel again with the same id on every
        // message does not reset the user's settings for it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(getString(R.string.notification_channel_id), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = getString(R.string.notification_channel_description)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // This is tenths of a second since the epoch, narrowed to Int by keeping the low 32 bits,
        // so the value can be negative; for example, 12,345 ms gives 123. Two messages inside the
        // same 100 ms window get the same id, and the second replaces the first notification.
        val notificationID = (System.currentTimeMillis() / 100).toInt()
        val notification = createNotification(title, message, url, notificationID)
        notificationManager.notify(notificationID , notification)
    }

    private fun createNotification(title: String?, message: String?, url: String?, requestCode: Int): Notification {
        // Each notification's id is its request code, so each keeps its own "url" extra.
        val openActivityIntent = Intent(this, HomeActivity::class.java)
        // With SINGLE_TOP, a HomeActivity already at the top of the task receives the intent
        // through onNewIntent instead of a new instance being created.
        openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if(url.isNullOrBlank() == false) {
            val bundle = Bundle()
            bundle.putString("url", url)
            openActivityIntent.putExtras(bundle)
        }
        // UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent. API 31 and
        // above require a mutability flag, so IMMUTABLE is added there.
        val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE }
        else { PendingIntent.FLAG_UPDATE_CURRENT }
        val pendingOpenActivityIntent = PendingIntent.getActivity(
            this, requestCode, openActivityIntent, flag)
        return NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
            .setColor(ContextCompat.getColor(this, R.color.bg_color_notification))
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentTitle(if (TextUtils.isEmpty(title)) getString(R.string.app_name) else title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingOpenActivityIntent)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            .build()
    }
}
