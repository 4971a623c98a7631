/*
 * Builds the error text for code run off a blocking thread.
 */
package app.firebase.threading

object BlockingThreadMessage : () -> String {
  override fun invoke() = "Must be called on a blocking thread, was called on ${ThreadAsserts.currentThreadName()}."
}
