/*
 * Shows tag blocks as a vertical list, where each block has a title and a three-column grid of
 * tags. The outer adapter makes one TagBlockAdapter per block holder and swaps its tags on every
 * bind. A tap on any tag goes to the one OnTagClickListener passed in.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Tag
import io.legado.app.data.entities.TagBlock
import io.legado.app.databinding.NovelCategoryTagBlockItemBinding
import io.legado.app.databinding.NovelCategoryTagGroupItemLayoutBinding

class TagAdapter(val context: Context, val listener: OnTagClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The caller replaces this list and must notify the adapter itself, since the setter does not
     * refresh the view.
     */
    var blocks: List<TagBlock> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = NovelCategoryTagBlockItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // Each block lays out its tags three per row.
        val layoutManager = GridLayoutManager(context, 3)
        itemBinding.tagList.layoutManager = layoutManager
        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // list.
        itemBinding.tagList.isNestedScrollingEnabled = false
        // The inner adapter is made once per view holder and reused whenever that holder is
        // rebound to another block.
        itemBinding.tagList.adapter = TagBlockViewHolder.TagBlockAdapter(context, listener)
        return TagBlockViewHolder(itemBinding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TagBlockViewHolder)?.apply {
            val block = blocks[position]
            val tags = block.list
            binding.titleText.text = block.title
            (binding.tagList.adapter as TagBlockViewHolder.TagBlockAdapter).tags = tags
            (binding.tagList.adapter as TagBlockViewHolder.TagBlockAdapter).notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = blocks.size

    interface OnTagClickListener {
        fun onTagClick(tag: Tag)

    }

    class TagBlockViewHolder(
        val binding: NovelCategoryTagBlockItemBinding,
        listener: OnTagClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        class TagItemViewHolder(
            val binding: NovelCategoryTagGroupItemLayoutBinding,
            val listener: OnTagClickListener
        ) : RecyclerView.ViewHolder(binding.root) {
            private val context: Context = binding.root.context
        }

        class TagBlockAdapter(
            private val context: Context, private val listener: OnTagClickListener
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            var tags: List<Tag> = ArrayList()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val itemBinding = NovelCategoryTagGroupItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                return TagItemViewHolder(itemBinding, listener)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder as? TagItemViewHolder)?.apply {
                    val tag = tags[position]
                    binding.titleText.text = tag.title
                    // The listener is set again on each bind, so a recycled item always reports
                    // the tag it currently shows.
                    binding.root.setOnClickListener { listener.onTagClick(tag) }
                }
            }

            override fun getItemCount(): Int = tags.size
        }
    }

}
