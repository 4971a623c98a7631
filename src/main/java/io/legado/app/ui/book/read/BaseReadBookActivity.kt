package io.legado.app.ui.book.read

import androidx.activity.viewModels
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityBookReadBinding

/** The reader's base: its binding and the view model that opens books. */
abstract class BaseReadBookActivity : VMBaseActivity<ActivityBookReadBinding, ReadBookViewModel>() {

    override val viewModel by viewModels<ReadBookViewModel>()
}
