/*
 * ListenerSet event holding an event time and a long value, delivered with each AnalyticsListener
 * to DefaultAnalyticsCollector.x when kind is 0 and to DefaultAnalyticsCollector.t otherwise.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeDispatch implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final long value;

    public EventTimeDispatch(AnalyticsListener.EventTime eventTime, int kind, long value) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Any kind other than 0, negatives included, takes the t branch; the long is passed
        // through unchanged in both cases.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.x(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.t(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
