// Lines dropped from src/main/java/app/ui/actions/ClickDispatcher.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 10
import androidx.concurrent.futures.b_2

// @ 13
import b5.ViewBindingDelegates


// @ 47
import kotlin.jvm.internal.o0_2

