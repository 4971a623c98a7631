/*
 * Tests the TXT table-of-contents rule screens under Robolectric: the TxtTocRuleActivity list, and
 * the TxtTocRuleDialog shown over it. Every rule is deleted before each test, so only the rules a
 * test inserts exist. The tests delete rules through a row's menu, the delete-selection action and
 * the dialog's delete icon. Both import-local entries are covered through pickRulesFile, which
 * answers the HandleFileActivity picker with a JSON file and leaves an ImportTxtTocRuleDialog
 * holding its text.
 */
package io.legado.app.ui.book.toc.rule

import io.legado.app.settingsEntry
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.ui.association.ImportTxtTocRuleDialog
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class TxtTocRuleActivityTest {

    @Before
    fun clearRules() = appDb.txtTocRuleDao.delete(*appDb.txtTocRuleDao.all.toTypedArray())

    /** The rule list with the rules 章节 and 卷, laid out. */
    private fun openListOfTwoRules(): TxtTocRuleActivity {
        appDb.txtTocRuleDao.insert(TxtTocRule(1, "章节", 0, true, "^第.+章"), TxtTocRule(2, "卷", 1, true, "^第.+卷"))
        val activity = Robolectric.buildActivity(TxtTocRuleActivity::class.java, settingsEntry(R.id.txt_toc_rule_layout)).setup().get()
        // The rules load asynchronously, so the list is laid out only after both rows exist;
        // otherwise no view holders would be created.
        waitFor(5_000) { activity.adapter.itemCount == 2 }
        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1000, 2000)
        return activity
    }

    @Test
    fun aRowsMoreMenuDeletesItsRule() {
        val activity = openListOfTwoRules()
        val list = activity.binding.recyclerView
        val position = activity.adapter.items.indexOfFirst { it.name == "卷" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.iv_menu_more).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is invoked through its shadow with the delete item, as picking it
        // in the menu would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_del))
        shadowOf(Looper.getMainLooper()).idle()
        // Still two rules, since the menu only opens a confirmation dialog; the rule is removed
        // after its positive button is pressed.
        assertEquals(2, appDb.txtTocRuleDao.all.size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(5_000) { appDb.txtTocRuleDao.all.size == 1 }
        assertEquals(listOf("章节"), appDb.txtTocRuleDao.all.map { it.name })
    }

    @Test
    fun theListsDeleteSelectionAsksThenDeletesTheCheckedRules() {
        val activity = openListOfTwoRules()
        val list = activity.binding.recyclerView
        val position = activity.adapter.items.indexOfFirst { it.name == "章节" }
        val box = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.CheckBox>(R.id.cb_name)
        // Setting the press flag before checking the box makes the change look like a tap.
        box.isPressed = true
        box.isChecked = true
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_del_selection, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Delete selection also asks first, so nothing is removed until the confirmation below.
        assertEquals(2, appDb.txtTocRuleDao.all.size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(5_000) { activity.adapter.itemCount == 1 }
        assertEquals(listOf("卷"), appDb.txtTocRuleDao.all.map { it.name })
    }

    @Test
    fun theRuleDialogsDeleteRemovesARuleAndCancelClosesIt() {
        appDb.txtTocRuleDao.insert(TxtTocRule(1, "章节", 0, true, "^第.+章"), TxtTocRule(2, "卷", 1, true, "^第.+卷"))
        val activity = Robolectric.buildActivity(TxtTocRuleActivity::class.java).setup().get()
        TxtTocRuleDialog().show(activity.supportFragmentManager, "tocRule")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TxtTocRuleDialog>().single()
        waitFor(5_000) { dialog.viewModel.rules.size == 2 }
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val position = dialog.viewModel.rules.indexOfFirst { it.name == "章节" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.iv_delete).performClick()
        // The dialog's delete icon removes the rule without a confirmation, and the view model
        // list drops to one.
        waitFor(5_000) { dialog.viewModel.rules.size == 1 }
        assertEquals(listOf("卷"), appDb.txtTocRuleDao.all.map { it.name })

        dialog.requireView().findViewById<android.view.View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel dismisses the dialog, leaving no TxtTocRuleDialog in the fragment manager.
        assertEquals(emptyList<TxtTocRuleDialog>(), activity.supportFragmentManager.fragments.filterIsInstance<TxtTocRuleDialog>())
    }

    /**
     * One rule with id 3 and name 回, written into the picked file and expected back as the import
     * dialog's source text.
     */
    private val rulesJson = "[{\"id\":3,\"name\":\"回\",\"rule\":\"^第.+回\"}]"

    /** Picks [rulesJson] as a file in the picker that [activity] has just started. */
    private fun pickRulesFile(activity: Activity) {
        val file = java.io.File(RuntimeEnvironment.getApplication().filesDir, "rules.json").apply { writeText(rulesJson) }
        // Fails if the last action did not start the picker for a result, because the shadow has
        // no pending request to answer.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HandleFileActivity::class.java.name, picker.intent.component!!.className)
        // The picker's answer is delivered to the activity even when a dialog started the request,
        // with the file URI as the result data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theListsImportLocalOpensTheImportDialogWithThePickedFile() {
        val activity = Robolectric.buildActivity(TxtTocRuleActivity::class.java).setup().get()
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_import_local, 0)
        pickRulesFile(activity)
        val import = activity.supportFragmentManager.fragments.filterIsInstance<ImportTxtTocRuleDialog>().single()
        assertEquals(rulesJson, import.requireArguments().getString("source"))
    }

    @Test
    fun theRuleDialogsImportLocalOpensTheImportDialogWithThePickedFile() {
        val activity = Robolectric.buildActivity(TxtTocRuleActivity::class.java).setup().get()
        TxtTocRuleDialog().show(activity.supportFragmentManager, "tocRule")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TxtTocRuleDialog>().single()
        dialog.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar).menu
            .performIdentifierAction(R.id.menu_import_local, 0)
        pickRulesFile(activity)
        // When the dialog started the import, the import dialog lands in the dialog's child
        // fragment manager rather than the activity's.
        val import = dialog.childFragmentManager.fragments.filterIsInstance<ImportTxtTocRuleDialog>().single()
        assertEquals(rulesJson, import.requireArguments().getString("source"))
    }
}
