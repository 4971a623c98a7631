/*
 * Returns true only when the caller is not the main looper's thread.
 */
package app.firebase.threading

import android.os.Looper

class MainThreadCheck(private val receiver: ThreadAsserts.ThreadAssertHelper) : () -> Boolean {
  override fun invoke() = !Looper.getMainLooper().isCurrentThread
}
