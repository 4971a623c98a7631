package io.legado.app.ui.book.toc

import android.os.Bundle
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityChapterListBinding

class TocActivity : BaseActivity<ActivityChapterListBinding>() {

    override val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, ChapterListFragment())
                .commit()
        }
    }
}
