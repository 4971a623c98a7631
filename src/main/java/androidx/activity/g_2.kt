package androidx.activity

import android.content.SharedPreferences
import android.view.View
import android.widget.ProgressBar
import androidx.room.QueryInterceptorDatabase
import app.context.AppContextHolder
import app.identity.UserDataCache
import app.overlay.OverlayController
import app.platform.TaskQueue
import app.safety.ClassSafetyGuard
import com.google.android.material.search.SearchView
import io.legado.app.data.entities.BookSource
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.widget.image.PhotoView
import io.legado.app.utils.PrefUtils
import io.legado.app.utils.ToastHelper

class g_2(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        val target = this.target
        when (this.type) {
            0 -> ComponentDialog.a(target as ComponentDialog)
            1 -> QueryInterceptorDatabase.c(target as QueryInterceptorDatabase)
            2 -> {
                val value = target as String?
                if (!ClassSafetyGuard.isBlocked(UserDataCache::class.java)) {
                    try {
                        // The store is initialized lazily, only while the flag is still unset.
                        if (!UserDataCache.initialized.get()) {
                            UserDataCache.initStore()
                        }
                        val preferences: SharedPreferences = UserDataCache.sharedPreferences
                        // apply writes asynchronously. A null value removes the key instead of
                        // storing text.
                        preferences.edit().putString("com.facebook.appevents.UserDataStore.internalUserData", value).apply()
                    } catch (throwable: Throwable) {
                        ClassSafetyGuard.handleThrowable(UserDataCache::class.java, throwable)
                    }
                }
            }

            3 -> (target as SearchView).k()
            4 -> {
                val view: PhotoView = target as PhotoView
                val listener: View.OnClickListener? = view.clickListener
                // Without a listener the call does nothing.
                if (listener != null) {
                    listener.onClick(view)
                }

            }

            // Duration 0 is Toast.LENGTH_SHORT.
            5 -> ToastHelper.showToast(
                AppContextHolder.getContext(),
                (target as BookSource).bookSourceName + "是18+网址,禁止导入.",
                0
            )

            6 -> {
                val timer = BaseReadAloudService.timerProgress
                val dialog = target as ReadAloudDialog
                // A positive live progress is shown. Otherwise the saved "ttsTimer" preference is
                // shown. The field is read again for the bar, so the shown value can differ from
                // the one tested.
                if (timer > 0) {
                    dialog.binding.timerBar.setProgress(BaseReadAloudService.timerProgress)
                } else {
                    val timerBar: ProgressBar = dialog.binding.timerBar
                    timerBar.setProgress(PrefUtils.getInt(AppContextHolder.getContext(), 0, "ttsTimer"))
                }

            }

            // Only checks that the target is a task.
            7 -> (target as TaskQueue.Task).javaClass
            else -> {
                val controller = target as OverlayController
                // Both flags are cleared before invalidate, so the redraw sees them cleared.
                controller.active = false
                controller.selected = false
                controller.view.invalidate()
            }
        }
    }
}
