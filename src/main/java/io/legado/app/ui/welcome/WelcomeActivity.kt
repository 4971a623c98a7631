/*
 * Startup gate that listens for the loading layout's retry: onRetry asks StartupChecks whether the
 * app is ready and, if not, shows the error layout; once ready it shows the content and routes on.
 * A launch that only brought an existing task forward just finishes, the first launch goes to the
 * guide, and any other opens the main screen, followed by the reading screen when "defaultToRead"
 * is set. Every routed path finishes this activity.
 */
package io.legado.app.ui.welcome

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import appcontext.AppContextHolder
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityWelcomeBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.association.AssociationActionCallback
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.widget.LoadingLayout
import io.legado.app.utils.StartupChecks
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.putPrefBoolean

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(), LoadingLayout.RetryListener {

    override val binding by lazy { ActivityWelcomeBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.loadingLayout.retryCallback = this
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, true, AssociationActionCallback(this, 18))
    }

    override fun onRetry() {
        val activity = this
        if (StartupChecks.isReady(activity)) {
            val loadingLayout = activity.binding.loadingLayout
            loadingLayout.showLayout(loadingLayout.contentId)
            // Activity was only brought to front, an existing task is already running
            if ((activity.intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                activity.finish()
                return
            }
            // Touches the config object so that it is initialized
            AppConfig
            if (AppContextHolder.context.getPrefBoolean("goToGuide", true)) {
                // The flag is cleared before the guide starts, so the guide opens only on the
                // first ready launch; "goToGuide" reads as true when it was never written.
                AppContextHolder.context.putPrefBoolean("goToGuide", false)
                val intent = Intent(activity, GuideActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
                return
            }
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            if (activity.getPrefBoolean("defaultToRead", false)) {
                val readIntent = Intent(activity, ReadBookActivity::class.java)
                readIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Started after MainActivity, so the reading screen opens above it.
                activity.startActivity(readIntent)
            }
            activity.finish()
            return
        }
        val loadingLayout = activity.binding.loadingLayout
        loadingLayout.showLayout(loadingLayout.errorResId)
    }

}
