// Lines dropped from src/main/java/io/legado/app/ui/main/bookstore/RecommendLoadListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 4
import io.legado.app.help.coroutine.Coroutine
