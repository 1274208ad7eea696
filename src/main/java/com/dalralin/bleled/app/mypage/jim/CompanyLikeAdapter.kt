/*
 * Shows companies in a RecyclerView and diffs each submitted list with CompanyDiffCallback. Each
 * row binds one company through data binding. Taps on the row or on its heart icon go to the
 * adapter's shared listener, with the row position and a type code.
 */
package com.dalralin.bleled.app.mypage.jim

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalralin.bleled.data.model.ModelCompany
import com.dalralin.bleled.databinding.ItemCompanyLikeBinding

class CompanyLikeAdapter : ListAdapter<ModelCompany, CompanyLikeAdapter.ViewHolder>(CompanyDiffCallback()) {

    // Second argument: 1 when the heart icon is clicked, 0 when the item itself is clicked
    var listener: ((pos: Int, type: Int) -> Unit)? = null

    class ViewHolder private constructor(val binding: ItemCompanyLikeBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflates without attaching to the parent, because RecyclerView attaches rows
                // itself.
                val binding = ItemCompanyLikeBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        /**
         * Listeners report the position the row was last laid out at, which a removal above it
         * shifts without a new bind.
         */
        fun bind(adapter: CompanyLikeAdapter, pos: Int, item: ModelCompany) {
            binding.item = item
            // Both handlers are replaced on every bind, so a recycled holder keeps no handler from
            // an earlier row. Each handler reads the listener only when tapped, so setting it
            // later still takes effect.
            binding.ivHeart.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    adapter.listener?.invoke(layoutPosition, 1)
                }
            })
            binding.root.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    adapter.listener?.invoke(layoutPosition, 0)
                }
            })


            // Applies the new item at once, so the row shows it before it is measured.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, getItem(position))
    }
}
