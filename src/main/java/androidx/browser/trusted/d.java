/*
 * Stateless platform wrappers that copy an AudioFocusRequest into a new builder, silence a
 * NotificationChannel and clip a rectangle out of a Canvas.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioFocusRequest;

public final class d {
    public static AudioFocusRequest.Builder c(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void e(NotificationChannel channel) {
        // Passing null for both the sound URI and its audio attributes leaves the channel with no
        // sound.
        channel.setSound(null, null);
    }

    public static void g(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }
}
