// Lines dropped from src/main/java/io/legado/app/ui/main/classify/tingshu/meta/ChooseMetadataView.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 14
import androidx.concurrent.futures.b_2
