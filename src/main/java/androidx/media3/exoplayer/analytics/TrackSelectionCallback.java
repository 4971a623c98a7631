/*
 * Two-field object serving four callback roles, each casting first and second differently: a track
 * info factory for DefaultTrackSelector, a background task that records items into a store, an
 * analytics event carrying decoder counters, and a libarchive read callback that refills a
 * ByteBuffer from an in-memory stream. The fields are fixed at construction, so an instance only
 * works in the role its arguments fit.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import me.zhanghai.android.libarchive.Archive;
import me.zhanghai.android.libarchive.ArchiveException;

import source.BookSourceHolder;

import tasks.Tasks;

public final class TrackSelectionCallback implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, Archive.ReadCallback, Tasks.TaskCallback {
    public final Object first;
    public final Object second;

    public TrackSelectionCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // The parameters and int array from the fields, plus the renderer index, group and support
        // flags, go to DefaultTrackSelector.c, whose list is returned.
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.first, (int[]) this.second, rendererIndex, trackGroup, formatSupport);
    }

    @Override // tasks.Tasks.TaskCallback
    public Object execute() {
        ((BookSourceHolder) this.first).store.recordAll((Iterable) this.second);
        // Every element of the Iterable in second is recorded; the task has no result, so null is
        // returned.
        return null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.first, (DecoderCounters) this.second, (AnalyticsListener) obj);
    }

    @Override // me.zhanghai.android.libarchive.Archive.ReadCallback
    public ByteBuffer onRead(long archive, Object clientData) throws ArchiveException {
        ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) this.second;
        ByteBuffer byteBuffer = (ByteBuffer) this.first;
        // clear sets position to 0 and limit to capacity, so the read can fill the whole backing
        // array; array requires a heap buffer, and a direct buffer throws
        // UnsupportedOperationException.
        byteBuffer.clear();
        try {
            // read copies up to the array's length and returns the byte count, or -1 at end of
            // stream.
            int read = byteArrayInputStream.read(byteBuffer.array());
            if (read != -1) {
                // The limit marks the valid bytes: reading 300 bytes into a 4096-byte array leaves
                // position 0 and limit 300.
                byteBuffer.limit(read);
                return byteBuffer;
            }
            // End of stream yields null instead of an empty buffer.
            return null;
        } catch (IOException e) {
            // An IOException becomes an ArchiveException with code -30 that names InputStream.read
            // and keeps the cause.
            throw new ArchiveException(-30, "InputStream.read", e);
        }
    }
}
