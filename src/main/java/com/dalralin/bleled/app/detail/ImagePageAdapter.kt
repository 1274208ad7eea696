package com.dalralin.bleled.app.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dalralin.bleled.R
import com.dalralin.bleled.databinding.ItemPagerPhotoBinding
import com.dalralin.bleled.util.thirdparty.image.ImageLoader

import java.util.ArrayList

/**
 * Pager over image urls, in the manner of BannerAdapter. Each page is keyed by its inflated root
 * view, so instantiateItem, isViewFromObject and destroyItem must agree on that object.
 */
class ImagePageAdapter : PagerAdapter() {

    var list = ArrayList<String>()
    private var listener: ((Int) -> Unit)? = null

    /**
     * The listener gets the tapped page position, an index into list.
     */
    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, object1: Any): Boolean = view == object1

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val b = ItemPagerPhotoBinding.inflate(LayoutInflater.from(container.context))
        container.addView(b.root)

        ImageLoader.loadImage(container.context, b.ivPhoto, R.drawable.xml_bg_default_img, list[position])
        b.ivPhoto.setOnClickListener {
            listener?.invoke(position)
        }
        return b.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, cObject: Any) {
        container.removeView(cObject as View)
    }
}
