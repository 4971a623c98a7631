package io.legado.app.ui.googlelogin

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import io.legado.app.R
import io.legado.app.ui.webview.WebViewActivity

/**
 * Opens the privacy policy in WebViewActivity, passing the title and URL as extras.
 */
class PrivacyLinkSpan(val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Handle click event for the privacy policy link
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra("title", "隐私政策")   // Set the title for the WebView
                putExtra("url", "https://privacy.example")
            }
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Customize the text appearance
        ds.color =
            activity.getColor(R.color.primaryText)
        ds.isUnderlineText = true // Underline the text
    }
}
