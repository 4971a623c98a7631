/*
 * Loads the book source named by the intent's "key" extra into BookSourceDebugModel, then runs a
 * debug each time a non-blank query is submitted. The model builds the log one step at a time and
 * posts the whole text after each step. The activity puts each posted version into tvLog. A submit
 * does nothing until initData's load has set the source.
 */
package io.legado.app.ui.book.source.debug

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import app.media.LazyProvider
import com.google.android.material.search.SearchActionClickListener
import io.legado.app.base.BaseClickListener
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivitySourceDebugBinding
import io.legado.app.ui.association.ActionClickListener

/** Debugs the book source given by "key": a submitted key runs its search, info and chapter list. */
class BookSourceDebugActivity : VMBaseActivity<ActivitySourceDebugBinding, BookSourceDebugModel>() {

    override val binding by lazy { ActivitySourceDebugBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<BookSourceDebugModel>()
    /**
     * The view is built on first use from a LazyProvider given this activity and 15, and then cast
     * to SearchView.
     */
    val searchView: SearchView by lazy { LazyProvider(this, 15).invoke() as SearchView }

    override fun initView(savedInstanceState: Bundle?) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The field loses focus before the debug starts.
                searchView.clearFocus()
                // A null or blank query starts nothing.
                query?.takeIf { it.isNotBlank() }?.let { search(it) }
                // Returning true marks the submit as handled.
                return true
            }

            // Returning false leaves text changes to the view's default handling.
            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        // Each of the three options gets a listener built from this activity and 10.
        binding.fifthOption.setOnClickListener(ActionClickListener(this, 10))
        binding.thirdOption.setOnClickListener(BaseClickListener(this, 10))
        binding.fourthOption.setOnClickListener(SearchActionClickListener(this, 10))
    }

    override fun observeEvents() {
        // Each posted value holds the whole log so far, so setting the text replaces the old log.
        viewModel.logLiveData.observe(this) { binding.tvLog.text = it }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null, and the model then loads no source.
        viewModel.initData(intent.getStringExtra("key"))
    }

    fun search(key: String) {
        viewModel.startDebug(key)
    }
}
