/*
 * Offers a choice between product and ad, reporting it through listener as Click_Pdt or Click_Ads
 * before closing. The back key and a tap on the background both report Click_Back, so leaving
 * without a choice also reaches the listener.
 */
package com.dalralin.bleled.app.write

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.dalralin.bleled.databinding.DialogWriteSelectBinding
import com.dalralin.bleled.util.arch.base.BaseDialog

class WriteSelectDialog(context: Context, var listener: ((Int) -> Unit)?) : BaseDialog(context) {

    companion object{
        const val Click_Pdt = 1
        const val Click_Ads = 2
        const val Click_Back = 3
    }

    private lateinit var binding: DialogWriteSelectBinding

    init {
        binding.view = this
    }

    override fun onCreateView() {
        binding = DialogWriteSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        // Reported before super closes the dialog, so the listener runs while the dialog is still
        // showing.
        listener?.invoke(Click_Back)
        super.onBackPressed()
    }

    fun onBG(view: View){
        listener?.invoke(Click_Back)
        dismiss()
    }

    fun onPdt(view: View){
        listener?.invoke(Click_Pdt)
        dismiss()
    }

    fun onAds(view: View){
        listener?.invoke(Click_Ads)
        dismiss()
    }
}
