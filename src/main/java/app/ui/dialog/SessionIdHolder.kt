/*
 * Keeps shared mutable session state as static fields of one object so any caller reaches the same
 * values. The only logic is getOrCreateSessionId. It assigns a random UUID string on first use and
 * returns that cached value afterwards. It returns null when ClassSafetyGuard reports the class
 * disabled or when a throwable is caught.
 */
package app.ui.dialog

import android.hardware.SensorManager
import androidx.annotation.RestrictTo
import safety.ClassSafetyGuard
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object SessionIdHolder {
    @JvmField
    val tracker = SessionTracker()
    @JvmField
    val started = AtomicBoolean(false)
    @JvmField
    val pendingStart = AtomicBoolean(true)
    @JvmField
    var sessionState: WebDav? = null
    @JvmField
    var sessionId: String? = null
    @JvmField
    var sensorManager: SensorManager? = null
    /**
     * Volatile so a write from one thread is seen by reads on other threads without locking.
     */
    @Volatile
    @JvmField
    var isRunning = false

    /**
     * Returns the session id, creating a random one on first use.
     */
    @JvmStatic
    fun getOrCreateSessionId(): String? {
        // Checked before any state is touched, so a disabled holder returns null without creating
        // an id.
        if (ClassSafetyGuard.isDisabled(SessionIdHolder::class.java)) {
            return null
        }
        try {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (e: Throwable) {
            // The throwable is handed to the guard, not rethrown, and the caller receives null.
            ClassSafetyGuard.handleThrowable(SessionIdHolder::class.java, e)
            return null
        }
    }
}
