// Lines dropped from src/main/java/app/ui/callbacks/TaskRunnable.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import androidx.appcompat.widget.Toolbar
import androidx.room.QueryInterceptorStatement

import com.facebook.login.DeviceAuthDialog
import com.google.android.material.search.m
import com.google.android.material.search.o
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.services.ads.operation.show.ShowOperationState


// @ 13
import io.legado.app.utils.viewbindingdelegate.ViewBindingProperty

// @ 27
            1 -> (target as Toolbar).invalidateMenu()
            /**
             * Each branch casts target to the type it expects, so a mismatched target throws
             * ClassCastException before any call is made.
             */
            2 -> QueryInterceptorStatement.c(target as QueryInterceptorStatement)
            3 -> (target as DeviceAuthDialog).m0()
            4 -> {
                val searchBar = target as o
                // The bar is first shifted down by its own height, so a view 48 px tall starts at
                // translationY 48. After that, the object returned by h(true) gets an m listener
                // and is started.
                searchBar.c.translationY = searchBar.c.height.toFloat()
                searchBar.h(true).apply {
                    addListener(m(searchBar))
                    start()
                }
            }
            5 -> CommonInitAwaitingGetHeaderBiddingToken.b(target as CommonInitAwaitingGetHeaderBiddingToken)
            6 -> ShowOperationState.a(target as ShowOperationState)
            else -> (target as ViewBindingProperty).viewBinding = null
