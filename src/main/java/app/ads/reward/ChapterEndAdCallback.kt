package app.ads.reward

import io.legado.app.utils.UmengHelper

class ChapterEndAdCallback : b6.d() {
    // Called when an ad is loaded.
    override fun g() {
        // Does nothing while ChapterAdState.nativeAd is still null.
        ChapterAdState.nativeAd?.f()?.a();
    }

    // Called when an ad request fails.
    override fun c(adError: b6.j_2) {
        UmengHelper.sendEvent("ad", "action", "ChapterEndAdFailedToLoad:${adError.b}")
    }
}
