/*
 * Hosts the table-of-contents screen, where two tabs swap one container between a new chapter list
 * and a new bookmark list; both end the activity with a chosen chapter index. For a local book a
 * menu entry opens TxtTocRuleDialog, and the picked rule comes back through onTocRuleSelected.
 * That method stores the rule on the book, rebuilds its chapter rows from the local file, then
 * shows the chapters tab with a new list that reads the rows just written.
 */
package io.legado.app.ui.book.toc

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityChapterListBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.model.localBook.LocalBook
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.utils.showDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The book's chapters and, on the second tab, its bookmarks; a local book's menu splits it by a TXT TOC rule. */
class TocActivity : BaseActivity<ActivityChapterListBinding>(), TxtTocRuleDialog.CallBack {

    override val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.toc_chapters))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.toc_chapters))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.toc_bookmarks))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each selection builds a new fragment that reloads from the database; position 0
                // is chapters, any other is bookmarks.
                showPage(if (tab.position == 0) ChapterListFragment() else BookmarkFragment())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // On recreation the fragment manager restores the shown page, so a page is added here only
        // on a first start.
        if (savedInstanceState == null) {
            showPage(ChapterListFragment())
        }
        val bookUrl = intent.getStringExtra("bookUrl") ?: return
        lifecycleScope.launch {
            // The lookup runs on the IO dispatcher, and the menu is changed back on the main
            // thread of lifecycleScope.
            val book = withContext(Dispatchers.IO) { appDb.bookDao.getBook(bookUrl) }
            if (book != null && BookHelp.isLocal(book)) {
                // Added only after the lookup, so the entry appears once the book is known to be
                // local.
                binding.titleBar.toolbar.menu.add("TXT目录规则").setOnMenuItemClickListener {
                    showDialogFragment(TxtTocRuleDialog())
                    true
                }
            }
        }
    }

    /** Splits the local book again at the lines the rule matches, and lists the new chapters. */
    override fun onTocRuleSelected(tocRegex: String) {
        val bookUrl = intent.getStringExtra("bookUrl") ?: return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val book = appDb.bookDao.getBook(bookUrl) ?: return@withContext
                // The regex is stored in tocUrl before the book is passed to
                // LocalBook.getChapterList.
                book.tocUrl = tocRegex
                val chapters = LocalBook.getChapterList(book)
                // Old rows are deleted before the new ones go in, so the stored list holds only
                // the new split; the book row is updated last.
                appDb.bookChapterDao.delByBook(bookUrl)
                appDb.bookChapterDao.insert(*chapters.toTypedArray())
                appDb.bookDao.update(book)
            }
            // If tab 0 is already selected, select only calls onTabReselected, which does nothing,
            // so showPage below is what reloads the list.
            binding.tabLayout.getTabAt(0)!!.select()
            showPage(ChapterListFragment())
        }
    }

    /**
     * replace drops whichever page was shown; commit runs the change later, not at once.
     */
    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }
}
