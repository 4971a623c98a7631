/*
 * Static one-line wrappers over platform media APIs: one creates a new PlaybackErrorEvent builder,
 * one calls getMessage on a foreground-service start exception, and one sets a codec name on a
 * TrackChangeEvent builder.
 */
package androidx.media.session;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.TrackChangeEvent;

public final class SessionMetricsHelper {
    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void readExceptionMessage(ForegroundServiceStartNotAllowedException exception) {
        exception.getMessage();
    }

    /**
     * The codec name is passed to the builder unchanged and nothing is returned.
     */
    public static void setTrackCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
