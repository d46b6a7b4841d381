/*
 * Exercises the MusicPlayer plugin end to end against MusicPlaybackService. Robolectric records
 * started services but does not run them, so send makes the page's call, takes the intent the
 * plugin started and feeds it to a ServiceController built per test. The service saves its state
 * to the music_player preferences; stateWhen idles the main looper until that state is ready and
 * then reads it back through getState, while player reaches the Media3 player behind the service's
 * session for direct checks.
 */
package com.dorrazo.brickplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.common.Player;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.function.Predicate;

public class MusicPlayerPluginTest extends AppTestBase {
    /**
     * Two songs, a and b, each with file, title, artist and cover, serialised to the string that
     * setPlaylist takes as songs.
     */
    private static final String SONGS = new JSONArray()
        .put(song("a", "tone_a.wav")).put(song("b", "tone_b.wav")).toString();
    private ServiceController<MusicPlaybackService> service;
    /**
     * Raised for each startCommand, so every delivered intent gets a new start id as it would from
     * Android.
     */
    private int startId;

    /** Counts foreground starts: on a phone, each must be followed by startForeground within seconds. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ShadowForegroundStarts extends ShadowContextImpl {
        /**
         * Counted on the context's shadow; the test reads it back from the activity's base
         * context.
         */
        int foregroundStarts;

