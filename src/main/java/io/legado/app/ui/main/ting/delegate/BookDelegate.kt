/*
 * Binds a SearchBook into a single book row for a delegation-based adapter. onCreateViewHolder
 * inflates the row binding and wraps it in BookViewHolder; onBindViewHolder fills in the name,
 * intro, cover and subtitle, then sets a tap handler that reports an event and opens
 * AudioBookInfoActivity for that book.
 */
package io.legado.app.ui.main.ting.delegate

import com.kevin.delegationadapter.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.TingTagItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.getCompatColor

class BookDelegate : AdapterDelegate<SearchBook, RecyclerView.ViewHolder>() {

    class BookViewHolder(val binding: TingTagItemBookBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        companion object {
            const val viewType = 0
        }

        /**
         * Context of the inflated row, which onBindViewHolder uses to resolve the title color and
         * to trim the intro text.
         */
        val context: Context = binding.rootLayout.context
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TingTagItemBookBinding
            .inflate(LayoutInflater.from(parent.context), parent)
        return BookViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: SearchBook
    ) {
        // The cast assumes this delegate only receives holders that its own onCreateViewHolder
        // created; any other holder type would throw ClassCastException.
        val viewHolder = holder as BookViewHolder
        val data = item as SearchBook
        val binding = viewHolder.binding
        binding.run {
            nameText.text = data.name
            nameText.setTextColor(viewHolder.context.getCompatColor(R.color.primaryText))
            descText.text = data.trimIntro(viewHolder.context)
            // Besides the URL, the cover load gets the name, author and origin, and it follows the
            // AppConfig.loadCoverOnlyWifi setting.
            coverImage.load(
                data.coverUrl,
                data.name,
                data.author,
                AppConfig.loadCoverOnlyWifi,
                data.origin
            )
            // The subtitle is read with getVariable under the key subTitle, not from a dedicated
            // field.
            subtitleText.text = data.getVariable("subTitle")
            rootLayout.setOnClickListener {
                // A tap first reports store_ting_guess_item with the book's category variable and
                // name, then opens the audio book detail screen for the name, author and bookUrl.
                UmengHelper.sendEvent("store_ting_guess_item", hashMapOf(
                    "categoryName" to item.getVariable("category"),
                    "bookName" to item.name
                ))
                AudioBookInfoActivity.start(
                    holder.itemView.context,
                    item.name,
                    item.author,
                    item.bookUrl
                )
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }

}
