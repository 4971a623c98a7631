/*
 * Checks that a drag-reordered shelf row is saved. Two shelf books stored with orders -1001 and
 * -1000 list as 甲 then 乙. A synthesized long press and drag moves the first row below the second.
 * The test then waits until the stored order values are swapped. A freshly built activity must
 * then list them reversed. Touch events go straight to the RecyclerView, and the main looper is
 * idled between them so the long-press timeout and the drag's per-frame work can run.
 */
package io.legado.app.ui.book.manage

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.shelfMenuEntry
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookshelfManageActivityTest {

    @Test
    fun aDraggedRowKeepsItsPlaceWhenTheScreenOpensAgain() {
        // The lower order sorts first: -1001 before -1000 puts 甲 above 乙.
        val books = listOf(
            Book(bookUrl = "http://127.0.0.1/manage/1", name = "甲", author = "丁", inBookshelf = true, order = -1001),
            Book(bookUrl = "http://127.0.0.1/manage/2", name = "乙", author = "丁", inBookshelf = true, order = -1000)
        )
        appDb.bookDao.insert(*books.toTypedArray())
        // Filtering to these two names ignores any other shelf books already in the database.
        val names = { activity: BookshelfManageActivity -> activity.adapter.items.map { it.name }.filter { it in listOf("甲", "乙") } }
        val controller = Robolectric.buildActivity(BookshelfManageActivity::class.java, shelfMenuEntry("书架管理")).setup()
        val list = controller.get().binding.recyclerView
        waitFor { list.childCount >= 2 }
        assertEquals(listOf("甲", "乙"), names(controller.get()))

        // a long press on the first row, then a drag below the second, then the drop
        val looper = shadowOf(Looper.getMainLooper())
        val (first, second) = list.getChildAt(0) to list.getChildAt(1)
        val x = first.width / 2f
        val down = SystemClock.uptimeMillis()
        // Every event reuses the press's downTime so they form one gesture, and all stay on the
        // row's horizontal center.
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, first.top + first.height / 2f)
        // One idle second passes the long-press timeout, so dragging is active before the first
        // move.
        looper.idleFor(Duration.ofSeconds(1))
        // Moves in 4 px steps from the first row's center to half a row below the second row's
        // bottom, with 16 ms between frames. For example, with rows 100 px high starting at 0, y
        // runs from 50 to 250.
        for (y in (first.top + first.height / 2)..(second.bottom + first.height / 2) step 4) {
            touch(MotionEvent.ACTION_MOVE, y.toFloat())
            looper.idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_UP, (second.bottom + first.height / 2).toFloat())
        looper.idleFor(Duration.ofSeconds(1))
        // Waiting on the stored order, not the screen, shows that the drop was persisted.
        waitFor { appDb.bookDao.getBook("http://127.0.0.1/manage/1")!!.order > appDb.bookDao.getBook("http://127.0.0.1/manage/2")!!.order }
        // Destroying the first activity before building a new one means the second list comes from
        // the database.
        controller.pause().stop().destroy()

        val again = Robolectric.buildActivity(BookshelfManageActivity::class.java, shelfMenuEntry("书架管理")).setup().get()
        waitFor { names(again).size == 2 }
        assertEquals(listOf("乙", "甲"), names(again))
        // the shelf tests that follow expect neither book on the shelf
        appDb.bookDao.update(*books.map { appDb.bookDao.getBook(it.bookUrl)!!.apply { inBookshelf = false } }.toTypedArray())
    }
}
