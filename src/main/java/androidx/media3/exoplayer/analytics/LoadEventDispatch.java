/*
 * Three-field holder used either as a FailableBooleanSupplier or as a ListenerSet event. As a
 * supplier, first is a FailableBiPredicate and second and third are its two arguments, evaluated
 * through Functions.d. As an event, the fields are the event time, LoadEventInfo and
 * MediaLoadData, passed with each listener to DefaultAnalyticsCollector.o0.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBooleanSupplier;

public final class LoadEventDispatch implements ListenerSet.Event, FailableBooleanSupplier {
    public final Object first;
    public final Object second;
    public final Object third;

    public LoadEventDispatch(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // org.apache.commons.lang3.function.FailableBooleanSupplier
    public boolean getAsBoolean() {
        return Functions.d((Functions.FailableBiPredicate) this.first, this.second, this.third);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The same three field values go to every listener the event is invoked for.
        DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (AnalyticsListener) obj);
    }
}
