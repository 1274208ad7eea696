/*
 * Shows one web page whose URL comes from the INTENT_DATA extra, optionally under a title bar that
 * shows the INTENT_CHAT_MSG extra prefixed with Q.; without that extra the bar is hidden.
 * initWebView turns on JavaScript, zoom and wide viewport, disables caching, installs WebClient,
 * and loads the URL only when one was given.
 */
package com.dalralin.bleled.app.common

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalralin.bleled.R
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.databinding.ActivityWebViewBinding

class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val url = intent.getStringExtra("INTENT_DATA")
        val question = intent.getStringExtra("INTENT_CHAT_MSG")

        initView()
        initWebView(binding.wvWebview, url)

        if (question != null) {
            binding.clTitle.visibility = View.VISIBLE
            binding.tvTitle1.setText("Q.$question")
        } else {
            binding.clTitle.visibility = View.GONE
        }
    }

    fun onBack(view: View) {
        finish()
    }

    override fun initView() {
        super.initView()

        binding.view = this
    }

    private fun initWebView(webview: WebView, url: String?) {
        webview.settings.builtInZoomControls = true
        webview.webViewClient = WebClient()
        webview.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
            loadsImagesAutomatically = true
            useWideViewPort = true
            // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        if (url != null) webview.loadUrl(url)
    }

    class WebClient : WebViewClient() {

        /**
         * Loads each navigated URL in this same WebView and returns true, so the navigation is not
         * passed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)

            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Keeps WebViewClient's default handling of certificate errors, which cancels the
            // load.
            super.onReceivedSslError(view, handler, error)
        }
    }
}
