package lambdas

import io.legado.app.ui.book.info.audio.AudioBookInfoActivity

/** Runs once the audio detail's book is deleted: its shelf buttons show the book's new state. */
class MultiCaseCallbackLambda(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as AudioBookInfoActivity).updateShelfButtons()
    }
}
