// Lines dropped from src/main/java/io/legado/app/ui/main/ting/TingInitDataCoroutine.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 6
import io.reactivex.rxjava3.internal.operators.observable.g_2
