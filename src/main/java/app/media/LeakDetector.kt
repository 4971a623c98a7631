/*
 * Logs shared references that are finalized without being closed, under the "Fresco" tag. The
 * logger wraps the given LeakTracker and reports each leak's identity hashes, the held value's
 * class and the stack, when one is given.
 */
package app.media

import android.util.Log

import com.facebook.common.references.SharedReference

import leaks.LeakTracker

import log.LogUtil

import refs.CloseableRef

class LeakDetector(delegate: LeakTracker) {

    class FinalizedReferenceLogger(@JvmField val delegate: LeakTracker) : CloseableRef.LeakHandler {
        override fun reportLeak(sharedReference: SharedReference<Any?>, throwable: Throwable?) {
            // When a() yields null, the type reads "<value is null>" instead of a class name.
            val logValue = sharedReference.a()?.javaClass?.name ?: "<value is null>"
            LogUtil.logFormatted(
                "Fresco",
                "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
                System.identityHashCode(this),
                System.identityHashCode(sharedReference),
                logValue,
                if (throwable == null) "" else Log.getStackTraceString(throwable))
        }
    }

    @JvmField
    val logger: FinalizedReferenceLogger = FinalizedReferenceLogger(delegate)
}
