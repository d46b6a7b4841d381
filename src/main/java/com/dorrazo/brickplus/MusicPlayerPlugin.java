/*
 * Forwards music calls from the web layer to MusicPlaybackService as start intents and reads back
 * the state that the service saves. Each command method maps to one intent action in the service's
 * onStartCommand, and getState reads the same "music_player" preference keys that the service
 * writes, with defaults for values never saved.
 */
package com.dorrazo.brickplus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "MusicPlayer")
public class MusicPlayerPlugin extends Plugin {
    /**
     * Only options present on the call are copied, so an absent option reaches the service as a
     * null extra or as its default. The call resolves as soon as the intent is sent and before the
     * service has acted, so a getState right after it can still return the previous state.
     */
    private void command(String action, PluginCall call) {
        Intent intent = new Intent(getContext(), MusicPlaybackService.class).setAction(action);
        if (call.hasOption("songs")) intent.putExtra("songs", call.getString("songs"));
        if (call.hasOption("current")) intent.putExtra("current", call.getString("current"));
        if (call.hasOption("id")) intent.putExtra("id", call.getString("id"));
        if (call.hasOption("mode")) intent.putExtra("mode", call.getString("mode"));
        if (call.hasOption("position")) intent.putExtra("position", call.getData().optLong("position", 0L));
        getContext().startService(intent);
        call.resolve();
    }

    @PluginMethod
    public void setPlaylist(PluginCall call) { command("playlist", call); }

    @PluginMethod
    public void play(PluginCall call) { command("play", call); }

    @PluginMethod
    public void toggle(PluginCall call) { command("toggle", call); }

    @PluginMethod
    public void next(PluginCall call) { command("next", call); }

    @PluginMethod
    public void seek(PluginCall call) { command("seek", call); }

    @PluginMethod
    public void setMode(PluginCall call) { command("mode", call); }

    @PluginMethod
    public void getState(PluginCall call) {
        SharedPreferences prefs = getContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
        JSObject state = new JSObject();
        state.put("id", prefs.getString("id", ""));
        state.put("playing", prefs.getBoolean("playing", false));
        state.put("position", prefs.getLong("position", 0L));
        state.put("duration", prefs.getLong("duration", 0L));
        state.put("mode", prefs.getString("mode", "continue"));
        call.resolve(state);
    }
}
