// Lines dropped from src/main/java/androidx/media3/exoplayer/analytics/i0_2.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 11
import io.legado.app.utils.GroupLogger
