/*
 * Renders each YellowBlock as a titled section holding a three-column grid of its tags, and routes
 * a tag tap to the listener. The outer adapter has one item per block. Its holder builds a fresh
 * GridLayoutManager and inner adapter on every bind, fills it with the block's list and refreshes
 * it. The nested TagBlockViewHolder class is that inner adapter, creating one TagItemViewHolder
 * per tag, and the same listener is handed down through each level.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.YellowBlock
import io.legado.app.data.entities.YellowTag
import io.legado.app.databinding.NovelCategoryTagBlockItemBinding
import io.legado.app.databinding.NovelCategoryTagGroupItemLayoutBinding

// ── 标签区 Adapter ───────────────────────────────────────────────────────────

class YellowTagAdapter(
    private val context: Context,
    private val listener: YellowTagAdapter.TagClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var blocks: List<YellowBlock> = ArrayList()

    override fun getItemCount() = blocks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagBlockViewHolder(
            NovelCategoryTagBlockItemBinding.inflate(LayoutInflater.from(context), parent, false)
            ,listener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagBlockViewHolder) {
            val block = blocks[position]
            val tags = block.list
            holder.bind(block, tags)
        }
    }

    class TagBlockViewHolder(
        private val binding: NovelCategoryTagBlockItemBinding,
        private val listener: TagClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(block: YellowBlock, data: List<YellowTag>){
            binding.titleText.text = block.title
            // With three spans, a block of 7 tags lays out in 3 rows holding 3, 3 and 1 tags.
            val layoutManager = GridLayoutManager(context, 3)
            binding.tagList.layoutManager = layoutManager
            // With nested scrolling off, drags on the grid are not dispatched as nested scrolls,
            // and the outer list handles the vertical scroll.
            binding.tagList.isNestedScrollingEnabled = false

            // A new inner adapter per bind means a recycled holder never keeps tags from the block
            // it showed before.
            binding.tagList.adapter = YellowTagAdapter.TagBlockViewHolder.TagBlockViewHolder(context, listener)
            val adapter = binding.tagList.adapter as YellowTagAdapter.TagBlockViewHolder.TagBlockViewHolder
            adapter.let {
                it.tags = data
                it.notifyDataSetChanged()
            }
        }

        class TagBlockViewHolder(
            private val context: Context,
            private val listener: TagClickListener
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            var tags: List<YellowTag> = ArrayList()

            override fun getItemCount() = tags.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                TagItemViewHolder(
                    NovelCategoryTagGroupItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                    ,listener
                )

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is TagItemViewHolder) {
                    val tag = tags[position]
                    holder.bind(tag)
                }
            }
        }

        class TagItemViewHolder(
            private val binding: NovelCategoryTagGroupItemLayoutBinding,
            private val listener: TagClickListener
        ) : RecyclerView.ViewHolder(binding.root) {

            private val context = binding.root.context

            fun bind(tags: YellowTag){
                binding.titleText.text = tags.name
                // The click hands over the whole YellowTag, whose name and id the fragment passes
                // on to the result screen.
                binding.root.setOnClickListener { listener.onTagClick(tags) }
            }
        }
    }

    fun interface TagClickListener {
        fun onTagClick(tag: YellowTag)
    }
}
