// Lines dropped from src/main/java/app/ui/dialog/DeferredTask.kt (mostly third-party library branches, GUIDE rule 3), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.os.Bundle

// @ 5
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import app.identity.BundleLogger

// @ 9
import safety.ClassSafetyGuard

// @ 40
            0 -> {
                // (name, bundle) -> BundleLogger.log(bundle, name)
                val eventName = first as String?
                val bundle = second as Bundle?
                if (!ClassSafetyGuard.isDisabled(BundleReporter::class.java)) {
                    try {
                        BundleLogger(com.facebook.c_2.a(), null).log(bundle, eventName)
                    } catch (t: Throwable) {
                        ClassSafetyGuard.handleThrowable(BundleReporter::class.java, t)
                    }
                }
            }
            else -> {
                // (policy, violation) -> FragmentStrictMode.b(policy, violation)
                FragmentStrictMode.b(
                    first as FragmentStrictMode.Policy,
                    second as Violation
                )
            }
