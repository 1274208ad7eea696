/*
 * Makes an image view's measured height follow its measured width: the normal measurement runs
 * first, then the height is replaced by the width times a fixed ratio.
 */
package com.dalralin.bleled.util.view.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose height follows its width: height = width * ratio (1 = square).
 */
class AspectRatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * This is a private val fixed at 1, so the view always measures square.
     */
    private val ratio = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs the normal measurement first so that measuredWidth reflects the width spec and the
        // drawable; the height it computes is then thrown away.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // The height spec is ignored, and toInt truncates: a measured width of 300 gives a height
        // of 300.
        setMeasuredDimension(width, (width * ratio).toInt())
    }
}
