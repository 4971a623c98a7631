/*
 * Fetches the app's auto_event_setup_enabled flag with a Graph request and stores it with the time
 * given at construction. The request is made only when k.f.a() returns true, the app settings
 * report auto event setup support, and an advertiser ID loads. Any throwable goes to CrashGuard,
 * and nothing runs while CrashGuard marks k as crashing.
 */
package app.backup2;

import android.os.Bundle;

import com.facebook.GraphRequest;

import crashshield.CrashGuard;

import org.json.JSONObject;

import sdkutil.AdvertisingIdentifiers;
import sdkutil.AppSettings;
import sdkutil.AppSettingsManager;

public final class AutoEventSetupRunnable implements Runnable {
    public final long eventTime;

    public AutoEventSetupRunnable(long eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public final void run() {
        long eventTime = this.eventTime;
        if (!CrashGuard.isCrashing(com.facebook.k.class)) {
            try {
                if (com.facebook.k.f.a()) {
                    AppSettings appSettings = AppSettingsManager.queryAppSettings(com.facebook.c_2.b(), false);
                    // A null settings result is handled like unsupported, so no request is made.
                    if (appSettings != null && appSettings.autoEventSetupSupported) {
                        AdvertisingIdentifiers identifiers = AdvertisingIdentifiers.Loader.load(com.facebook.c_2.a());
                        String advertiserId;
                        // If either the identifiers or their ID are null, advertiserId stays null
                        // and the request is skipped.
                        if (identifiers != null && identifiers.getAdvertiserId() != null) {
                            advertiserId = identifiers.getAdvertiserId();
                        } else {
                            advertiserId = null;
                        }
                        if (advertiserId != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("advertiser_id", advertiserId);
                            bundle.putString("fields", "auto_event_setup_enabled");
                            GraphRequest request = GraphRequest.c_2.g(null, "app", null);
                            request.d = bundle;
                            JSONObject json = request.c().b;
                            // A null JSON body leaves k.g as it was, and k.a.l is not called.
                            if (json != null) {
                                com.facebook.k.a_2 setupState = com.facebook.k.g;
                                setupState.c = json.optBoolean("auto_event_setup_enabled", false);
                                setupState.d = eventTime;
                                com.facebook.k.a.l(setupState);
                            }
                        }
                    }
                }
                // Reached on every path that does not throw, including the early skips. After a
                // throwable, k.c keeps its value.
                com.facebook.k.c.set(false);
                return;
            } catch (Throwable e) {
                CrashGuard.handleThrowable(com.facebook.k.class, e);
                return;
            }
        }
    }
}
