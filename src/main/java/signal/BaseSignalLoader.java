/*
 * Provides a runnable that reports a collected signals result to a listener. The result holds a
 * map in a and an error in b.
 */
package signal;

import com.google.android.gms.internal.measurement.b0_2;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseSignalLoader implements SignalLoader {
    public final class SignalCallback implements Runnable {
        public final SignalCollectionListener listener;
        public final b0_2 result;

        public SignalCallback(SignalCollectionListener listener, b0_2 result) {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public final void run() {
            b0_2 signalsResult = this.result;
            // a is cast to HashMap, so it must hold one.
            int size = ((HashMap) signalsResult.a).size();
            SignalCollectionListener signalListener = this.listener;
            // A non-empty map always wins, and its JSON text is sent even if an error is also set.
            if (size > 0) {
                signalListener.onSignalsCollected(new JSONObject((HashMap) signalsResult.a).toString());
                return;
            }
            Object error = signalsResult.b;
            // An empty map with no error is reported as success with an empty string. Otherwise b
            // is cast to String and reported as the failure.
            if (error == null) {
                signalListener.onSignalsCollected("");
            } else {
                signalListener.onSignalsCollectionFailed((String) error);
            }
        }
    }
}
