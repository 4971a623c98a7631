/*
 * Shows one row per tag block, with a title and a nested three-column grid of tags. Each bind
 * builds a fresh inner adapter from that block's subList. Tag clicks travel from the outer
 * adapter's listener through the block holder and inner adapter to each tag holder, then back to
 * the listener. The caller sets blocks and must call notifyDataSetChanged itself.
 */
package io.legado.app.ui.main.classify.tingshu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.XMLYTag
import io.legado.app.data.entities.XMLYTagBlock
import io.legado.app.databinding.NovelCategoryTagBlockItemBinding
import io.legado.app.databinding.NovelCategoryTagGroupItemLayoutBinding

class TingTagAdapter(
    val context: Context,
    private val listener: OnTagClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by the fragment; position i here matches catalog position i.
     */
    var blocks: List<XMLYTagBlock> = mutableListOf()

    override fun getItemCount() = blocks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagBlockViewHolder) {
            holder.binding.titleText.text = blocks[position].title
            // A new inner adapter on each bind makes a recycled row show the current block's tags
            // rather than the previous block's.
            val blockAdapter = TagBlockViewHolder.TagBlockAdapter(
                holder.context,
                holder.listener,
                blocks[position].subList
            )
            holder.binding.tagList.adapter = blockAdapter
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = NovelCategoryTagBlockItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // The grid is attached once per created holder, with three columns. For example, a block
        // of 7 tags lays out as rows of 3, 3 and 1.
        val layoutManager = GridLayoutManager(
            context,
            3
        )
        view.tagList.run {
            this.layoutManager = layoutManager
            // Turned off so the inner grid does not take part in nested scrolling and the outer
            // tag list handles the vertical scroll.
            isNestedScrollingEnabled = false
        }
        return TagBlockViewHolder(view, listener)
    }

    class TagBlockViewHolder(
        val binding: NovelCategoryTagBlockItemBinding,
        val listener: OnTagClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        val context = binding.root.context

        /**
         * Bound to one block's fixed tag list; it is never updated, only replaced by a new adapter
         * when the row is rebound.
         */
        class TagBlockAdapter(
            val context: Context,
            val listener: OnTagClickListener,
            val tagArrayList: List<XMLYTag>
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount() = tagArrayList.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

                if (holder is TagItemViewHolder) {
                    val tag = tagArrayList[position]
                    holder.binding.titleText.text = tag.title
                    // The click listener is set again on every bind, so it captures the tag at the
                    // current position instead of one from an earlier use of the holder.
                    holder.binding.root.setOnClickListener {
                        holder.listener.onTagClick(tag)
                    }
                }

            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return TagItemViewHolder(
                    NovelCategoryTagGroupItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false),
                    listener
                )
            }
        }

        class TagItemViewHolder(
            val binding: NovelCategoryTagGroupItemLayoutBinding,
            val listener: OnTagClickListener
        ) : RecyclerView.ViewHolder(binding.root) {
            val context: Context = binding.root.context
        }
    }

    /**
     * Implemented by the fragment, which receives the tapped tag and opens its result screen.
     */
    interface OnTagClickListener {
        fun onTagClick(tag: XMLYTag)
    }
}
