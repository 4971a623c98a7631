/*
 * Runs a block on a background context inside a scope and reports its outcome through optional
 * callbacks. The job is launched in the constructor, in executeContext. The builder-style on
 * methods only fill fields, which the job reads as it reaches each step. The companion's async
 * builds one on a shared main scope by default.
 */
package io.legado.app.help.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A block run in [context] within [scope], with callbacks that run in [executeContext] (or the
 * context each callback names): start, then success or error, then finally; cancel on cancel.
 */
class Coroutine<T>(
    val scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    startOption: CoroutineStart = CoroutineStart.DEFAULT,
    val executeContext: CoroutineContext = Dispatchers.Main,
    block: suspend CoroutineScope.() -> T
) {

    companion object {

        private val DEFAULT = MainScope()

        fun <T> async(
            scope: CoroutineScope = DEFAULT,
            context: CoroutineContext = Dispatchers.IO,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            executeContext: CoroutineContext = Dispatchers.Main,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope, context, start, executeContext, block)

    }

    class Callback<VALUE>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(VALUE) -> Unit
    )

    private var start: Callback<Unit>? = null
    private var success: Callback<T>? = null
    private var error: Callback<Throwable>? = null
    private var finally: Callback<Unit>? = null
    private var cancel: Callback<Unit>? = null

    /**
     * Each callback field is read only when the job reaches that step, so a callback set after its
     * step has passed never runs.
     */
    private val job: Job = scope.launch(executeContext, startOption) {
        try {
            start?.let { dispatch(it, Unit) }
            // Only the block moves to context; callbacks stay in executeContext unless they name
            // their own.
            val value = withContext(context) { block() }
            success?.let { dispatch(it, value) }
        } catch (e: CancellationException) {
            cancel?.let { withContext(kotlinx.coroutines.NonCancellable) { dispatch(it, Unit) } }
        } catch (e: Throwable) {
            // Any other failure, from the block or from the start or success callback, goes to
            // onError. With no error callback it is swallowed here and not rethrown.
            error?.let { dispatch(it, e) }
        } finally {
            finally?.let { withContext(kotlinx.coroutines.NonCancellable) { dispatch(it, Unit) } }
        }
    }

    private suspend fun <V> CoroutineScope.dispatch(callback: Callback<V>, value: V) {
        // A null context runs the callback in the job's current context, which is executeContext.
        if (callback.context == null) {
            callback.block(this, value)
        } else {
            withContext(callback.context) { callback.block(this, value) }
        }
    }

    val isActive: Boolean get() = job.isActive

    val isCancelled: Boolean get() = job.isCancelled

    val isCompleted: Boolean get() = job.isCompleted

    fun onStart(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        start = Callback(context) { block() }
        return this
    }

    fun onSuccess(context: CoroutineContext? = null, block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
        success = Callback(context, block)
        return this
    }

    fun onError(context: CoroutineContext? = null, block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> {
        error = Callback(context, block)
        return this
    }

    fun onFinally(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        finally = Callback(context) { block() }
        return this
    }

    fun onCancel(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        cancel = Callback(context) { block() }
        return this
    }

    /**
     * If the job has not begun running, cancelling it means its body, and so every callback, never
     * runs.
     */
    fun cancel(cause: CancellationException? = null) {
        job.cancel(cause)
    }

}
