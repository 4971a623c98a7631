/*
 * Shows a "today" section as one outer list row that holds its own four-column grid of book cards.
 * TodayDelegate inflates the row, gives each row holder a new TodayAdapter, and on bind hands that
 * adapter the books from a TodayResult and redraws it. The listener passed in must be a
 * VMBaseFragment that also implements TodayActionListener, since it is cast to both. The outer
 * delegate, the inner adapter and every card holder pass that same object along, and clicking a
 * card reports the book's name, author and URL through onBookClick.
 */
package io.legado.app.ui.main.bookstore.delegate

import com.kevin.delegationadapter.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemTodayReadItemBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.getCompatColor

class TodayDelegate(
    listener: TodayActionListener
) : AdapterDelegate<TodayDelegate.TodayResult, TodayDelegate.ViewHolder>() {

    /**
     * Throws ClassCastException at construction unless the listener is a VMBaseFragment; it is
     * cast back to TodayActionListener when each inner adapter is built.
     */
    val fragment = (listener as VMBaseFragment<*>)

    interface TodayActionListener {
        fun onBookClick(
            name: String,
            author: String,
            bookUrl: String,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.novel_item_today_read, parent, false)
        return ViewHolder(view).apply {
            val context = itemView.context
            val gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = gridLayoutManager
            // The grid sits inside an outer list, so turning off nested scrolling leaves all
            // scrolling to the outer list.
            recyclerView.isNestedScrollingEnabled = false
            val adapter = TodayAdapter(context, fragment as TodayActionListener)
            recyclerView.adapter = adapter
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: TodayResult
    ) {
        // A null list leaves the inner adapter with whatever books it already had, including books
        // from an earlier bind of a reused row.
        if (item.books != null) {
            (holder.recyclerView.adapter as TodayAdapter).let {
                it.books = item.books
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.read_recycler)
    }

    class TodayAdapter(
        val context: Context,
        listener: TodayActionListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val fragment = (listener as VMBaseFragment<*>)

        var books: List<SearchBook> = mutableListOf()

        /**
         * Caps the grid at four cards, which is one row of the four-column layout: six books show
         * four, and two books show two.
         */
        override fun getItemCount(): Int {
            return if (books.size > 4) {
                4
            } else {
                books.size
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding =
                NovelItemTodayReadItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return TodayItemViewHolder(binding, fragment as TodayActionListener)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TodayItemViewHolder) {
                val item = books[position]
                holder.binding.apply {
                    imgCover.load(
                        item.coverUrl,
                        item.name,
                        item.author,
                        AppConfig.loadCoverOnlyWifi,
                        item.origin
                    )
                    tvName.text = item.name
                    // Set on every bind because card views are reused.
                    tvName.setTextColor(holder.context.getCompatColor(R.color.primaryText))

                    var scoreText = item.score
                    if (scoreText.isNullOrBlank()) {
                        // INVISIBLE rather than GONE keeps the space the score takes in the
                        // layout.
                        tvScore.visibility = View.INVISIBLE
                        tvScoreLabel.visibility = View.INVISIBLE
                    } else {
                        tvScore.visibility = View.VISIBLE
                        tvScoreLabel.visibility = View.VISIBLE
                        if (!scoreText.isBlank()) {
                            // Numeric scores get one decimal place, so "8" becomes "8.0"; text
                            // that toFloat can't parse, such as "new", is shown unchanged.
                            scoreText = try {
                                "%.1f".format(scoreText.toFloat())
                            } catch (e: Exception) {
                                scoreText
                            }
                        }
                        tvScore.text = scoreText
                    }
                    // The listener captures this bind's item, so a reused card reports the book it
                    // shows now.
                    root.setOnClickListener {
                        // The fragment must implement TodayActionListener.
                        holder.fragment.let {
                            (it as TodayActionListener).onBookClick(
                                item.name,
                                item.author,
                                item.bookUrl
                            )
                        }
                    }
                }
            }
        }

        class TodayItemViewHolder(
            val binding: NovelItemTodayReadItemBinding,
            listener: TodayActionListener
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Kept so the click handler can reach the listener through the holder alone.
             */
            val fragment = (listener as VMBaseFragment<*>)
            val context = itemView.context
        }
    }

    /**
     * Item type for this delegate; equals comes from the data class and compares only books, which
     * agrees with hashCode, since equal lists give equal hashes.
     */
    data class TodayResult(
        val books: List<SearchBook>?
    ) {
        override fun toString(): String {
            return "TodayResult(name=haha, list=$books)"
        }

        // Combines the fixed name "haha" with the list, as toString describes
        override fun hashCode(): Int {
            return "haha".hashCode() * 31 + (books?.hashCode() ?: 0)
        }
    }
}
