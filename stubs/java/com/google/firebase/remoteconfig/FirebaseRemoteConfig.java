// Stand-in for Firebase Remote Config (firebase-config is not served by a reachable registry): nothing is ever fetched, so there is never a config to activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** No config is ever fetched, so every key has the default boolean value. */
    public boolean getBoolean(String key) {
        return false;
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
