package com.dorrazo.brickplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.JSObject;

/**
 * Hosts the web page and hands push messages and tokens on to it as the window events
 * "brickPushMessage" {host, server, text, kind} and "brickPushToken" {token}.
 */
public class MainActivity extends BridgeActivity {
    /**
     * Read by BrickMessagingService: true while this activity is in front.
     */
    public static volatile boolean isForeground = false;

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BrickMessagingService.ACTION_TOKEN.equals(intent.getAction())) {
                relay("brickPushToken", intent, "", "token");
            } else {
                relay("brickPushMessage", intent, "", "host", "server", "text", "kind");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(MusicPlayerPlugin.class);
        registerPlugin(DeviceToolsPlugin.class);
        super.onCreate(savedInstanceState);
        NotificationHelper.createChannel(this);
        IntentFilter filter = new IntentFilter(BrickMessagingService.ACTION_MESSAGE);
        filter.addAction(BrickMessagingService.ACTION_TOKEN);
        // Not exported: only the app's own broadcasts arrive.
        ContextCompat.registerReceiver(this, pushReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * A tapped alarm notification lands here, and so does the intent that started the activity,
     * which BridgeActivity hands on once the bridge exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("brick_push_host")) {
            relay("brickPushMessage", intent, "brick_push_", "host", "server", "text");
        }
    }

    private void relay(String event, Intent intent, String prefix, String... keys) {
        // No bridge when the phone has no usable WebView.
        if (bridge == null) return;
        JSObject data = new JSObject();
        for (String key : keys) data.put(key, intent.getStringExtra(prefix + key));
        bridge.triggerWindowJSEvent(event, data.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(pushReceiver);
        super.onDestroy();
    }
}
