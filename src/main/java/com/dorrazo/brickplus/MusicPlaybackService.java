/*
 * Plays a playlist of bundled asset files in the background and publishes it as a media session.
 * MusicPlayerPlugin sends commands as start intents, and the intent's action selects a handler in
 * onStartCommand. Player state is written to the "music_player" preferences after each command and
 * after each batch of player events, and that is how the plugin's getState reads it without
 * binding to this service. The mode field keeps the last requested mode so it can be saved with
 * that state.
 */
package com.dorrazo.brickplus;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import org.json.JSONArray;
import org.json.JSONObject;

public class MusicPlaybackService extends MediaSessionService {
    private ExoPlayer player;
    private MediaSession session;
    private String mode = "continue";

    @Override
    public void onCreate() {
        super.onCreate();
        AudioAttributes attributes = new AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build();
        player = new ExoPlayer.Builder(this).build();
        // Passing true makes the player handle audio focus itself; the next line pauses playback
        // when headphones are unplugged.
        player.setAudioAttributes(attributes, true);
        player.setHandleAudioBecomingNoisy(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player player, Player.Events events) {
                saveState();
            }
        });
        session = new MediaSession.Builder(this, player).build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one with no action skips the switch but still saves state. Any
        // exception, such as malformed playlist JSON or a song without "id" or "file", is
        // swallowed and leaves the player as far as it got.
        if (intent != null && intent.getAction() != null) {
            try {
                switch (intent.getAction()) {
                case "playlist":
                    setPlaylist(intent.getStringExtra("songs"), intent.getStringExtra("current"), intent.getStringExtra("mode"));
                    break;
                case "play":
                    play(intent.getStringExtra("id"));
                    break;
                case "toggle":
                    if (player.isPlaying()) player.pause(); else player.play();
                    break;
                case "next":
                    // The play() call after the seek makes "next" start playback even when the
                    // player was paused.
                    player.seekToNextMediaItem();
                    player.play();
                    break;
                case "seek":
                    player.seekTo(intent.getLongExtra("position", 0L));
                    break;
                case "mode":
                    applyMode(intent.getStringExtra("mode"));
                    break;
                default:
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        saveState();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Replaces the whole queue; "id" and "file" are required, while title, artist and cover are
     * optional, and files come from assets under music/. After prepare and the mode are applied,
     * the item whose id equals currentId becomes current at position 0. If no item matches,
     * including when currentId is null, playback stays on the first item.
     */
    private void setPlaylist(String songsJson, String currentId, String playbackMode) throws Exception {
        JSONArray songs = new JSONArray(songsJson == null ? "[]" : songsJson);
        player.clearMediaItems();
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            String id = song.getString("id");
            MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(song.optString("title"))
                .setArtist(song.optString("artist"))
                .setArtworkUri(Uri.parse("asset:///music/" + song.optString("cover")))
                .build();
            player.addMediaItem(new MediaItem.Builder()
                .setMediaId(id)
                .setUri("asset:///music/" + song.getString("file"))
                .setMediaMetadata(metadata)
                .build());
        }
        player.prepare();
        applyMode(playbackMode);
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            if (player.getMediaItemAt(i).mediaId.equals(currentId)) {
                player.seekTo(i, 0);
                break;
            }
        }
    }

    /**
     * Seeks to the first item whose media id equals id; when none matches, play() resumes the
     * current item at its current position.
     */
    private void play(String id) {
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            if (player.getMediaItemAt(i).mediaId.equals(id)) {
                player.seekTo(i, 0);
                break;
            }
        }
        player.play();
    }

    private void applyMode(String value) {
        mode = value == null ? "continue" : value;
        // Only "shuffle" turns shuffle on, and it then takes the repeat-all branch below.
        player.setShuffleModeEnabled("shuffle".equals(mode));
        // "loop" repeats the current song, "single" stops after it, anything else repeats the whole list
        player.setRepeatMode("loop".equals(mode) ? Player.REPEAT_MODE_ONE : "single".equals(mode) ? Player.REPEAT_MODE_OFF : Player.REPEAT_MODE_ALL);
        saveState();
    }

    private void saveState() {
        if (player == null) return;
        String id = player.getCurrentMediaItem() == null ? "" : player.getCurrentMediaItem().mediaId;
        getSharedPreferences("music_player", MODE_PRIVATE).edit()
            .putString("id", id)
            .putBoolean("playing", player.isPlaying())
            .putLong("position", Math.max(0, player.getCurrentPosition()))
            .putLong("duration", Math.max(0, player.getDuration()))
            .putString("mode", mode)
            .apply();
    }

    @Nullable
    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo info) {
        return session;
    }

    @Override
    public void onDestroy() {
        // The session is released before the player it wraps.
        session.release();
        player.release();
        super.onDestroy();
    }
}
