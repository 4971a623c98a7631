/*
 * A base activity that sets the binding's root as its content, then calls window setup, view
 * setup, event observation and data loading in that fixed order. Each of these steps is an
 * overridable hook.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import theme.ThemeStyle

abstract class BaseActivity<VB : ViewBinding>(
    val toolBarTheme: ThemeStyle = ThemeStyle.Auto
) : AppCompatActivity() {

    abstract val binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
        initView(savedInstanceState)
        observeEvents()
        initData(savedInstanceState)
    }

    open fun initWindow() {
        setupSystemBar()
    }

    open fun setupSystemBar() {
        // Status-bar icons are drawn dark unless the toolbar theme is Dark, so Auto gets dark
        // icons too.
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = toolBarTheme != ThemeStyle.Dark
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observeEvents() {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean = super.onOptionsItemSelected(item)

}
