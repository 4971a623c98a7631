/*
 * Shows two lists of books on the audio book info screen: a three-column grid of covers with
 * names, and a vertical list of full rows. Both lists start empty. The fragment observes two
 * LiveData streams on the view model it shares with the host activity and passes each update to a
 * handler object. Row clicks go through ItemClickListener, while grid clicks hand the SearchBook
 * to the view model with a click action.
 */
package io.legado.app.ui.book.info.audio

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.callbacks2.ItemClickListener
import app.ui.callbacks2.LambdaAdapter
import io.legado.app.R
import io.legado.app.ui.about.MultiCaseActionLambda
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.AudioBookDetailOtherItemBinding
import io.legado.app.databinding.FragmentSimilarBinding
import io.legado.app.databinding.ItemAudioBookBinding
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.gone
import io.legado.app.utils.viewbindingdelegate.viewBinding

class SimilarFragment : VMBaseFragment<AudioBookInfoViewModel>(R.layout.fragment_similar) {

    /**
     * activityViewModels returns the same AudioBookInfoViewModel instance the host activity uses,
     * so data loaded there reaches this fragment.
     */
    override val viewModel: AudioBookInfoViewModel by activityViewModels()

    val binding by viewBinding(FragmentSimilarBinding::bind)

    var authorBooks = ArrayList<SearchBook>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 15 dp, converted to pixels, becomes the gap above every grid row after the first.
        val decoration = BookItemDecoration(DensityUtils.dp2px(requireContext(), 15f))
        binding.layoutNewDetailBooklist.recyclerView.also {
            // The span count of 3 must match spanCount in BookItemDecoration, or the top gap lands
            // on the wrong items.
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.addItemDecoration(decoration)
            it.adapter = AuthorOtherBookAdapter(listOf())
        }

        binding.layoutNewDetailSimilarBooklist.recyclerView.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = RecoBookAdapter(listOf())
        }

        // The fragment is the lifecycle owner, so these observers are removed when it is
        // destroyed.
        viewModel.searchBooksLiveData.observe(this) {
            MultiCaseActionLambda(this, 7).invoke(it)
        }

        viewModel.changeSourceBooksLiveData.observe(this) {
            LambdaAdapter(this, 6).invoke(it)
        }
    }


    /**
     * Adds top spacing to grid items from the second row on, leaving the first row flush.
     */
    class BookItemDecoration(
        private val topOffset: Int,
    ) : RecyclerView.ItemDecoration() {

        private val spanCount = 3

        override fun getItemOffsets(
            rect: Rect,
            view: View,
            recyclerView: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = recyclerView.adapter ?: return
            val position = recyclerView.getChildAdapterPosition(view)

            // With three columns, positions 0 to 2 form row one, so position 3 is the first to get
            // topOffset; a view with no adapter position reports -1 and gets no offset.
            if (position >= spanCount) {
                rect.top = topOffset
            }
        }
    }

    /**
     * Binds full rows with name, intro, cover, subtitle and rating.
     */
    inner class RecoBookAdapter(otherBookList: List<SearchBook>) :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * A var so the list can be replaced; getItemCount reads it each time, but a new list only
         * shows after the adapter is notified.
         */
        var books = otherBookList

        override fun getItemCount(): Int = books.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates RecoBookViewHolder.
            val tempHolder = holder as RecoBookViewHolder
            val book = books[position]

            tempHolder.binding.apply {
                with(root.context) {
                    val name = book.name
                    bookName.text = name
                    bookName.setTextColor(ContextCompat.getColor(this, R.color.primaryText))

                    val intro = book.intro
                    // An intro of only whitespace trims to empty and hides the description.
                    val introTrim = intro?.trim()?.toString()
                    // 处理简介
                    if (!introTrim.isNullOrEmpty()) {
                        bookDesc.gone(false)
                        bookDesc.text = introTrim
                    } else {
                        bookDesc.gone(true)
                    }

                    // 处理封面
                    bookCover.setImageURI(book.coverUrl)

                    // 处理副标题
                    bookInfo.text = book.getVariable("subTitle")

                    // 处理评分
                    book.score?.let { score ->
                        if (score.isNotBlank()) {
                            // A numeric score is rounded to one decimal, so "7.46" becomes "7.5";
                            // text that is not a number, such as "9分", is kept as it is.
                            val formattedScore = if (score.isNotBlank()) {
                                try {
                                    String.format("%.1f", score.toFloat())
                                } catch (_: Exception) {
                                    score
                                }
                            } else {
                                score
                            }
                            // A score that rounds to zero, such as "0" or "0.04", is hidden; both
                            // sides use the default locale, so the match still holds where the
                            // decimal separator is a comma.
                            if (formattedScore == String.format("%.1f", 0f)) {
                                bookRating.visibility = View.GONE
                            } else {
                                bookRating.apply {
                                    visibility = View.VISIBLE
                                    // A raw score that already ends in 分 is shown unchanged;
                                    // otherwise 分 is appended, so "7.46" displays as "7.5分".
                                    text = if (formattedScore.endsWith("分")) {
                                        score
                                    } else {
                                        "$formattedScore"+"分"
                                    }
                                }
                            }
                        } else {
                            bookRating.visibility = View.GONE
                        }
                    } ?: run {
                        bookRating.visibility = View.GONE
                    }


                    // 点击事件
                    this@apply.root.setOnClickListener {
                        // The listener is set on every bind, replacing the one from the row's
                        // previous book.
                        ItemClickListener(this@SimilarFragment, 4, book, tempHolder).onClick(it)
                    }

                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_audio_book, parent, false)
            val binding = ItemAudioBookBinding.bind(view)

            return RecoBookViewHolder(binding)
        }

        inner class RecoBookViewHolder(val binding: ItemAudioBookBinding) :
            RecyclerView.ViewHolder(binding.root)
    }


    /**
     * Binds grid cells with only cover and name.
     */
    inner class AuthorOtherBookAdapter(otherBookList: List<SearchBook>) :
        RecyclerView.Adapter<ViewHolder>() {

        var books = otherBookList

        override fun getItemCount(): Int = books.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates AuthorOtherBookViewHolder.
            val tempHolder = holder as AuthorOtherBookViewHolder
            val book = books[position]

            tempHolder.binding.apply {
                // 下载封面
                this.ivBookPic.setImageURI(book.coverUrl)
                // 书籍名称
                this.tvBookName.text = book.name
                // 点击事件
                tempHolder.itemView.setOnClickListener {
                    // A click saves the SearchBook through the view model, passing an
                    // AuthorOtherItemClickAction built from this holder and book.
                    viewModel.saveSearchBook(book, AuthorOtherItemClickAction(tempHolder, book))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.audio_book_detail_other_item, parent, false)
            val binding = AudioBookDetailOtherItemBinding.bind(view)

            return AuthorOtherBookViewHolder(binding)
        }

        inner class AuthorOtherBookViewHolder(val binding: AudioBookDetailOtherItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }


}
