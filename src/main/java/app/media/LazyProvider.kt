/*
 * Builds or runs one of many small UI and media pieces on demand, chosen by type, from a single
 * owner object. Some branches return a new object, such as an adapter, layout manager, media
 * session or encoded URL. Others only run a side effect on the owner and return Unit. Each branch
 * casts instance to its own owner type, so the pair must be created together.
 */
package app.media

import android.support.v4.media.session.MediaSessionCompat

import androidx.appcompat.widget.SearchView

import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.databinding.DialogCustomGroupBinding
import io.legado.app.lib.webdav.WebDavFile
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.association.ImportThemeDialog
import io.legado.app.ui.book.group.GroupEditDialog
import io.legado.app.ui.book.import_.local.PhoneDocFragment
import io.legado.app.ui.book.import_.remote.RemoteBookViewModel
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioChapterFragment
import io.legado.app.ui.book.manage.BookshelfManageActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.search.SearchAdapter
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.main.bookshelf.style2.BooksAdapterGrid
import io.legado.app.ui.main.bookshelf.style2.BooksAdapterList
import io.legado.app.ui.main.bookshelf.style2.BookshelfFragment2
import io.legado.app.ui.rss.article.RssArticlesFragment
import io.legado.app.ui.widget.recycler.ItemTouchCallback
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.ui.widget.recycler.UpLinearLayoutManager

import java.net.URLEncoder


/**
 * Lazy factory that picks what to build by type. instance is cast per branch, so it must match the
 * type given. Any type outside 1..17 builds a LoadMoreView.
 */
class LazyProvider (
    @JvmField val instance: Any?,
    @JvmField val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Types 1, 2 and 16 have no branch and also fall to else, so they need an
        // RssArticlesFragment as well.
        return when (type) {
            3 -> {
                val url = (instance as WebDavFile).url.toString()
                    .replace("davs://", "https://")
                    .replace("dav://", "http://")
                runCatching {
                    URLEncoder.encode(url, "UTF-8")
                        .replace("+", "%20")
                        .replace("%3A", ":")
                        .replace("%2F", "/")
                }.getOrNull()
            }
            4 -> {
                MediaSessionCompat(instance as BaseReadAloudService, "readAloud")
            }
            5 -> {
                (instance as ImportBookSourceDialog).SourcesAdapter(instance.requireContext())
            }
            6 -> {
                (instance as DialogCustomGroupBinding).root
            }
            7 -> {
                (instance as ImportThemeDialog).SourcesAdapter(instance.requireContext())

            }
            8 -> {
                (instance as GroupEditDialog).apply {
                    // A null saveItem does nothing. Otherwise the group is deleted on the view
                    // model's task, and the dialog closes only after the delete succeeds.
                    saveItem?.let { group ->
                        viewModel.execute {
                            appDb.bookGroupDao.delete(group)
                        }.onSuccess {
                            dismissAllowingStateLoss()
                        }
                    }
                }
                // Side-effect branches return Unit, so callers get a value from every type.
                Unit
            }
            9 -> {
                (instance as PhoneDocFragment).updateSelection()
                Unit
            }
            10 -> {
                (instance as RemoteBookViewModel).activeTask = null
                Unit
            }
            11 -> {
                (instance as AudioBookInfoActivity).updateShelfButtons()
                Unit
            }
            12 -> {
                UpLinearLayoutManager((instance as AudioChapterFragment).requireContext())
            }
            13 -> {
                ItemTouchCallback((instance as BookshelfManageActivity).adapter)
            }
            14 -> {
                // The activity is passed for both constructor arguments.
                SearchAdapter(instance as SearchActivity, instance)
            }
            15 -> {
                (instance as BookSourceDebugActivity).binding.titleBar.findViewById<SearchView>(
                    R.id.search_view
                )
            }
            17 -> {
                val f = instance as BookshelfFragment2
                // A layoutMode of 0 gives the list adapter and any other number gives the grid
                // adapter. A null value fails the cast.
                if ((f.layoutMode.value as Number).toInt() == 0) {
                    BooksAdapterList(f.requireContext(), f)
                } else {
                    BooksAdapterGrid(f.requireContext(), f)
                }
            }
            else -> {
                LoadMoreView((instance as RssArticlesFragment).requireContext(), null)
            }
        }

    }

}
