package com.google.android.material.internal

import android.content.Context
import android.text.Layout
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import io.legado.app.help.config.ThemeConfig
import io.legado.app.lib.theme.view.ThemeEditText
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.read.ContentEditDialog
import io.legado.app.ui.book.search.SearchScopeDialog
import io.legado.app.ui.main.my.MyFragment

/* Runs one of several small deferred actions on the target, chosen by the action id. */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val action: Int) : Runnable {
    override fun run() {
        val action: Int = this.action

        // Each id expects its own target type: 0 a View, 1 a nullable Runnable, 3 a
        // ContentEditDialog, 4 a SearchScopeDialog.RecyclerAdapter, 5 a MyPreferenceFragment; 2
        // does nothing.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action != 4) {
                            if (action != 5) {
                                // Any id outside 0..5 treats the target as a function; another
                                // target type throws ClassCastException.
                                @Suppress("UNCHECKED_CAST")
                                (this.target as () -> Any?).invoke()
                                return
                            } else {
                                // requireContext throws IllegalStateException if the fragment is
                                // not attached when this runs.
                                val context: Context = (this.target as MyFragment.MyPreferenceFragment).requireContext()
                                ThemeConfig.applyDayNight(context)
                                return
                            }
                        }
                        val adapter = this.target as SearchScopeDialog.RecyclerAdapter
                        // The "up" payload lets bound rows update in place instead of fully
                        // rebinding, across every item.
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, "up")
                        return
                    }
                    // Scroll the editor so the line at the current reading position is at the top
                    val editText: ThemeEditText = (this.target as ContentEditDialog).binding.editText
                    val layout: Layout = editText.layout
                    val line: Int = layout.getLineForOffset(ReadBook.chapterPos)
                    editText.scrollTo(0, editText.layout.getLineTop(line))
                    return
                }
                return
            }
            (this.target as Runnable?)?.run()
            return
        }
        val view = this.target as View
        val context: Context = view.context
        // A flags value of 1 is SHOW_IMPLICIT.
        ContextCompat.getSystemService(context, InputMethodManager::class.java)!!.showSoftInput(view, 1)
        return
    }
}
