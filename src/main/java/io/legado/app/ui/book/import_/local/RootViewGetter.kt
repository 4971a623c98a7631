/*
 * Supplies the root FrameLayout of a DialogEditTextBinding as a no-argument function; kind picks a
 * branch, but every branch, including else, returns binding.root.
 */
package io.legado.app.ui.book.import_.local

import android.widget.FrameLayout
import io.legado.app.databinding.DialogEditTextBinding

class RootViewGetter(
    private val binding: DialogEditTextBinding,
    private val kind: Int
) : () -> FrameLayout {

    override fun invoke(): FrameLayout {
        when (kind) {
            0 -> {
                return binding.root
            }

            1 -> {
                return binding.root
            }

            2 -> {
                return binding.root
            }

            else -> {
                return binding.root
            }
        }
    }
}
