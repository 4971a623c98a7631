/*
 * Combines several unrelated callbacks in one class, with the int field a choosing the branch in
 * fromBundle and h and every other method ignoring it. The static helpers do small arithmetic and
 * string joins. e(boolean), when passed true, loads the settings field u through h_2.a's a method
 * once, then sets h_2.b when either of h_2's collections c or d has entries. onSkip moves a file
 * descriptor forward from its current position and reports errors as ArchiveException.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.hash.Hash32;

import com.google.common.base.f;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.FileDescriptor;
import java.util.concurrent.ScheduledExecutorService;

import k2.h_2;

import m4.m;
import m4.p;
import m4.q;

import me.zhanghai.android.libarchive.Archive;
import me.zhanghai.android.libarchive.ArchiveException;

import org.apache.commons.lang3.function.FailableToLongBiFunction;

import x9.d;
import x9.r;

public final class b_2 implements Bundleable.Creator, f, m.a_2, Hash32, d, Archive.SkipCallback, FailableToLongBiFunction {
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    public static int b(int i, int i1, int i2, int i3) {
        // Rebases and rescales an offset, e.g. (10 - 4) * 3 + 1 = 19; int overflow wraps silently.
        return (i - i1) * i2 + i3;
    }

    public static int c(int i, String s) {
        // String.valueOf turns a null s into "null", so null adds 4 to i instead of throwing.
        return String.valueOf(s).length() + i;
    }

    public static String d(int i, int i1, String s) {
        // i sets the builder's initial capacity and is not part of the text; the result is s
        // followed by i1.
        return new StringBuilder(i).append(s).append(i1).toString();
    }

    public static String f(StringBuilder builder, String s, String s1) {
        // Appends to the caller's builder, which keeps the added text after the call returns.
        builder.append(s);
        builder.append(s1);
        return builder.toString();
    }

    @Override
    public final Object apply(Object obj) {
        return new DefaultAnalyticsCollector((Clock) obj);
    }

    @Override
    public final long applyAsLong(Object obj, Object obj2) {
        return FailableToLongBiFunction.a(obj, obj2);
    }

    @Override
    public final int hash32(Object obj) {
        return CollUtil.b(obj);
    }

    @Override
    public final void e(boolean z) {
        if (z) {
            h_2 instance = h_2.a;
            if (r4.a_2.b(h_2.class)) {
                return;
            }
            try {
                // Skips reloading once the flag has been set.
                if (h_2.b) {
                    return;
                }
                h_2 manager = h_2.a;
                if (!r4.a_2.b(manager)) {
                    try {
                        p settings = q.k(com.facebook.c_2.b(), false);
                        if (settings != null) {
                            manager.a(settings.u);
                        }
                    } catch (Throwable th) {
                        r4.a_2.a(manager, th);
                    }
                }
                // When both collections stay empty, the flag stays false and the next call with
                // true loads the settings again.
                h_2.b = !h_2.c.isEmpty() || !h_2.d.isEmpty();
            } catch (Throwable th2) {
                r4.a_2.a(h_2.class, th2);
            }
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Selector 2 decodes a DrmConfiguration; all others decode Tracks.
        switch (this.a) {
            case 2:
                return MediaItem.DrmConfiguration.a(bundle);
            default:
                return Tracks.a(bundle);
        }
    }

    @Override
    public final long onSkip(long j, Object obj, long j2) throws ArchiveException {
        try {
            // Moves j2 bytes from the current offset and reports j2 as the amount skipped,
            // discarding the new absolute offset that lseek returns; an ErrnoException becomes an
            // ArchiveException with code -30.
            Os.lseek((FileDescriptor) obj, j2, OsConstants.SEEK_CUR);
            return j2;
        } catch (ErrnoException e) {
            throw new ArchiveException(-30, "Os.lseek", e);
        }
    }

    @Override
    public final Object h(r componentContainer) {
        // Selector 8 builds through FirebaseSessionsRegistrar.e; any other selector returns the
        // executor held in ExecutorsRegistrar.c.
        switch (this.a) {
            case 8:
                return FirebaseSessionsRegistrar.e(componentContainer);
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
        }
    }
}
