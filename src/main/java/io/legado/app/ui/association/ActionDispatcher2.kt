package io.legado.app.ui.association

import android.view.View
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityAudioBookInfoBinding
import io.legado.app.ui.book.info.BookInfoActionDispatcher
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.BookInfoExecuteBlock
import io.legado.app.ui.book.info.BookInfoSuccessBlock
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
                val onLoaded = BookInfoActionDispatcher(0, activity, extra as Book?)
                viewModel.execute(block = BookInfoExecuteBlock(viewModel, null))
                    .onSuccess(block = BookInfoSuccessBlock(onLoaded, null))
            }
            else -> {
                val binding = target as ActivityAudioBookInfoBinding
                // INVISIBLE rather than GONE keeps the cover's layout space while the loading
                // animation shows.
                binding.coverIcon.visibility = View.INVISIBLE
                val animationView = binding.loadingAnimationView
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
                (extra as AudioBookInfoActivity).updateShelfButtons()
            }
        }
    }
}
