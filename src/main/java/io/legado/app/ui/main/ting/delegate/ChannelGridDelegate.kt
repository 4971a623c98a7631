/*
 * Shows a four-column grid of up to eight channel tags drawn at random from a RecoChannelTagList.
 * Each bind creates a new SubCategoryAdapter, assigns it a random sample of up to eight distinct
 * tags, and passes the item's channelParam as the channel name. The eighth cell, when present,
 * becomes a "全部" tag. A tap on it posts tab index 2 on main_tab_change and then the channel name
 * on classify_tab_change. Every other tag opens TingTagResultFragment with the tag's title and id,
 * plus the channel name under the key metadatas.
 */
package io.legado.app.ui.main.ting.delegate

import com.kevin.delegationadapter.AdapterDelegate
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.XMLYTag
import io.legado.app.databinding.MainChannelTagBinding
import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.ui.main.bookstore.XMLYManager.RecoChannelTagList
import kotlin.random.Random

class ChannelGridDelegate : AdapterDelegate<RecoChannelTagList, RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.read_recycler)
    }

    class SubCategoryAdapter(val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set from the bound item's channelParam. Each cell copies it when it is bound, so its tap
         * handlers use whatever value was present at that moment.
         */
        var channelName: String? = null

        /**
         * Typed as Any and cast to a list when read. Assigning a new value calls
         * notifyDataSetChanged to rebuild every cell.
         */
        var items: Any = ArrayList<XMLYTag>()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = MainChannelTagBinding.inflate(LayoutInflater.from(context), parent)
            return SubCategoryItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SubCategoryItemViewHolder) {
                val item = (items as List<XMLYTag>)[position]
                // Copied into a local so the click lambdas below capture this bind's value, not
                // the property itself.
                val channelName = channelName
                val binding = holder.binding
                // Position 7 exists only when the sample holds eight tags, because getItemCount
                // caps the grid at eight. That cell shows "全部" instead of its own tag.
                if (position == 7) {
                    binding.run {
                        tagText.text = "全部"
                        rootLayout.setOnClickListener {
                            // The main tab switches to index 2 first, then the classify tab receives
                            // the channel name.
                            LiveEventBus.get<Int>("main_tab_change").post(2)
                            LiveEventBus.get<String>("classify_tab_change").post((channelName as String))
                        }
                    }
                    return
                }

                binding.run {
                    tagText.text = item.title
                    rootLayout.setOnClickListener {
                        // metadatas carries the channel name, so the result page knows which
                        // channel the tag came from.
                        CommonBaseActivity.startWithFragment(
                            rootLayout.context,
                            TingTagResultFragment::class.java,
                            bundleOf("categoryName" to item.title, "categoryId" to item.id.toString(), "metadatas" to channelName)
                        )
                    }
                }
            }
        }

        /**
         * At most eight cells: 10 tags give 8, and 3 tags give 3.
         */
        override fun getItemCount(): Int {
            return if ((items as List<*>).size > 8) {
                8
            } else {
                (items as List<*>).size
            }
        }

        class SubCategoryItemViewHolder(val binding: MainChannelTagBinding) :
            RecyclerView.ViewHolder(binding.rootLayout) {
            companion object {
                const val viewType = 0
            }

            val context: Context = binding.rootLayout.context
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reco_category_grid, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: RecoChannelTagList) {
        val viewHolder = holder as ViewHolder
        val data = item as RecoChannelTagList
        val context = viewHolder.itemView.context
        // A new layout manager and adapter are attached on every bind, replacing whatever the
        // holder showed before.
        val layoutManager = GridLayoutManager(context, 4)
        viewHolder.run {
            recyclerView.layoutManager = layoutManager
            recyclerView.isNestedScrollingEnabled = false
            val adapter = SubCategoryAdapter(context)
            recyclerView.adapter = adapter

            val items = data.list
            // Picks min(8, size) distinct indices in random order. The retry loop always ends,
            // because it never picks more than the list holds. With 4 tags, all 4 come back
            // shuffled; with 15, 8 distinct ones are chosen.
            val sampleData: Any = if (!items.isNullOrEmpty()) {
                // 创建一个用于记录已使用元素索引的数组
                val usedIndices = BooleanArray(items.size) { false }
                // 创建一个新的列表存放结果
                ArrayList<XMLYTag>().apply {
                    for (i in 0 until minOf(8, items.size)) {
                        var index: Int
                        do {
                            // 随机生成一个索引
                            index = Random.nextInt(items.size)
                            // 如果索引使用过，循环生成新的索引直到遇到一个没用的索引
                        } while (usedIndices[index]
                        )
                        // 将这个索引处的元素添加到结果列表中
                        add(items[index])
                        // 标记这个索引已经使用过
                        usedIndices[index] = true
                    }
                }
            } else {
                emptyList<XMLYTag>()
            }
            // The items are assigned before channelName. Cells are only bound on the later layout
            // pass, so they still read the new channel name.
            adapter.items = sampleData
            adapter.channelName = data.channelParam
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }
}
