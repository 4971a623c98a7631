// Lines dropped from src/main/java/androidx/core/view/inputmethod/a_2.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import alerts.AlertExtensions
import android.content.Intent
import android.os.Bundle

// @ 26
import io.legado.app.ui.book.read.ReadBookActivity

// @ 30
import io.legado.app.ui.main.MainActivity

// @ 32
import io.legado.app.ui.welcome.GuideActivity
import io.legado.app.ui.welcome.WelcomeActivity
import io.legado.app.ui.widget.LoadingLayout
import io.legado.app.utils.ActivityUtils
import io.legado.app.utils.ContextExtensions

// @ 38
import io.legado.app.utils.StartupChecks
