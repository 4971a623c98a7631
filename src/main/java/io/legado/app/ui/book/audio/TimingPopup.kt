/*
 * Shows a bottom sheet listing seven sleep-timer choices, from switching the timer off to a custom
 * time. addInnerContent inflates the layout into the popup container and wires the list, then
 * onCreate attaches the close button listener and lifts the content above the bottom system inset.
 * The adapter marks the row whose index is stored under the "dingShi" preference. Each row hands
 * the popup, its holder and its label to TimingClickListener, and handleClick lets such listeners
 * close the popup.
 */
package io.legado.app.ui.book.audio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.lxj.xpopup.core.BottomPopupView
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.DialogListenBooksTimingBinding
import io.legado.app.databinding.ItemTimingListBinding
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.utils.InsetsUtils
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.visible
import okhttp3.internal.toImmutableList

@SuppressLint("ViewConstructor")
class TimingPopup(
    activity: NewAudioPlayActivity, val curTotalTime: Int,
) : BottomPopupView(activity) {

    /**
     * Assigned only in addInnerContent and read in onCreate, so the inflate must happen first.
     */
    lateinit var binding: DialogListenBooksTimingBinding

    //时间选项
    val timeOptions = listOf(
        "关闭定时",
        "听完本章节",
        "15分钟",
        "30分钟",
        "60分钟",
        "90分钟",
        "自定义"
    ).toImmutableList()

    private val adapter by lazy {
        MyAdapter(timeOptions)
    }

    override fun onCreate() {
        binding.closeBtn.setOnClickListener(
            MenuClickListener(this, 3)
        )
        // Reads the bottom inset from the root window insets of the hosting window; a host that is
        // not a BaseActivity, or any null step in the chain, gives 0.
        val bottomPadding = (activity as? BaseActivity<*>)?.window?.decorView?.let(ViewCompat::getRootWindowInsets)?.let(InsetsUtils::bottomInset) ?: 0
        // Only the bottom padding changes: a 48px inset gives the root bottom padding 48 and keeps
        // its other padding, while 0 leaves the layout's own padding.
        if (bottomPadding > 0 ){
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                bottomPadding
            )
        }
    }

    fun handleClick() {
        dismiss()
    }

    override fun addInnerContent() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogListenBooksTimingBinding.inflate(
            inflater, bottomPopupContainer, false
        ).also {
            bottomPopupContainer.addView(it.root)
        }
        val layoutManager = LinearLayoutManager(context)
        binding.listRv.layoutManager = layoutManager
        binding.listRv.adapter = adapter
    }

    inner class MyAdapter(
        val dataList: List<String>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // 当前选中的下标
        val selectedIndex: Int = AppContextHolder.context.getPrefInt("dingShi", 0)

        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as MyViewHolder
            val item = dataList[position]
            val binding = viewHolder.binding
            binding.apply {
                tvChapterName.text = item
                // Both branches set state because holders are reused: without the else, a recycled
                // row could keep the selected row's check mark.
                if (position == selectedIndex) {
                    tvChapterName.isSelected = true
                    ivChecked.visible(true)
                }
                else {
                    tvChapterName.isSelected = false
                    ivChecked.visible(false)
                }
                root.setOnClickListener(TimingClickListener(this@TimingPopup, viewHolder, item))
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return MyViewHolder(
                ItemTimingListBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_timing_list,
                        parent, false
                    )
                )
            )
        }

        inner class MyViewHolder(
            val binding: ItemTimingListBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }



}
