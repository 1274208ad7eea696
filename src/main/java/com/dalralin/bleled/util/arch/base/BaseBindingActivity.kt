package com.dalralin.bleled.util.arch.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalralin.bleled.R
import com.dalralin.bleled.data.local.PrefDataSourceImpl
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.util.arch.network.NetworkResult
import com.dalralin.bleled.util.feature.LocaleUtil
import java.util.Locale

/**
 * Activities call setContentView(R.layout.x) first in onCreate; that creates binding from the
 * layout, so binding is usable right after it.
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B

    private var inSetContentView = false
    private var progressView: View? = null

    /**
     * Resources follow the stored language (or the device one when none is stored), as the
     * application context does.
     */
    override fun attachBaseContext(newBase: Context) {
        var lang = PrefDataSourceImpl.getInstance(newBase).getLang()
        if (lang.isEmpty()) lang = Locale.getDefault().language
        super.attachBaseContext(LocaleUtil.setLocale(newBase, lang))
    }

    override fun setContentView(layoutResID: Int) {
        // DataBindingUtil.setContentView calls back into setContentView(Int) to inflate the
        // layout; that inner call goes straight to the framework.
        if (inSetContentView) {
            super.setContentView(layoutResID)
            return
        }
        inSetContentView = true
        try {
            binding = DataBindingUtil.setContentView(this, layoutResID)
            binding.lifecycleOwner = this
        } finally {
            inSetContentView = false
        }
    }

    open fun initView() {
    }

    open fun onBack() {
        finish()
    }

    /**
     * Covers the screen with a spinner that takes all touches until hideProgress().
     */
    fun showProgress() {
        if (progressView?.parent == null) {
            val content = findViewById<ViewGroup>(android.R.id.content) ?: return
            val overlay = FrameLayout(this)
            overlay.isClickable = true
            overlay.setBackgroundColor(resources.getColor(R.color.color_dim))
            overlay.addView(
                ProgressBar(this),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            content.addView(
                overlay,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            progressView = overlay
        }
        progressView?.bringToFront()
        progressView?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressView?.visibility = View.GONE
    }

    fun getErrStr(result: NetworkResult<*>?): String = NetworkObserver.getErrorMsg(this, result)
}
