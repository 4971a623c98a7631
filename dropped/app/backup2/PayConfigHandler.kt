// Lines dropped from src/main/java/app/backup2/PayConfigHandler.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 4
import android.os.Bundle
import android.view.SurfaceView

// @ 7
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.Bundleable
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.StarRating

// @ 14
import corners.AbsoluteCorner
import corners.ClampedCorner
import corners.CornerMeasure

// @ 21
import safety.ClassSafetyGuard
import sdkcore.FeatureGate
import sdkcore.ListenerRegistry
import settings.SettingsListener
import settings.SettingsModule

// @ 67
    override fun a(cornerSize: CornerMeasure): CornerMeasure {
        // An absolute size becomes a ClampedCorner of the same size. Other corner kinds are
        // returned unchanged.
        if (cornerSize is AbsoluteCorner) {
            return ClampedCorner(cornerSize.size)
        }
        return cornerSize
    }

    override fun onCompleted(enable: Boolean) {
        if (enable) {
            // the module is skipped once it has been marked as crashing
            if (!ClassSafetyGuard.isCrashing(SettingsModule::class.java)) {
                try {
                    val listener = SettingsListener()
                    // The listener is added before refresh so the refresh includes it. If refresh
                    // throws, the listener stays registered.
                    ListenerRegistry.listeners.add(listener)
                    ListenerRegistry.refresh()
                } catch (e: Throwable) {
                    ClassSafetyGuard.handle(SettingsModule::class.java, e)
                }
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return StarRating.b(bundle)
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.b(width, height)
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.g(v)
    }

