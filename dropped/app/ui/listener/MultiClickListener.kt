// Lines dropped from src/main/java/app/ui/listener/MultiClickListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 5
import com.google.android.material.snackbar.Snackbar

// @ 29
import io.legado.app.utils.ColorUtils2

// @ 48
            // The dispatcher's click runs before the bar's b(1) call.
            0 -> { val snackbar = owner as Snackbar; val dispatcher = data as ClickDispatcher; dispatcher.onClick(v); snackbar.b(1) }
