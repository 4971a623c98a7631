/*
 * Runnable whose mode picks the action; any mode other than 0 does nothing.
 */
package io.legado.app.utils;

import com.android.installreferrer.api.InstallReferrerClient;

/**
 * Mode 0 connects the install referrer client.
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
                InstallReferrerClient connection = InstallReferrerHelper.referrerClient;
                // Skipped when no client exists or it is already ready, so repeated runs don't
                // start a second connection; the helper's listener receives the outcome.
                if (connection != null && !connection.isReady()) {
                    connection.startConnection(InstallReferrerHelper.installReferrerListener);
                }
                return;
        }
    }
}
