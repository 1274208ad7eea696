/*
 * Two-way data binding for a numeric "time" attribute on a TextView, plus a mapping of
 * android:tint on ImageView to setImageTintList; the setter writes the Long as text and the
 * inverse getter parses it back.
 */
package com.dalralin.bleled.app

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter

@BindingMethods(
    BindingMethod(type = ImageView::class, attribute = "android:tint", method = "setImageTintList")
)
class BindingAdapters {

    companion object {

        @InverseBindingAdapter(attribute = "time")
        @JvmStatic
        fun getTime(view: TextView): Long {
            // Empty or non-numeric text reads back as 0.
            return view.text.toString().toLongOrNull() ?: 0
        }

        @BindingAdapter(value = ["time"])
        @JvmStatic
        fun setTime(view: TextView, newValue: Long) {
            if (view.text.toString() != newValue.toString()) view.text = newValue.toString()
        }

    }

}
