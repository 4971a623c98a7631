/*
 * Keeps the latest groups and books in fields and rebuilds the adapter's list from them in
 * upItems. That happens whenever either changes, a group opens or closes, or the layout switches.
 * Books come from a database flow tied to the view lifecycle, and groups arrive through upGroup;
 * groupId picks what is shown. The layout preference feeds a LiveData whose observer swaps the
 * layout manager and adapter.
 */
package io.legado.app.ui.main.bookshelf.style2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.LazyProvider
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookGroup
import io.legado.app.databinding.FragmentBookshelf2Binding
import io.legado.app.help.book.BookHelp
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.group.GroupManageDialog
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookshelf.BaseBookshelfFragment
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The second shelf style: one list of the book groups and the books in none of them; a group
 * opens in place (back returns), and the title bar's menu switches list and grid.
 */
class BookshelfFragment2 : BaseBookshelfFragment(R.layout.fragment_bookshelf2), BaseBooksAdapter.CallBack {

    val binding by viewBinding(FragmentBookshelf2Binding::bind)

    /** 0 shows the list, anything else the grid ("bookshelfLayout" preference). */
    val layoutMode = MutableLiveData<Int>()
    var booksAdapter: BaseBooksAdapter? = null
    /**
     * -1 means the top level with no group open; any other value is a group id, matched as a bit
     * mask in upItems.
     */
    var groupId = -1L
        private set
    private var groups: List<BookGroup> = emptyList()
    private var books: List<Book> = emptyList()
    /**
     * Starts disabled, and upItems enables it only while a group is open, so otherwise back falls
     * through to the activity's other handlers.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            groupId = -1L
            upItems()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.navigationIcon = null
        binding.titleBar.toolbar.menu.add(R.string.bookshelf_layout).setOnMenuItemClickListener {
            // Flips the stored layout between 0 and 1, then republishes it so the observer
            // rebuilds the list.
            requireContext().putPrefInt("bookshelfLayout", 1 - requireContext().getPrefInt("bookshelfLayout"))
            layoutMode.value = requireContext().getPrefInt("bookshelfLayout")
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
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        layoutMode.observe(viewLifecycleOwner) {
            binding.rvBookshelf.layoutManager =
                if (it == 0) LinearLayoutManager(context) else GridLayoutManager(context, 3)
            // A new adapter is made on every layout change, so upItems fills it right away.
            booksAdapter = LazyProvider(this, 17).invoke() as BaseBooksAdapter
            binding.rvBookshelf.adapter = booksAdapter
            upItems()
        }
        layoutMode.value = requireContext().getPrefInt("bookshelfLayout")
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission, read on the IO dispatcher, replaces books and rebuilds the list.
            appDb.bookDao.flowBookshelf(-1L).flowOn(Dispatchers.IO).collect {
                books = it
                upItems()
            }
        }
    }

    override fun upGroup(data: List<BookGroup>) {
        groups = data
        upItems()
    }

    private fun upItems() {
        val group = groups.firstOrNull { it.groupId == groupId }
        // If the open group no longer exists, for example after it was deleted, the shelf returns
        // to the top level.
        if (group == null) groupId = -1L
        backCallback.isEnabled = group != null
        binding.titleBar.toolbar.title = group?.groupName ?: getString(R.string.bookshelf)
        // Group membership is a bit test: a book with group 6 belongs to groups 2 and 4, since 6
        // and 2 is 2 and 6 and 4 is 4. At the top level the groups come first, then the books that
        // match none of them, such as those with group 0.
        booksAdapter?.setItems(
            if (group == null) groups + books.filter { book -> groups.none { (it.groupId and book.group) > 0 } }
            else books.filter { (it.group and groupId) > 0 }
        )
    }

    override fun openGroup(position: Int) {
        // Positions that are out of range or hold a book are ignored.
        val group = booksAdapter?.items?.getOrNull(position) as? BookGroup ?: return
        groupId = group.groupId
        upItems()
    }

    override fun openBookInfo(book: Book) {
        // Audio books open the audio info screen, others the regular one.
        val cls = if (BookHelp.isAudio(book)) AudioBookInfoActivity::class.java else NewBookInfoActivity::class.java
        startActivity(Intent(requireContext(), cls).putExtra("name", book.name).putExtra("author", book.author))
    }

    override fun openReadBook(book: Book) {
        // Audio books open the audio player, others the reader.
        val cls = if (BookHelp.isAudio(book)) NewAudioPlayActivity::class.java else ReadBookActivity::class.java
        startActivity(Intent(requireContext(), cls).putExtra("bookUrl", book.bookUrl))
    }
}
