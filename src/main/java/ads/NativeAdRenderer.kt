/*
 * Shows one Google Mobile Ads native ad as a card inside a LinearLayout. render clears the
 * container, inflates the card as a NativeAdView, logs a show event and passes the ad and view to
 * setAdView. It then wires the close button and attaches the card. Any exception, including one
 * from a null ad, is only printed and leaves the container empty. setAdView registers each asset
 * view with the NativeAdView, then fills or hides each one depending on whether its asset exists.
 */
package ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import analytics.AnalyticsLogger
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.legado.app.R

fun render(bigNativeAd: NativeAd?, mBigNativeAdContainer: LinearLayout) {
        // Clearing first means repeated calls leave at most one card in the container.
        mBigNativeAdContainer.removeAllViews()
        val inflater =
            mBigNativeAdContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The card is inflated without attaching it, so it only joins the container after binding
        // succeeds.
        val adView: NativeAdView =
            inflater.inflate(
                R.layout.ad_mix_screen_high_light_card,
                mBigNativeAdContainer,
                false
            ) as NativeAdView
        // The event is logged before the ad is checked, so it fires even when the ad is null or
        // binding fails.
        AnalyticsLogger.logEvent(mBigNativeAdContainer.context, "chapter_native_ad_show")
        try {
            // A null ad throws here, and the catch below swallows it.
            setAdView(bigNativeAd!!, adView)
            adView.findViewById<View>(R.id.yyad_about_cover_ad_close).setOnClickListener(
                AdCloseListener()
            )
            mBigNativeAdContainer.addView(adView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    * 将通用原生广告对象bigNativeAd渲染到布局中
    * */
    fun setAdView(bigNativeAd: NativeAd, adView: NativeAdView) {
        // 设置大图媒体视图。
        adView.setMediaView(adView.findViewById<View?>(R.id.ad_media) as MediaView)
        // 设置其他广告资源。
        adView.headlineView = adView.findViewById(R.id.ad_mix_screen_high_light_title)
        adView.bodyView = adView.findViewById(R.id.ad_mix_screen_high_light_desc)
        adView.callToActionView = adView.findViewById(R.id.ad_mix_screen_high_light_button)

        adView.iconView = adView.findViewById(R.id.ad_mix_screen_high_light_icon)
        adView.storeView = adView.findViewById(R.id.ad_mix_screen_high_light_logo)

        if (bigNativeAd.body == null) {
            // Missing text uses INVISIBLE, so the view keeps its space and the layout does not
            // shift.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = bigNativeAd.body
        }

        if (bigNativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            // The call-to-action view is a container, and its label is a child TextView.
            adView.callToActionView!!.findViewById<TextView>(R.id.ad_mix_screen_high_light_button_str).text =
                bigNativeAd.callToAction
        }

        if (bigNativeAd.icon == null) {
            // A missing icon uses GONE, which collapses its space, unlike the text assets.
            adView.iconView!!.visibility = View.GONE
        } else {
            // A URI takes priority over a drawable. If the icon has neither, the view is still
            // made visible without a new image.
            if (bigNativeAd.icon!!.uri != null) {
                (adView.iconView as SimpleDraweeView).setImageURI(bigNativeAd.icon!!.uri)
            } else if (bigNativeAd.icon!!.drawable != null) {
                (adView.iconView as SimpleDraweeView).setImageDrawable(bigNativeAd.icon!!.drawable)
            }

            adView.iconView!!.visibility = View.VISIBLE
        }

        if (bigNativeAd.headline == null) {
            adView.headlineView!!.visibility = View.INVISIBLE
        } else {
            adView.headlineView!!.visibility = View.VISIBLE
            (adView.headlineView as TextView).text = bigNativeAd.headline
        }

        // 在NativeAdView中分配本机广告对象。
        adView.setNativeAd(bigNativeAd)
    }