        @Implementation
        @Override
        protected ComponentName startForegroundService(Intent service) {
            foregroundStarts++;
            return super.startForegroundService(service);
        }
    }

    private static JSONObject song(String id, String file) {
        try {
            return new JSONObject().put("id", id).put("file", file).put("title", "Tone " + id)
                .put("artist", "Brick").put("cover", id + ".png");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void startService() {
        // JUnit runs the base class's startApp first, so the activity and bridge exist before the
        // service is created.
        service = Robolectric.buildService(MusicPlaybackService.class).create();
    }

    /** Session ids are unique per process: the next test's service needs this one's released. */
    @After
    public void stopService() {
        service.destroy();
    }

    /** Sends the call from the page, then runs the service intent it started as Android would. */
    private void send(String method, JSONObject options) throws Exception {
        assertTrue(call("MusicPlayer", method, options).getBoolean("success"));
        // Takes the oldest started-service intent not yet taken and checks that the plugin
        // addressed it to MusicPlaybackService.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicPlaybackService.class.getName(), intent.getComponent().getClassName());
        service.withIntent(intent).startCommand(0, ++startId);
    }

    /** Lets the player work until what the service saved matches, then reads it through getState. */
    private JSONObject stateWhen(Predicate<SharedPreferences> ready) throws Exception {
        SharedPreferences prefs = activity.getSharedPreferences("music_player", Context.MODE_PRIVATE);
        // Up to 1000 rounds of 10 ms, about ten seconds; on a timeout it reads the state anyway
        // and the caller's assertions fail instead.
        for (int i = 0; i < 1000 && !ready.test(prefs); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return call("MusicPlayer", "getState", new JSONObject()).getJSONObject("data");
    }

    private Player player() {
        // The session is fetched with no controller info only to reach its player.
        return service.get().onGetSession(null).getPlayer();
    }

    private void playlist(String current, String mode) throws Exception {
        send("setPlaylist", new JSONObject().put("songs", SONGS).put("current", current).put("mode", mode));
    }

    @Test
    @Config(shadows = ShadowForegroundStarts.class)
    public void setPlaylistStartsAtTheCurrentSongInTheMode() throws Exception {
        playlist("b", "loop");
        // A saved duration above zero means the player has prepared song b.
        JSONObject state = stateWhen(prefs -> prefs.getLong("duration", 0) > 0);
        assertEquals("b", state.getString("id"));
        assertEquals(3000, state.getLong("duration"));
        assertEquals("loop", state.getString("mode"));
        // setPlaylist loads and prepares the songs but does not start playback.
        assertFalse(state.getBoolean("playing"));
        // Nothing plays, so the service never calls startForeground: it must not have been asked to.
        assertEquals(0, ((ShadowForegroundStarts) Shadow.extract(activity.getBaseContext())).foregroundStarts);
    }

    @Test
    public void playToggleNextAndSeek() throws Exception {
        // Play b starts b; toggle pauses; next from b wraps to a, since continue repeats all, and
        // playback resumes; toggle pauses again; a seek to 1500 ms keeps the player paused;
        // playing an unknown id keeps a and starts it.
        playlist("a", "continue");
        send("play", new JSONObject().put("id", "b"));
        assertEquals("b", stateWhen(prefs -> prefs.getBoolean("playing", false)).getString("id"));
        send("toggle", new JSONObject());
        assertFalse(stateWhen(prefs -> !prefs.getBoolean("playing", true)).getBoolean("playing"));
        send("next", new JSONObject());
        JSONObject state = stateWhen(prefs -> prefs.getBoolean("playing", false));
        assertEquals("a", state.getString("id"));
        assertTrue(state.getBoolean("playing"));
        send("toggle", new JSONObject());
        stateWhen(prefs -> !prefs.getBoolean("playing", true));
        send("seek", new JSONObject().put("position", 1500));
        state = stateWhen(prefs -> prefs.getLong("position", 0) > 0);
        assertEquals(1500, state.getLong("position"));
        assertFalse(state.getBoolean("playing"));
        send("play", new JSONObject().put("id", "unknown"));
        state = stateWhen(prefs -> prefs.getBoolean("playing", false));
        assertEquals("a", state.getString("id"));
        assertTrue(state.getBoolean("playing"));
    }

    @Test
    public void setModeSetsShuffleAndRepeat() throws Exception {
        playlist("a", "continue");
        // Read by column: shuffle turns shuffle on with repeat all, loop repeats one, single turns
        // repeat off, and continue repeats all with shuffle off.
        String[] modes = {"shuffle", "loop", "single", "continue"};
        boolean[] shuffle = {true, false, false, false};
        int[] repeat = {Player.REPEAT_MODE_ALL, Player.REPEAT_MODE_ONE, Player.REPEAT_MODE_OFF, Player.REPEAT_MODE_ALL};
        for (int i = 0; i < modes.length; i++) {
            send("setMode", new JSONObject().put("mode", modes[i]));
            // The mode name is the failure message, so a failure names the row that broke.
            assertEquals(modes[i], shuffle[i], player().getShuffleModeEnabled());
            assertEquals(modes[i], repeat[i], player().getRepeatMode());
            // A predicate that always holds makes stateWhen read at once, without waiting.
            assertEquals(modes[i], stateWhen(prefs -> true).getString("mode"));
        }
    }

    @Test
    public void badPlaylistsAreDroppedAndTheStateIsStillSaved() throws Exception {
        playlist("b", "loop");
        // Unparseable songs: the call still succeeds, the old playlist and loop stay, and the
        // shuffle sent with it is not applied.
        send("setPlaylist", new JSONObject().put("songs", "[{not json").put("mode", "shuffle"));
        JSONObject state = stateWhen(prefs -> true);
        assertEquals("b", state.getString("id"));
        assertEquals("loop", state.getString("mode"));

        // The second entry has an id but no file; only song a is kept and becomes current, and
        // single is not applied either.
        String missingFile = new JSONArray().put(song("a", "tone_a.wav")).put(new JSONObject().put("id", "c")).toString();
        send("setPlaylist", new JSONObject().put("songs", missingFile).put("mode", "single"));
        state = stateWhen(prefs -> true);
        assertEquals("a", state.getString("id"));
        assertEquals("loop", state.getString("mode"));
        assertEquals(1, player().getMediaItemCount());
    }

    @Test
    public void aMediaButtonReachesThePlayerThroughTheSession() throws Exception {
        playlist("a", "continue");
        // Waits until the playlist is prepared, so play-pause has a song to start.
        stateWhen(prefs -> prefs.getLong("duration", 0) > 0);
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON)
            .setClass(activity, MusicPlaybackService.class)
            .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        // Delivered the way Android passes a media button to a media service, as a start command
        // with the key event as an extra, which the session turns into play.
        service.withIntent(button).startCommand(0, ++startId);
        assertTrue(stateWhen(prefs -> prefs.getBoolean("playing", false)).getBoolean("playing"));
        assertTrue(player().isPlaying());
    }
}
