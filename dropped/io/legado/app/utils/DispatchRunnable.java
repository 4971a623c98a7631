// Lines dropped from src/main/java/io/legado/app/utils/DispatchRunnable.java (a third-party
// library's branch: the listener registry behind a crash-shield guard, which no
// served package exposes), in their first-commit order; kept here, out of the build. "@ N" is the
// first-commit line.

// @ 3
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// @ 6
import referrer.ReferrerConnection;
import registry.ListenerRegistry;
import safety.ClassSafetyGuard;

// @ 30
            default:
                AtomicBoolean pending = ListenerRegistry.pending;
                // A disabled guard skips the listeners and leaves pending unchanged.
                if (ClassSafetyGuard.isDisabled(ListenerRegistry.class)) {
                    return;
                }
                try {
                    try {
                        for (ListenerRegistry.Listener listener : (ArrayList<ListenerRegistry.Listener>) ListenerRegistry.listeners) {
                            listener.onResult(true);
                        }
                    } finally {
                        pending.set(false);
                    }
                } catch (Throwable throwable) {
                    ClassSafetyGuard.handleThrowable(ListenerRegistry.class, throwable);
                }
                return;
