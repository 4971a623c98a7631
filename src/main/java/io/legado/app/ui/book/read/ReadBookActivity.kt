package io.legado.app.ui.book.read

import android.os.Bundle
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityBookReadBinding

/**
 * The reader: shows the chapter text of the book named by the `bookUrl` extra.
 */
class ReadBookActivity : BaseActivity<ActivityBookReadBinding>() {

    override val binding by lazy { ActivityBookReadBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleText.text = intent.getStringExtra("bookUrl").orEmpty()
    }

}
