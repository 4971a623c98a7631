package io.legado.app.utils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import referrer.ReferrerConnection;
import registry.ListenerRegistry;
import safety.ClassSafetyGuard;

/**
 * Mode 0 connects the install referrer client; any other mode notifies every registered listener.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;

    public DispatchRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ReferrerConnection connection = InstallReferrerHelper.referrerClient;
                // Connects only when a client exists and is not already connected.
                if (connection != null && !connection.isConnected()) {
                    connection.connect(InstallReferrerHelper.installReferrerListener);
                }
                return;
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
        }
    }
}
