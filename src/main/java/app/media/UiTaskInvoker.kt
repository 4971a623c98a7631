/*
 * Packages a captured target and a kind code as a no-argument function, so one class can carry
 * many different deferred UI jobs: a permission request, adapter construction, listener wiring for
 * the source debug screen, selection resets and Paint creation. invoke dispatches on kind, casts
 * target to the type that branch expects and returns whatever that branch produces, which is often
 * Unit.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import androidx.lifecycle.lifecycleScope
import errors.ErrorReporter
import io.legado.app.R
import io.legado.app.base.BaseClickListener
import io.legado.app.exception.NoStackTraceException
import io.legado.app.lib.permission.PermissionActivity
import io.legado.app.ui.about.CrashLogsDialog
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.book.audio.AudioClickListener
import io.legado.app.ui.book.group.GroupClickListener
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.import_.local.ImportBookAdapter
import io.legado.app.ui.book.import_.local.SmartRecognitionFragment
import io.legado.app.ui.book.import_.remote.ServersDialog
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.page.entities.column.ReviewColumn
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.book.source.debug.SourceDebugCoroutine
import io.legado.app.ui.book.tag.TagResultAdapter
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.utils.ToastHelper
import kotlinx.coroutines.launch
import theme.ThemeColorHelper

class UiTaskInvoker(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Asks for all-files access through the system settings screen; below API 30 the request
        // is treated as unsupported.
        1 -> run {
            val activity = target as PermissionActivity
            try {
                if (Build.VERSION.SDK_INT < 30) {
                    throw NoStackTraceException("no MANAGE_ALL_FILES_ACCESS_PERMISSION")
                }
                val intent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
                activity.settingsLauncher.launch(intent)
            } catch (e: Exception) {
                ToastHelper.showShortToast(activity, e.localizedMessage)
                ErrorReporter.handler?.report(e)
                activity.finish()
            }
            Unit
        }
        // Clears every selected entry and redraws the whole list, because the selection state of
        // any row may have changed.
        5 -> run {
            val activity = target as ImportBookActivity
            activity.adapter.selected.clear()
            activity.adapter.notifyDataSetChanged()
        }
        6 -> ImportBookAdapter(
            (target as SmartRecognitionFragment).requireContext(),
            target
        )
        7 -> (target as ServersDialog).ServersAdapter(target.requireContext())
        8 -> (target as NewBookInfoActivity).finish()
        // Sets up the debug screen. The search box is pre-filled with the source's check keyword
        // only when that keyword is not blank. Each option view then gets its own listener, built
        // from this activity and a code. Finally the debug coroutine starts in lifecycleScope, so
        // it is cancelled together with the activity.
        9 -> (target as BookSourceDebugActivity).run {
            val src = viewModel.bookSource
            val keyword = src?.ruleSearch?.checkKeyWord
            if (!keyword.isNullOrBlank()) {
                binding.searchKey.setText(keyword)
            }
            binding.searchKey.setOnClickListener(com.facebook.login.c_2(this, 11))
            binding.fifthOption.setOnClickListener(ActionClickListener(this, 10))
            binding.secondOption.setOnClickListener(AudioClickListener(this, 5))
            binding.thirdOption.setOnClickListener(BaseClickListener(this, 10))
            binding.fourthOption.setOnClickListener(com.google.android.material.search.SearchActionClickListener(this, 10))
            binding.firstOption.setOnClickListener(GroupClickListener(this, 7))
            lifecycleScope.launch(block = SourceDebugCoroutine(this, null))
            Unit
        }
        10 -> TagResultAdapter(
            (target as TagResultFragment).requireContext(),
            target
        )
        12 -> Paint().apply { color = ThemeColorHelper.accentColor(target as Context) }
        else -> ReviewColumn.lazyInit(target as ReviewColumn)
    }
}
