/*
 * Keeps one process-wide list of listeners; the first addListener registers a default-network
 * callback with ConnectivityManager, and each available or lost event is posted to the main
 * thread, where the state is read afresh from ActivityUtils and given to every listener.
 */
package io.legado.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appcontext.AppContextHolder;

/**
 * Tells its listeners, on the main thread, the network state of ActivityUtils.getNetworkState
 * whenever the default network comes or goes.
 */
public final class NetworkObserver {

    public interface NetworkListener {
        void onStateChanged(int state);
    }

    public static final class NetworkObserverHolder {
        public static final NetworkObserverHolder INSTANCE = new NetworkObserverHolder();

        /**
         * Copy-on-write, so notifyState iterates a snapshot while listeners are added from other
         * threads.
         */
        public final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
        private boolean registered;

        public void addListener(NetworkListener listener) {
            listeners.add(listener);
            // Later listeners join the same callback; none gets the current state on adding, only
            // on the next change.
            if (registered) {
                return;
            }
            registered = true;
            Context context = AppContextHolder.getContext();
            ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
            Handler handler = new Handler(Looper.getMainLooper());
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    handler.post(() -> notifyState(context));
                }

                @Override
                public void onLost(Network network) {
                    handler.post(() -> notifyState(context));
                }
            });
        }

        private void notifyState(Context context) {
            // The state is read when the posted task runs, not taken from the callback's network,
            // so onLost may still report 1 or 0 if another network is active.
            int state = ActivityUtils.getNetworkState(context);
            for (NetworkListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }
}
