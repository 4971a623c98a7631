package io.legado.app.ui.main.bookshelf.style1

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import io.legado.app.R
import io.legado.app.data.entities.BookGroup
import io.legado.app.databinding.FragmentBookshelf1Binding
import io.legado.app.ui.book.group.GroupManageDialog
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookshelf.BaseBookshelfFragment
import io.legado.app.ui.main.bookshelf.style1.books.BooksFragment
import io.legado.app.ui.main.bookshelf.style1.books.HistoryFragment
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * The shelf tab: the reading history, then the shelf's books (all, then each group); the title
 * bar's menu switches the books between a list and a grid.
 */
class BookshelfFragment1 : BaseBookshelfFragment(R.layout.fragment_bookshelf1) {

    val binding by viewBinding(FragmentBookshelf1Binding::bind)
    private val groups = ArrayList<BookGroup>()
    private val adapter by lazy { TabAdapter() }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.navigationIcon = null
        binding.titleBar.toolbar.setTitle(R.string.bookshelf)
        binding.titleBar.toolbar.menu.add(R.string.bookshelf_layout).setOnMenuItemClickListener {
            requireContext().putPrefInt("bookshelfLayout", 1 - requireContext().getPrefInt("bookshelfLayout"))
            adapter.notifyDataSetChanged()
            true
        }
        binding.titleBar.toolbar.menu.add(R.string.bookshelf_style).setOnMenuItemClickListener {
            (activity as? MainActivity)?.switchBookshelfStyle()
            true
        }
        binding.titleBar.toolbar.menu.add(R.string.group_manage).setOnMenuItemClickListener {
            showDialogFragment(GroupManageDialog())
            true
        }
        addScreenMenuItems(binding.titleBar.toolbar.menu)
        binding.viewPager.adapter = adapter
        // a tab turns to its page at once: a smooth scroll over the pages between could lay out and
        // recycle the new page in one pass, and its list, filled meanwhile, was then never laid out
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.read_history)
                1 -> getString(R.string.all_books)
                else -> groups[position - 2].groupName
            }
        }.attach()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun upGroup(data: List<BookGroup>) {
        groups.clear()
        groups.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * Pages are keyed by their group and the books' layout, so a changed group list or layout
     * builds new pages.
     */
    private inner class TabAdapter : FragmentStateAdapter(this) {

        private fun groupId(position: Int) = if (position == 1) -1L else groups[position - 2].groupId

        override fun getItemCount(): Int = groups.size + 2

        override fun getItemId(position: Int): Long {
            if (position == 0) return 0L
            return ((groupId(position) + 2) shl 1) or requireContext().getPrefInt("bookshelfLayout").toLong()
        }

        override fun containsItem(itemId: Long): Boolean =
            (0 until itemCount).any { getItemId(it) == itemId }

        override fun createFragment(position: Int): Fragment =
            if (position == 0) HistoryFragment() else BooksFragment(groupId(position))
    }
}
