/*
 * Handles item clicks in three lists, with action picking the branch: a clicked icon entry reports
 * its text to the icon dialog, a clicked server opens its config dialog, and any other action
 * saves a recommended book.
 */
package app.ui.callbacks2

import app.media.PairTaskInvoker
import android.os.Bundle
import android.view.View
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.Server
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.lib.prefs.IconListPreference
import io.legado.app.ui.about.CrashLogsDialog
import io.legado.app.ui.about.MultiCaseDialogLambda
import io.legado.app.ui.association.ImportThemeDialog
import io.legado.app.ui.book.import_.remote.ServerConfigDialog
import io.legado.app.ui.book.import_.remote.ServersDialog
import io.legado.app.ui.book.info.audio.SimilarFragment
import io.legado.app.utils.FontItem
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.showDialogFragment

/**
 * action picks the branch. target, extend and dialog must have the types that branch casts them
 * to.
 */
class ItemClickListener(
    val target: Any?, val action: Int, val extend: Any?, val dialog: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // getOrNull gives null for a negative or too-large position, and then onChanged is not
            // called; an item that is not a CharSequence throws at the cast.
            0 -> {
                ((target as IconListPreference.IconDialog.Adapter).items
                    .getOrNull((extend as ItemViewHolder).layoutPosition) as CharSequence?)
                    ?.let {
                        (dialog as IconListPreference.IconDialog).onChanged?.invoke(it.toString())
                    }
            }



            // A null item skips the dialog; otherwise the server id is passed in the arguments
            // under the key "id".
            3 -> {
                ((target as ServersDialog.ServersAdapter)
                    .getItem((extend as ItemViewHolder).layoutPosition) as Server?)?.let {
                    val configDialog = ServerConfigDialog().apply {
                        arguments = Bundle().apply {
                            putLong("id", it.id)
                        }
                    }
                    (dialog as ServersDialog).showDialogFragment(configDialog)
                }
            }

            else -> {
                // Actions 1 and 2 have no branch and land here too. The analytics event is sent
                // before the book is saved, and extend is passed both as the book and, with the
                // view holder, to the invoker.
                UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "RecommendItemClick")
                (target as SimilarFragment).run {
                    viewModel.saveSearchBook(
                        extend as SearchBook,
                        PairTaskInvoker(3, dialog as SimilarFragment.RecoBookAdapter.RecoBookViewHolder, extend)
                    )
                }

            }
        }
    }
}
