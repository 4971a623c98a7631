// Lines dropped from src/main/java/androidx/media3/exoplayer/analytics/o0_2.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import alerts.AlertExtensions

// @ 8
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata

// @ 58
    override fun combineTasks(value: Any?): TaskHandle {
        val store = target as ConfigStore
        val first = store.primaryCache.load()
        val second = store.secondaryCache.load()
        // The continuation runs only after both cache loads finish. It runs on the store's
        // executor and receives both load tasks.
        val combined = TaskUtils.whenAll(first, second)
        return combined.continueWithTask(store.executor, p0_2(store, first, second))
    }

    override fun invoke(listener: Any) {
        DefaultAnalyticsCollector.d(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
    }

