/*
 * Stateless wrappers that start an AudioFocusRequest.Builder for a focus-gain value and turn off a
 * NotificationChannel's notification light.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;

public final class c_2 {
    public static AudioFocusRequest.Builder c(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void g(NotificationChannel channel) {
        channel.enableLights(false);
    }
}
