/*
 * Acts as a one-argument callback shared by several screens, with kind choosing how value and
 * owner are cast and what happens. The cases update audio progress, add a source URL to an intent,
 * start a group search, set a folder picker's title, show battery level on three pages, resubmit a
 * search query, refresh a source editor, close an activity, show a load error and relabel ranking
 * tabs. Any kind not listed, including 0 and 1, goes to the ranking-tab case, so value must then
 * be a Boolean and owner a RankingTabFragment.
 */
package io.legado.app.ui.association

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import dialog.NegativeButtonListener
import dialog.PositiveButtonListener
import io.legado.app.R
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ActivityBookReadBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.ranking.RankingTabFragment
import io.legado.app.utils.visible
import kotlinx.coroutines.launch
import language.LanguageConfig

/**
 * Callback shared by several screens; [kind] selects the action.
 */
class MultiCaseConsumer(
    val owner: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {


            2 -> {
                val mS = value as Int
                val activity = owner as NewAudioPlayActivity
                activity.TAG
                activity.progressTimeFormat.format(mS.toLong())
                // Once hasShownReward is true the progress bar stops following playback, but the
                // start-time label still updates.
                if (!activity.hasShownReward) {
                    activity.binding.playerProgress.progress = mS
                }
                activity.binding.tvStartTime.text = activity.progressTimeFormat.format(mS.toLong())
            }

            3 -> {
                val intent = value as Intent
                val searchBook = owner as SearchBook
                // The search result's origin is added as the sourceUrl extra, changing the given
                // intent in place.
                intent.putExtra("sourceUrl", searchBook.origin)
            }

            4 -> {
                val twoSource = value as Boolean
                if (twoSource) {
                    // The search starts only for a true value and a non-empty searchGroup. It runs
                    // in the dialog's lifecycle scope, so it ends with that lifecycle.
                    val tocRegex = AppConfig.searchGroup
                    if (!tocRegex.isEmpty()) {
                        val dialog = owner as ChangeChapterSourceDialog
                        dialog.lifecycleScope.launch {
                            dialog.handleSearchGroup(tocRegex)
                        }
                    }
                }
            }

            5 -> {
                val `it` = value as HandleFileContract.HandleFileParam
                val dialog = owner as NewBookInfoActivity
                // Sets the title on the picker parameters passed in.
                `it`.title =
                    dialog.getString(R.string.select_book_folder)
            }

            6 -> {
                val intValue = value as Int
                val activity = owner as ActivityBookReadBinding
                // All three page views get the same battery level, so the current and neighbouring
                // pages match.
                activity.readView.curPage.upBattery(intValue)
                activity.readView.prevPage.upBattery(intValue)
                activity.readView.nextPage.upBattery(intValue)
            }

            7 -> {
                val query = value as String?
                val searchActivity = owner as SearchActivity
                val b =
                    searchActivity.binding.llInputHelp.visibility == View.VISIBLE
                // Nothing happens while the input-help panel is visible; otherwise the current
                // query is trimmed and set again with submit true, which reruns the search.
                if (!b) {
                    searchActivity.searchView.query?.toString()?.trim()
                        ?.let { searchActivity.searchView.setQuery(it, true) }
                }
            }

            8 -> {
                val source = value as BookSource
                val activity = owner as BookSourceEditActivity
                // Reloads the editor's views from the given source.
                activity.upSourceView(source)
            }

            9 -> {
                val dialogInterface = value as DialogInterface
                val handleFileActivity = owner as HandleFileActivity
                // Any dialog dismissal routed here closes the whole activity.
                handleFileActivity.finish()
            }

            10 -> {
                val result = value as Boolean
                // Only a false result swaps in the error layout; true leaves the loading layout as
                // it is.
                if (!result) {
                    with(owner as BookstoreTabFragment) {
                        with(binding.loadingLayout) {
                            showLayout(errorResId)
                        }
                    }
                }
            }

            else -> {
                val gender = value as Boolean
                val tabFragment = owner as RankingTabFragment
                // Each tab view takes the title at the same index in tabs, so tabViews must not be
                // longer than tabs. The title is converted only when the language is Traditional
                // Chinese.
                tabFragment.tabViews.forEachIndexed { index, view ->
                    view.text = if (!LanguageConfig.isTraditionalChinese()) {
                        tabFragment.tabs[index].title
                    } else {
                        LanguageConfig.convert(
                            tabFragment.tabs[index].title
                        )
                    }
                }
            }
        }
    }
}
