/*
 * Builds the error text for code that ran on the main thread.
 */
package app.firebase.threading

object MainThreadMessage : () -> String {
  override fun invoke() = "Must not be called on a main thread, was called on ${ThreadAsserts.currentThreadName()}."
}
