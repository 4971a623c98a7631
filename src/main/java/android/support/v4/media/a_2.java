/*
 * Groups many small callback implementations and static helpers in one final class. The int given
 * to the constructor is kept in a and only picks the branch in e(boolean) and fromBundle; every
 * other interface method ignores it, and most forward to one library call. The static helpers are
 * arithmetic and string-building shortcuts with no shared state. e(boolean) acts only when passed
 * true: selector 9 fills k2.a_2.c from the JSONArray v of a settings object and sets k2.a_2.b,
 * while any other selector starts a repeating task on p4.b_2.b, guarded by e.a.
 */
package android.support.v4.media;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.room.util.TableInfo;

import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.Matcher;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.facebook.k;
import com.google.android.material.internal.i_2;
import com.google.firebase.abt.component.AbtRegistrar;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import m4.m;
import m4.n0_2;
import m4.p;
import m4.q;

import org.apache.commons.lang3.function.FailableLongFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.json.JSONArray;

import p4.e;

import x9.d;
import x9.r;

public final class a_2 implements Bundleable.Creator, Consumer, ProgressiveMediaExtractor.Factory,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, m.a_2, Filter, Matcher, i_2.a_2,
        FailableLongFunction, FailableToIntBiFunction, d {
    /**
     * Selector for the switches in e and fromBundle; those switches test only 9 and 3, and every
     * other value takes the default branch.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    /**
     * Entry i scaled by d1 plus d2, e.g. entry 4.0, d1 2.0, d2 1.0 gives 9.0; an index outside the
     * vector makes getEntry throw.
     */
    public static double d(ArrayRealVector vector, int i, double d1, double d2) {
        return vector.getEntry(i) * d1 + d2;
    }

    public static float f(float f, FloatEvaluator evaluator, float f1, Double d1) {
        // Uses f1 as the fraction, d1 as the start and the boxed f as the end, so f1 0.5, d1 0.0
        // and f 10 give 5.0.
        return evaluator.evaluate(f1, d1, Float.valueOf(f));
    }

    public static String g(int i, String s) {
        return new StringBuilder(s).append(i).toString();
    }

    public static String i(String s, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString();
    }

    public static StringBuilder j(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Puts the column under s, then returns a new empty set with initial capacity i, unrelated to
     * the map; a negative i makes the HashSet constructor throw.
     */
    public static HashSet k(HashMap map, String s, TableInfo.Column column, int i) {
        map.put(s, column);
        return new HashSet<>(i);
    }

    /**
     * Stores the Integer under s and the autoboxed i under s1; if s equals s1, the second put
     * replaces the first.
     */
    public static void l(HashMap map, String s, Integer integer, int i, String s1) {
        map.put(s, integer);
        map.put(s1, i);
    }

    @Override
    public final void accept_2(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override
    public final Object apply(long j) {
        return FailableLongFunction.a(j);
    }

    @Override
    public final int applyAsInt(Object obj, Object obj2) {
        return FailableToIntBiFunction.b(obj, obj2);
    }

    @Override
    public final void c(ValueAnimator valueAnimator, View view) {
        // The animator must produce Float values, or this cast throws ClassCastException; the same
        // value drives both scale axes so the view scales uniformly.
        Float f = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(f.floatValue());
        view.setScaleY(f.floatValue());
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return MediaParserExtractorAdapter.a(playerId);
    }

    @Override
    public final Object h(r componentContainer) {
        return AbtRegistrar.a(componentContainer);
    }

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return DefaultExtractorsFactory.c();
    }

    @Override
    public final void e(boolean z) {
        // Only selector 9 has its own branch; any other selector runs the default start-up branch.
        switch (this.a) {
            case 9:
                if (z) {
                    k2.a_2 instance = k2.a_2.a;
                    // When r4.a_2.b reports true for k2.a_2.class, nothing is loaded.
                    if (r4.a_2.b(k2.a_2.class)) {
                        return;
                    }
                    try {
                        // Once the flag is set, later calls with true return here without
                        // reloading.
                        if (k2.a_2.b) {
                            return;
                        }
                        k2.a_2 manager = k2.a_2.a;
                        if (!r4.a_2.b(manager)) {
                            try {
                                // A null settings result leaves k2.a_2.c as it was, and the flag
                                // below is then computed from those existing contents.
                                p settings = q.k(com.facebook.c_2.b(), false);
                                if (settings != null) {
                                    JSONArray jSONArray = settings.v;
                                    HashSet hashSet = null;
                                    if (!r4.a_2.b(manager)) {
                                        try {
                                            HashSet hashSet2 = new HashSet();
                                            try {
                                                // A parse exception or a null result both fall back
                                                // to an empty set, so an unreadable array clears the
                                                // stored set rather than keeping the old one.
                                                HashSet<String> parsed = n0_2.g(jSONArray);
                                                if (parsed == null) {
                                                    parsed = new HashSet<>();
                                                }
                                                hashSet2 = parsed;
                                            } catch (Exception ignored) {
                                            }
                                            hashSet = hashSet2;
                                        } catch (Throwable th) {
                                            r4.a_2.a(manager, th);
                                        }
                                    }
                                    k2.a_2.c = hashSet;
                                }
                            } catch (Throwable th2) {
                                r4.a_2.a(manager, th2);
                            }
                        }
                        // True only when the stored set has at least one element, so an empty list
                        // leaves the flag false and the next call with true loads again.
                        k2.a_2.b = !k2.a_2.c.isEmpty();
                        return;
                    } catch (Throwable th3) {
                        // Any throwable from the steps above goes to r4.a_2.a with the class
                        // instead of reaching the caller.
                        r4.a_2.a(k2.a_2.class, th3);
                        return;
                    }
                }
                return;
            default:
                if (z) {
                    AtomicBoolean started = e.a;
                    // The class lock plus getAndSet(true) let only the first caller run the
                    // start-up body, even with concurrent calls, until e.a is reset.
                    synchronized (e.class) {
                        if (!r4.a_2.b(e.class)) {
                            try {
                                if (!e.a.getAndSet(true)) {
                                    com.facebook.c_2 sdk = com.facebook.c_2.a;
                                    // e.a() runs only when k.c() returns true; the scheduling
                                    // below runs either way.
                                    if (k.c()) {
                                        e.a();
                                    }
                                    int scheduler = p4.b_2.a;
                                    if (!r4.a_2.b(p4.b_2.class)) {
                                        try {
                                            // Runs p4.b_2.d immediately, then again 500 ms after
                                            // each run finishes, since a fixed delay is measured
                                            // from the end of the previous run.
                                            p4.b_2.b.scheduleWithFixedDelay(p4.b_2.d, 0L, 500L, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th4) {
                                            // A scheduling failure is reported for p4.b_2.class;
                                            // only if that report itself throws is the error
                                            // reported for e.class.
                                            try {
                                                r4.a_2.a(p4.b_2.class, th4);
                                            } catch (Throwable th5) {
                                                r4.a_2.a(e.class, th5);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable th6) {
                                r4.a_2.a(e.class, th6);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Selector 3 decodes an AdsConfiguration and every other selector a
        // TrackSelectionOverride, so the selector must match what the bundle holds.
        switch (this.a) {
            case 3:
                return MediaItem.AdsConfiguration.a(bundle);
            default:
                return TrackSelectionOverride.a(bundle);
        }
    }

    @Override
    public final boolean match(Object obj) {
        // Accepts every non-null object.
        return ObjectUtil.isNotNull(obj);
    }

    @Override
    public final boolean accept(Object obj) {
        // Elements must be Character; any other type throws ClassCastException at the cast.
        return CharSequenceUtil.a((Character) obj);
    }
}
