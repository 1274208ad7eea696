package com.dalralin.bleled.app.mypage.faqnotice

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.dalralin.bleled.R
import com.dalralin.bleled.app.setNoticeTitle
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.databinding.ActivityNoticeDetailBinding
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class NoticeDetailActivity : BaseBindingActivity<ActivityNoticeDetailBinding>() {
    private lateinit var viewModel: FaqNoticeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_detail)

        val uid = intent.getSerializableExtra("INTENT_UID")

        initView()
        initViewModel()

        viewModel.start()
        viewModel.loadNoticeDetail("$uid")
    }

    override fun initView() {
        super.initView()

        binding.setView(this)
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, FaqNoticeViewModel::class.java)

        viewModel.curNoticeLiveData.observe(this, { detail ->
            detail?.let {
                val notice_info = detail.notice_info
                binding.tvDate.setText(notice_info.reg_time_str)
                setNoticeTitle(binding.tvTitle2, notice_info)

                initWebView(binding.wvWebview, notice_info.content_url)
            }
        })
    }

    private fun initWebView(webView: WebView, uri: String) {
        webView.getSettings().setBuiltInZoomControls(true)

        webView.setWebViewClient(WebClient())
        webView.getSettings().apply {
            loadWithOverviewMode = true
            useWideViewPort = true // 화면 사이즈 맞추기 허용 여부
            javaScriptEnabled = true // 웹페이지 자바스크립트 허용 여부
            setSupportZoom(true) // 화면 줌 허용 여부
            builtInZoomControls = true //화면 확대 축소 허용 여부
            displayZoomControls = true //화면 확대 축소시 버튼 허용 여부
            javaScriptCanOpenWindowsAutomatically = true   //javascript가 window.open()을 사용할 수 있도록 설정
            setSupportMultipleWindows(false)   // 멀티 윈도우 사용 가능 여부
            loadsImagesAutomatically = true    //이미지 자동 로딩 여부
            setUseWideViewPort(true)          //wide viewport 설정 사용  웹페이지의 일반 컨텐츠가 화면에 맞도록 설정.
            cacheMode = WebSettings.LOAD_NO_CACHE   // 웹뷰에서 캐시가 되지 않도록
        }

        webView.loadUrl(uri)
    }

    class WebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(view.context)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.notification_error_ssl_cert_invalid)
            // A page whose certificate fails is not loaded, whichever button is tapped.
            builder.setPositiveButton(R.string.confirm) { _, _ -> handler.cancel() }
            builder.setNegativeButton(R.string.cancel) { _, _ -> handler.cancel() }
            builder.show()
        }
    }

    fun onBack(view: View) {
        finish()
    }
}
