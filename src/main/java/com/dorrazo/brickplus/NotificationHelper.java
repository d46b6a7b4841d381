/*
 * Creates the alarm notification channel, plays the in-app alarm and posts alarm notifications;
 * all three use the siren raw resource and the VIBRATION pattern. postNotification targets
 * CHANNEL_ID, so on versions with channels createChannel has to run first for the channel's sound
 * and vibration to apply. playAlarm needs no channel because it drives the vibrator and a
 * MediaPlayer directly.
 */
package com.dorrazo.brickplus;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationHelper {
    public static final String CHANNEL_ID = "raid_alarms";
    /**
     * Timings in milliseconds, alternating off and on: no initial delay, then three 400 ms pulses
     * separated by 150 ms gaps, 1500 ms in all.
     */
    public static final long[] VIBRATION = {0, 400, 150, 400, 150, 400};

    private NotificationHelper() {}

    public static void createChannel(Context context) {
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.siren);
        AudioAttributes audio = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Da BRICK raid alarms", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Locked-phone raid alarms from Da BRICK and BRICK 2");
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.enableVibration(true);
        channel.setVibrationPattern(VIBRATION);
        channel.setSound(sound, audio);
        // Creating a channel whose ID already exists keeps that channel's existing sound and
        // vibration, so later changes made here do not reach devices where the channel is already
        // present.
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public static void playAlarm(Context context) {
        // VibratorManager exists only from Android 12 (S), so older versions fetch the vibrator
        // directly; a repeat index of -1 plays the pattern once.
        Vibrator vibrator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? ((VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator()
            : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION, -1));

        AudioAttributes attributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();
        // create returns null when the siren cannot be prepared, and then only the vibration runs;
        // each player releases itself when the siren finishes.
        MediaPlayer player = MediaPlayer.create(context, R.raw.siren, attributes, AudioManager.AUDIO_SESSION_ID_GENERATE);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    public static void postNotification(Context context, String title, String text, String host, String server) {
        Intent open = new Intent(context, MainActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("brick_push_host", host)
            .putExtra("brick_push_server", server)
            .putExtra("brick_push_text", text);
        // The key is the hash of host, or of server when host is null or empty. It is used as both
        // the PendingIntent request code and the notification id, so a later alert for the same
        // host replaces the earlier notification, and FLAG_UPDATE_CURRENT replaces its tap extras.
        int requestKey = (host == null || host.isEmpty() ? server : host).hashCode();
        PendingIntent pending = PendingIntent.getActivity(
            context,
            requestKey,
            open,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.siren);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_brick_plus)
            .setContentTitle(title == null || title.isEmpty() ? "Da BRICK Raid Alarm" : title)
            .setContentText(text)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setVibrate(VIBRATION)
            .setSound(sound)
            .setAutoCancel(true)
            .setContentIntent(pending);
        // Nothing is posted when the user has turned notifications off, and a SecurityException
        // thrown by notify is dropped.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            try {
                NotificationManagerCompat.from(context).notify(requestKey, builder.build());
            } catch (SecurityException ignored) {
            }
        }
    }
}
