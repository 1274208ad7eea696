/*
 * Shows a list of image strings in a ViewPager with a page indicator, starting at a given page.
 * binding is assigned by onCreateView during the superclass constructor, so the init block can
 * wire adapter, indicator and back button; both back paths go through onBackPressed, so
 * listener.onBack runs before the dialog closes.
 */
package com.dalralin.bleled.util.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalralin.bleled.R
import com.dalralin.bleled.databinding.DialogPhotoPagerBinding
import com.dalralin.bleled.databinding.ItemPagerPhotoZoomBinding
import com.dalralin.bleled.util.arch.base.BaseDialog
import com.dalralin.bleled.util.thirdparty.image.ImageLoader

/**
 * Full-screen pager over images (urls or local uri strings), opened at position. The back button
 * and the Back key call listener.onBack() and close the dialog.
 */
class PhotoPagerDialog(
    context: Context,
    val images: List<String>,
    val position: Int,
    var listener: OnClickListener?
) : BaseDialog(context) {

    interface OnClickListener {
        fun onBack()
    }

    private lateinit var binding: DialogPhotoPagerBinding

    init {
        binding.vpPager.adapter = PhotoAdapter(images)
        binding.indicator.setViewPager(binding.vpPager)
        // Set after the adapter is attached so the page is checked against its count; ViewPager
        // clamps an out-of-range position to the first or last page.
        binding.vpPager.currentItem = position
        binding.ibBack.setOnClickListener { onBackPressed() }
    }

    override fun onCreateView() {
        binding = DialogPhotoPagerBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        listener?.onBack()
        super.onBackPressed()
    }

    /**
     * Each page is keyed by its inflated root view.
     */
    private class PhotoAdapter(val images: List<String>) : PagerAdapter() {
        override fun getCount(): Int = images.size

        /**
         * instantiateItem returns the page's root view as its key, so an identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val b = ItemPagerPhotoZoomBinding.inflate(LayoutInflater.from(container.context), container, false)
            container.addView(b.root)
            ImageLoader.loadImage(container.context, b.ivPhoto, R.drawable.xml_bg_default_img, images[position])
            return b.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the view returned as the key; a page that comes back is inflated and its
            // image loaded again.
            container.removeView(obj as View)
        }
    }
}
