/*
 * Returns true when the calling thread's name has the blocking-thread prefix.
 */
package app.firebase.threading

class BlockingThreadCheck(private val receiver: ThreadAsserts.ThreadAssertHelper) : () -> Boolean {
  override fun invoke() = receiver.currentThreadName().startsWith("Firebase Blocking Thread #")
}
