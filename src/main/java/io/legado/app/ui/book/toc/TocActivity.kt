package io.legado.app.ui.book.toc

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityChapterListBinding

/** The book's chapters and, on the second tab, its bookmarks. */
class TocActivity : BaseActivity<ActivityChapterListBinding>() {

    override val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.toc_chapters))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.toc_bookmarks))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showPage(if (tab.position == 0) ChapterListFragment() else BookmarkFragment())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null) {
            showPage(ChapterListFragment())
        }
    }

    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }
}
