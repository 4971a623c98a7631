package io.legado.app.ui.book.audio

import android.app.Activity
import android.view.View
import app.ads.reward.ChapterRewardAds
import io.legado.app.ad.overseas.dialog.ChapterEndNativeCloseDialog
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.utils.UmengHelper

/** Click handler whose branch is picked by kind; the target is cast to that branch's owner. */
class ChapterEndSureClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            10 -> (target as ChapterEndNativeCloseDialog).run {
                if (context is Activity) {
                    UmengHelper.sendEventWithAttr("ad", "action", "ChapterEndNativeCloseDialogClick")
                    ChapterRewardAds.showChapterRewardAd(context as Activity)
                }
                dismiss()
            }
        }
    }
}
