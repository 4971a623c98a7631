/*
 * One object type serves three callback interfaces, and first and second mean something different
 * in each role. As a SessionTracker callback it reads settings and a session id, checks a second
 * flag through k, and starts a background task at most once per process. As a ListenerSet event it
 * forwards an event time and payload to a DefaultAnalyticsCollector method chosen by kind. As a
 * FailableBooleanSupplier it tests second against the predicate in first through Functions.k; the
 * caller must build each instance with the types its role casts to.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.facebook.k;

import guard.ClassSafetyGuard;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBooleanSupplier;

import settings.AppSettings;

import app.ui.dialog.SessionIdHolder;
import app.ui.dialog.SessionTracker;

public final class ActivityEventTask implements ListenerSet.Event, SessionTracker.Callback, FailableBooleanSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityEventTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // app.ui.dialog.SessionTracker.Callback
    public void runAsyncActivation() {
        // second carries the session id handed to the background task; first is read as
        // AppSettings below.
        String sessionId = (String) this.second;
        // If the guard reports SessionIdHolder blocked nothing runs, and any Throwable inside goes
        // to the guard's report instead of propagating.
        if (!ClassSafetyGuard.isBlocked(SessionIdHolder.class)) {
            try {
                AppSettings settings = (AppSettings) this.first;
                boolean settingEnabled = false;
                // A null settings object counts as disabled, so no task starts without settings.
                boolean activationEnabled = settings != null && settings.featureEnabled;
                com.facebook.c_2 sdkInstance = com.facebook.c_2.a;
                k managerInstance = k.a;
                if (!ClassSafetyGuard.isBlocked(k.class)) {
                    try {
                        // e runs before k.g.a is read; if either throws, the failure is reported
                        // against k and settingEnabled stays false, which skips activation.
                        k.a.e();
                        settingEnabled = k.g.a();
                    } catch (Throwable e) {
                        ClassSafetyGuard.report(k.class, e);
                    }
                }
                // Start the task only once, and only when both flags allow it
                if (activationEnabled && settingEnabled) {
                    SessionIdHolder sessionIdHolder = SessionIdHolder.instance;
                    sessionIdHolder.getClass();
                    if (!ClassSafetyGuard.isBlocked(sessionIdHolder)) {
                        try {
                            // The static flag is set before submission, so later calls skip this
                            // block even when execute throws; that failure then goes to the report
                            // call below.
                            if (!SessionIdHolder.initialized) {
                                SessionIdHolder.initialized = true;
                                // The session id and the value 3 are given to a new a_2 instance,
                                // which is submitted to the executor returned by c_2.d.
                                com.facebook.c_2.d().execute(new androidx.core.widget.a_2(sessionId, 3));
                            }
                        } catch (Throwable e) {
                            ClassSafetyGuard.report(sessionIdHolder, e);
                        }
                    }
                }
            } catch (Throwable e) {
                // Other failures, such as a ClassCastException when first is not AppSettings, are
                // reported against SessionIdHolder.
                ClassSafetyGuard.report(SessionIdHolder.class, e);
            }
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int kind = this.kind;
        Object payload = this.second;
        Object eventTime = this.first;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // kind 0 treats second as DecoderCounters and calls DefaultAnalyticsCollector.X; any other
        // kind treats it as MediaLoadData and calls DefaultAnalyticsCollector.b.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) eventTime, (DecoderCounters) payload, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.b((AnalyticsListener.EventTime) eventTime, (MediaLoadData) payload, analyticsListener);
                return;
        }
    }

    @Override // org.apache.commons.lang3.function.FailableBooleanSupplier
    public boolean getAsBoolean() {
        // The result is whatever Functions.k returns for the predicate in first applied to the
        // argument in second.
        return Functions.k((Functions.FailablePredicate) this.first, this.second);
    }
}
