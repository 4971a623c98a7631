/*
 * Exercises TocActivity under Robolectric, seeding the app database first and building the
 * activity from TocActivityResult's intent for a book URL. One pair of tests taps a chapter row,
 * or a bookmark on the second tab, and reads the answer back through
 * TocActivityResult.parseResult. Another fills chapters from a ReplacementServer book and toggles
 * the order row. openTxtTocRules imports a local text file and opens the TXT目录规则 dialog on it; the
 * last two tests apply the stored rule 英文章节 or edit its regex through that dialog.
 */
package io.legado.app.ui.book.toc

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.Bookmark
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.model.localBook.LocalBook
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.book.toc.rule.TxtTocRuleEditDialog
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import java.io.File
import io.legado.app.ReplacementServer
import io.legado.app.model.ReadBook
import io.legado.app.waitFor
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TocActivityTest {

    @Test
    fun listsTheChaptersAndAnswersTheTappedOne() {
        val app = RuntimeEnvironment.getApplication()
        // The app database and other helpers reach the application through this holder, so it is
        // set before appDb is first used.
        AppContextHolder.context = app
        val bookUrl = "http://127.0.0.1/album/3"
        appDb.bookChapterDao.insert(
            BookChapter(url = "t1", title = "第一集", bookUrl = bookUrl, index = 0),
            BookChapter(url = "t2", title = "第二集", bookUrl = bookUrl, index = 1)
        )
        // The intent carries only the book URL; the chapters shown come from the two rows inserted
        // for that URL just above.
        val intent = TocActivityResult().createIntent(app, bookUrl)
        val controller = Robolectric.buildActivity(TocActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(io.legado.app.R.id.recycler_view)
        // Runs the main looper 100 times, sleeping 50 ms whenever the adapter does not yet hold
        // both chapters.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter?.itemCount == 2) return@repeat
            Thread.sleep(50)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter?.itemCount)
        // Tapping the second row, index 1, finishes the activity with a result, which the shadow
        // records.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val shadow = shadowOf(activity as ComponentActivity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // parseResult turns the recorded result back into a pair whose first value, 1, is the
        // tapped chapter's index.
        assertEquals(Pair(1, 0), TocActivityResult().parseResult(shadow.resultCode, shadow.resultIntent))
    }

    @Test
    fun bookmarksTabAnswersTheBookmarksChapter() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        val bookUrl = "http://127.0.0.1/book/7"
        appDb.bookDao.insert(Book(bookUrl = bookUrl, name = "甲书", author = "甲"))
        appDb.bookChapterDao.insert(
            BookChapter(url = "c1", title = "第一章", bookUrl = bookUrl, index = 0),
            BookChapter(url = "c2", title = "第二章", bookUrl = bookUrl, index = 1)
        )
        // A single bookmark on the chapter titled 第二章, the chapter inserted at index 1.
        appDb.bookmarkDao.insert(Bookmark(1, "甲书", "甲", "第二章", "原文", ""))
        val intent = TocActivityResult().createIntent(app, bookUrl)
        val activity = Robolectric.buildActivity(TocActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(io.legado.app.R.id.tab_layout)
        // The second tab swaps the list's adapter to BookmarkAdapter, which the assertion below
        // checks after its one row appears.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(io.legado.app.R.id.recycler_view)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter?.itemCount == 1) return@repeat
            Thread.sleep(50)
        }
        assertEquals(BookmarkAdapter::class.java, list.adapter!!.javaClass)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val shadow = shadowOf(activity as ComponentActivity)
        // The bookmark result can arrive after the click returns, so the looper is idled until the
        // result code turns to RESULT_OK.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadow.resultCode == Activity.RESULT_OK) return@repeat
            Thread.sleep(50)
        }
        // The bookmark answers with the same pair as tapping 第二章 directly in the first test.
        assertEquals(Pair(1, 0), TocActivityResult().parseResult(shadow.resultCode, shadow.resultIntent))
    }

    @Test
    fun theOrderRowReversesTheChapters() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        // The server is needed only while the chapter list is fetched, so it is stopped in
        // finally, even if loading throws, before the activity opens.
        val bookUrl = ReplacementServer.start() + "/api/v1/book/detail?id=1001"
        try {
            // The chapters as the novel detail's 目录 row loads them before opening the list.
            ReadBook.loadChapterList(Book(bookUrl = bookUrl))
        } finally {
            ReplacementServer.stop()
        }
        val activity = Robolectric.buildActivity(TocActivity::class.java, TocActivityResult().createIntent(app, bookUrl)).setup().get()
        // Only one ChapterListFragment is expected at this point; single throws if there are none
        // or several.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ChapterListFragment>().single()
        waitFor { fragment.adapter.itemCount == 3 }
        val order = activity.findViewById<TextView>(io.legado.app.R.id.tv_order)

        // Each click on the order row flips the label and the list: the first shows 倒序 with 第3章 on
        // top, the second restores 正序 with 第1章.
        activity.findViewById<android.view.View>(io.legado.app.R.id.ll_order).performClick()
        assertEquals("倒序", order.text.toString())
        assertEquals("第3章", fragment.adapter.getItem(0)!!.title)
        activity.findViewById<android.view.View>(io.legado.app.R.id.ll_order).performClick()
        assertEquals("正序", order.text.toString())
        assertEquals("第1章", fragment.adapter.getItem(0)!!.title)
    }

    /** The chapter list of a local .txt of "Chapter N" headings, and its TXT目录规则 dialog laid out, with the rule 英文章节 stored. */
    private fun openTxtTocRules(): Pair<TocActivity, TxtTocRuleDialog> {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        // Two "Chapter N" headings give two chapters once a rule that matches them is applied.
        val file = File(app.cacheDir, "雾港.txt").apply { writeText("Chapter 1\n雾起。\nChapter 2\n雾散。\n") }
        val book = LocalBook.importFiles(listOf(Uri.fromFile(file))).single()
        ReadBook.loadChapterList(book)
        appDb.txtTocRuleDao.insert(TxtTocRule(id = 7, name = "英文章节", rule = "^Chapter \\d+"))
        val activity = Robolectric.buildActivity(TocActivity::class.java, TocActivityResult().createIntent(app, book.bookUrl)).setup().get()
        val toolbar = activity.binding.titleBar.toolbar
        val before = activity.supportFragmentManager.fragments.filterIsInstance<ChapterListFragment>().single()
        // Before any rule is chosen the whole file loads as one chapter; the toolbar holds a
        // single menu item, which opens the rule dialog.
        waitFor { toolbar.menu.size() == 1 && before.adapter.itemCount == 1 }
        assertEquals(1, before.adapter.itemCount)

        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TxtTocRuleDialog>().single()
        waitFor { dialog.viewModel.rules.isNotEmpty() }
        val root = dialog.requireView()
        // Exact 1080 by 1920 specs give the dialog's list room to create its rows, so
        // englishRuleRow can find the view holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return activity to dialog
    }

    /** The row of the rule 英文章节 in the TXT目录规则 dialog. */
    private fun TxtTocRuleDialog.englishRuleRow(): View {
        val list = requireView().findViewById<RecyclerView>(io.legado.app.R.id.recycler_view)
        // The row is found by the rule's position in the view model, so it matches whatever order
        // the rules load in.
        return list.findViewHolderForAdapterPosition(viewModel.rules.indexOfFirst { it.name == "英文章节" })!!.itemView
    }

    @Test
    fun aTxtTocRuleSplitsTheLocalBookAgain() {
        val (activity, dialog) = openTxtTocRules()
        dialog.englishRuleRow().findViewById<RadioButton>(io.legado.app.R.id.rb_regex_name).run {
            // The press flag is set along with the click, as a real tap would.
            isPressed = true
            performClick()
        }
        dialog.requireView().findViewById<View>(io.legado.app.R.id.tv_ok).performClick()

        // singleOrNull is used because the chapter fragment may not be present while the list is
        // rebuilt; the wait ends once the new one shows two chapters.
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ChapterListFragment>().singleOrNull()?.adapter?.itemCount == 2 }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ChapterListFragment>().single()
        assertEquals(listOf("Chapter 1", "Chapter 2"), fragment.adapter.items.map { it.title })
    }

    @Test
    fun aTxtTocRuleEditedFromItsEditIconIsStored() {
        val (_, dialog) = openTxtTocRules()
        dialog.englishRuleRow().findViewById<View>(io.legado.app.R.id.iv_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = dialog.childFragmentManager.fragments.filterIsInstance<TxtTocRuleEditDialog>().single()
        val regex = edit.requireView().findViewById<EditText>(io.legado.app.R.id.tv_rule_regex)
        // The edit field is filled from the stored rule after the dialog opens, so the test waits
        // for that value before replacing it.
        waitFor { regex.text.toString() == "^Chapter \\d+" }
        regex.setText("^Chapter \\d+ .*")
        edit.requireView().findViewById<TextView>(io.legado.app.R.id.tv_ok).performClick()

        // The save is asynchronous, so the stored rule with id 7 is polled until it shows the new
        // regex.
        waitFor { appDb.txtTocRuleDao.get(7)!!.rule == "^Chapter \\d+ .*" }
        assertEquals("^Chapter \\d+ .*", appDb.txtTocRuleDao.get(7)!!.rule)
    }
}
