package io.legado.app.ui.book.import_.local

import android.view.View
import androidx.viewbinding.ViewBinding

/** Gives a dialog the root view of [binding] as its custom view. */
class BindingViewProvider(private val binding: ViewBinding, kind: Int) : () -> View {

    override fun invoke(): View = binding.root
}
