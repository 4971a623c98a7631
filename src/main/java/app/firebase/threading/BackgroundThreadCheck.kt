/*
 * Returns true when the calling thread's name has the background-thread prefix.
 */
package app.firebase.threading

class BackgroundThreadCheck(private val receiver: ThreadAsserts.ThreadAssertHelper) : () -> Boolean {
  override fun invoke() = receiver.currentThreadName().startsWith("Firebase Background Thread #")
}
