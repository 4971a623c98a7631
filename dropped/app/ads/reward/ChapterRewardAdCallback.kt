// Lines dropped from src/main/java/app/ads/reward/ChapterRewardAdCallback.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 5
import io.legado.app.App
