// Lines dropped from src/main/java/io/legado/app/ui/association/ViewClickDispatcher.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 6
import callback.ActionDispatcher
import com.facebook.internal.WebDialog

// @ 16
import io.legado.app.help.coroutine.Coroutine

// @ 146
            14 -> (target as WebDialog).cancel()
