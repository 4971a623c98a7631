/*
 * A RecyclerView adapter that creates a holder from the view type number and leaves binding empty.
 * Type 0 (TodayItemViewHolder.TYPE) inflates the today-read row and checks five child views in
 * order before wrapping it in TodayViewHolder. Type 1 inflates the recommend-title row and checks
 * one title view. Types 2 and unknown types inflate the book item binding, and type 3 throws.
 * getItemViewType reports 0 for each position, and onBindViewHolder only sorts holders by class.
 */
package io.legado.app.ui.main.bookstore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.legado.app.R
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.databinding.NovelItemTodayReadItemBinding
import io.legado.app.ui.main.ranking.RankingBookAdapter
import io.legado.app.ui.widget.text.LanguageTextView

class BookstoreAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Holds the today-read row; onCreateViewHolder fills context right after building it.
     */
    class TodayViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        /**
         * This is lateinit, so reading it before onCreateViewHolder assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        /**
         * 今日阅读的条目adapter
         */
        class TodayAdapter :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {



            override fun getItemCount() = 0




            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // The binding is inflated with attachToParent false because RecyclerView adds the
                // view to the parent itself.
                val binding = NovelItemTodayReadItemBinding.inflate(LayoutInflater.from(null), parent, false)
                return TodayItemViewHolder(binding)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is TodayItemViewHolder) {
                }
            }


            class TodayItemViewHolder(val binding: NovelItemTodayReadItemBinding) :
                RecyclerView.ViewHolder(binding.root) {
                val context = binding.root.context

                companion object {
                    /**
                     * The outer adapter also matches on this 0 to choose the today-read row, so
                     * both adapters share one number.
                     */
                    const val TYPE = 0
                }
            }

        }
    }

    /**
     * Wraps the recommend-title row; the title view is checked before it is built.
     */
    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }

    /**
     * Wraps one book item; only the binding root is kept.
     */
    class BookViewHolder(binding: NovelItemBookBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context = binding.root.context
    }

    class LoadMoreViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)


    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Whenever a child is found, id moves on to the next required one, so the exception
            // names the first missing view. For example, if update_bar is absent, the message
            // names update_bar.
            TodayViewHolder.TodayAdapter.TodayItemViewHolder.TYPE -> {
                val view = LayoutInflater.from(null)
                    .inflate(R.layout.novel_item_today_read, parent, false)
                // 依次校验布局中必需的子视图
                var id = R.id.read_recycler
                if (ViewBindings.findChildViewById<RecyclerView>(view, id) != null) {
                    id = R.id.title
                    if (ViewBindings.findChildViewById<LanguageTextView>(view, id) != null) {
                        id = R.id.update_bar
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.update_icon
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.update_text
                                if (ViewBindings.findChildViewById<LanguageTextView>(view, id) != null) {
                                    // The layout root is cast to ConstraintLayout; any other root
                                    // type fails here with ClassCastException.
                                    val root = view as ConstraintLayout
                                    val viewHolder = TodayViewHolder(root).apply {
                                        this.context = root.context
                                    }
                                    return viewHolder
                                }
                            }
                        }
                    }
                }
                // This line is reached only when one of the nested checks finds no view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            1 -> {
                val view = LayoutInflater.from(null)
                    .inflate(R.layout.novel_item_recommend_title, parent, false)
                val id = R.id.title
                // The title row needs just this one child; if it is absent, the resource name is
                // thrown in the message.
                if (ViewBindings.findChildViewById<LanguageTextView>(view, id) == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
                TitleViewHolder(view as ConstraintLayout)
            }

            2 -> {
                val binding = NovelItemBookBinding.inflate(LayoutInflater.from(null), parent, false)
                BookViewHolder(binding)
            }

            3 -> {
                throw NullPointerException()
            }

            else -> {
                // Any view type not matched above falls back to the same book item holder as type
                // 2.
                val binding = NovelItemBookBinding.inflate(LayoutInflater.from(null), parent, false)
                BookViewHolder(binding)
            }
        }
    }

    /**
     * Each position maps to 0, which selects the today-read branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // Holders of RankingBookAdapter.LoadMoreViewHolder skip the dispatch; every other
            // holder is checked against the today and book classes.
            !is RankingBookAdapter.LoadMoreViewHolder -> {
                when (holder) {
                    is TodayViewHolder -> {



                    }


                    is BookViewHolder -> {


                    }


                }
            }

        }
    }
}
