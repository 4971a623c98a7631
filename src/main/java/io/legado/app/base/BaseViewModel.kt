/*
 * A base view model that exposes the application context and an execute helper. execute passes all
 * its arguments to Coroutine.async and by default runs the block in viewModelScope on
 * Dispatchers.IO, with Dispatchers.Main as executeContext.
 */
package io.legado.app.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Taken from the Application, so this context belongs to the app, not to any screen.
     */
    val context: Context by lazy { this.getApplication<Application>() }

    fun <T> execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        executeContext: CoroutineContext = Dispatchers.Main,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.async(scope, context, start, executeContext, block)

}
