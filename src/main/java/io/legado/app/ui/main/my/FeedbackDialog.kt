/*
 * Shows a bottom-anchored dialog where the user picks one of three feedback categories from a
 * three-column grid and types a message. ProblemAdapter keeps the selected index, starting at 0,
 * and redraws every cell when it changes. The confirm button reads that index and the text, sends
 * them as JSON through ApiService on an IO coroutine and dismisses the dialog without waiting for
 * the request.
 */
package io.legado.app.ui.main.my

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiService
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogBookReportBinding
import io.legado.app.databinding.ItemBookErrorReportBinding
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import language.LanguageConfig
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FeedbackDialog :
    BaseDialogFragment(R.layout.dialog_book_report, false) {
    private val binding by viewBinding(DialogBookReportBinding::bind)
    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog window exists, to set a transparent background, zero
        // decor padding, bottom gravity and a full-width, content-height layout.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            it.decorView.setPadding(0, 0, 0, 0)
            val attributes = it.attributes
            attributes.gravity = Gravity.BOTTOM
            // The modified attributes are assigned back so the window applies the new gravity.
            it.attributes = attributes
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    lateinit var problemList: ArrayList<FeedbackType>
    lateinit var adapter: ProblemAdapter

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundResource(R.drawable.shape_top_r8)

        // Order matters here: ProblemAdapter's selectedIndex indexes this list, so the entry at
        // index 0 is the default choice.
        problemList = arrayListOf(
            FeedbackType("播放问题", R.drawable.ic_common_err_1),
            FeedbackType("阅读问题", R.drawable.ic_common_err_2),
            FeedbackType("功能建议", R.drawable.ic_common_err_3),
        )
        context?.apply {
            val hint = ContextCompat.getString(this, R.string.book_report_hint)
            // The hint resource is converted to traditional or simplified script to match
            // LanguageConfig.
            binding.content.hint = if (LanguageConfig.isTraditionalChinese()) {
                LanguageConfig.toTraditional(hint)
            } else {
                LanguageConfig.toSimplified(hint)
            }
            // Three columns fit the three feedback types on a single row.
            binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
            adapter = ProblemAdapter(problemList, this)
            binding.recyclerview.adapter = adapter
        }
        binding.run {
            cancel.setOnClickListener { dismiss() }
            confirm.setOnClickListener {
                // selectedIndex stays within 0..2 because the adapter only ever sets it to a bound
                // position of this list.
                val problem = problemList[adapter.selectedIndex].name
                val content = binding.content.text.toString()
                // The request runs on Dispatchers.IO and dismiss follows at once, so the dialog
                // closes whether or not sending succeeds.
                Coroutine.async(executeContext = Dispatchers.IO) {
                    feedback(problem, content)
                }
                dismiss()
            }
        }
    }

    suspend fun feedback(problem: String, content: String) {
        // The body is a JSON object with the category name under type and the typed text under
        // content.
        val body = JSONObject().put("type", problem).put("content", content).toString()
        ApiService.Factory.create2().addFeedback(body.toRequestBody())
    }

    data class FeedbackType(val name: String, val iconRes: Int)

    class ProblemViewHolder(val binding: ItemBookErrorReportBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    class ProblemAdapter(val problems: List<FeedbackType>, val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField var selectedIndex = 0
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ) = ProblemViewHolder(
            ItemBookErrorReportBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_book_error_report,
                    parent,
                    false,
                ),
            ),
        )

        override fun getItemCount(): Int = problems.size

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            (holder as ProblemViewHolder).apply {
                problems[position].let {
                    binding.title.text = it.name
                    binding.icon.setImageResource(it.iconRes)
                    // Both the cell root and its title carry the selected state.
                    val selected = selectedIndex == position
                    binding.root.isSelected = selected
                    binding.title.isSelected = selected
                    binding.root.setOnClickListener {
                        selectedIndex = position
                        // notifyDataSetChanged rebinds every cell, which clears the old selection
                        // as well as marking the new one.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
