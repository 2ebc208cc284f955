/*
 * Turns each incoming Firebase Cloud Messaging message into one system notification.
 * onMessageReceived passes the message's notification part and data map to sendNotification. That
 * method builds a notification whose tap opens BaseActivity, carrying the data's "picture" value
 * as an extra. If that value is a non-empty URL, it downloads the image and shows it in
 * big-picture style. On Android O and later it also registers the notification channel before
 * posting. Every post uses id 0, so a new message replaces the one still shown.
 */
package com.example.birthdaylyricoffline.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.example.birthdaylyricoffline.Activity.BaseActivity;
import com.example.birthdaylyricoffline.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_DESC = "Firebase Cloud Messaging";
    private static final String CHANNEL_NAME = "FCM";
    public static final String FCM_PARAM = "picture";

    NotificationManager notificationManager;
    /**
     * Counts messages for the notification badge number; it lives on this service instance, so it
     * starts again from 0 whenever the service is recreated.
     */
    private int numMessages = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Data-only messages carry no notification part, so this can be null; the title, text and
        // summary below all check for that.
        RemoteMessage.Notification messageBody = message.getNotification();
        Map<String, String> data = message.getData();
        Log.d("FROM", message.getFrom());
        sendNotification(messageBody, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void sendNotification(RemoteMessage.Notification messageBody, Map<String, String> data) {
        Bundle args = new Bundle();
        // A missing "picture" key puts null into the bundle, so BaseActivity receives a null
        // extra, not an absent one.
        args.putString(FCM_PARAM, data.get(FCM_PARAM));
        Intent resultIntent = new Intent(this, BaseActivity.class);
        resultIntent.putExtras(args);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap always delivers the latest message's picture value.
        PendingIntent pending = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setContentTitle(messageBody != null ? messageBody.getTitle() : null)
                .setContentText(messageBody != null ? messageBody.getBody() : null)
                .setAutoCancel(true)
                .setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.jingle))
                .setContentIntent(pending)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.noti_in))
                .setColor(getColor(R.color.black))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setNumber(++numMessages)
                .setSmallIcon(R.drawable.noti_in);

        try {
            // The download runs inline; Firebase calls onMessageReceived off the main thread,
            // which is why a blocking network read is allowed here.
            String picture_url = data.get(FCM_PARAM);
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                InputStream in = url.openConnection().getInputStream();
                Bitmap bigPicture = BitmapFactory.decodeStream(in);
                in.close();
                mNotificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(messageBody != null ? messageBody.getBody() : null));
            }
        } catch (IOException e) {
            Log.e("FCMMMIOOO", e.getMessage());
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26; on older versions the builder's own sound, lights and
        // vibration defaults apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription(CHANNEL_DESC);
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            assert notificationManager != null;

            notificationManager.createNotificationChannel(notificationChannel);

        }

        assert notificationManager != null;
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, mNotificationBuilder.build());
    }
}
