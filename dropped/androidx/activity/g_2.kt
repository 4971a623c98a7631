// Lines dropped from src/main/java/androidx/activity/g_2.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.content.SharedPreferences

// @ 16
import io.legado.app.ui.widget.image.PhotoView

// @ 17
import io.legado.app.utils.PrefUtils

// @ 28
            0 -> ComponentDialog.a(target as ComponentDialog)
            1 -> QueryInterceptorDatabase.c(target as QueryInterceptorDatabase)
            2 -> {
                // The value may be null; a null passed to putString on a SharedPreferences editor
                // is treated like remove for that key.
                val value = target as String?
                if (!ClassSafetyGuard.isBlocked(UserDataCache::class.java)) {
                    try {
                        // Initialises the store on first use, so sharedPreferences is set before
                        // it is read below.
                        if (!UserDataCache.initialized.get()) {
                            UserDataCache.initStore()
                        }
                        val preferences: SharedPreferences = UserDataCache.sharedPreferences
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so this call does not wait for the write.
                        preferences.edit().putString("com.facebook.appevents.UserDataStore.internalUserData", value).apply()
                    } catch (throwable: Throwable) {
                        ClassSafetyGuard.handleThrowable(UserDataCache::class.java, throwable)
                    }
                }
            }

            3 -> (target as SearchView).k()

// @ 49
            4 -> {
                val view: PhotoView = target as PhotoView
                val listener: View.OnClickListener? = view.clickListener
                // The click is forwarded only when a listener is set; with none, this branch does
                // nothing.
                if (listener != null) {
                    listener.onClick(view)
                }

            }

// @ 80

            // Only checks that the target is a task.
            7 -> (target as TaskQueue.Task).javaClass
            else -> {
                // Every kind not matched above lands here, so the target must be an
                // OverlayController or the cast throws; both flags are cleared before invalidate
                // so the redraw sees them off.
                val controller = target as OverlayController
                controller.active = false
                controller.selected = false
                controller.view.invalidate()
            }
