/*
 * A base dialog fragment that inflates its layout from the given ID. Once the view exists it calls
 * onFragmentCreated, then observeEvents. It can resize for the soft keyboard and runs background
 * work through execute.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import io.legado.app.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

abstract class BaseDialogFragment(
    @LayoutRes layoutID: Int,
    private val adaptationSoftKeyboard: Boolean = false
) : DialogFragment(layoutID) {

    override fun onStart() {
        super.onStart()
        // This is applied on every start, when the dialog and its window exist; with the flag off
        // the window keeps its default input mode.
        if (adaptationSoftKeyboard) {
            dialog?.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        observeEvents()
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    open fun observeEvents() {}

    /**
     * By default the block runs in the fragment's lifecycleScope on Dispatchers.IO; both can be
     * overridden per call.
     */
    fun <T> execute(
        scope: CoroutineScope = lifecycleScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.async(scope, context) { block() }

}
