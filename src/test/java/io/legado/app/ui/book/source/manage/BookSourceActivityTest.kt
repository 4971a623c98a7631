package io.legado.app.ui.book.source.manage

import android.os.Looper
import android.widget.CheckBox
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookSourceActivityTest {

    @Test
    fun addsTheSelectedSourceToAGroupAndFiltersByIt() {
        appDb.bookSourceDao.insert(
            BookSource("http://127.0.0.1/a", "甲源", bookSourceGroup = "旧组"),
            BookSource("http://127.0.0.1/b", "乙源", customOrder = 1)
        )
        val activity = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
        waitFor(5_000) { activity.adapter.items.any { it.bookSourceName == "乙源" } }
        assertEquals(setOf("旧组"), activity.groups)
        val position = activity.adapter.items.indexOfFirst { it.bookSourceName == "甲源" }

        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1000, 2000)
        val box = activity.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<CheckBox>(R.id.cb_book_source)
        box.isPressed = true
        box.isChecked = true
        activity.addToGroup("新组")
        waitFor(5_000) { "新组" in activity.groups }
        assertEquals("旧组,新组", appDb.bookSourceDao.getBookSource("http://127.0.0.1/a")!!.bookSourceGroup)
        assertEquals(null, appDb.bookSourceDao.getBookSource("http://127.0.0.1/b")!!.bookSourceGroup)

        activity.searchView.setQuery("新组", false)
        waitFor(5_000) { activity.adapter.itemCount == 1 }
        assertEquals("甲源", activity.adapter.getItem(0)!!.bookSourceName)
    }

    @Test
    fun theGroupDialogsDeleteTakesTheGroupOffEverySourceThatHasIt() {
        appDb.bookSourceDao.insert(
            BookSource("http://127.0.0.1/c", "丙源", bookSourceGroup = "甲组,乙组"),
            BookSource("http://127.0.0.1/d", "丁源", bookSourceGroup = "甲组")
        )
        val activity = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
        GroupManageDialog().show(activity.supportFragmentManager, "group")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GroupManageDialog>().single()
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        waitFor(5_000) { dialog.viewModel.groupsData.value?.contains("乙组") == true }
        val position = dialog.viewModel.groupsData.value!!.indexOf("甲组")
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.tv_del).performClick()
        waitFor(5_000) { dialog.viewModel.groupsData.value?.contains("甲组") == false }
        assertEquals("乙组", appDb.bookSourceDao.getBookSource("http://127.0.0.1/c")!!.bookSourceGroup)
        assertEquals(null, appDb.bookSourceDao.getBookSource("http://127.0.0.1/d")!!.bookSourceGroup)
    }
}
