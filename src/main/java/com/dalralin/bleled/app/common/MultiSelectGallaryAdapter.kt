/*
 * Feeds a RecyclerView of Gallary items, where each row is a data-bound item view and row 0 is a
 * special entry whose image and count views are hidden. Callers fill list and set listener. A row
 * tap reports its adapter position through listener, and selectedImageList later gathers the
 * selected rows, ordered by num.
 */
package com.dalralin.bleled.app.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.databinding.ItemMultiSelectGallaryBinding
import com.dalralin.bleled.util.feature.gallary.Gallary

class MultiSelectGallaryAdapter() : RecyclerView.Adapter<MultiSelectGallaryAdapter.ViewHolder>() {

    var list = ArrayList<Gallary>()

    var listener: ((pos: Int) -> Unit)? = null

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(this, position, item)
    }

    /**
     * Skips index 0 and returns the selected items sorted by ascending num. For example, selected
     * rows with num 3, 1 and 2 come back in the order 1, 2, 3. Every selected item must carry a
     * non-null num.
     */
    val selectedImageList: ArrayList<Gallary> get() {
        val selectedList = ArrayList<Gallary>()

        for (i in 0 until list.size) {

            if (i == 0) continue

            if (list[i].isIs_select == true) {
                selectedList.add(list[i])
            }
        }

        selectedList.sortWith(Comparator { o1, o2 -> o1.num!! - o2.num!! })

        return selectedList
    }

    class ViewHolder private constructor(val binding: ItemMultiSelectGallaryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter: MultiSelectGallaryAdapter, pos: Int, item: Gallary) {

            binding.item = item

            if (pos == 0) {
                binding.ivGallary.visibility = View.GONE
                binding.tvCnt.visibility = View.GONE
            } else {
                binding.ivGallary.visibility = View.VISIBLE
                binding.tvCnt.visibility = View.VISIBLE
            }

            // The listener gets pos as captured when this row was bound; the position is not read
            // again at tap time.
            binding.root.setOnClickListener {
                adapter.listener?.let { clickLister ->
                    clickLister(pos)
                }
            }

            // Applies the new item to the views at once instead of on the next frame, so the
            // recycled row is drawn with this item's data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemMultiSelectGallaryBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
