/*
 * Builds the error text for code run off a background thread.
 */
package app.firebase.threading

object BackgroundThreadMessage : () -> String {
  override fun invoke() = "Must be called on a background thread, was called on ${ThreadAsserts.currentThreadName()}."
}
