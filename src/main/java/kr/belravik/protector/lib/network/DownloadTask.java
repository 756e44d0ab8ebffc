/*
 * Downloads a file from a URL into the directory given by Utils.sdCardPath() while a horizontal
 * progress dialog shows the percentage, then posts a notification with the outcome. The AsyncTask
 * lifecycle fixes the order: the dialog is built before the work and dismissed after it, while
 * doInBackground streams bytes and publishes percentages. The file field is shared between the
 * background step, which sets it, and the notification step, which opens it. On success tapping
 * the notification opens the file as a PDF; on failure it opens HomeActivity.
 */
package kr.belravik.protector.lib.network;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.HomeActivity;
import kr.belravik.protector.utils.Utils;

/**
 * 간병 보고서 다운로드 클래스.
 */
public class DownloadTask extends AsyncTask<Void, Long, Boolean> {
    /**
     * Created in onPreExecute, updated in onProgressUpdate and dismissed in onPostExecute, all on
     * the UI thread.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Must be a context that can show a dialog, since the ProgressDialog is built from it.
     */
    private Context mCtx;

    /**
     * 30,000 ms, applied separately to connecting and to each read.
     */
    private static final int DEFAULT_TIMEOUT = 1000 * 30;
    /**
     * Written on the background thread and read by sendNotification after onPostExecute.
     */
    private File file;

    private String fileName;
    private String fileUrl;

    /**
     * Instantiates a new Download task.
     *
     * @param ctx      the ctx
     * @param fileName the file name
     * @param fileUrl  the file url
     */
    public DownloadTask(Context ctx, String fileName, String fileUrl) {
        mCtx = ctx;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = new ProgressDialog(mCtx);
        mProgressDialog.setMessage(fileName);
        mProgressDialog.setIndeterminate(false);
        // A maximum of 100 lets the published values be used directly as percentages.
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The directory path is joined to fileName with no separator added, so sdCardPath() is
        // expected to end with one.
        File dir = new File(Utils.sdCardPath());
        if (!dir.exists()) {
            // The mkdirs result is not checked; if the directory is missing, opening the output
            // stream throws and the task returns false.
            dir.mkdirs();
        }

        file = new File(Utils.sdCardPath() + fileName);

        OutputStream output = null;
        InputStream input = null;
        try {
            URLConnection connection = new URL(fileUrl).openConnection();
            connection.setConnectTimeout(DEFAULT_TIMEOUT);
            connection.setReadTimeout(DEFAULT_TIMEOUT);
            connection.connect();

            input = connection.getInputStream();
            output = new FileOutputStream(file);

            // Returns -1 when the server sends no length, which disables progress updates below.
            int lengthOfFile = connection.getContentLength();

            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                if (lengthOfFile > 0) { // only if total length is known
                    // Example: 51,200 of 204,800 bytes gives 51200 * 100.0 / 204800 = 25,
                    // truncated toward zero.
                    publishProgress((long) (total * 100.0F / lengthOfFile));
                }
                output.write(data, 0, count);
            }

            // Closing inside the try routes close errors into the failure path, so a file that
            // failed to flush is deleted.
            output.close();
            input.close();

        } catch (IOException e) {
            // Removes the partial file so a failed download leaves nothing at the target path; a
            // malformed URL also lands here as an IOException.
            if (file != null && file.exists()) {
                file.delete();
            }

            return false;
        } finally {
            // Runs on both paths; close errors here are only printed and do not change the result.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        // values[0] is the 0–100 percentage computed in doInBackground.
        mProgressDialog.setProgress(values[0].intValue());
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The dialog is dismissed before notifying, whether or not the download succeeded.
        mProgressDialog.dismiss();
        sendNotification(result);
    }

    private void sendNotification(boolean downloaded) {
        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        String message;
        if (downloaded) {
            // The success text includes the full saved path so the user can locate the file.
            message = fileName + " " + mCtx.getString(R.string.care_report_download_success) + "\n파일경로 : " + Utils.sdCardPath() + fileName;
        } else {
            message = fileName + " " + mCtx.getString(R.string.care_report_download_fail);
        }

        NotificationCompat.Builder builder;
        // Android 8.0 이상은 알림 채널 필요
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app name serves as both channel id and visible channel name.
            NotificationChannel channel = new NotificationChannel(mCtx.getString(R.string.app_name), mCtx.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(mCtx, channel.getId());
        } else {
            // Before Android 8.0 there are no channels, so the builder takes no channel id.
            builder = new NotificationCompat.Builder(mCtx);
        }

        builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mCtx.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000})
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

        // set priority
        builder.setPriority(Notification.PRIORITY_HIGH);

        PendingIntent intent;
        if (downloaded) {
            Intent fileIntent = new Intent(Intent.ACTION_VIEW);
            fileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(mCtx, mCtx.getPackageName() + ".fileprovider", file);
                fileIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                contentUri = Uri.fromFile(file);
            }
            // The MIME type is always PDF, whatever extension fileName has.
            fileIntent.setDataAndType(contentUri, "application/pdf");
            intent = PendingIntent.getActivity(mCtx, 0, fileIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(intent);
        } else {
            // On failure the tap leads to HomeActivity instead of a viewer.
            intent = PendingIntent.getActivity(mCtx, 0, new Intent(mCtx, HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        builder.setContentIntent(intent);
        Notification notification = builder.build();

        // The millisecond clock truncated to int keys the notification, so each download outcome
        // posts separately.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
