// Lines dropped from src/main/java/app/ads/reward/AudioRewardAds.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 7
import io.legado.app.App
