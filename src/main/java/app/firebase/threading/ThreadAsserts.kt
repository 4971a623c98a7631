/*
 * Wraps two executors in three schedulers and offers companion helpers that check the calling
 * thread by its name. Both background schedulers share one executor. Initializers run top to
 * bottom, so the init call comes after those two and before the blocking scheduler is created.
 */
package app.firebase.threading

import android.util.Log
import i8.k
import java.util.concurrent.ExecutorService

class ThreadAsserts(backgroundExecutorService: ExecutorService, blockingExecutorService: ExecutorService) {
  companion object ThreadAssertHelper {
    @JvmStatic
    fun assertBackgroundThread() = assertCondition(BackgroundThreadCheck(this), BackgroundThreadMessage)

    // A failed check builds its message and probes the debug log level, but neither logs nor throws.
    fun assertCondition(check: () -> Boolean, message: () -> String) {
      if (!check()) {
        message()
        Log.isLoggable("FirebaseCrashlytics", 3)
      }
    }

    fun currentThreadName(): String = Thread.currentThread().name
  }

  val backgroundScheduler = ExecutorScheduler(backgroundExecutorService)

  val secondaryBackgroundScheduler = ExecutorScheduler(backgroundExecutorService)

  init {
    k.e(null)
  }

  val blockingScheduler = ExecutorScheduler(blockingExecutorService)
}
