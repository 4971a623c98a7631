package io.legado.app.ui.rss.source.manage

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupManageDialogTest {

    private fun addGroup(dialog: GroupManageDialog, name: String) {
        dialog.requireView().findViewById<android.view.View>(R.id.tv_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.findViewById<EditText>(R.id.edit_view)!!.setText(name)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addAsksAGroupNameAndABlankNameAddsNone() {
        val activity = Robolectric.buildActivity(RssSourceActivity::class.java).setup().get()
        GroupManageDialog().show(activity.supportFragmentManager, "group")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GroupManageDialog>().single()
        // The screen's own load posts the stored groups first (none here).
        repeat(100) {
            if (dialog.viewModel.groupsData.value != null) return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        addGroup(dialog, "新组")
        addGroup(dialog, "  ")
        assertEquals(listOf("新组"), dialog.viewModel.groupsData.value)
    }
}
