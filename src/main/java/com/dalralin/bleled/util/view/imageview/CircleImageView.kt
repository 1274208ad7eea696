/*
 * Clips an image view to a circle. An outline provider describes the largest circle centred in the
 * view, and clipping to that outline is switched on.
 */
package com.dalralin.bleled.util.view.imageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView clipped to the circle inscribed in its bounds.
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        // The provider reads view.width and view.height each time it is asked, rather than
        // capturing them at construction, when both are still zero.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The side of the square is the shorter dimension, and the offsets centre it along
                // the longer one. For 200x100 this gives size 100, left 50 and top 0, so the oval
                // spans 50..150 by 0..100. An odd difference rounds down: 201x100 still gives left
                // 50.
                val size = minOf(view.width, view.height)
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                outline.setOval(left, top, left + size, top + size)
            }
        }
        // Without this the outline only shapes shadows, and the drawing itself would stay
        // rectangular.
        clipToOutline = true
    }
}
