/*
 * Shows a list of ModelPdt rows through data binding, with ListAdapter and PdtDiffCallback working
 * out which rows change when a new list is submitted. Each row reports taps through listener, and
 * the heart icon is shown and can be tapped only while like is true.
 */
package com.dalralin.bleled.app.detail.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.databinding.ItemPdtBinding

class PdtAdapter: ListAdapter<ModelPdt, PdtAdapter.ViewHolder>(PdtDiffCallback()) {

    /**
     * Read only inside bind, so changing it reaches a row only when that row is bound again.
     */
    var like: Boolean = false
    /**
     * Receives the row's laid-out position and a button code: 0 for a tap on the row, 1 for a tap
     * on the heart.
     */
    var listener: ((pos:Int, button:Int)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(this, position, item)
    }

    class ViewHolder private constructor(val binding: ItemPdtBinding)
        : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPdtBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        /**
         * The heart is hidden first because holders are reused, so a row last bound while like was
         * true would otherwise keep it visible. Clicks report layoutPosition at tap time instead
         * of the pos captured here.
         */
        fun bind(adapter:PdtAdapter, pos:Int, item: ModelPdt) {

            binding.item = item
            binding.ivHeart.visibility = View.GONE
            if (adapter.like) {
                binding.ivHeart.visibility = View.VISIBLE
                binding.ivHeart.setOnClickListener {
                    adapter.listener?.invoke(layoutPosition, 1)
                }
            }

            binding.root.setOnClickListener{
                adapter.listener?.invoke(layoutPosition, 0)
            }
            binding.executePendingBindings()
        }
    }
}
