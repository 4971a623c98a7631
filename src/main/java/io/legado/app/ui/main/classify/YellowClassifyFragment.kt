/*
 * Shows a category screen built from two lists fed by one loaded block list: a list of block
 * titles and a second list with the same blocks expanded into tag grids. Clicking a title
 * smooth-scrolls the tag list so that block snaps to the top. Manual scrolling of the tag list
 * moves the highlight to whichever block is first visible. suppressScroll and clickedPosition
 * coordinate these two paths so the highlight stays on the clicked block when the list end stops
 * the scroll short. Tapping a tag opens YellowResultFragment with the tag's name and id.
 */
package io.legado.app.ui.main.classify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.YellowBlock
import io.legado.app.data.entities.YellowTag
import io.legado.app.databinding.NovelClassifyFragmentBinding
import io.legado.app.ui.book.yellow.YellowResultFragment
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding

class YellowClassifyFragment : VMBaseFragment<YellowClassifyViewModel>(
    R.layout.novel_classify_fragment
), YellowCatalogAdapter.CategoryClickListener, YellowTagAdapter.TagClickListener {

    override val viewModel by viewModels<YellowClassifyViewModel>()
    private val binding by viewBinding(NovelClassifyFragmentBinding::bind)

    // Skips the next scroll callback after a category click
    private var suppressScroll = true
    // Last clicked category, kept while the tag list sits at its end
    private var clickedPosition = RecyclerView.NO_POSITION
    override fun onPause() {
        super.onPause()
        UmengHelper.endFragmentTracking(this)
    }

    override fun onResume() {
        super.onResume()
        UmengHelper.startFragmentTracking(this)
    }

    /**
     * Highlights the clicked row at once, then scrolls the tag list. suppressScroll swallows only
     * the first onScrolled callback that follows; later callbacks of the same scroll recompute the
     * highlight.
     */
    override fun onCategoryClick(position: Int) {
        suppressScroll = true
        clickedPosition = position
        categoryAdapter.selectedPosition = position
        categoryAdapter.notifyDataSetChanged()
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START brings the chosen block to the top, so afterwards the first visible
            // block matches the clicked category.
            // When the end of the list is reached first, onScrolled keeps clickedPosition instead.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }.apply {
            targetPosition = position
        }
        (binding.recyclerViewTag.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerViewCatalog.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoryAdapter
            this.setItemViewCacheSize(200)
        }
        binding.recyclerViewTag.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tagAdapter
            this.setItemViewCacheSize(200)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A user drag ends the click's claim, so from then on the highlight follows
                    // the first visible block even at the list end.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) clickedPosition = RecyclerView.NO_POSITION
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (suppressScroll){
                        suppressScroll = false;
                        return
                    }
                    (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        categoryAdapter.selectedPosition = firstVisible
                        // Blocks near the end cannot reach the top, so the first visible block can
                        // differ from the clicked one. For example, clicking block 9 of 10 may
                        // leave block 7 first visible once the list cannot scroll further down,
                        // and clickedPosition restores 9.
                        if (clickedPosition != RecyclerView.NO_POSITION && !recyclerView.canScrollVertically(1)) categoryAdapter.selectedPosition = clickedPosition
                        categoryAdapter.notifyDataSetChanged()
                    }
                }
            })
        }

        viewModel.blocks.observe(viewLifecycleOwner, categoriesObserver)
        // The result is posted to the LiveData, so the observer runs on the main thread whichever
        // thread execute uses.
        viewModel.execute { viewModel.blocks.postValue(viewModel.repository.yellowTagList()) }
    }
    val categoryAdapter by lazy { YellowCatalogAdapter(requireContext(), this) }
    val tagAdapter by lazy { YellowTagAdapter(requireContext(), this) }
    /**
     * Both adapters get the same list, which keeps a category row's position equal to its tag
     * block's position. An empty result is ignored, leaving any earlier list on screen.
     */
    private val categoriesObserver = Observer<List<YellowBlock>> { blocks ->
        if (blocks.isEmpty()) return@Observer
        categoryAdapter.blocks = blocks
        tagAdapter.blocks = blocks
        categoryAdapter.notifyDataSetChanged()
        tagAdapter.notifyDataSetChanged()
    }

    override fun onTagClick(tag: YellowTag) {
        UmengHelper.sendEvent("classify_tag_click", hashMapOf<String, Any?>("tab" to "yellow", "tag" to tag.name))
        CommonBaseActivity.startWithFragment(requireContext(), YellowResultFragment::class.java, Bundle().apply {
            putString("tagName", tag.name)
            putString("tagId", tag.id)
        })
    }
}
