// Lines dropped from src/main/java/androidx/core/view/inputmethod/a_2.kt (mostly third-party library branches, GUIDE rule 3), in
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

// @ 129
    /**
     * When the startup checks pass, this routes onward and finishes the activity; otherwise the
     * error state is shown.
     */
    override fun onRetry() {
        val activity = target as WelcomeActivity
        if (StartupChecks.isReady(activity)) {
            val loadingLayout = activity.binding.loadingLayout
            loadingLayout.showState(loadingLayout.readyState)
            // Activity was only brought to front, an existing task is already running
            if ((activity.intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                activity.finish()
                return
            }
            // Touches the config object so that it is initialized
            AppConfig
            // The guide is shown only once. The flag defaults to true and is cleared before the
            // guide starts, so later launches go to the main screen.
            if (ContextExtensions.getPrefBoolean(AppContextHolder.getContext(), "goToGuide", true)) {
                ContextExtensions.putPrefBoolean(AppContextHolder.getContext(), "goToGuide", false)
                val intent = Intent(activity, GuideActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
                return
            }
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            // MainActivity is started first, so the reader is started after it and lands above it.
            if (ContextExtensions.getPrefBoolean(activity, "defaultToRead", false)) {
                val readIntent = Intent(activity, ReadBookActivity::class.java)
                readIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(readIntent)
            }
            activity.finish()
            return
        }
        val loadingLayout = activity.binding.loadingLayout
        loadingLayout.showState(loadingLayout.errorState)
    }

