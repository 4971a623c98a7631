package ads

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdView

/** Removes the ad card that holds the clicked close button. */
class AdCloseListener : View.OnClickListener {

    override fun onClick(v: View) {
        var card: View = v
        while (card !is NativeAdView) {
            card = card.parent as? View ?: return
        }
        (card.parent as? ViewGroup)?.removeView(card)
    }
}
