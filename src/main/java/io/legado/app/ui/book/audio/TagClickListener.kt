package io.legado.app.ui.book.audio

import android.view.View
import androidx.core.os.bundleOf
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.main.bookstore.XMLYManager
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment

/** Click on an audio tag row: kind 3 opens the tag's result list. */
class TagClickListener(private val kind: Int, private val first: Any, private val second: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val item = second as XMLYManager.MetadataParam
                CommonBaseActivity.startWithFragment(
                    (first as View).context,
                    TingTagResultFragment::class.java,
                    bundleOf("categoryName" to item.displayName, "categoryId" to item.id.toString())
                )
            }
        }
    }
}
