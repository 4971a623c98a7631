/*
 * Lists every bookmark from the database and lets the user open one in a dialog or export them.
 * The binding is built by hand from the inflated layout. initView wires the toolbar menu, the item
 * decoration and the adapter, then keeps collecting the bookmark flow so each database change
 * replaces the adapter's items. Both export menu items go through one launcher, whose result only
 * triggers a success toast.
 */
package io.legado.app.ui.book.bookmark

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.Bookmark
import io.legado.app.databinding.ActivityAllBookmarkBinding
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.widget.TitleBar
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AllBookmarkActivity :
    VMBaseActivity<ActivityAllBookmarkBinding, AllBookmarkViewModel>(),
    BookmarkAdapter.BookmarkClickListener {

    override val viewModel: AllBookmarkViewModel by viewModels()

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        layoutInflater.inflate(R.layout.activity_all_bookmark, null, false).let { view ->
            var bookmarkId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, bookmarkId)
            if (recyclerView != null) {
                bookmarkId = R.id.title_bar
                val titleBar = ViewBindings.findChildViewById<TitleBar>(view, bookmarkId)
                if (titleBar != null) {
                    // The title bar is only checked for presence here; initView looks it up again
                    // with findViewById.
                    ActivityAllBookmarkBinding(view as ConstraintLayout, recyclerView)
                } else {
                    val resourceName = view.getResources().getResourceName(bookmarkId)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
            } else {
                val resourceName = view.getResources().getResourceName(bookmarkId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }

    private val adapter by lazy { BookmarkAdapter(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBar>(R.id.title_bar).toolbar.run {
            title = "书签"
            inflateMenu(R.menu.bookmark)
            setOnMenuItemClickListener { onCompatOptionsItemSelected(it) }
        }
        binding.recyclerView.addItemDecoration(BookmarkDecoration(adapter))
        binding.recyclerView.setAdapter(adapter)
        lifecycleScope.launch {
            // Collection runs in lifecycleScope and stops when the activity is destroyed; the
            // query runs on the IO dispatcher while setItems runs on the main thread.
            appDb.bookmarkDao.flowAll().flowOn(Dispatchers.IO).collect { bookmarks ->
                adapter.setItems(bookmarks)
            }
        }
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The handler receives 0 for menu_export and 1 for menu_export_md.
            R.id.menu_export -> exportLauncher.launch(BookmarkEventHandler(0))
            R.id.menu_export_md -> exportLauncher.launch(BookmarkEventHandler(1))
        }
        return super.onCompatOptionsItemSelected(item)
    }

    override fun onBookmarkClick(bookmark: Bookmark, position: Int) {
        showDialogFragment(
            BookmarkDialog(bookmark, position)
        )
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; a null uri shows nothing.
     */
    private val exportLauncher = registerForActivityResult(HandleFileContract()) {
        it.uri?.let { toastOnUi(R.string.export_success) }
    }
}
