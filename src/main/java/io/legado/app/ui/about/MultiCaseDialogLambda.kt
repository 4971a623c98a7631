/*
 * Bundles dialog-related callbacks that capture two values, target and extra, and picks one by
 * kind on each invoke. Kinds 1 to 3 act at once: they delete a book using a remembered
 * delete-original choice, confirm a chapter jump from a seek bar, or store a click action. Kind 4
 * and the fallback branch instead set up a DialogBuilder passed as arg and wire its buttons to
 * further callbacks from MultiCaseInfoLambda and MultiCaseManageLambda. Every branch that
 * completes returns Unit.
 */
package io.legado.app.ui.about

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import dialog.DialogBuilder

import io.legado.app.R
import io.legado.app.data.entities.RuleSub
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.databinding.DialogRuleSubEditBinding
import io.legado.app.help.config.LocalConfig
import io.legado.app.lib.theme.view.ThemeEditText
import io.legado.app.ui.book.info.MultiCaseInfoLambda
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.manage.MultiCaseManageLambda
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity
import io.legado.app.ui.rss.subscription.RuleSubActivity
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.ui.widget.text.TextInputLayout
import io.legado.app.utils.FontItem
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.showDialogFragment

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.isActive

import app.media.LazyProvider
import lambdas.MultiCaseViewLambda

/**
 * Several single-argument callbacks with two captured values; [kind] selects which one runs.
 */
class MultiCaseDialogLambda(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
  /**
   * Casts are unchecked; any kind outside 0 to 4 expects a DialogBuilder, a RuleSubActivity and a
   * RuleSub.
   */
  override fun invoke(arg: Any?): Any? {
    when (kind) {
      1 -> {
        // If the ObjectRef holds no checkbox, the stored deleteBookOriginal value is left as it is
        // and is still read below.
        val checkBox = (target as Ref.ObjectRef<*>).element
        if (checkBox != null) {
          LocalConfig.putBoolean("deleteBookOriginal", (checkBox as CheckBox).isChecked)
        }
        val activity = extra as AudioBookInfoActivity
        val viewModel = activity.viewModel
        // The choice is read back from LocalConfig, not from the checkbox, so a stored value
        // applies even when no checkbox exists.
        val deleteOriginal = LocalConfig.getBoolean("deleteBookOriginal")
        val onDeleted = LazyProvider(activity, 11)
        // onDeleted runs only from the completion block given to delBook.
        viewModel.delBook(deleteOriginal) {
          onDeleted.invoke()
        }
      }
      2 -> {
        val menu = target as ReadMenu
        menu.confirmSkipToChapter = true
        menu.callBack.skipToChapter((extra as SeekBar).progress)
      }
      3 -> {
        val action = arg as Int
        val dialog = target as ClickActionConfigDialog
        // arg is an index into actions, so an index outside it throws. The label is written only
        // when extra is a TextView, and other views are left unchanged.
        dialog.putPrefInt("clickActionMiddleRight", action)
        val view = extra as View
        (view as? TextView)?.text = dialog.actions[action]
      }
      4 -> {
        val alert = arg as DialogBuilder<*>
        val context = target as TxtTocRuleActivity
        val rule = extra as TxtTocRule
        alert.setMessage(context.getString(R.string.sure_del) + "\n" + rule.name)
        alert.setNoButton(null)
        // The rule is deleted only when Yes is pressed, through a MultiCaseInfoLambda built with
        // kind 4, the activity and the rule.
        alert.setYesButton(MultiCaseInfoLambda(4, context, rule))
      }
      else -> {
        val alert = arg as DialogBuilder<*>
        val activity = target as RuleSubActivity
        val view = activity.layoutInflater.inflate(R.layout.dialog_rule_sub_edit, null, false)
        // id always holds the ID being looked up, so when a view is missing the exception names
        // that ID.
        var id = R.id.et_name
        val etName = ViewBindings.findChildViewById<ThemeEditText>(view, id)
        if (etName != null) {
          id = R.id.et_url
          val etUrl = ViewBindings.findChildViewById<ThemeEditText>(view, id)
          if (etUrl != null) {
            id = R.id.sp_type
            val spType = ViewBindings.findChildViewById<AppCompatSpinner>(view, id)
            if (spType != null) {
              id = R.id.til_name
              if (ViewBindings.findChildViewById<TextInputLayout>(view, id) != null) {
                id = R.id.til_url
                if (ViewBindings.findChildViewById<TextInputLayout>(view, id) != null) {
                  // The binding is built only after all five views are found. The two
                  // TextInputLayouts are checked but not kept.
                  val binding = DialogRuleSubEditBinding(view as LinearLayout, etName, etUrl, spType)
                  val ruleSub = extra as RuleSub
                  // The fields are filled in from the rule, and the rule type is used as the
                  // spinner position.
                  spType.setSelection(ruleSub.type)
                  etName.setText(ruleSub.name)
                  etUrl.setText(ruleSub.url)
                  alert.setCustomViewProvider(MultiCaseViewLambda(binding, 14))
                  // The OK button passes the activity, the rule and the binding to a
                  // MultiCaseManageLambda of kind 2.
                  alert.setOkButton(MultiCaseManageLambda(activity, 2, ruleSub, binding))
                  alert.setCancelButton()
                  // Returning here skips the throw below, which is reached only when a lookup
                  // fails.
                  return Unit
                }
              }
            }
          }
        }
        // getResourceName turns the failed ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
    }
    return Unit
  }
}
