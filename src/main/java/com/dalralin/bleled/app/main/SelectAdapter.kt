/*
 * Shows a list of strings as tappable rows and reports the tapped row's index through listener.
 * Callers fill list and set listener directly, then notify the adapter themselves, because
 * assigning list does not redraw anything.
 */
package com.dalralin.bleled.app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.databinding.ItemSelectBinding

/**
 * 选择适配器
 *
 * @constructor 创建 [SelectAdapter]
 */
class SelectAdapter : RecyclerView.Adapter<SelectAdapter.ViewHolder>() {

    /**
     * This list is read on every count and bind, so replacing or changing it must be followed by a
     * notify call.
     */
    var list = ArrayList<String>()
    var listener: ((pos: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, list[position])
    }

    class ViewHolder private constructor(val binding: ItemSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(adapter: SelectAdapter, pos: Int, item: String) {

            binding.tvTitle.text = item

            // A tap reports the index captured when the row was bound, so rows must be rebound
            // after the list changes to report current indices.
            binding.root.setOnClickListener {
                adapter.listener?.invoke(pos)
            }

            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSelectBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

    }


}
