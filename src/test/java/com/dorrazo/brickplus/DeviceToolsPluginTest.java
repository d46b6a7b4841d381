/*
 * Calls the DeviceTools plugin through the bridge as the page would and checks what changes on the
 * phone: one vibration plus the siren started on a MediaPlayer, and the window's keep-screen-on
 * flag.
 */
package com.dorrazo.brickplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class DeviceToolsPluginTest extends AppTestBase {
    @Test
    public void alarmVibratesOnceAndStartsTheSiren() throws Exception {
        // Every data source reports 1000 ms with no preparation delay, so the shadowed player can
        // prepare and start the siren.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer created from here on, so the test can count
        // them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        assertTrue(call("DeviceTools", "alarm", new JSONObject()).getBoolean("success"));

        Vibrator vibrator = activity.getSystemService(VibratorManager.class).getDefaultVibrator();
        assertArrayEquals(NotificationHelper.VIBRATION, shadowOf(vibrator).getPattern());
        // A repeat index of -1 means the pattern plays once and does not loop.
        assertEquals(-1, shadowOf(vibrator).getRepeat());
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void keepScreenOnFollowsEnabledAndAMissingValueClearsIt() throws Exception {
        call("DeviceTools", "setKeepScreenOn", new JSONObject().put("enabled", true));
        assertEquals(true, keepScreenOn());
        call("DeviceTools", "setKeepScreenOn", new JSONObject().put("enabled", false));
        assertEquals(false, keepScreenOn());
        call("DeviceTools", "setKeepScreenOn", new JSONObject().put("enabled", true));
        // Options with no enabled key clear the flag, just as false does.
        call("DeviceTools", "setKeepScreenOn", new JSONObject());
        assertEquals(false, keepScreenOn());
    }

    private boolean keepScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
