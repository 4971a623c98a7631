package app.ui.callbacks

import androidx.appcompat.widget.Toolbar
import androidx.room.QueryInterceptorStatement

import com.facebook.login.DeviceAuthDialog
import com.google.android.material.search.m
import com.google.android.material.search.o
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.services.ads.operation.show.ShowOperationState

import io.legado.app.ui.widget.anima.RotateLoading
import io.legado.app.utils.viewbindingdelegate.ViewBindingProperty

/**
 * Runs the action chosen by kind on target. Target must have the type that kind casts it to, or
 * run throws ClassCastException. Any kind outside 0..6 clears the viewBinding.
 */
class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as RotateLoading).startLoading()
            1 -> (target as Toolbar).invalidateMenu()
            2 -> QueryInterceptorStatement.c(target as QueryInterceptorStatement)
            3 -> (target as DeviceAuthDialog).m0()
            4 -> {
                val searchBar = target as o
                // Sets the offset to the view's full height before the animator returned by
                // h(true) starts.
                searchBar.c.translationY = searchBar.c.height.toFloat()
                searchBar.h(true).apply {
                    addListener(m(searchBar))
                    start()
                }
            }
            5 -> CommonInitAwaitingGetHeaderBiddingToken.b(target as CommonInitAwaitingGetHeaderBiddingToken)
            6 -> ShowOperationState.a(target as ShowOperationState)
            else -> (target as ViewBindingProperty).viewBinding = null
        }
    }
}
