package io.legado.app.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.isActive

/** A service with a lifecycle scope; [onActive] runs once it has started, unless it stopped first. */
abstract class BaseService : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        Handler(Looper.getMainLooper()).post {
            // onActive runs only when this check on lifecycleScope passes.
            if (lifecycleScope.isActive) {
                onActive()
            }
        }
    }

    open fun onActive() {}
}
