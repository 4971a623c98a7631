/*
 * Gives up audio focus for a given AudioFocusRequest through
 * AudioManager.abandonAudioFocusRequest.
 */
package androidx.browser.trusted;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class b_2 {
    public static void f(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
