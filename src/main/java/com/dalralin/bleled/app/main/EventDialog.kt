/*
 * Shows an image dialog loaded from url and reports the user's choice to listener as one of the
 * Click_ constants, dismissing after each choice. The init block needs b to be assigned by
 * onCreateView before it runs. It then passes the dialog to the binding as its view, caps the
 * scroll area height and loads the image. logined picks the labels of the two buttons, so
 * Click_Today and Click_Confirm refer to different labels in each state.
 */
package com.dalralin.bleled.app.main

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.dalralin.bleled.R
import com.dalralin.bleled.databinding.DialogEventBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseDialog

class EventDialog(context: Context, var url: String, var logined : Boolean, var listener : ((Int) -> Unit)?) : BaseDialog(context) {

    private lateinit var b : DialogEventBinding

    init {
        b.setView(this)

        initScrollView()

        // Only the two top corners are rounded by 6dp and the bottom corners stay square, so the
        // image's top follows the dialog's rounded top edge.
        Glide.with(context.applicationContext)
            .load(url)
            .centerInside()
            .transform(
                CenterInside(),
                GranularRoundedCorners(CommonUtil.dpToPx(context, 6), CommonUtil.dpToPx(context, 6), 0f, 0f)
            ).into(b.ivPhoto)

        if(logined) {
            b.btnToday.setText(R.string.today_not_view)
            b.btnConfirm.setText(R.string.confirm_cn)
        }
        else {
            b.btnToday.setText(R.string.view_just_cn)
            b.btnConfirm.setText(R.string.do_login_cn)
        }
    }

    override fun onCreateView() {
        b = DialogEventBinding.inflate(LayoutInflater.from(context))
        setContentView(b.root)
    }

    /**
     * The back button reports the same code as a background tap, after the base handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        listener?.invoke(Click_BG)
    }

    fun onBG(v : View) {
        listener?.invoke(Click_BG)
        dismiss()
    }

    fun onToday(v : View) {
        listener?.invoke(Click_Today)
        dismiss()
    }

    fun onConfirm(v : View) {
        listener?.invoke(Click_Confirm)
        dismiss()
    }

    fun onImage(v : View) {
        listener?.invoke(Click_Image)
        dismiss()
    }

    private fun initScrollView() {
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        // The height cap is the screen height minus 120dp, so a 1920px-tall display at 3x density
        // gives 1920 - 360 = 1560px.
        val px = size.y - CommonUtil.dpToPx(context, 120).toInt()

        // cap the scroll view height once it has been measured
        b.svContent.viewTreeObserver.addOnGlobalLayoutListener {
            // The view only shrinks when it measures taller than the cap, so shorter content keeps
            // its own height.
            if(b.svContent.measuredHeight > px) {
                val scrollPar = b.svContent.layoutParams
                scrollPar.height = px
                b.svContent.layoutParams = scrollPar
            }
        }
    }

    companion object {
        const val Click_BG = 0
        const val Click_Today = 1
        const val Click_Confirm = 2
        const val Click_Image = 3
    }
}
