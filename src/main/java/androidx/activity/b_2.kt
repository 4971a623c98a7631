package androidx.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.room.AutoCloser
import androidx.room.QueryInterceptorStatement
import app.context.AppContextHolder
import app.safety.ClassSafetyGuard
import com.airbnb.lottie.l0_2
import com.google.android.material.internal.s
import com.google.android.material.search.SearchView
import com.google.android.material.timepicker.d
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.utils.ConflateLiveData
import io.legado.app.utils.PrefUtils

/**
 * Runs the action selected by [type] on [target].
 */
class b_2(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        val target = this.target
        // Each branch casts target, so a target of the wrong class throws ClassCastException.
        // Types outside 0 to 10 fall to the last branch.
        when (this.type) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> DownloadHelper.g(target as DownloadHelper)
            2 -> AutoCloser.b(target as AutoCloser)
            3 -> QueryInterceptorStatement.g(target as QueryInterceptorStatement)
            4 -> (target as l0_2).c()
            5 -> {
                val view: View = target as EditText
                view.requestFocus()
                // The posted action runs on a later pass of the view's message queue, after the
                // focus request.
                view.post(s(view, 0))
            }

            6 -> {
                val searchView = target as SearchView
                val editText: View = searchView.j
                if (editText.requestFocus()) {
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED; it is sent only when focus was
                    // granted.
                    editText.sendAccessibilityEvent(8)
                }
                if (searchView.z) {
                    val controller: WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(editText)
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime())
                        // Returning here skips the InputMethodManager path, which is used only
                        // when z is false or no controller exists.
                        return
                    }
                }
                // A missing service throws NullPointerException here. Flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(editText.context, InputMethodManager::class.java)!!
                    .showSoftInput(editText, 1)
            }

            7 -> (target as d).a()
            8 -> (target as ClassifyTabFragment).binding.viewPager
                .setCurrentItem(PrefUtils.getInt(AppContextHolder.getContext(), 0, "classifyTabFirstVisible"))

            9 -> ConflateLiveData.flush(target as ConflateLiveData<*>)
            10 -> (target as com.google.firebase.installations.a_2).a()
            else -> {
                // A null target passes this cast, but the !! below then throws inside the try and
                // is handed to the guard.
                val button = target as com.facebook.login.widget.a_2?
                if (!ClassSafetyGuard.isBlocked(com.facebook.login.widget.a_2::class.java)) {
                    try {
                        button!!.a()
                    } catch (throwable: Throwable) {
                        ClassSafetyGuard.handleThrowable(com.facebook.login.widget.a_2::class.java, throwable)
                    }
                }
            }
        }
    }
}
