/*
 * Packs more single-purpose callbacks into one class; the int field a picks the branch in
 * fromBundle and h, and the remaining methods forward to one call each. e(boolean), when passed
 * true and unless r4.a_2.b reports true for e.class, sets e.b and then calls e.a_6.a(). onSeek
 * repositions a file descriptor with lseek and wraps errors in ArchiveException. invoke tells a
 * Player.Listener that the first frame has been rendered.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.system.ErrnoException;
import android.system.Os;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.Matcher;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ReflectUtil;

import com.google.android.gms.internal.ads.kt0;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import k2.e;

import m4.m;

import me.zhanghai.android.libarchive.Archive;
import me.zhanghai.android.libarchive.ArchiveException;

import org.apache.commons.lang3.function.FailableToLongFunction;

import x9.d;
import x9.r;

public final class c_2 implements Bundleable.Creator, ListenerSet.Event, m.a_2, Filter, Editor, Matcher, d, Archive.SeekCallback, FailableToLongFunction {
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    /**
     * E.g. (2 * 3 + 4) / 5 = 2.0; a d4 of zero yields infinity or NaN rather than an exception.
     */
    public static double b(double d1, double d2, double d3, double d4) {
        return (d1 * d2 + d3) / d4;
    }

    public static String c(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2).toString();
    }

    public static void d(int i, String s) {
        // Joins s with i and passes the result to kt0.f.
        kt0.f(new StringBuilder(s).append(i).toString());
    }

    public static double f(double d1, double d2, double d3, double d4) {
        // E.g. 10 - 1 * 2 * 3 = 4.0.
        return d4 - d1 * d2 * d3;
    }

    @Override
    public final long applyAsLong(Object obj) {
        return FailableToLongFunction.a(obj);
    }

    @Override
    public final void e(boolean z) {
        if (z) {
            e instance = e.a_6;
            if (r4.a_2.b(e.class)) {
                return;
            }
            try {
                // The flag is set before e.a_6.a() runs, so it stays true even if that call
                // throws.
                e.b = true;
                e.a_6.a();
            } catch (Throwable th) {
                r4.a_2.a(e.class, th);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public final Object edit(Object obj) {
        return MapUtil.b((Map.Entry) obj);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Selector 2 decodes a LiveConfiguration, 4 a Tracks.Group, and any other value
        // DefaultTrackSelector.Parameters.
        switch (this.a) {
            case 2:
                return MediaItem.LiveConfiguration.a(bundle);
            case 4:
                return Tracks.Group.a(bundle);
            default:
                return DefaultTrackSelector.Parameters.a(bundle);
        }
    }

    @Override
    public final boolean match(Object obj) {
        // Rejects null and zero-length sequences only; a string of spaces still matches.
        return CharSequenceUtil.isNotEmpty((CharSequence) obj);
    }

    @Override
    public final boolean accept(Object obj) {
        return ReflectUtil.isGetterOrSetterIgnoreCase((Method) obj);
    }

    @Override
    public final long onSeek(long j, Object obj, long j2, int i) throws ArchiveException {
        try {
            // Unlike onSkip, the caller supplies the whence value i, and the new absolute offset
            // from lseek is returned; errors become an ArchiveException with code -30.
            return Os.lseek((FileDescriptor) obj, j2, i);
        } catch (ErrnoException e) {
            throw new ArchiveException(-30, "Os.lseek", e);
        }
    }

    @Override
    public final Object h(r componentContainer) {
        switch (this.a) {
            // Selector 12 uses FirebaseSessionsRegistrar.d; any other selector returns the
            // executor held in ExecutorsRegistrar.b.
            case 12:
                return FirebaseSessionsRegistrar.d(componentContainer);
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
        }
    }
}
