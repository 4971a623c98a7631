// Lines dropped from src/main/java/io/legado/app/ui/book/info/audio/InitDataErrorHandler.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.widget.Toast
