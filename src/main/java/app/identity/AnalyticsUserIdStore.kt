/*
 * Lazily loads a stored analytics user id from the default shared preferences once and exposes it
 * read-only through userId.
 */
package app.identity

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock

object AnalyticsUserIdStore {
    var userId: String? = null
        private set

    @Volatile
    private var loaded = false
    private val lock = ReentrantReadWriteLock()

    @JvmStatic
    fun loadUserId() {
        // The volatile flag skips the lock once loaded, and the inner check stops a thread that
        // waited on the lock from reading again.
        if (! loaded) {
            lock.writeLock().lock()
            try {
                if (! loaded) {
                    userId = PreferenceManager.getDefaultSharedPreferences(com.facebook.c_2.a())
                        .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
                    loaded = true
                }
            } finally {
                lock.writeLock().unlock()
            }
        }
    }
}
