/*
 * Serves two roles through first and second. As a Tasks callback, execute fetches the BookChapter2
 * in second from the store of the BookSourceHolder in first. As a ListenerSet event, invoke
 * forwards the event time in first and the payload in second, with each listener, to one of four
 * DefaultAnalyticsCollector methods chosen by kind. The kind given to the constructor must match
 * the payload type or the cast fails.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

import book.BookChapter2;

import source.BookSourceHolder;

import tasks.Tasks;

public final class AnalyticsEventDispatch implements ListenerSet.Event, Tasks.TaskCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public AnalyticsEventDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // tasks.Tasks.TaskCallback
    public Object execute() {
        // The store's fetch result is returned unchanged; kind is not consulted here.
        return ((BookSourceHolder) this.first).store.fetch((BookChapter2) this.second);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int kind = this.kind;
        Object payload = this.second;
        Object eventTime = this.first;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // kind 0 expects PlaybackParameters, 1 Tracks and 2 DecoderCounters; any other value, not
        // only 3, is treated as MediaMetadata.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) eventTime, (PlaybackParameters) payload, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) eventTime, (Tracks) payload, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) eventTime, (DecoderCounters) payload, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.f0((AnalyticsListener.EventTime) eventTime, (MediaMetadata) payload, analyticsListener);
                return;
        }
    }
}
