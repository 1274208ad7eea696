/*
 * Shows a dialog for one of seven badges, filling an image, a title and two content texts from
 * resource arrays picked by the badge index. The dialog sets itself as the binding's view
 * variable, so onBG and onConfirm report Click_Back or Click_Confirm to the optional listener and
 * then close the dialog.
 */
package com.dalralin.bleled.app.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.dalralin.bleled.R
import com.dalralin.bleled.databinding.DialogBadgeBinding
import com.dalralin.bleled.util.arch.base.BaseDialog

class BadgeDialog(context: Context, var badge: Int, var listener: ((Int) -> Unit)?)
    : BaseDialog(context){

    companion object{
        /**
         * Codes handed to the listener that tell which action closed the dialog.
         */
        const val Click_Back=1
        const val Click_Confirm=2
    }

    private lateinit var binding: DialogBadgeBinding

    init{
        // binding is inflated in onCreateView, which the base dialog calls during construction
        binding.view=this

        val badges = arrayOf(R.drawable.badge1_large, R.drawable.badge2_large, R.drawable.badge3_large, R.drawable.badge4_large, R.drawable.badge5_large, R.drawable.badge6_large, R.drawable.badge7_large)
        val titles = this.context.resources.getStringArray(R.array.arr_badge_title)
        val contents = this.context.resources.getStringArray(R.array.arr_badge_content)
        val contentsCn = this.context.resources.getStringArray(R.array.arr_badge_content_cn)

        // The index must fall within the seven drawables; any other value leaves the layout's own
        // defaults. The three string arrays use the same index, so each needs an entry at that
        // position.
        if(badge>=0 && badge<7){
            binding.ivPhoto.setImageResource(badges[badge])
            binding.tvTitle.setText(titles[badge])
            binding.tvContent1.setText(contents[badge])
            binding.tvContent2.setText(contentsCn[badge])
        }
    }

    override fun onCreateView() {
        binding= DialogBadgeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    fun onBG(view: View) {
        listener?.let { it(Click_Back) }
        dismiss()
    }

    fun onConfirm(view: View) {
        listener?.let { it(Click_Confirm) }
        dismiss()
    }
}
