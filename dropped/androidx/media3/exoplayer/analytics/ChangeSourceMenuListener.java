// Lines dropped from src/main/java/androidx/media3/exoplayer/analytics/ChangeSourceMenuListener.java (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 6
import androidx.media3.common.util.ListenerSet;

import common.EmptyConsumer;

// @ 32
    @Override // org.apache.commons.lang3.function.TriFunction
    public Object apply(Object t, Object u, Object v) {
        // first is the TriFunction and second the Function; both go to TriFunction.a together with
        // the three arguments.
        return TriFunction.a((TriFunction) this.first, (Function) this.second, t, u, v);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // first is the event time and second the List payload.
        DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.first, (List) this.second, (AnalyticsListener) obj);
    }

