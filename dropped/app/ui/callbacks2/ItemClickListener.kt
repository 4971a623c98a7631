// Lines dropped from src/main/java/app/ui/callbacks2/ItemClickListener.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 17
import io.legado.app.utils.DialogUtils
