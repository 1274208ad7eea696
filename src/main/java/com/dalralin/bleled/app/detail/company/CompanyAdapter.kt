/*
 * Shows company items as data-bound rows in a RecyclerView and reports row taps as a position
 * callback. The list is diffed by CompanyDiffCallback. onCreateViewHolder inflates a row through
 * ViewHolder.from. onBindViewHolder passes the item and the adapter to the holder, which binds the
 * item and routes taps to the adapter's listener.
 */
package com.dalralin.bleled.app.detail.company

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalralin.bleled.data.model.ModelCompany
import com.dalralin.bleled.databinding.ItemCompanyBinding

class CompanyAdapter : ListAdapter<ModelCompany, CompanyAdapter.ViewHolder>(CompanyDiffCallback()) {
    /**
     * Receives the adapter position of a tapped row. While it is null, taps are ignored.
     */
    var listener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(this, position, item)
    }

    class ViewHolder private constructor(val binding: ItemCompanyBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(adapter: CompanyAdapter, pos: Int, item: ModelCompany) {
            binding.setItem(item)
            // The listener is read at click time, so one set after binding still gets taps; the
            // position passed is the one the row was last laid out at.
            binding.getRoot().setOnClickListener {
                adapter.listener?.invoke(layoutPosition)
            }
            // Applies the new item at once, so a recycled row is never drawn with the previous
            // item's data until the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.getContext())
                val binding = ItemCompanyBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
