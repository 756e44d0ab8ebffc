/*
 * Turns incoming data messages into tappable notifications that reopen the main screen with the
 * message's url attached. onMessageReceived reads title, body and url from the data map and wraps
 * an intent to MainActivity in a PendingIntent. It passes that to sendNotification only when the
 * body has text. sendNotification registers the channel on Android 8.0 and later before posting,
 * and keys each notification by the current time so successive messages appear side by side.
 * onNewToken only defers to the superclass.
 */
package kr.belravik.protector.lib.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.MainActivity;

/**
 * FCM 서비스 구현 클래스.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A null message or data map has nothing to show, so it is dropped without a notification.
        if (remoteMessage == null) {
            return;
        }

        if (remoteMessage.getData() == null) {
            return;
        }

        // Absent keys come back as null: a null title falls back to the app name later, and a null
        // or empty body suppresses the notification.
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("body");
        String url = remoteMessage.getData().get("url");

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK drops
        // any existing task so MainActivity becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Bundle data = new Bundle();
        // The url may be null, in which case the "url" extra is present but holds null.
        data.putString("url", url);
        intent.putExtras(data);

        // Every message uses request code 113 with FLAG_UPDATE_CURRENT, so they share one
        // PendingIntent whose extras are replaced by the newest message's url.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 113, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        // Only a non-empty body produces a notification; title-only messages are ignored.
        if (!TextUtils.isEmpty(message)) {
            sendNotification(title, message, pendingIntent);
        }
    }

    private void sendNotification(String title, String messageBody, PendingIntent pendingIntent) {
        // The same id is used for the builder here and for the channel created below, so the two
        // always match.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setColor(ContextCompat.getColor(this, R.color.bg_color_notification))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                        .setContentText(messageBody)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setShowWhen(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        notificationBuilder.setSmallIcon(R.drawable.ic_notification);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 이상은 알림 채널 필요
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every message.
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // The millisecond clock is truncated to its low 32 bits; messages arriving in different
        // milliseconds get different ids, so none replaces another.
        notificationManager.notify((int) Calendar.getInstance().getTimeInMillis(), notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        // The new token is not stored or sent anywhere here.
        super.onNewToken(token);
    }
}
