/*
 * Stateless wrappers that set a notification builder's channel id, drop a NotificationChannel to
 * low importance and seek a MediaPlayer.
 */
package androidx.browser.trusted;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.MediaPlayer;

public final class e {
    public static void d() {}

    public static void f(Notification.Builder builder, String id) {
        builder.setChannelId(id);
    }

    public static void g(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_LOW);
    }

    public static void h(MediaPlayer player, long msec) {
        // SEEK_PREVIOUS_SYNC moves to the sync frame at or before msec, so playback can resume a
        // little earlier than asked.
        player.seekTo(msec, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}
