package io.legado.app.lib.webdav

import actions.RefreshAction
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import appcontext.AppContextHolder
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.model.AppModelHolder
import io.legado.app.model.ReadBook
import io.legado.app.ui.about.FileLaunchInput
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.info.BookInfoCallback
import io.legado.app.ui.book.info.BookInfoLauncher
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.info.audio.CoverCallback
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.yellow.YellowManager
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.ui.main.bookshelf.style1.books.HistoryFragment
import io.legado.app.ui.main.bookstore.BookstoreFragment
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultAdapter
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.ui.main.ting.XMLYFragment
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.rss.article.RssSortActivity
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.FontItem
import io.legado.app.utils.NumberFormatUtils
import io.legado.app.utils.PayConfig
import io.legado.app.utils.gone
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.visible
import java.io.File
import language.LanguageConfig
import java.text.DecimalFormat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import spacer.SpacerCell
import storeitems.StoreHeader

/** Single-argument callback whose behaviour is chosen by [kind] and applied to [target]. */
class WebDavCallbackDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    
    /**
     * Each kind casts p1 and target to its own fixed types, so a mismatched pair throws
     * ClassCastException. Kinds 1 and 9 return a Boolean, and every other kind returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p0 = p1 as Request.Builder
                p0.url(target as String)
                p0.addHeader("Depth", "0")
                // WebDAV Depth 0 limits PROPFIND to the resource itself, without its children, and
                // the body asks only for resourcetype.
                p0.method(
                    "PROPFIND", 
                    """<?xml version="1.0"?>
            <propfind xmlns="DAV:">
               <prop>
                  <resourcetype />
               </prop>
            </propfind>""".toRequestBody("application/xml".toMediaType())
                )
                Unit
            }
            1 -> {
                val p0 = p1 as String
                val book = target as Book
                // True when the string contains the book's originName anywhere, not only when it
                // matches exactly.
                p0.contains(book.originName)
            }
            3 -> {
                val p0 = p1 as String
                (target as ExploreShowActivity).loadMoreView.showError(p0)
                Unit
            }
            4 -> {
                val p0 = p1 as Book
                (target as BookInfoCallback?)?.invoke(p0)
                Unit
            }
            5 -> {
                val book = p1 as Book
                val activity = target as AudioBookInfoActivity
                val binding = activity.binding
                val currentBook = activity.book
                
                // This compares against the previously bound book, so activity.book must stay
                // assigned at the end of this branch. Otherwise the cover would never reload.
                if (currentBook?.coverUrl != book.coverUrl) {
                    activity.binding.ivCover.setImageURI(book.coverUrl)
                    BookInfoLauncher.loadCover(book.displayCover, CoverCallback(activity))
                }
                
                binding.tvName.text = LanguageConfig.convert(book.name)
                binding.tvAuthor.text = LanguageConfig.convert(book.author)
                
                // When no score is given, a stable score is derived from the name. For example, a
                // name hashCode of 12345 gives "9.5". The last character is a digit even when the
                // hashCode is negative.
                val score = if (book.score?.isNotBlank() == true) {
                    book.score!!
                } else {
                    "9." + book.name.hashCode().toString().last()
                }
                binding.thirdInfoItem.setNumText(score)
                
                // Takes characters 1 to 3 of the hashCode string. For 1234567 that is "234". For
                // -1234567 the index-0 minus sign is skipped, giving "123".
                val hotValue = book.name.hashCode().toString().substring(1, 4)
                binding.fourthInfoItem.setNumText(hotValue)
                
                val playCountStr = book.getVariable("playCount") ?: ""
                var displayValue: Pair<String, String>? = null
                
                if (playCountStr.isNotBlank()) {
                    if (NumberFormatUtils.isNumber(playCountStr)) {
                        val count = playCountStr.toLong()
                        if (count > 0) {
                            // Counts up to 10000 are shown as they are. Larger counts are shown in
                            // 万 (units of 10000) with one decimal, so 123456 becomes "12.3" 万.
                            // Zero or negative counts leave displayValue null.
                            if (count <= 10000) {
                                displayValue = Pair(count.toString(), "")
                            } else {
                                val wanValue = DecimalFormat("#.#").format(count * 1.0f / 10000.0)
                                displayValue = Pair(wanValue, "万")
                            }
                        }
                    } else if (playCountStr.endsWith("万")) {
                        val value = playCountStr.substring(0, playCountStr.indexOf("万"))
                        displayValue = Pair(value, "万")
                    } else if (playCountStr.endsWith("")) {
                        val value = playCountStr.substring(0, playCountStr.indexOf(""))
                        displayValue = Pair(value, "")
                    }
                }
                
                // The play count is hidden whenever no value could be derived above.
                binding.firstInfoItem.gone(displayValue == null)
                if (displayValue != null) {
                    try {
                        // Converting to Float and then Int truncates any decimal, so "12.3" is
                        // shown as "12". Text that is not a number falls back to the raw string.
                        binding.firstInfoItem.setNumText(displayValue.first.toFloat().toInt().toString())
                    } catch (e: Exception) {
                        binding.firstInfoItem.setNumText(displayValue.first)
                    }
                    binding.firstInfoItem.setUnitText(displayValue.second)
                }
                
                val isYellow = book.getVariable(YellowManager.typeKey) == YellowManager.typeValue
                val titleBar = binding.bookDetailTitle
                
                if (!isYellow) {
                    titleBar.getMoreButton().gone(true)
                    activity.viewModel
                } else {
                    // Each bind of a flagged book increments the shared counter and persists it,
                    // so rebinding the same book counts again.
                    YellowManager.readCount++
                    AppContextHolder.context.putPrefInt("yellow_read_count", YellowManager.readCount)
                    activity.viewModel
                    titleBar.getMoreButton().gone(false)
                }
                
                binding.introductionBinding.introText.text = book.displayIntro
                activity.binding.bookDetailTitle.getTitleText().text = book.name
                
                activity.binding.fifthActionText.text = buildString {
                    if (book.category?.isNotBlank() == true) {
                        append(book.category)
                    }
                    if (book.isOver?.isNotBlank() == true) {
                        val status = when (book.isOver) {
                            "1" -> "完结"
                            "0" -> "连载"
                            else -> book.isOver
                        }
                        // The separator is added only when a category was already appended. For
                        // example, "玄幻" with isOver "1" gives "玄幻・完结", and with no category just
                        // "完结".
                        append(if (isNotBlank()) "・$status" else status)
                    }
                }
                
                val tags = book.kindList
                val tagLayoutManager = LinearLayoutManager(activity, 0, false)
                val tagRecyclerView = binding.chapterRecyclerView
                
                tagRecyclerView.layoutManager = tagLayoutManager
                tagRecyclerView.isNestedScrollingEnabled = false
                tagRecyclerView.adapter = AudioBookInfoActivity.TagAdapter(
                    tags, 
                    activity.viewModel.bookSource?.bookSourceUrl
                )
                
                // dp2px rounds the pixel size to the nearest whole pixel.
                val tagPadding = DensityUtils.dp2px(activity, 4.0f)
                val tagSpacing = DensityUtils.dp2px(activity, 8.0f)
                tagRecyclerView.addItemDecoration(
                    AudioBookInfoActivity.TagItemDecoration(tagPadding, tagSpacing)
                )
                
                activity.updateShelfButtons()
                
                // The book currently loaded in AppModelHolder takes precedence over saved progress.
                // Status 1 is shown as playing, which offers "暂停播放".
                val isCurrentBook = AppModelHolder.book?.bookUrl == book.bookUrl
                val isReading = AppModelHolder.status == 1
                // Any non-zero chapter index or position counts as saved progress, which offers
                // "续播".
                val hasCurrentChapter = book.durChapterIndex != 0 || book.durChapterPos != 0
                
                val actionText = binding.tvRead
                when {
                    isCurrentBook -> {
                        actionText.text = if (isReading) {
                            "暂停播放"
                        } else {
                            "续播"
                        }
                    }
                    hasCurrentChapter -> {
                        actionText.text = "续播"
                    }
                    else -> {
                        actionText.text = "开始播放"
                    }
                }
                
                val playIcon = binding.playIcon
                val playerIndicator = binding.authorText
                when {
                    isCurrentBook -> {
                        if (isReading) {
                            playerIndicator.text = "暂停播放"
                            playIcon.setImageResource(R.drawable.audio_info_pause)
                        } else {
                            playerIndicator.text = "续播"
                            playIcon.setImageResource(R.drawable.audio_info_play)
                        }
                    }
                    hasCurrentChapter -> {
                        playerIndicator.text = "续播"
                        playIcon.setImageResource(R.drawable.audio_info_play)
                    }
                    else -> {
                        playerIndicator.text = "开始播放"
                        playIcon.setImageResource(R.drawable.audio_info_play)
                    }
                }
                
                // Must stay last, because the cover check above reads the previous value.
                activity.book = book
                Unit
            }
            6 -> {
                val pair = p1 as Pair<Book, BookChapter>
                val book = pair.first
                val chapter = pair.second
                val activity = target as ReadBookActivity
                
                // The chapter URL is recorded for every notification, even when no refresh
                // follows.
                activity.cacheState.cachedChapterUrls.add(chapter.url)
                val currentBook = ReadBook.book
                // A refresh runs only for the book open in ReadBook, only while it is downloading,
                // and only when a refresh host exists.
                if (currentBook != null && book.isDownloading
                    && currentBook.bookUrl == book.bookUrl
                ) {
                    val refreshAction = RefreshAction(activity, 4)
                    if (activity.refreshHost != null) {
                        refreshAction.invoke()
                    }
                }
                Unit
            }
            7 -> {
                (target as ReadMenu).onDialogClosed()
                Unit
            }
            8 -> {
                val p0 = p1 as File
                val activity = target as BookSourceActivity
                activity.fileLauncher.launch(FileLaunchInput(p0, 13))
                Unit
            }
            9 -> {
                val p0 = (p1 as FontItem).name
                (target as FontSelectDialog).fontRegex.matches(p0)
            }
            10 -> {
                val p0 = p1 as String
                val adapter = (target as HistoryFragment).adapter
                // Linear search for the first book with this bookUrl. If none matches, index stays
                // -1 and nothing is notified. Every item must be a Book or the cast throws.
                var index = -1
                var itemIndex = 0
                val iterator = adapter.items.iterator()

                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if ((item as Book).bookUrl == p0) {
                        index = itemIndex
                        break
                    }
                    itemIndex++
                }
                
                if (index != -1) {
                    // Passing a payload to notifyItemChanged lets RecyclerView rebind just the
                    // named parts instead of the whole item.
                    val payload = bundleOf(
                        Pair("refresh", null as String?),
                        Pair("lastUpdateTime", null as String?)
                    )
                    adapter.notifyItemChanged(index, payload)
                }
                Unit
            }
            11 -> {
                val p0 = p1 as List<*>
                val fragment = target as BookstoreFragment
                val needHeader = fragment.viewModel.needHeader
                val delegationAdapter = fragment.loadAdapter
                
                // The header is added only once, because the flag is cleared right after.
                if (needHeader) {
                    delegationAdapter.add(StoreHeader.Item())
                    fragment.viewModel.needHeader = false
                }
                
                delegationAdapter.addItems(p0)
                Unit
            }
            12 -> {
                val p0 = p1 as List<*>
                val fragment = target as TingTagResultFragment
                fragment.loadMoreView.stopLoading()
                
                // A refresh discards all previous items, data and markers. Later pages are
                // appended because isRefresh is reset below.
                if (fragment.isRefresh) {
                    val adapter = fragment.resultAdapter
                    adapter.placeholderItem = null
                    adapter.lastItem = null
                    adapter.items.clear()
                    adapter.dataList.clear()
                    
                    // An empty first page shows a placeholder entity at position 0 followed by a
                    // second entity, instead of an empty list.
                    if (p0.isEmpty()) {
                        val emptyItem = TingTagResultAdapter.TagEntity(0, 2)
                        adapter.items.add(0, emptyItem)
                        adapter.placeholderItem = emptyItem
                        adapter.items.add(TingTagResultAdapter.TagEntity(3, 2))
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.addData(p0)
                    }
                    fragment.isRefresh = false
                } else {
                    val adapter = fragment.resultAdapter
                    adapter.addData(p0)
                }
                Unit
            }
            13 -> {
                val p0 = p1 as List<*>
                val fragment = target as XMLYFragment
                val delegationAdapter = fragment.adapter
                fragment.canLoadBookList = true
                fragment.hasLoaded = true
                
                delegationAdapter.setItems(mutableListOf(
                    fragment.viewModel.sectionLiveData.value
                ))
                
                // Every item is followed by its own spacer, so the list ends with a spacer.
                for (item in p0) {
                    fragment.adapter.add(item)
                    fragment.adapter.add(SpacerCell.Item())
                }
                
                val refreshLayout = fragment.binding.refreshLayout
                // finishRefresh is called only while the layout is in the Refreshing state.
                if (refreshLayout.state == RefreshState.Refreshing) {
                    fragment.binding.refreshLayout.finishRefresh()
                }
                Unit
            }
            14 -> {
                val activity = target as VipShopActivity
                val enabled = PayConfig.enabled
                // The pay layout is shown exactly when PayConfig is enabled.
                activity.binding.payLayout.gone(!enabled)
                Unit
            }
            else -> {
                // Every kind not matched above is treated as a title update on RssSortActivity.
                val p0 = p1 as String
                (target as RssSortActivity).binding.titleBar.setTitle(p0)
                Unit
            }
        }
    }
}
