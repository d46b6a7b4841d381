/*
 * Drives BrickMessagingService directly with built pushes and tokens while MainActivity runs, and
 * checks what reaches the page and the notification shade. In front, a push should become a window
 * event and a vibration; once paused, it should post one notification per host, and that
 * notification's tap intent, started in a fresh MainActivity, reaches the page through
 * onNewIntent.
 */
package com.dorrazo.brickplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.VibratorManager;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

public class BrickMessagingServiceTest extends AppTestBase {
    /**
     * Made when JUnit builds the test instance, which happens before startApp runs, and each test
     * gets its own instance and service.
     */
    private final BrickMessagingService service = Robolectric.setupService(BrickMessagingService.class);

    /**
     * Server and kind are fixed, so only host and text vary between pushes.
     */
    private static RemoteMessage push(String host, String text) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("host", host).addData("server", "BRICK 2").addData("text", text).addData("kind", "raid")
            .build();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(activity.getSystemService(NotificationManager.class));
    }

    @Test
    public void inFrontTheAlarmPlaysAndThePageGetsTheMessage() throws Exception {
        // After setup the activity is resumed, so isForeground is true and the push takes the
        // in-front path.
        service.onMessageReceived(push("base-1", "Base under attack"));
        JSONObject event = lastWindowEvent("brickPushMessage");
        assertEquals("base-1", event.getString("host"));
        assertEquals("BRICK 2", event.getString("server"));
        assertEquals("Base under attack", event.getString("text"));
        assertEquals("raid", event.getString("kind"));
        assertArrayEquals(NotificationHelper.VIBRATION,
            shadowOf(activity.getSystemService(VibratorManager.class).getDefaultVibrator()).getPattern());
        assertEquals(0, notifications().size());

        // A push with no data at all still gives the page every field, filled with the defaults
        // asserted below, with host left empty.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").build());
        event = lastWindowEvent("brickPushMessage");
        assertEquals("", event.getString("host"));
        assertEquals("Da BRICK", event.getString("server"));
        assertEquals("Raid alarm", event.getString("text"));
        assertEquals("raid", event.getString("kind"));
    }

    @Test
    public void inTheBackgroundOneNotificationPerHostOpensTheApp() throws Exception {
        // onPause clears isForeground, so the pushes below take the notification path.
        controller.pause();
        service.onMessageReceived(push("base-1", "First"));
        service.onMessageReceived(push("base-1", "Second"));
        // The second push for base-1 replaced the first instead of adding one, and its text is the
        // one shown.
        assertEquals(1, notifications().size());
        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals(NotificationHelper.CHANNEL_ID, notification.getChannelId());
        assertEquals("BRICK 2", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Second", notification.extras.getString(Notification.EXTRA_TEXT));
        service.onMessageReceived(push("base-2", "Other"));
        assertEquals(2, notifications().size());

        // The intent that the notification's PendingIntent would start; the new activity gets it
        // as its start intent, which BridgeActivity hands on to onNewIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
        activity = controller.get();
        JSONObject event = lastWindowEvent("brickPushMessage");
        assertEquals("base-1", event.getString("host"));
        assertEquals("BRICK 2", event.getString("server"));
        assertEquals("Second", event.getString("text"));
        // onNewIntent relays only host, server and text from the brick_push_ extras, so kind
        // arrives as null.
        assertTrue(event.isNull("kind"));
    }

    @Test
    public void aNewTokenReachesThePage() throws Exception {
        service.onNewToken("token-42");
        assertEquals("token-42", lastWindowEvent("brickPushToken").getString("token"));
    }
}
