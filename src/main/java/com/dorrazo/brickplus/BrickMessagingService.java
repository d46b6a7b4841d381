/*
 * Turns incoming push messages and token refreshes into broadcasts inside the app or system
 * notifications. A new token is broadcast under ACTION_TOKEN. A message is reduced to host,
 * server, text and kind; while MainActivity reports it is in the foreground, the service sounds
 * the alarm and broadcasts those fields, and otherwise it posts a notification through
 * NotificationHelper.
 */
package com.dorrazo.brickplus;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class BrickMessagingService extends FirebaseMessagingService {
    public static final String ACTION_MESSAGE = "com.dorrazo.brickplus.PUSH_MESSAGE";
    public static final String ACTION_TOKEN = "com.dorrazo.brickplus.TOKEN_REFRESHED";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // setPackage limits the broadcast to receivers in this app.
        sendBroadcast(new Intent(ACTION_TOKEN)
            .setPackage(getPackageName())
            .putExtra("token", token));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Data keys take precedence over the notification payload, and each missing key falls back
        // to a default; a message with no "text" and no notification gives "Raid alarm".
        Map<String, String> data = message.getData();
        String host = data.getOrDefault("host", "");
        String server = data.getOrDefault("server", "Da BRICK");
        String text = data.getOrDefault("text", message.getNotification() == null ? "Raid alarm" : message.getNotification().getBody());
        String kind = data.getOrDefault("kind", "raid");

        if (MainActivity.isForeground) {
            NotificationHelper.playAlarm(this);
            sendBroadcast(new Intent(ACTION_MESSAGE)
                .setPackage(getPackageName())
                .putExtra("host", host)
                .putExtra("server", server)
                .putExtra("text", text)
                .putExtra("kind", kind));
        } else {
            NotificationHelper.postNotification(
                this,
                message.getNotification() == null ? server : message.getNotification().getTitle(),
                text,
                host,
                server
            );
        }
    }
}
