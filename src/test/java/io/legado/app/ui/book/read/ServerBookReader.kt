/*
 * Shared helpers for the reader tests. The first drives Robolectric activities from the search
 * screen through the book detail into ReadBookActivity, and builds each next screen from the
 * Intent that the previous one recorded as started. The second sends a long press to the reader's
 * page. Each wait pumps the main looper so that work posted to it can finish. The reader is
 * returned only once its page text has both content and a layout, which the long press depends on.
 */
package io.legado.app.ui.book.read

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.page.ReadView
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * As a user goes: the search screen finds 山河旧梦 on the replacement server, its row opens the
 * detail, whose 立即阅读 (confirmed) opens the reader; the reader once its chapter shows.
 */
fun openServerBookInReader(): ReadBookActivity {
    val app = RuntimeEnvironment.getApplication()
    val search = Robolectric.buildActivity(
        QMSearchActivity::class.java, Intent(app, QMSearchActivity::class.java).putExtra("key", "山河旧梦")
    ).setup().get()
    // A 10-second budget. Each round sleeps a real 50 ms so background threads can deliver
    // results, then advances the main looper 100 ms so posted adapter updates run.
    val deadline = System.currentTimeMillis() + 10_000
    while (search.searchAdapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
    val list = search.binding.recyclerView
    // An exact 1080x1920 measure and layout make the RecyclerView create view holders. Without it,
    // findViewHolderForAdapterPosition returns null and the !! throws.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    // The row click only records the Intent with the shadow, so the detail activity must be built
    // from it here.
    val detail = Robolectric.buildActivity(NewBookInfoActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
    waitFor(10_000) { detail.binding.nameText.text.toString() == "山河旧梦" }
    detail.binding.tvRead.performClick()
    // Idling lets the confirmation dialog show before its positive button is pressed.
    shadowOf(Looper.getMainLooper()).idle()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    var started: Intent? = null
    // nextStartedActivity consumes the recorded Intent, so it is kept in started at the moment it
    // first turns non-null.
    waitFor(5_000) { started = shadowOf(detail).nextStartedActivity; started != null }
    val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started).setup().get()
    // Both a text layout and non-empty text are required, because longPressFirstChar reads
    // positions from that layout.
    waitFor(10_000) { reader.binding.readView.tvContent.layout != null && reader.binding.readView.tvContent.text.isNotEmpty() }
    return reader
}

/** A one-second press on the first character of [readView]'s page; answers the point pressed. */
fun longPressFirstChar(readView: ReadView): Pair<Float, Float> {
    val text = readView.tvContent
    // x is one pixel inside the first character, found by adding the page offset, the text view
    // offset and the padding. y is halfway down the first line.
    val x = readView.curPage.left + text.left + text.totalPaddingLeft + 1f
    val y = readView.curPage.top + text.top + text.totalPaddingTop + text.lineHeight / 2f
    val down = SystemClock.uptimeMillis()
    readView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    // Advancing the looper a whole second passes the long-press timeout before the up event is
    // sent.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    // The up event keeps the original down time, so the two events form one gesture.
    readView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    return x to y
}
