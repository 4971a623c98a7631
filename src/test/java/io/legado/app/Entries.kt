/*
 * Taps a control in a freshly set-up activity and returns the Intent it started, read from the
 * activity's Robolectric shadow. settingsEntry clicks a row view of the settings activity by id.
 * shelfMenuEntry first idles the main looper, then takes the single BookshelfFragment1 among the
 * main activity's fragments and performs the toolbar menu item whose title equals the given one.
 */
package io.legado.app

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.ui.main.my.SettingActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Intent that the settings screen's row [rowId] starts. */
fun settingsEntry(rowId: Int): Intent {
    val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    setting.findViewById<View>(rowId).performClick()
    return shadowOf(setting).nextStartedActivity
}

/** The Intent that the shelf tab's menu item [title] starts. */
fun shelfMenuEntry(title: String): Intent {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val menu = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        .binding.titleBar.toolbar.menu as MenuBuilder
    menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }, 0)
    return shadowOf(main).nextStartedActivity
}
