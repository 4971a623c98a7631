/*
 * A base fragment that inflates its layout from the given ID and, once the view exists, calls
 * onFragmentCreated and then observeEvents.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(@LayoutRes layoutID: Int) : Fragment(layoutID) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        observeEvents()
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    open fun observeEvents() {}

    open fun onMenuItemSelected(item: android.view.MenuItem) {}

    /** Makes [toolbar] the activity's action bar, where this fragment's options menu shows. */
    fun setSupportToolbar(toolbar: androidx.appcompat.widget.Toolbar) {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.setSupportActionBar(toolbar)
        // Needed so the fragment's options-menu callbacks are called; when the host is not an
        // AppCompatActivity the toolbar is skipped but this flag is still set.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }
}
