package io.legado.app.ui.association

import android.view.View
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityAudioBookInfoBinding
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.BookInfoReadCallback
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.widget.dialog.LoadingDialog

// Callback that dispatches by index, using the two objects it was created with.
class ActionDispatcher2(
    val index: Int,
    val target: Any?,
    val extra: Any?
) : Function0<Unit> {
    /**
     * Index 1 needs a BookInfoActivity and a Book or null. Any other index needs an ActivityAudioBookInfoBinding and an
     * AudioBookInfoActivity.
     */
    override fun invoke() {
        when (index) {
            1 -> {
                val activity = target as BookInfoActivity
                val viewModel = activity.viewModel
                (extra as Book?)?.let { viewModel.saveBook(it, BookInfoReadCallback(activity, 0)) }
            }
            else -> {
                val binding = target as ActivityAudioBookInfoBinding
                // INVISIBLE rather than GONE keeps the shelf icon's layout space while the loading
                // animation shows.
                binding.fqctShelfIV.visibility = View.INVISIBLE
                val animationView = binding.fqctShelfAnim
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
                (extra as AudioBookInfoActivity).updateShelfButtons()
            }
        }
    }
}
