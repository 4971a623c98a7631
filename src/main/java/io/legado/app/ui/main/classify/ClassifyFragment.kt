/*
 * Shows a category list beside a list of tag groups and keeps the two in step. Both adapters get
 * the same category_list from the view model, so index i in the catalog names group i in the tag
 * list. Scrolling the tag list moves the catalog highlight to its first visible group, and
 * clicking a category smooth-scrolls the tag list to that group, with skipNextScroll and
 * clickedPosition deciding which of the two sets the highlight. Data loads once from the tabType
 * argument, tag clicks open TagResultFragment, and resume and pause start and end page tracking.
 */
package io.legado.app.ui.main.classify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.Tag
import io.legado.app.databinding.NovelClassifyFragmentBinding
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.utils.UmengHelper

class ClassifyFragment : VMBaseFragment<ClassifyViewModel>(R.layout.novel_classify_fragment),
    CatalogAdapter.CategorySelectListener, TagAdapter.OnTagClickListener {

    private val binding by viewBinding(NovelClassifyFragmentBinding::bind)
    override val viewModel by viewModels<ClassifyViewModel>()
    val catalogAdapter by lazy {
        CatalogAdapter(requireContext(), this)
    }
    val adapter by lazy {
        TagAdapter(requireContext(), this)
    }

    // Skips the next scroll callback so the catalog selection is not overwritten
    private var skipNextScroll = true
    // Last clicked category, kept while the tag list sits at its end
    private var clickedPosition = RecyclerView.NO_POSITION

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerViewCatalog.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewCatalog.adapter = catalogAdapter
        // Keeps up to 200 item views off screen, so scrolling back to them reuses them without a
        // rebind.
        binding.recyclerViewCatalog.setItemViewCacheSize(200)

        var layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewTag.layoutManager = layoutManager
        binding.recyclerViewTag.adapter = adapter
        binding.recyclerViewTag.setItemViewCacheSize(200)

        binding.recyclerViewTag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A user drag drops the clicked category, so the end-of-list rule below applies
                // only to scrolls started by a click.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) clickedPosition = RecyclerView.NO_POSITION
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Starts true, so the first callback, which can come from layout before any
                // scroll, is ignored; onCategoryClick sets it again.
                if (skipNextScroll) {
                    skipNextScroll = false
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                    // Works because the lists share indices: with group 3 at the top, catalog item
                    // 3 is highlighted.
                    catalogAdapter.selectedPosition = firstVisibleItemPosition
                    // Near the end, later groups can't reach the top: if category 9 was clicked
                    // but the list stops with group 7 first, 9 stays highlighted.
                    if (clickedPosition != RecyclerView.NO_POSITION && !recyclerView.canScrollVertically(1)) catalogAdapter.selectedPosition = clickedPosition
                    catalogAdapter.notifyDataSetChanged()
                }
            }
        })

        viewModel.selectedClassify.observe(viewLifecycleOwner) { list ->
            catalogAdapter.categories = list.category_list.orEmpty().toMutableList()
            catalogAdapter.notifyDataSetChanged()
            adapter.blocks = list.category_list.orEmpty()
            adapter.notifyDataSetChanged()
        }

        // Without a tabType argument nothing is loaded.
        getTabType()?.let {
            viewModel.execute {
                viewModel.explore(it)
            }
        }
    }

    fun getTabType(): String? {
        return arguments?.getString("tabType")
    }

    override fun onCategoryClick(position: Int) {
        // Both are set before the scroll starts, so the scroll listener sees them from its first
        // callback.
        skipNextScroll = true
        clickedPosition = position
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // Snapping the target group to the top makes it the first visible item, so the
                // scroll listener then highlights the clicked category.
                // When the list ends first, the listener keeps clickedPosition instead.
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = position
        (binding.recyclerViewTag.layoutManager as? LinearLayoutManager)?.startSmoothScroll(
            smoothScroller
        )
    }

    override fun onTagClick(tag: Tag) {
        // Tabs "1" to "3" map to fixed names; any other value passes through, and a missing
        // argument is sent as "null".
        val params = hashMapOf<String, Any?>("tab" to when (getTabType()) {
            "1" -> "boy"
            "2" -> "girl"
            "3" -> "tushu"
            else -> getTabType().toString()
        },
            "tag" to tag.title.toString())
        UmengHelper.sendEvent(
            "classify_tag_click",
            params
        )
        val bundle = Bundle().apply {
            putString("categoryName", tag.title)
            putString("categoryId", tag.category_id)
        }
        // The tag's title and id travel in the bundle under categoryName and categoryId.
        CommonBaseActivity.startWithFragment(requireContext(), TagResultFragment::class.java, bundle)
    }

    override fun onPause() {
        super.onPause()
        getTabType()?.let {
            val pagePath = when (it) {
                "1" -> "Classify_Boy_Fragment"
                "2" -> "Classify_Girl_Fragment"
                "3" -> "Classify_Tushu_Fragment"
                else -> "otherClassifyFragment"
            }
            // Ends the tracking that onResume started, using the same tab-to-page mapping so the
            // names pair up.
            UmengHelper.endPageTracking(pagePath)
        }
    }

    override fun onResume() {
        super.onResume()
        getTabType()?.let {
            val pagePath = when (it) {
                "1" -> "Classify_Boy_Fragment"
                "2" -> "Classify_Girl_Fragment"
                "3" -> "Classify_Tushu_Fragment"
                else -> "otherClassifyFragment"
            }
            UmengHelper.startPageTracking(pagePath)
        }
    }
}
