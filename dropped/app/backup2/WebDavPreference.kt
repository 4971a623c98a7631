// Lines dropped from src/main/java/app/backup2/WebDavPreference.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.animation.FloatEvaluator
import android.os.Bundle

// @ 7
import androidx.fragment.app.Fragment
import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.Timeline
