// Lines dropped from src/main/java/io/legado/app/ui/association/MultiActionClickListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 16
import io.legado.app.ui.config.ThemeListDialog
