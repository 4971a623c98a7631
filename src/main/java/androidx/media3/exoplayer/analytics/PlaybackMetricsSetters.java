/*
 * Two static pass-through setters, one for the audio underrun count on a PlaybackMetrics builder
 * and one for the channel count on a TrackChangeEvent builder; values are forwarded without checks
 * and nothing is returned.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsSetters {
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
