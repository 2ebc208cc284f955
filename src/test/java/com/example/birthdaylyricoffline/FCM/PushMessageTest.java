/*
 * Sends FCM messages to MyFirebaseMessagingService and checks the notification it posts. A
 * loopback HTTP server serves the app's own noti_in.png as the picture. Each message is a bundle
 * laid out as the messaging library builds it, and the notification under id 0 is read back for
 * title, text, picture, channel and small icon. Finally the notification's content intent is sent,
 * and the activity it starts is built.
 */
package com.example.birthdaylyricoffline.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.birthdaylyricoffline.Activity.BaseActivity;
import com.example.birthdaylyricoffline.Host;
import com.example.birthdaylyricoffline.R;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly created service.
     */
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void eachMessagePostsItsNotification() throws Exception {
        // Path relative to the working directory, the module root when tests run.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/noti_in.png"));
        // Port 0 lets the system pick a free port, and the real one is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/picture.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        String picture = "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png";

        Notification withPicture = receive("Carols", "New songs", picture);
        assertTrue(withPicture.extras.containsKey(Notification.EXTRA_PICTURE));
        assertEquals(app.getString(R.string.notification_channel_id), withPicture.getChannelId());
        assertEquals(R.drawable.noti_in, withPicture.getSmallIcon().getResId());

        // Without the picture parameter there is nothing to download, so no big picture is
        // attached.
        assertFalse(receive("Plain", "No picture", null).extras.containsKey(Notification.EXTRA_PICTURE));
        // A data message has no notification part, and still posts its picture.
        assertTrue(receive(null, null, picture).extras.containsKey(Notification.EXTRA_PICTURE));
        server.stop(0);
        // With the server stopped the download fails. The notification is still posted with its
        // title and text, but it has no picture.
        assertFalse(receive("Lost", "Picture gone", picture).extras.containsKey(Notification.EXTRA_PICTURE));

        // The content intent opens BaseActivity with the picture extra.
        withPicture.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(picture, opened.getStringExtra(MyFirebaseMessagingService.FCM_PARAM));
        // Building the activity the intent names checks that the push lands on BaseActivity and
        // that its layout with frame_nav inflates.
        Activity base = Host.start(opened).get();
        assertTrue(base instanceof BaseActivity);
        assertTrue(base.findViewById(R.id.frame_nav) != null);
    }

    /** Hands the service a message as the messaging library builds it, and returns what it posts. */
    private Notification receive(String title, String body, String picture) throws PendingIntent.CanceledException {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        // The gcm.n. keys form the notification part. With a null title none are put, and the
        // message is data only.
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        if (picture != null) {
            bundle.putString(MyFirebaseMessagingService.FCM_PARAM, picture);
        }
        service.onMessageReceived(new RemoteMessage(bundle));
        // The service posts under id 0, so each message replaces the previous notification, and
        // reading id 0 gives the latest.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // For a data message both title and text are expected to be null.
        assertEquals(title, posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(body, posted.extras.getString(Notification.EXTRA_TEXT));
        return posted;
    }
}
