package com.dalralin.bleled.util.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.dalralin.bleled.R

/**
 * With setZeroHint(true), item 0 is a hint (such as "select an area") and is drawn in the hint
 * colour, on the spinner and in its drop-down list.
 */
class ZeroHintSpinnerAdapter(context: Context, @LayoutRes resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    private var zeroHint = false

    fun setZeroHint(zeroHint: Boolean) {
        this.zeroHint = zeroHint
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        tint(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        tint(super.getDropDownView(position, convertView, parent), position)

    private fun tint(view: View, position: Int): View {
        if (view is TextView) {
            val color = if (zeroHint && position == 0) R.color.color_text_hint else R.color.color_text
            view.setTextColor(context.resources.getColor(color))
        }
        return view
    }
}
