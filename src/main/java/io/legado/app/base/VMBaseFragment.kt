/*
 * A fragment base that adds an abstract view model for subclasses to supply.
 */
package io.legado.app.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel>(@LayoutRes layoutID: Int) : BaseFragment(layoutID) {

    abstract val viewModel: VM

}
