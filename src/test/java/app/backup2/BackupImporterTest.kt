/*
 * Writes three legacy backup files into a temp folder, hands the folder's file uri to
 * BackupImporter as a picker result, then reads the book, source and replace rule back from the
 * database.
 */
package app.backup2

import android.net.Uri
import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.ui.file.HandleFileContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class BackupImporterTest {

    @Test
    fun legacyBackupFolderFillsShelfSourcesAndRules() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val dir = Files.createTempDirectory("backup").toFile()
        // Legacy names map to new ones: noteUrl is the book key, durChapterName becomes
        // durChapterTitle, durChapter becomes the index, and bookInfoBean.tag becomes the origin.
        File(dir, "myBookShelf.json").writeText(
            """[{"noteUrl":"https://b.test/1","durChapter":3,"durChapterName":"第四章",
               "bookInfoBean":{"name":"山河旧梦","author":"远山","origin":"书源甲","tag":"https://s.test"}}]"""
        )
        File(dir, "myBookSource.json").writeText(
            """[{"bookSourceUrl":"https://s.test","bookSourceName":"书源甲","serialNumber":2}]"""
        )
        // The rule's regex field lands in the pattern column of replace_rules.
        File(dir, "myBookReplaceRule.json").writeText(
            """[{"replaceSummary":"去广告","regex":"广告","replacement":"","isRegex":false,"enable":true}]"""
        )

        BackupImporter().onActivityResult(HandleFileContract.FileResult(Uri.fromFile(dir)))

        val book = appDb.bookDao.getBook("https://b.test/1")!!
        assertEquals(listOf("山河旧梦", "远山", "第四章", "https://s.test"),
            listOf(book.name, book.author, book.durChapterTitle, book.origin))
        assertEquals(3, book.durChapterIndex)
        assertEquals("书源甲", appDb.bookSourceDao.getBookSource("https://s.test")!!.bookSourceName)
        // Raw SQL reads the stored column directly; exactly one row shows the rule was imported
        // once.
        appDb.openHelper.readableDatabase.query("SELECT pattern FROM replace_rules").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("广告", it.getString(0))
        }
    }
}
