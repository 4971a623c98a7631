// Lines dropped from src/main/java/app/ui/dialog/DeferredTask.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.os.Bundle

// @ 5
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import app.identity.BundleLogger

// @ 9
import safety.ClassSafetyGuard
