/*
 * Shows products in a grid from a plain list that callers replace or edit directly, with no
 * diffing, so callers must notify the adapter themselves after changing it. A tap on a cell passes
 * a position to listener.
 */
package com.dalralin.bleled.app.detail.product

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.databinding.ItemPdtGridBinding

import java.util.ArrayList

class PdtGridAdapter: RecyclerView.Adapter<PdtGridAdapter.ViewHolder>() {

    /**
     * Indexed by position in onBindViewHolder, and its size is the item count.
     */
    var list: ArrayList<ModelPdt> = ArrayList()
    var listener: ((pos:Int)->Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(this, position, item)
    }

    class ViewHolder private constructor(val binding: ItemPdtGridBinding)
        : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPdtGridBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        /**
         * The click handler captures pos from this bind, so it reports the position the cell had
         * when it was last bound.
         */
        fun bind(adapter: PdtGridAdapter, pos:Int, item: ModelPdt) {

            binding.item = item
            binding.root.setOnClickListener {
                adapter.listener?.invoke(pos)
            }
            binding.executePendingBindings()
        }
    }
}
