/*
 * Shows picked photos where position 0 is a header slot with the count and limit, and each later
 * slot shows one image with a remove button. Taps go to listener as (position, action), with 0 for
 * a row tap and 1 for remove. The caller owns list and handles both actions; keeping an entry at
 * index 0 keeps the count right.
 */
package com.dalralin.bleled.app.write

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.databinding.ItemPhotoAddBinding
import com.dalralin.bleled.util.thirdparty.image.ImageLoader

/**
 * maxCnt is only displayed as "/maxCnt"; nothing here stops list from growing past it.
 */
class ImageAddAdapter(
    var maxCnt: Int = 10 // 최대 사진 개수
): RecyclerView.Adapter<ImageAddAdapter.ViewHolder>() {
    /**
     * Read at click time, so it can be set after binding; action 0 is a row tap, 1 is remove.
     */
    var listener: ((Int, Int) -> Unit)? = null
    var list: ArrayList<ImageData> = arrayListOf()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, list[position])
    }

    class ViewHolder private constructor(val binding: ItemPhotoAddBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPhotoAddBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }

        fun bind(adapter: ImageAddAdapter, pos: Int, item: ImageData) {
            if (pos == 0) {
                binding.btnRemove.visibility = View.INVISIBLE
                binding.cardView.visibility = View.GONE
                // Index 0 is not counted: with four entries the text is "3".
                binding.tvCnt.text = "${adapter.list.size-1}"
                binding.tvMaxCnt.text = "/${adapter.maxCnt}"

            } else {
                binding.btnRemove.visibility = View.VISIBLE
                binding.cardView.visibility = View.VISIBLE

                // Server images go through ImageLoader as a string; local ones are set straight
                // from the Uri.
                if (item.isUrl) {
                    ImageLoader.loadImage(binding.ivPhoto.context,
                        binding.ivPhoto, 0, item.url?.toString())
                } else {
                    binding.ivPhoto.setImageURI(item.url)
                }

                // pos is fixed at bind time, so it is only current while the list matches this
                // bind.
                binding.btnRemove.setOnClickListener { adapter.listener?.invoke(pos, 1) }
            }

            binding.root.setOnClickListener { adapter.listener?.invoke(pos, 0) }

            binding.executePendingBindings()
        }
    }
}
