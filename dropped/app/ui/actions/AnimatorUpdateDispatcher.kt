// Lines dropped from src/main/java/app/ui/actions/AnimatorUpdateDispatcher.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 6
import com.scwang.smart.refresh.header.WaveSwipeHeader


// @ 27
            else -> {
                val this_ = view as WaveSwipeHeader
                val currentCircleCenterY = this_.d_3.getCurrentCircleCenterY()
                // Moves g down by half its own height from the current circle centre.
                this_.g.translationY = currentCircleCenterY + this_.g.height / 2.0f
            }
