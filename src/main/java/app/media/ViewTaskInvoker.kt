/*
 * Wraps a captured target and a kind code as a no-argument function that, when invoked, performs
 * one deferred UI job: opening notification settings, building list adapters, clearing a
 * selection, updating a collect icon or preparing the notification for the source check service.
 * Each branch casts target to the type it needs, so a mismatched kind throws ClassCastException,
 * and the branch's value is returned.
 */
package app.media

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.LinearLayout
import androidx.core.app.NotificationCompat
import io.legado.app.R
import io.legado.app.lib.permission.PermissionActivity
import io.legado.app.service.CheckSourceService
import io.legado.app.ui.association.ImportHttpTtsDialog
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.group.GroupManageDialog
import io.legado.app.ui.book.import_.local.SmartRecognitionFragment
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.main.classify.CatalogAdapter
import io.legado.app.ui.main.classify.ClassifyFragment
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultAdapter
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.ui.widget.recycler.RecyclerItemAdapter
import io.legado.app.ui.widget.recycler.RecyclerItemCallback

class ViewTaskInvoker(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Opens the app's notification settings page on API 26 and above, and the general app
        // settings page below that; runCatching drops any failure, so nothing is reported if the
        // launch fails.
        1 -> run {
            val activity = target as PermissionActivity
            runCatching {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= Build.VERSION_CODES.O) {
                    activity.settingsLauncher.launch(Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
                    })
                } else activity.openAppSettings()
            }
            Unit
        }
        2 -> RecyclerItemAdapter(target as RecyclerItemCallback)
        // Returns an unbuilt NotificationCompat.Builder for an ongoing, publicly visible
        // source-check notification, so the caller can still adjust it before building. Tapping
        // the notification opens BookSourceActivity with action "activity", and its cancel action
        // sends action "stop" to CheckSourceService. Both PendingIntents use request code 0 and
        // the same flags.
        3 -> run {
            val context = target as Context
            // FLAG_UPDATE_CURRENT, combined with FLAG_MUTABLE from Android 12 on
            val servicePendingFlags = if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            NotificationCompat.Builder(
                context,
                "channel_read_aloud",
            )
                .setSmallIcon(R.drawable.ic_network_check)
                .setOngoing(true)
                .setContentTitle(context.getString(R.string.check_book_source))
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(context, BookSourceActivity::class.java).apply { action = "activity" },
                        servicePendingFlags
                    )
                )
                .addAction(
                    R.drawable.ic_stop_black_24dp,
                    context.getString(R.string.cancel),
                    PendingIntent.getService(
                        context,
                        0,
                        Intent(context, CheckSourceService::class.java).apply { action = "stop" },
                        servicePendingFlags
                    )
                )
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }
        // The adapters here and in kind 7 are inner classes of their dialogs, so each adapter
        // keeps a reference to the dialog that created it.
        4 -> (target as ImportHttpTtsDialog).SourcesAdapter(target.requireContext())
        // Calls logEnter with "collect" and shows the not-collected icon; the result is the Unit
        // returned by setImageResource.
        5 -> (target as NewAudioPlayActivity)
            .run {
                logEnter("collect")
                binding.ivCollect.setImageResource(R.drawable.btn_player_uncollection)
            }
        7 -> (target as GroupManageDialog).GroupAdapter(target.requireContext())
        // Empties the adapter's selection and redraws every row.
        8 -> (target as SmartRecognitionFragment).run {
            adapter.selected.clear()
            adapter.notifyDataSetChanged()
        }
        9 -> target as LinearLayout
        10 -> CatalogAdapter(
            (target as ClassifyFragment).requireContext(),
            target
        )
        else -> TingTagResultAdapter(
            (target as TingTagResultFragment).requireContext(),
            target
        )
    }
}
