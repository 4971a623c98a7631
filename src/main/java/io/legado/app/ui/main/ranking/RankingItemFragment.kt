/*
 * Hosts two lists for one ranking category: rvRankList shows the available rankings and
 * recyclerView shows the books of the chosen one, both fed by LiveData from RankingItemViewModel.
 * onFragmentCreated reads the category fields from the arguments, wires the adapters and
 * observers, and then loads the default ranking key. Tapping a ranking reloads the books for that
 * ranking's type, while tapping a book or the footer sends an event and then opens book details or
 * a tag result screen. onResume and onPause start and end page tracking under a name derived from
 * tabType and position.
 */
package io.legado.app.ui.main.ranking

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.RankingItem
import io.legado.app.databinding.RankingItemFragmentBinding
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding

class RankingItemFragment : VMBaseFragment<RankingItemViewModel>(R.layout.ranking_item_fragment),
    RankingItemBookAdapter.BookActionListener,
    RankingItemAdapter.OnItemClickListener {

    val binding by viewBinding(RankingItemFragmentBinding::bind)

    /**
     * Assigned in onFragmentCreated from the arguments, with an empty string when an argument is
     * absent; the click callbacks and page tracking read them afterwards.
     */
    private lateinit var tabType: String
    private lateinit var categoryId: String
    private lateinit var categoryType: String
    private lateinit var categoryName: String
    private lateinit var parentCategoryName: String
    /**
     * This ranking key is used for the first load, before any ranking row has been tapped.
     */
    private val rankingKey = "hot_list"

    override val viewModel by viewModels<RankingItemViewModel>()

    /**
     * Created lazily because requireContext needs the fragment to be attached.
     */
    private val itemAdapterLazy by lazy {
        RankingItemAdapter(
            requireContext(), this
        )
    }
    val itemAdapter get() = itemAdapterLazy

    private val bookAdapterLazy by lazy { RankingItemBookAdapter(requireContext(), this) }
    val bookAdapter get() = bookAdapterLazy

    /**
     * This is null only when the fragment has no arguments; a missing "position" key reads as 0.
     */
    private val position get() = arguments?.getInt("position")
    /**
     * Marks the row as selected and reloads books for that ranking's type within the same
     * category, tab and category type.
     */
    override fun onItemClick(position: Int, item: RankingItem) {
        itemAdapter.selectedPosition = position
        viewModel.loadRanking(item.type, categoryId, tabType, categoryType)
    }

    override fun onMoreClick() {
        // An empty title is sent when selectedPosition does not index a loaded ranking item.
        val currentItem =
            itemAdapter.items.getOrNull(itemAdapter.selectedPosition)?.title ?: ""
        UmengHelper.sendEvent("ranking_item_more", hashMapOf<String, Any?>().apply {
            put("tab", parentCategoryName)
            put("subTab", categoryName)
            put("list", currentItem)
        })
        // Opens TagResultFragment with an empty categoryName and this fragment's categoryId.
        CommonBaseActivity.startWithFragment(
            requireContext(),
            TagResultFragment::class.java,
            bundleOf("categoryName" to "").apply { putString("categoryId", categoryId) })
    }

    /**
     * The title is looked up the same way as in onMoreClick, so the same fallback applies.
     */
    override fun onBookClick(name: String, author: String, bookUrl: String) {
        val currentItem =
            itemAdapter.items.getOrNull(itemAdapter.selectedPosition)?.title ?: ""
        UmengHelper.sendEvent("ranking_item", hashMapOf<String, Any?>().apply {
            put("tab", parentCategoryName)
            put("subTab", categoryName)
            put("list", currentItem)
            put("bookName", name)
        })

        // Book details are opened by name, author and bookUrl, which are passed as intent extras.
        val intent = Intent(requireContext(), NewBookInfoActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("author", author)
        intent.putExtra("bookUrl", bookUrl)
        startActivity(intent)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        this.tabType = arguments?.getString("tabType", "") ?: ""
        this.categoryId = arguments?.getString("categoryId", "") ?: ""
        this.categoryType = arguments?.getString("categoryType", "") ?: ""
        this.categoryName = arguments?.getString("categoryName", "") ?: ""
        this.parentCategoryName = arguments?.getString("parentCategoryName", "") ?: ""
        System.out.println("$$$$$$$$$$$$$ RankingItemFragment:${hashCode()} onFragmentCreated ${this.categoryName} parent:${this.parentCategoryName}")
        // Only a non-blank id is passed to the adapter, so the "more" footer appears only when a
        // category was given.
        if (categoryId.isNotBlank()) {
            bookAdapter.categoryId = categoryId
        }
        binding.rvRankList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRankList.adapter = itemAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = bookAdapter
        // These observers are tied to the fragment's lifecycle, and each emission replaces the
        // whole list in its adapter.
        viewModel.searchBooks.observe(this) {
            bookAdapter.setItems(it)
        }
        viewModel.rankingItems.observe(this) { it ->
            itemAdapter.setItems(it)
        }
        viewModel.loadRanking(this.rankingKey, categoryId, tabType, categoryType)
    }

    override fun onPause() {
        super.onPause()
        // For example, tabType "2" with position 0 gives "Ranking_Girl_1_Fragment", and every
        // other tab type shares one name. The name must match the one built in onResume so that
        // each tracking start and end pair up.
        val event = when (tabType) {
            "1" -> "Ranking_Boy_${(position?.plus(1))}_Fragment"
            "2" -> "Ranking_Girl_${(position?.plus(1))}_Fragment"
            "3" -> "Ranking_Tushu_${(position?.plus(1))}_Fragment"
            else -> "otherRankingItemFragment"
        }
        UmengHelper.endPageTracking(event)
    }

    override fun onResume() {
        super.onResume()
        val event = when (tabType) {
            "1" -> "Ranking_Boy_${position?.plus(1)}_Fragment"
            "2" -> "Ranking_Girl_${position?.plus(1)}_Fragment"
            "3" -> "Ranking_Tushu_${position?.plus(1)}_Fragment"
            else -> "otherRankingItemFragment"
        }
        UmengHelper.startPageTracking(event)
    }
}
