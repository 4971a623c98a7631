/*
 * Displays a list of SearchBook entries as book rows and opens NewBookInfoActivity for the tapped
 * book. Callers fill the public books list and then notify the adapter. Each row's name, intro,
 * cover, score, word count with completion state and up to two kinds are filled from one
 * SearchBook. Every row uses the same view type and BookViewHolder.
 */
package io.legado.app.ui.book.sameauthor

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.gone
import io.legado.app.utils.visible

class SameAuthorAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly, and the adapter never notifies itself, so a notify call
     * must follow each change.
     */
    val books: ArrayList<SearchBook> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = NovelItemBookBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = BookViewHolder(binding)

        return holder
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // This cast holds because onCreateViewHolder always builds a BookViewHolder.
        holder as BookViewHolder

        val book = books[position]
        val binding = holder.binding
        binding.tvName.text = book.name
        binding.tvName.setTextColor(
            holder.context.getCompatColor(R.color.primaryText)
        )


        binding.tvIntro.text = book.trimIntro(holder.context)
        binding.ivCover.load(
            book.coverUrl,
            book.name,
            book.author,
            AppConfig.loadCoverOnlyWifi,
            book.origin
        )

        // Keep only kinds that neither start nor end with a digit
        val kinds = book.rawKindList.filter {
            // The blank check comes first so it[0] and last() never run on an empty string. For
            // example, "10章" is dropped and "玄幻" is kept.
            it.isNotBlank() && !it[0].isDigit() && !it.last().isDigit()
        }

        val score = book.score
        val tvScore = binding.tvScore
        // A null or blank score hides the view; otherwise "8.5" is shown as "8.5分".
        if (score.isNullOrBlank()) {
            tvScore.visible(false)
        } else {
            tvScore.visible(true)
            tvScore.text = "" + score + "分"
        }

        // Word count and completion state, joined by a separator
        val buffer = StringBuffer()
        val wordCount = book.wordCount
        if (!wordCount.isNullOrEmpty()) {
            // The separator is added only when text is already present. So "30万字" and "完结" give
            // "30万字 ・ 完结", while either one alone shows without a separator.
            if (buffer.isNotEmpty()) {
                buffer.append(" ・ ")
            }
            buffer.append(wordCount)
        }

        val trialString = book.completeStr
        if (!trialString.isNullOrEmpty()) {
            if (buffer.isNotEmpty()) {
                buffer.append(" ・ ")
            }
            buffer.append(trialString)
        }

        buffer.toString().let {
            val double = binding.tvWordCount
            // When both parts are missing, the buffer is empty and the view is hidden.
            double.visible(it.isNotEmpty())
            double.text = it
        }


        val tw1 = binding.tvKind1
        val tw2 = binding.tvKind2
        // At most the first two filtered kinds are shown, and any others are ignored.
        when {
            kinds.isEmpty() -> {
                tw1.gone()
                tw2.gone()
            }

            kinds.size == 1 -> {
                tw1.visible()
                tw1.text = kinds[0]
                tw2.gone()
            }

            else -> {
                tw1.visible()
                tw1.text = kinds[0]
                tw2.visible()
                tw2.text = kinds[1]
            }
        }

        // The extra area is hidden on every row of this list.
        binding.vExtra.visibility = View.GONE

        // Open the book's detail page
        binding.root.setOnClickListener {
            // Only the name and author are passed, so the detail page has to locate the book from
            // those two values.
            val intent = Intent(holder.context, NewBookInfoActivity::class.java)
            intent.putExtra("name", book.name)
            intent.putExtra("author", book.author)
            holder.context.startActivity(intent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return books.size
    }

    class BookViewHolder(val binding: NovelItemBookBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * This is the row's context, used for colors, the intro text and starting the detail
         * activity.
         */
        val context = itemView.context
    }
}
