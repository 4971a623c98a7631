/*
 * Renders one category section: a title, a "more" link and a three-column grid of up to six book
 * covers. The outer delegate builds the section view once per holder and installs the grid layout
 * manager and spacing decoration there. Each bind then attaches a fresh CategoryCellAdapter built
 * from the item's books and name. Sections whose book list is null or empty are collapsed. Tapping
 * a cover opens AudioBookInfoActivity, and tapping the more link opens TingTagResultFragment with
 * the category's name and ids.
 */
package io.legado.app.ui.main.ting.delegate

import com.kevin.delegationadapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import io.legado.app.base.CommonBaseActivity
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ListenItemBookCoverModeBinding
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.gone
import io.legado.app.utils.visible
import io.legado.app.ui.main.ting.CategoryCellItem

class CategoryCellDelegate : AdapterDelegate<CategoryCellItem, RecyclerView.ViewHolder>() {

    /**
     * Holds the section title, the more link and the inner grid, each looked up by id in the
     * listen_item_common_home layout.
     */
    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView = rootView.findViewById<TextView>(R.id.tv_title)
        val moreView = rootView.findViewById<TextView>(R.id.tv_more)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * Inner adapter for one section's grid. Its book list and category name are fixed at
     * construction, so each outer bind creates a new instance instead of updating an old one.
     */
    class CategoryCellAdapter(
        val otherBookList: List<SearchBook>,
        val categoryName: String
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class CategoryResultItemViewHolder(
            val binding: ListenItemBookCoverModeBinding,
            val categoryName: String
        ) : RecyclerView.ViewHolder(binding.root) {
            companion object {
                const val viewType: Int = 0
            }
        }

        /**
         * Caps the grid at six cells, which is two full rows of the three-column layout. Ten books
         * show six, four books show four, and an empty list shows none.
         */
        override fun getItemCount(): Int {
            return if (otherBookList.size > 6) {
                6
            } else {
                otherBookList.size
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ListenItemBookCoverModeBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            return CategoryResultItemViewHolder(binding, categoryName)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as CategoryResultItemViewHolder
            val data = otherBookList[position]
            val binding = holder.binding
            // A null or blank score hides both the score icon and the score text on every bind, so
            // a recycled cell never keeps the previous book's score.
            val isShowScore = !data.score.isNullOrBlank()
            binding.run {
                scoreIcon.visible(isShowScore)
                scoreText.visible(isShowScore)
                scoreText.text = data.score
                coverImage.setImageURI(data.coverUrl)
                nameText.text = data.name
            }
            // The listener captures the book at this position, so it is replaced each time the
            // cell is rebound.
            holder.itemView.setOnClickListener {
                AudioBookInfoActivity.start(holder.itemView.context, data.name, data.author, data.bookUrl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.listen_item_common_home, parent, false)
        val holder = ViewHolder(view)
        val context = holder.rootView.context
        // The layout manager and spacing decoration are set here, once per holder. Adding the
        // decoration in onBindViewHolder would stack another decoration on every rebind.
        val layoutManager = GridLayoutManager(context, 3)
        val recyclerView = holder.recyclerView
        recyclerView.layoutManager = layoutManager

        val spacing = DensityUtils.dp2px(context, 17f)
        // Adding 0.5 before truncating rounds a fractional pixel value to the nearest whole pixel.
        // The bottom spacing is computed the same way.
        val topSpacing = (DensityUtils.dp2px(context, 5f) + 0.5f).toInt()
        val bottomSpacing = (DensityUtils.dp2px(context, 5f) + 0.5f).toInt()
        val spacingItemDecoration = GridCommonSpacingItemDecoration().apply {
            this.spanCount = 3
            this.spacing = spacing
            this.topSpacing = topSpacing
            this.bottomSpacing = bottomSpacing
        }
        recyclerView.addItemDecoration(
            spacingItemDecoration
        )
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: CategoryCellItem
    ) {
        holder as ViewHolder
        val binding = item as CategoryCellItem
        val context = holder.rootView.context
        val data = binding.books
        val name = binding.name
        // When books is null, no adapter is built and null is assigned. This clears any adapter
        // left on this holder by an earlier bind.
        val adapter = data?.let {
            CategoryCellAdapter(it, name)
        }
        holder.recyclerView.adapter = adapter
        // Both the item view and the root are hidden when there are no books, so an empty section
        // takes up no space in the outer list.
        holder.itemView.isVisible = !data.isNullOrEmpty()
        holder.rootView.gone(data.isNullOrEmpty())
        holder.titleView.text = name
        // The more link passes the section name, its id as a string, and its categoryId under the
        // key metadatas to TingTagResultFragment.
        holder.moreView.setOnClickListener {
            CommonBaseActivity.startWithFragment(
                context,
                TingTagResultFragment::class.java,
                bundleOf("categoryName" to name, "categoryId" to binding.id.toString(), "metadatas" to binding.categoryId)
            )
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }

}
