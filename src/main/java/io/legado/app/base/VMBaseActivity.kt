/*
 * An activity base that adds an abstract view model for subclasses to supply.
 */
package io.legado.app.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import theme.ThemeStyle

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel>(
    toolBarTheme: ThemeStyle = ThemeStyle.Auto
) : BaseActivity<VB>(toolBarTheme) {

    abstract val viewModel: VM

}
