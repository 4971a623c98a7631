/*
 * Hosts the bookstore tab: a search bar with a sticky hint, a header image, and a ViewPager2 with
 * one child page per BookStoreMode channel. Each emission of the view model's modes LiveData
 * replaces the local modes list and records tab names in ChannelRegistry. It then sets a new
 * adapter, re-registers the page-change callback and jumps back to page 0. Page selection calls
 * back into applyChannelStyle, so the header art and page background follow the channel type.
 * onRetry shows the loading layer and reloads; it runs on creation, on retry and on every
 * bookstore source change event.
 */
package io.legado.app.ui.main.bookstore

import app.ui.click.ClickDispatcher
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.BookStoreMode
import io.legado.app.databinding.FragmentHomeTabBookstoreBinding
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.association.DispatchCallback
import io.legado.app.ui.main.ting.TingFragment
import io.legado.app.ui.main.ting.XMLYFragment
import io.legado.app.ui.widget.LoadingLayout
import io.legado.app.utils.MagicIndicatorPageListener
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.viewbindingdelegate.viewBinding
import appcontext.AppContextHolder
import kotlin.math.roundToInt

class BookstoreTabFragment : VMBaseFragment<BookstoreTabViewModel>(R.layout.fragment_home_tab_bookstore),
    LoadingLayout.RetryListener {

    val binding by viewBinding { fragment: Fragment ->
        FragmentHomeTabBookstoreBinding.bind(fragment.requireView())
    }

    /**
     * Filled in onFragmentCreated; stays null if no activity is attached at that moment.
     */
    var serifTypeface: Typeface? = null
    /**
     * The adapter's item count and applyChannelStyle both index this list, so its order must match
     * pager positions.
     */
    val modes = arrayListOf<BookStoreMode>()
    /**
     * Keyed by pager position and never cleared here, so it outlives adapter rebuilds. A position
     * keeps returning the fragment first created for it.
     */
    val fragmentCache = hashMapOf<Int, Fragment>()
    /**
     * A single instance, so the unregister call in the modes observer can remove the previous
     * registration before adding it again.
     */
    private val pageChangeCallback = BookstorePageChangeCallback(this)
    /**
     * Lazy because binding needs the fragment's view, which does not exist at construction time.
     */
    val indicatorPageListener by lazy { MagicIndicatorPageListener(binding.magicIndicator) }

    override val viewModel by viewModels<BookstoreTabViewModel>()

    override fun onRetry() {
        binding.loadingLayout.showLayout(binding.loadingLayout.loadingResId)
        viewModel.init()
    }

    override fun observeEvents() {
        LiveEventBus.get("bookstore_source_change", String::class.java).observe(this) {
            viewModel.init()
        }
        // Sticky observation also delivers a hint posted before this fragment subscribed.
        LiveEventBus.get("search_hint", String::class.java).observeSticky(this) { hint ->
            binding.tvSuggestWord.text = hint
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        serifTypeface = activity?.let { ResourcesCompat.getFont(it, R.font.source_han_serif) }

        binding.tvSuggestWord.setOnClickListener {
            ClickDispatcher(this, 13).onClick(it)
        }
        binding.vSearchBar.setOnClickListener {
            ClickDispatcher(this, 13).onClick(it)
        }

        // Posted so the header has been measured. For example, a 200 px tall header gives 80 px
        // indicator padding top and bottom, pivotY 48 and a horizontally centred pivotX.
        binding.headerBg.post {
            val h = binding.headerBg.height
            val pad = (h * 0.4f).roundToInt()
            binding.magicIndicator.setPadding(0, pad, 0, pad)
            binding.headerBg.pivotY = h * 0.24f
            binding.headerBg.pivotX = binding.headerBg.width * 0.5f
        }

        binding.loadingLayout.retryCallback = this
        // Observed with the fragment as owner, while modes below uses viewLifecycleOwner.
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                binding.loadingLayout.showLayout(binding.loadingLayout.loadingResId)
            } else {
                binding.loadingLayout.showLayout(binding.loadingLayout.contentId)
            }
        }
        viewModel.modes.observe(viewLifecycleOwner) { list ->
            modes.clear()
            modes.addAll(list)
            // Later entries with the same channelType overwrite earlier tab names.
            list.forEach { ChannelRegistry.channels[it.channelType] = it.tabName }
            DispatchCallback(this, 13).invoke(list)

            // A fresh adapter on every emission so getItemCount picks up the new modes list.
            binding.viewPager.adapter = BookstoreAdapter2(this)

            // Removing before adding keeps the callback registered exactly once across repeated
            // emissions.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPager.registerOnPageChangeCallback(
                pageChangeCallback
            )
            binding.viewPager.setCurrentItem(0, false)
            val cur = 0
            // Posted to run after the pager settles, so the preference and the page-0 style are
            // set whether or not onPageSelected fired for the jump.
            binding.viewPager.post {
                AppContextHolder.context.putPrefInt("bookstoreFirstVisible", cur)
                applyChannelStyle(cur)
            }
        }
        // Triggers the first channel load as soon as the view is set up.
        onRetry()
    }

    /**
     * position must be a valid index into modes. Types "0" and "3" share the audio header, "1" and
     * "2" get the male and female headers, and any other type clears the image and picks the
     * background from the theme.
     */
    fun applyChannelStyle(position: Int) {
        when (modes[position].channelType) {
            "0" -> {
                binding.headerBg.setImageResource(R.drawable.bookstore_top_bg_audio)
                binding.container.setBackgroundResource(R.color.page_bookstore_bg)
            }
            "1" -> {
                binding.headerBg.setImageResource(R.drawable.bookstore_top_bg_male)
                binding.container.setBackgroundResource(R.color.page_bookstore_bg)
            }
            "2" -> {
                binding.headerBg.setImageResource(R.drawable.bookstore_top_bg_female)
                binding.container.setBackgroundResource(R.color.page_bookstore_bg)
            }
            "3" -> {
                binding.headerBg.setImageResource(R.drawable.bookstore_top_bg_audio)
                binding.container.setBackgroundResource(R.color.page_bookstore_bg)
            }
            else -> {
                binding.headerBg.setImageDrawable(null)
                binding.container.setBackgroundResource(
                    if (ThemeConfig.isDarkTheme()) R.color.page_bookstore_bg else R.color.white
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with endFragmentTracking in onPause, so each visible period is tracked once.
        UmengHelper.startFragmentTracking(this)
    }

    override fun onPause() {
        super.onPause()
        UmengHelper.endFragmentTracking(this)
    }

    // 创建Fragment的适配器
    inner class BookstoreAdapter2(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = modes.size

        /**
         * Returns the cached fragment for a position, otherwise builds one from the channel type
         * and caches it. For example, modes with types ["1", "5"] give a BookstoreFragment with
         * bookChannel "1" at position 0 and a TingFragment at position 1.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentCache[position] ?: run {
                val bookChannel = modes[position].channelType
                when (bookChannel) {
                    "0" -> {
                        RecommendFragment().apply {
                            arguments = Bundle().apply {
                                putInt("position", position)  // 传递到RecommendFragment
                                putString("bookChannel", bookChannel)  // 传递到RecommendFragment
                            }
                        }.also {
                            fragmentCache[position] = it
                        }
                    }

                    "1", "2", "3" -> {
                        BookstoreFragment().apply {
                            arguments = Bundle().apply {
                                putInt("position", position)  // 传递到BookstoreFragment
                                putString("bookChannel", bookChannel)  // 传递到BookstoreFragment
                            }
                        }.also {
                            fragmentCache[position] = it
                        }
                    }

                    "5" -> {
                        // Only the position is passed; this branch adds no bookChannel argument.
                        TingFragment().apply {
                            arguments = Bundle().apply {
                                putInt("position", position)  // 传递到TingFragment
                            }
                        }.also {
                            fragmentCache[position] = it
                        }
                    }

                    else -> {  // XMLY 書庫
                        XMLYFragment().apply {
                            arguments = Bundle().apply {
                                putInt("position", position)  // 传递到XMLYFragment
                                putString("bookChannel", bookChannel)
                            }
                        }.also {
                            fragmentCache[position] = it
                        }
                    }
                }
            }
        }
    }
}
