/*
 * Checks what MainActivity sets up on start: both plugins answer calls, the alarm channel exists
 * with its sound, alarm usage and vibration, and the foreground flag follows pause and resume.
 */
package com.dorrazo.brickplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;

import org.json.JSONObject;
import org.junit.Test;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startRegistersPluginsCreatesChannelAndTracksForeground() throws Exception {
        JSONObject reply = call("MusicPlayer", "getState", new JSONObject());
        assertTrue(reply.getBoolean("success"));
        // With no playlist sent yet, getState reports the mode continue.
        assertEquals("continue", reply.getJSONObject("data").getString("mode"));
        assertTrue(call("DeviceTools", "setKeepScreenOn", new JSONObject()).getBoolean("success"));

        NotificationChannel channel = activity.getSystemService(NotificationManager.class)
            .getNotificationChannel(NotificationHelper.CHANNEL_ID);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // The channel sound is the raw siren resource, addressed by package name and resource id.
        assertEquals("android.resource://com.dorrazo.brickplus/" + R.raw.siren, channel.getSound().toString());
        assertEquals(AudioAttributes.USAGE_ALARM, channel.getAudioAttributes().getUsage());
        assertTrue(channel.shouldVibrate());
        assertArrayEquals(NotificationHelper.VIBRATION, channel.getVibrationPattern());

        // setup leaves the activity resumed, so onResume has already set the flag.
        assertTrue(MainActivity.isForeground);
        controller.pause();
        assertFalse(MainActivity.isForeground);
        controller.resume();
        assertTrue(MainActivity.isForeground);
    }
}
