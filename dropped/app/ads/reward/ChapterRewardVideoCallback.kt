// Lines dropped from src/main/java/app/ads/reward/ChapterRewardVideoCallback.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 9
import io.legado.app.App

// @ 11
import io.legado.app.utils.ColorUtils2
