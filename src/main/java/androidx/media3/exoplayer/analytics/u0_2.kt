/*
 * One object serves two callbacks. As a ListenerSet event it forwards an event time and an
 * exception to DefaultAnalyticsCollector.s0. As a task listener it walks the updated config keys
 * and notifies parameter listeners for the keys found in the active cache.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet
import configcache.ParameterHandler
import remoteconfig.ConfigStore
import remoteconfig.UpdatedConfig
import tasks.TaskCompleteListener
import tasks.TaskHandle

class u0_2(
    val first: Any,
    val second: Any
) : ListenerSet.Event<Any>, TaskCompleteListener {

    override fun invoke(listener: Any) {
        val analyticsListener = listener as AnalyticsListener
        DefaultAnalyticsCollector.s0(
            first as AnalyticsListener.EventTime,
            second as Exception,
            analyticsListener
        )
    }

    override fun onComplete(task: TaskHandle) {
        val list = (first as UpdatedConfig).updatedKeys
        // For each updated key, a hit in the active cache notifies listeners with cache.current().
        // On a miss, the defaults cache is looked up and the result is not used.
        for (key in list) {
            // The handler and its active cache are fetched again for every key, not once before
            // the loop.
            val handler = (second as ConfigStore).parameterHandler
            val cache = handler.activeCache
            if (ParameterHandler.lookup(cache, key) != null) {
                handler.notifyListeners(key, cache.current())
                continue
            }
            ParameterHandler.lookup(handler.defaultsCache, key)
        }
    }
}
