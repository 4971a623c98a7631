/*
 * Lists sources with at most one row expanded at a time, tracked by expandedPosition (-1 for
 * none). Binding a row always clears its flexbox. Only the expanded row then loads its explore
 * kinds asynchronously and fills the box with one tap target per kind. Title clicks change
 * expandedPosition and refresh the old and new rows, and taps on a kind go to the CallBack.
 */
package io.legado.app.ui.main.explore

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import com.google.android.flexbox.FlexWrap
import io.legado.app.base.adapter.DiffRecyclerAdapter
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.BookSource
import io.legado.app.databinding.ItemFilletTextBinding
import io.legado.app.databinding.ItemFindBookBinding
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.source.BookSourceHelper
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.findActivity
import io.legado.app.utils.gone
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.visible

/** The book sources that explore; a tapped source opens to show its explore entries. */
class ExploreAdapter(context: Context, val callBack: CallBack) :
    DiffRecyclerAdapter<BookSource, ItemFindBookBinding>(context) {

    var expandedPosition = -1
    /**
     * Last row expanded by a title tap; it keeps its value when a row collapses.
     */
    var scrollPosition = 0

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<BookSource> = ExploreDiffItemCallBack()

    override fun onCreateItemBinding(parent: ViewGroup): ItemFindBookBinding =
        ItemFindBookBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        holder: ItemViewHolder,
        binding: ItemFindBookBinding,
        item: BookSource,
        payloads: List<Any>
    ) {
        binding.tvName.text = item.bookSourceName
        binding.flexbox.flexWrap = FlexWrap.WRAP
        // Holders are recycled, so views left from an earlier item must go before anything else.
        binding.flexbox.removeAllViews()
        // A fresh token per bind marks which bind the flexbox currently belongs to.
        val bindTag = Any()
        binding.flexbox.tag = bindTag
        if (holder.layoutPosition != expandedPosition) {
            binding.flexbox.gone()
            return
        }
        binding.flexbox.visible()
        // The kinds arrive later. If the holder was rebound meanwhile, its tag is another token
        // and the stale result is dropped, so a recycled row never shows another source's kinds.
        Coroutine.async { BookSourceHelper.getExploreKinds(item) }.onSuccess { kinds ->
            if (binding.flexbox.tag !== bindTag) return@onSuccess
            kinds.forEach { kind ->
                val tv = ItemFilletTextBinding.inflate(inflater, binding.flexbox, true).textView
                tv.text = kind.title
                tv.setOnClickListener { view ->
                    // Titles starting with "ERROR:" show their url text in a dialog instead of
                    // opening explore.
                    if (kind.title.startsWith("ERROR:")) {
                        (view.findActivity() as? AppCompatActivity)
                            ?.showDialogFragment(TextDialog("ERROR", kind.url))
                    } else {
                        callBack.openExplore(item.bookSourceUrl, kind.title, kind.url)
                    }
                }
            }
        }
    }

    override fun initItemListeners(holder: ItemViewHolder, binding: ItemFindBookBinding) {
        binding.llTitle.setOnClickListener {
            // Tapping the expanded row collapses it, and tapping another row moves the
            // expansion there. With row 3 expanded, tapping 5 refreshes rows 3 and 5 and
            // scrolls to 5. Tapping 5 again sets -1 and refreshes only row 5.
            val itemPosition = holder.layoutPosition
            val oldPosition = expandedPosition
            expandedPosition = if (oldPosition == itemPosition) -1 else itemPosition
            // The false payload still leads to a full rebind, because onBindItem does not read
            // payloads.
            notifyItemChanged(oldPosition, false)
            if (expandedPosition != -1) {
                scrollPosition = itemPosition
                callBack.scrollTo(itemPosition)
                notifyItemChanged(itemPosition, false)
            }
        }
    }

    /**
     * Implemented by the hosting screen: scrollTo brings a row into view, and openExplore starts
     * the explore list for a source url and entry.
     */
    interface CallBack {
        fun scrollTo(pos: Int)
        fun openExplore(sourceUrl: String, title: String, exploreUrl: String?)
    }
}
