package com.dalralin.bleled.util.thirdparty.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageLoader {
    /**
     * Loads url into imageView with Glide; drawable shows while loading, on error and when url is
     * null or empty (0 = none).
     */
    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView, @DrawableRes drawable: Int, url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(context).clear(imageView)
            imageView.setImageResource(drawable)
            return
        }
        Glide.with(context)
            .load(url)
            .placeholder(drawable)
            .error(drawable)
            .into(imageView)
    }
}
