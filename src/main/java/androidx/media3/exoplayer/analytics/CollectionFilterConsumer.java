/*
 * Implements three interfaces and reads first and second differently in each: two TriConsumers to
 * combine, a String and a value for a hutool Filter, or an event time and Player.Commands for an
 * analytics event. No kind field is kept, so the role follows from which interface the caller
 * uses, and the constructed fields must fit that role.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Filter;

import org.apache.commons.lang3.function.TriConsumer;

public final class CollectionFilterConsumer implements ListenerSet.Event, Filter, TriConsumer {
    public final Object first;
    public final Object second;

    public CollectionFilterConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // org.apache.commons.lang3.function.TriConsumer
    public void accept(Object t, Object u, Object v) {
        // Both stored consumers and the three arguments go to TriConsumer.a, which decides how
        // they are combined.
        TriConsumer.a((TriConsumer) this.first, (TriConsumer) this.second, t, u, v);
    }

    @Override // cn.hutool.core.lang.Filter
    public boolean accept(Object obj) {
        String str = (String) this.first;
        // Argument order matters: second goes first, then the candidate obj, then the String held
        // in first.
        return CollUtil.g(this.second, obj, str);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The event time and commands are passed with the listener last to
        // DefaultAnalyticsCollector.j0.
        DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, (AnalyticsListener) obj);
    }
}
