/*
 * Shows a page whose title and URL come from the launching intent's "title" and "url" extras, with
 * JavaScript enabled. A loading indicator follows page start, finish and error callbacks, and
 * every link navigation stays inside the same WebView.
 */
package io.legado.app.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    lateinit var mWebView: WebView
    override val binding by lazy { ActivityWebviewBinding.inflate(layoutInflater) }

    override fun onDestroy() {
        super.onDestroy()
        // mWebView is lateinit, so initView must have assigned it before the activity is
        // destroyed.
        mWebView.destroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mWebView = binding.webview
        val pageTitle = intent.getStringExtra("title")
        val pageUrl = intent.getStringExtra("url")
        binding.commonTitleBar.getmTitleText().text = pageTitle

        // If the intent has no url extra, nothing is loaded.
        if (pageUrl != null) {
            mWebView.loadUrl(pageUrl)
        }

        // Webview设置
        mWebView.settings.javaScriptEnabled = true

        // 添加WebViewClient
        mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView, url: String
            ): Boolean {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                mWebView.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.loading.visibility = android.view.View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.loading.visibility = android.view.View.GONE
            }

            // A load error hides the loading indicator, just as a finished page does.
            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String, failingUrl: String
            ) {
                binding.loading.visibility = android.view.View.GONE
            }
        }
    }
}
