/*
 * Stateless platform wrappers that build a default-importance NotificationChannel, fetch the sRGB
 * ColorSpace, set a job's battery-not-low requirement and seek a MediaPlayer.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;

public final class f {
    public static NotificationChannel a(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static ColorSpace b() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void e(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }

    public static void f(MediaPlayer player, long msec) {
        // SEEK_NEXT_SYNC moves to the sync frame at or after msec, so unlike the seek in e, the
        // resumed position can be later than asked.
        player.seekTo(msec, MediaPlayer.SEEK_NEXT_SYNC);
    }
}
