/*
 * Supplies ViewPager pages for banner images, one page per entry in list, each inflated from the
 * photo item layout. instantiateItem adds the page root to the container and returns that same
 * view as the page key, so isViewFromObject compares the view with the key and destroyItem removes
 * it. Fill list before the pager first asks for pages. Taps on a page are reported through
 * listener as that page's position.
 */
package com.dalralin.bleled.app.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dalralin.bleled.R
import com.dalralin.bleled.data.model.ModelBanner
import com.dalralin.bleled.databinding.ItemPagerPhotoBinding
import com.dalralin.bleled.util.thirdparty.image.ImageLoader

import java.util.ArrayList

class BannerAdapter : PagerAdapter() {

    var list = ArrayList<ModelBanner>()
    var listener : ((Int) -> Unit)? = null

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, object1: Any): Boolean = view == object1

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val b = ItemPagerPhotoBinding.inflate(LayoutInflater.from(container.context))
        container.addView(b.root)

        val model = list[position]
        ImageLoader.loadImage(container.context, b.ivPhoto, R.drawable.bg_default_banner, model.image_url)
        // The position captured when the page was created is what listener receives.
        b.ivPhoto.setOnClickListener {
            listener?.invoke(position)
        }
        return b.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, cObject: Any) {
        container.removeView(cObject as View)
    }
}
