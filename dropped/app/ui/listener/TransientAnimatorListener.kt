// Lines dropped from src/main/java/app/ui/listener/TransientAnimatorListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 6
import com.google.android.material.snackbar.BaseTransientBottomBar

// @ 21
            0 -> { val snackbar = target as BaseTransientBottomBar<*>; snackbar.d() }
