/*
 * Shows a four-column grid of up to eight sub-category tags drawn at random from a RecoMetadata
 * list. Each bind creates a fresh SubCategoryAdapter, picks up to eight distinct entries in random
 * order and assigns them to the adapter; the items setter then refreshes the grid. When eight tags
 * are shown, the last cell becomes a "全部" tag that posts tab index 2 on the main_tab_change
 * LiveEventBus channel. Every other tag opens TingTagResultFragment with that tag's display name
 * and id.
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
import io.legado.app.databinding.MainChannelTagBinding
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.ui.main.bookstore.XMLYManager.MetadataParam
import io.legado.app.ui.main.bookstore.XMLYManager.RecoMetadata
import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.random.Random

class CategoryGridDelegate : AdapterDelegate<RecoMetadata, RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.read_recycler)
    }

    class SubCategoryAdapter(val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Typed as Any and cast to a list wherever it is read. Assigning a new value triggers a
         * full refresh of the grid.
         */
        var items: Any = ArrayList<MetadataParam>()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = MainChannelTagBinding.inflate(
                LayoutInflater.from(context),
                parent
            )
            return SubCategoryItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SubCategoryItemViewHolder) {
                // The item is read before the position check. This cannot go out of range at
                // position 7, because getItemCount only reports an eighth cell when the list holds
                // at least eight entries.
                val item = (items as List<MetadataParam>)[position]
                val binding = holder.binding
                // The eighth cell (position 7) shows "全部" in place of its own tag, and a tap on it
                // switches the main tab instead of opening a result page.
                if (position == 7) {
                    binding.run {
                        tagText.text = "全部"
                        rootLayout.setOnClickListener { LiveEventBus.get<Int>("main_tab_change").post(2) }
                    }
                    return
                }
                binding.run {
                    tagText.text = item.displayName
                    rootLayout.setOnClickListener {
                        CommonBaseActivity.startWithFragment(
                            rootLayout.context,
                            TingTagResultFragment::class.java,
                            bundleOf("categoryName" to item.displayName, "categoryId" to item.id.toString())
                        )
                    }
                }
            }
        }

        /**
         * Limits the grid to eight cells: 12 tags give 8, and 5 tags give 5.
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
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reco_category_grid, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: RecoMetadata) {
        val viewHolder = holder as ViewHolder
        val data = item as RecoMetadata
        val binding = holder
        val context = viewHolder.itemView.context
        // A new layout manager and adapter are attached on every bind, so each rebind replaces the
        // grid contents instead of updating them.
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.run {
            this.layoutManager = layoutManager
            this.isNestedScrollingEnabled = false
        }

        val adapter = SubCategoryAdapter(context)
        binding.recyclerView.adapter = adapter

        val items = data.list
        // Draws min(8, size) distinct indices. The retry loop always ends, because it never makes
        // more picks than there are entries. With 3 entries, all 3 come back in random order; with
        // 20, 8 distinct ones are chosen.
        val sampleData = if (!items.isNullOrEmpty()) {
            // 创建一个用于记录已使用元素索引的数组
            val usedIndices = BooleanArray(items.size) { false }
            // 创建一个新的列表存放结果
            ArrayList<MetadataParam>().apply {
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
            emptyList<MetadataParam>()
        }
        // A fresh random sample is drawn on every bind, so the tags shown can change each time the
        // row is bound again.
        adapter.items = sampleData
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }
}
