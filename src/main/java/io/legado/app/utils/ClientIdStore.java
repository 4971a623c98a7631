/*
 * Saves a client id to SharedPreferences under "client_id". Before that, it makes sure
 * StringPair.cachedId is filled from IdProvider and copies it into AppDeviceHash.secondaryId.
 */
package io.legado.app.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import identity.AppDeviceHash;
import identity.IdProvider;
import identity.StringPair;

public final class ClientIdStore {
    public final SharedPreferences prefs;

    public ClientIdStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public final void saveClientId(String clientId) {
        android.support.v4.media.session.e.l("onComplete clientId:", clientId, "msg");
        // Double-checked fill: the outer test skips the lock once cachedId is set, and the inner
        // test stops two waiting threads from both assigning it.
        if (TextUtils.isEmpty(StringPair.cachedId)) {
            synchronized (StringPair.class) {
                if (TextUtils.isEmpty(StringPair.cachedId)) {
                    String str = IdProvider.Holder.INSTANCE.id;
                    // A null provider id becomes an empty string, so this path never stores null.
                    if (str == null) {
                        str = "";
                    }
                    StringPair.cachedId = str;
                }
            }
        }
        // Ensures secondaryId never receives null, even if cachedId was set to null elsewhere.
        if (StringPair.cachedId == null) {
            StringPair.cachedId = "";
        }
        AppDeviceHash.secondaryId = StringPair.cachedId;
        android.support.v4.media.session.e.l("save clientId:", clientId, "msg");
        // apply() updates the in-memory preferences at once, writes to disk in the background and
        // reports no failure.
        this.prefs.edit().putString("client_id", clientId).apply();
    }
}
