// Lines dropped from src/main/java/io/legado/app/ui/association/ActionClickListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 32
import io.legado.app.ui.welcome.GuideActivity
