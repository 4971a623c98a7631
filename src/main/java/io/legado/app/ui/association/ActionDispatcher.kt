/*
 * Routes one shared Function1 callback to many screens: the constructor fixes a target object and
 * an integer kind, and each invoke call casts target, and usually arg, to the types that kind
 * expects and then runs one UI or state update. Every listed kind returns Unit, while the fallback
 * branch returns a regex match group. If target or arg does not have the type its kind expects,
 * the cast throws a ClassCastException. No state is kept between calls beyond the two constructor
 * fields.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.view.View

import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TagBook
import io.legado.app.databinding.ActivityBookReadBinding
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.model.AppModelHolder
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.main.bookshelf.BaseBookshelfFragment
import io.legado.app.ui.main.bookshelf.style1.books.HistoryFragment
import io.legado.app.ui.main.bookstore.BookstoreFragment
import io.legado.app.ui.main.bookstore.delegate.RankingListDelegate
import io.legado.app.ui.main.classify.ClassifyTabAdapter
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.ranking.RankingItemBookAdapter
import io.legado.app.ui.main.ranking.RankingItemFragment
import io.legado.app.ui.main.ting.XMLYFragment
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.replace.edit.ReplaceEditActivity
import io.legado.app.ui.rss.source.manage.GroupManageDialog
import io.legado.app.utils.visible

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import delegate.BookListTitleDelegate
import dialog.DialogBuilder
import dialog.SelectItem

/**
 * Single callback shared by several screens; [kind] selects the action run on [target].
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Needed because several branches cast arg to generic types such as Pair<Book, BookChapter> or
     * List<SearchBook>, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch returns directly, so exactly one action runs per call.
        when (kind) {
            0 -> {
                (target as FileAssociationActivity).finish()
                // Unit is returned because the Function1 contract demands a value even for
                // side-effect-only actions.
                return Unit
            }
            3 -> {
                // A false value leaves the player view untouched.
                val value = arg as Boolean
                val activity = target as NewAudioPlayActivity
                if (value) {
                    activity.refreshPlayView()
                }
                return Unit
            }
            4 -> {
                // Clearing the group first means both upGroupMenuName and the restarted search see
                // the emptied group filter.
                AppConfig.searchGroup = ""
                val dialog = target as ChangeBookSourceDialog
                dialog.upGroupMenuName()
                dialog.viewModel.startOrStopSearch()
                return Unit
            }
            5 -> {
                val intent = arg as Intent
                // The caller's intent is changed in place, gaining the target book's origin under
                // the key "sourceUrl".
                intent.putExtra("sourceUrl", (target as SearchBook).origin)
                return Unit
            }
            6 -> {
                val payload = arg as String
                val activity = target as ExploreShowActivity
                // Every row from 0 to itemCount is rebound with the string as payload, so binders
                // can apply a partial update instead of a full rebind.
                activity.adapter.notifyItemRangeChanged(0, activity.adapter.itemCount, payload)
                return Unit
            }
            7 -> {
                val chapters = arg as List<*>
                val activity = target as AudioBookInfoActivity
                // The table-of-contents count is the list size, e.g. 12 chapters show "12".
                activity.binding.tocView.setNumText(chapters.size.toString())
                val book = activity.book
                if (book != null) {
                    // A book is current when its bookUrl equals the held book's, and status 1 is
                    // treated as playing.
                    val isCurrentBook = AppModelHolder.book?.bookUrl == book.bookUrl
                    val isPlaying = AppModelHolder.status == 1
                    // Progress is absent only when both index and position are 0; index 0 with
                    // position 350 still counts as progress.
                    val hasProgress = !(book.durChapterIndex == 0 && book.durChapterPos == 0)
                    // Current and playing hides the last-read row; current but not playing, or
                    // another book with progress, shows the chapter title; otherwise the row is
                    // hidden.
                    if (isCurrentBook) {
                        if (isPlaying) {
                            activity.binding.lastReadLabel.visibility = View.GONE
                            activity.binding.tvLastRead.visibility = View.GONE
                        } else {
                            // The chapter list must hold an entry at durChapterIndex or this
                            // lookup throws.
                            val chapter = chapters[book.durChapterIndex] as BookChapter
                            activity.binding.lastReadLabel.visibility = View.VISIBLE
                            activity.binding.tvLastRead.visibility = View.VISIBLE
                            activity.binding.tvLastRead.text = chapter.title
                        }
                    } else if (hasProgress) {
                        val chapter = chapters[book.durChapterIndex] as BookChapter
                        activity.binding.lastReadLabel.visibility = View.VISIBLE
                        activity.binding.tvLastRead.visibility = View.VISIBLE
                        activity.binding.tvLastRead.text = chapter.title
                    } else {
                        activity.binding.lastReadLabel.visibility = View.GONE
                        activity.binding.tvLastRead.visibility = View.GONE
                    }
                }
                return Unit
            }
            8 -> {
                (target as ActivityBookReadBinding).readView.upContent()
                return Unit
            }
            9 -> {
                (target as ReadBookActivity).syncProgressConfirmed = true
                val progress = ReadBook.pendingProgress
                if (progress != null) {
                    ReadBook.setProgress(progress)
                    ReadBook.pendingProgress = null
                }
                return Unit
            }
            10 -> {
                // arg carries the book the result belongs to, paired with the cached chapter.
                val (book, chapter) = arg as Pair<Book, BookChapter>
                val activity = target as SearchContentActivity
                val bookUrl = activity.viewModel.book?.bookUrl
                // Results for other books are ignored, as are all results when the view model has
                // no book.
                if (bookUrl != null && book.bookUrl == bookUrl) {
                    // The chapter's file name joins the cached set, then the row at chapter.index
                    // is refreshed with payload true.
                    activity.viewModel.cacheChapterNames.add(chapter.getFileName())
                    activity.adapter.notifyItemChanged(chapter.index, true)
                }
                return Unit
            }
            11 -> {
                (target as HandleFileActivity).finish()
                return Unit
            }
            12 -> {
                val param = arg as HandleFileContract.HandleFileParam
                // Any existing extra actions are replaced by one item labelled with the target
                // string and id -1.
                param.otherActions = arrayListOf(SelectItem(target as String, -1))
                return Unit
            }
            13 -> {
                (target as BaseBookshelfFragment).upGroup(arg as List<Nothing>)
                return Unit
            }
            14 -> {
                val fragment = target as HistoryFragment
                // The full refresh comes before the empty view and count are updated from the new
                // data.
                fragment.adapter.notifyDataSetChanged()
                fragment.upEmptyView()
                fragment.upCount()
                return Unit
            }
            15 -> {
                val adapter = (target as BookstoreFragment).loadAdapter
                // The map of ranking names to tag-book lists is wrapped as a single ranking row
                // appended to the adapter.
                adapter.add(RankingListDelegate.RankingListTypeData(arg as HashMap<String, List<TagBook>>))
                return Unit
            }
            16 -> {
                val fragment = target as ClassifyTabFragment
                // classifyModels is emptied and refilled in place, and tabs refers to the same
                // list.
                fragment.classifyModels.clear()
                val tabs = fragment.classifyModels
                tabs.addAll(arg as List<Nothing>)
                val viewPager = fragment.binding.viewPager
                val childFragmentManager = fragment.childFragmentManager
                // A fresh pager adapter plus the cleared fragment cache keep fragments built for
                // old categories from being shown again.
                viewPager.adapter = fragment.ClassifyPagerAdapter(childFragmentManager)
                fragment.fragmentsByCategory.clear()
                fragment.binding.magicIndicator.setBackgroundColor(0)
                val activity = fragment.activity
                val navigator = CommonNavigator(activity)
                navigator.setScrollPivotX(0.8f)
                navigator.setAdapter(ClassifyTabAdapter(fragment))
                fragment.binding.magicIndicator.setNavigator(navigator)
                // Binding links pager scrolling and tab selection so each follows the other.
                ViewPagerHelper.bind(fragment.binding.magicIndicator, fragment.binding.viewPager)
                // With fewer than two tabs, for example a single category, the indicator is
                // hidden.
                if (tabs.size < 2) {
                    fragment.binding.magicIndicator.visibility = View.GONE
                } else {
                    fragment.binding.magicIndicator.visibility = View.VISIBLE
                }
                // Posted so the reset to the first page runs after the pager has taken the new
                // adapter.
                fragment.binding.viewPager.post {
                    fragment.binding.viewPager.currentItem = 0
                }
                return Unit
            }
            17 -> {
                (target as MineFragment).upView()
                return Unit
            }
            18 -> {
                val books = arg as List<SearchBook>
                val fragment = target as RankingItemFragment
                val adapter = fragment.bookAdapter
                // The adapter keeps two lists: books holds the raw results, entities the display
                // rows, with type 0 for a book and type 1 for the footer.
                val bookList = adapter.books
                bookList.clear()
                val items = adapter.entities
                items.clear()
                for (book in books) {
                    items.add(RankingItemBookAdapter.RankingBookEntity(0, book))
                }
                val nextPage = adapter.nextPage
                // a footer item is shown while another page can be loaded
                if (nextPage != null && !nextPage.isBlank() && adapter.nextPage != "0") {
                    // For example nextPage "2" adds the footer, while null, blank or "0" does not.
                    items.add(RankingItemBookAdapter.RankingBookEntity(1, null))
                }
                bookList.addAll(books)
                adapter.notifyDataSetChanged()
                // The list jumps to the top because its whole content was just replaced.
                fragment.binding.recyclerView.scrollToPosition(0)
                return Unit
            }
            19 -> {
                val books = arg as List<SearchBook>
                val fragment = target as XMLYFragment
                // debug messages, built but not printed
                val titleMsg = "viewModel.booksData needLoadBookListTitle:" + fragment.needLoadBookListTitle
                val booksMsg = "viewModel.booksData searchBooks:" + books.map { it.name }.joinToString(",")
                val adapter = fragment.adapter
                // The list title is added only on the first batch; resetting the flag keeps later
                // batches from adding it again.
                if (fragment.needLoadBookListTitle) {
                    adapter.add(BookListTitleDelegate.Title())
                    fragment.needLoadBookListTitle = false
                }
                // Books are appended after any existing items rather than replacing them.
                adapter.addItems(books)
                return Unit
            }
            20 -> {
                (target as VipShopActivity).binding.btnPay.performClick()
                return Unit
            }
            22 -> {
                val rule = arg as ReplaceRule
                (target as ReplaceEditActivity).upReplaceView(rule)
                return Unit
            }
            23 -> {
                val alert = arg as DialogBuilder<*>
                val dialog = target as GroupManageDialog
                // The edit view is inflated with the dialog's own inflater and handed to the
                // builder as its custom content.
                val binding = DialogEditTextBinding.inflate(dialog.layoutInflater)
                binding.editView.setHint(R.string.group_name)
                alert.setCustomViewProvider { binding.root }
                alert.setOkButton {
                    val text = binding.editView.text?.toString()
                    // Blank input such as "  " adds no group.
                    if (!text.isNullOrBlank()) {
                        dialog.viewModel.addGroup(text)
                    }
                }
                // The cancel button closes the dialog without adding a group.
                alert.setCancelButton()
                return Unit
            }
            else -> {
                // Any kind without its own branch lands here, and arg must then be an Int; index 0
                // is the whole match and higher indices are capture groups.
                val index = arg as Int
                // target is the group collection of a regex match; yields the group or null when it did not match
                return (target as MatchGroupCollection)[index]
            }
        }
    }
}
