/*
 * Builds a classify screen with two lists, a catalog and a tag list, both filled from the same
 * subList of the classify model, so catalog index i and tag block i always name the same entry.
 * Tapping a catalog entry smooth-scrolls the tag list to that block, and scrolling the tag list
 * moves the catalog selection to the first visible block. The skipScroll and clickedPosition
 * fields keep these two directions from fighting each other. The tabType argument starts loading
 * through the view model, and tapping a tag opens a result screen for it.
 */
package io.legado.app.ui.main.classify.tingshu

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.XMLYTag
import io.legado.app.databinding.NovelClassifyFragmentBinding
import io.legado.app.ui.main.bookstore.XMLYManager
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding

class TingClassifyFragment() :
    VMBaseFragment<TingClassifyViewModel>(R.layout.novel_classify_fragment),
    TingCatalogAdapter.OnCatalogClickListener, TingTagAdapter.OnTagClickListener {
    private val binding by viewBinding(NovelClassifyFragmentBinding::bind)

    /**
     * Packs position and tabType into arguments, so the values survive when the system recreates
     * the fragment through the no-argument constructor.
     */
    constructor(position: Int, tabType: String) : this() {
        arguments = Bundle().apply {
            putInt("position", position)
            putString("tabType", tabType)
        }
    }
    override val viewModel by viewModels<TingClassifyViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; first access happens
     * in onFragmentCreated.
     */
    private val catalogAdapter: TingCatalogAdapter by lazy { TingCatalogAdapter(requireContext(), this) }
    private val tagAdapter: TingTagAdapter by lazy {
        TingTagAdapter(
            requireContext(),
            this,
        )
    }

    // Set before a programmatic scroll so the next scroll callback does not change the catalog selection
    private var skipScroll = true
    // Last tapped catalog entry, kept while the tag list sits at its end
    private var clickedPosition = RecyclerView.NO_POSITION


    override fun onItemClick(position: Int) {
        skipScroll = true
        clickedPosition = position
        // SNAP_TO_START puts the target block at the top. It then becomes the first visible item,
        // which the scroll listener maps back to the same catalog index.
        // When the list ends first, the listener keeps the tapped entry (clickedPosition) instead.
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // The target is an index into the tag list, which equals the catalog index because both
        // adapters read the same subList.
        smoothScroller.targetPosition = position
        (binding.recyclerViewTag.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }



    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {


        binding.recyclerViewCatalog.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = catalogAdapter
        }
        binding.recyclerViewTag.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tagAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A user drag drops the tapped entry, so from then on the selection follows
                    // the first visible block even at the end of the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) clickedPosition = RecyclerView.NO_POSITION
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Swallows exactly one callback and then clears the flag; it starts true, so
                    // the first callback after the list is set up is ignored as well.
                    if (skipScroll) {
                        skipScroll = false
                        return
                    }
                    // At the bottom, short final blocks cannot reach the top. Example: with 10
                    // blocks, tapping index 9 may stop with block 7 first visible, and this branch
                    // keeps 9 selected instead.
                    if (clickedPosition != RecyclerView.NO_POSITION && !recyclerView.canScrollVertically(1)) {
                        if (catalogAdapter.selectedPosition != clickedPosition) {
                            catalogAdapter.selectedPosition = clickedPosition
                            catalogAdapter.notifyDataSetChanged()
                        }
                        return
                    }
                    // The selection follows the first visible block, and the catalog is redrawn
                    // only when that index changes, not on every scroll frame.
                    val llm = recyclerView.layoutManager as LinearLayoutManager?
                    val first = llm?.findFirstVisibleItemPosition() ?: return
                    if (catalogAdapter.selectedPosition != first) {
                        catalogAdapter.selectedPosition = first
                        catalogAdapter.notifyDataSetChanged()
                    }
                }
            })
        }

        // Each emission replaces both lists. A null model leaves both empty, and the catalog
        // receives its own mutable copy.
        viewModel.classifyModels.observe(viewLifecycleOwner) { model ->
            catalogAdapter.categories = model?.subList.orEmpty().toMutableList()
            catalogAdapter.notifyDataSetChanged()
            tagAdapter.blocks = model?.subList.orEmpty()
            tagAdapter.notifyDataSetChanged()
        }

        // Loading starts only when tabType is present; without it, both lists stay empty.
        arguments?.getString("tabType")?.let {
            viewModel.explore(it)
        }

    }

    /**
     * Ends the page tracking that onResume starts, under the same page name.
     */
    override fun onPause() {
        super.onPause()
        UmengHelper.endPageTracking("Classify_Ting_Fragment")
    }

    override fun onResume() {
        super.onResume()
        UmengHelper.startPageTracking("Classify_Ting_Fragment")
    }

    override fun onTagClick(tag: XMLYTag) {
        UmengHelper.sendEvent("classify_tag_click", hashMapOf<String, Any?>("tab" to "ting", "tag" to tag.title))
        // Opens the result screen with the tag title and the tag id as a string. metadatas comes
        // from XMLYManager.getCategoryId(tabType) and is null when there is no tabType argument.
        CommonBaseActivity.startWithFragment(requireContext(), TingTagResultFragment::class.java, bundleOf("categoryName" to tag.title, "categoryId" to tag.id.toString(), "metadatas" to arguments?.getString("tabType")?.let { XMLYManager.getCategoryId(it) }))
    }

}
