/*
 * Static helpers that set fields on a TrackChangeEvent builder: the track state to 0, and a width
 * passed through unchanged.
 */
package androidx.media.session;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeStateHelper {
    public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
        // TrackChangeEvent.TRACK_STATE_OFF has the value 0.
        builder.setTrackState(0);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
