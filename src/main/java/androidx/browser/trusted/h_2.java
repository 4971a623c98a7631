/*
 * Bundles several unrelated callbacks behind one class, so a single instance can act as a bundle
 * creator, bitmap decoder, feature-check callback, task continuation, filter, matcher, component
 * factory or activity-result callback. The constructor's int is read only by fromBundle, where it
 * picks which type is rebuilt; the other callbacks ignore it. The static helpers compute a linear
 * value, join strings, log a warning and collect a color, sharing no state. The only shared state
 * written is EventFilter's static eventNames and enabled, set by onCompleted.
 */
package androidx.browser.trusted;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;

import activityresult.ResultContract;

import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.Bundleable;
import androidx.media3.common.StreamKey;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;

import appsettings.AppSettings;
import appsettings.AppSettingsLoader;
import appsettings.FeatureCheck;
import appsettings.SetUtils;

import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.Matcher;

import com.facebook.login.widget.LoginButton;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import events.EventFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import safety.ClassSafetyGuard;

import tasks.Task;
import tasks.TaskContinuation;
import tasks.Tasks;

public final class h_2 implements Bundleable.Creator, BitmapFactoryImageDecoder.BitmapDecoder, FeatureCheck.Callback,
        TaskContinuation, Filter, Matcher, ComponentFactory, ActivityResultCallback {
    /**
     * Selects the result type in fromBundle: 2 means StreamKey, any other value means Cue.
     */
    public final int a;

    public h_2(int type) {
        a = type;
    }

    public static double b(double value, double scale, double offset, double extra) {
        // Example: b(2, 3, 1, 0.5) gives 2*3 + 1 + 0.5 = 7.5.
        return value * scale + offset + extra;
    }

    public static String c(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static void d(int value, String message, String tag) {
        // Example: d(5, "count=", "Player") logs "count=5" under the tag "Player".
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    public static void f(TypedArray array, int index, int defaultColor, ArrayList list) {
        // TypedArray.getColor returns defaultColor when the attribute at index is undefined, so
        // the list always grows by one boxed Integer.
        list.add(Integer.valueOf(array.getColor(index, defaultColor)));
    }

    @Override
    public Task then(Object o) {
        // The cast throws ClassCastException for any other type; the value is then ignored and the
        // task always completes with null.
        com.google.firebase.remoteconfig.internal.c_2.a_2 response =
                (com.google.firebase.remoteconfig.internal.c_2.a_2) o;
        return Tasks.forValue(null);
    }

    @Override
    public boolean accept(Object o) {
        // Passes every non-null object and rejects only null.
        return Objects.nonNull(o);
    }

    @Override
    public Bitmap decode(byte[] data, int length) throws ImageDecoderException {
        return BitmapFactoryImageDecoder.Factory.a(length, data);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Nothing happens when the check reports false, so the event filter keeps its current
        // state.
        if (enabled) {
            EventFilter instance = EventFilter.INSTANCE;
            if (!ClassSafetyGuard.isDisabled(EventFilter.class)) {
                try {
                    EventFilter filter = EventFilter.INSTANCE;
                    if (!ClassSafetyGuard.isDisabled(filter)) {
                        try {
                            // Any Throwable from loading or converting the settings goes to
                            // handleThrowable, and the enable check below still runs afterwards.
                            AppSettings settings = AppSettingsLoader.query(com.facebook.c_2.b(), false);
                            if (settings != null) {
                                HashSet<String> names = SetUtils.toStringSet(settings.eventList);
                                // A null conversion leaves the previous eventNames in place
                                // instead of clearing them.
                                if (names != null) {
                                    EventFilter.eventNames = names;
                                }
                            }
                        } catch (Throwable e) {
                            ClassSafetyGuard.handleThrowable(filter, e);
                        }
                    }
                    HashSet eventNames = EventFilter.eventNames;
                    // The flag is only ever set to true here; an empty or null set leaves enabled
                    // unchanged rather than turning it off.
                    if (eventNames != null && !eventNames.isEmpty()) {
                        EventFilter.enabled = true;
                    }
                } catch (Throwable e) {
                    // Covers failures in the enable step itself, reported against the class rather
                    // than the instance.
                    ClassSafetyGuard.handleThrowable(EventFilter.class, e);
                }
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Example: new h_2(2) rebuilds a StreamKey, while new h_2(0) or any other type rebuilds a
        // Cue.
        switch (a) {
            case 2:
                return StreamKey.fromBundle(bundle);
            default:
                return Cue.a(bundle);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.a(container);
    }

    @Override
    public boolean match(Object o) {
        // The cast throws ClassCastException for a non-Character and NullPointerException for
        // null; 'a' matches, while 'A' and '1' do not.
        return Character.isLowerCase(((Character) o).charValue());
    }

    @Override
    public void onActivityResult(Object o) {
        ResultContract.Output result = (ResultContract.Output) o;
        int value = LoginButton.y;
    }
}
