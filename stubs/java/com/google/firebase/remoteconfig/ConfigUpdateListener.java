// Stand-in for Firebase Remote Config's ConfigUpdateListener (firebase-config is not served by a reachable registry).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
