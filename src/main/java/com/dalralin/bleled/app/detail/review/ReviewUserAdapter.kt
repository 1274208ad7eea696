/*
 * Shows a list of ModelUser rows in a RecyclerView, one data-bound item layout per row, and
 * reports a tapped row's position to an optional listener. The public list is read directly by
 * getItemCount and onBindViewHolder, so whoever changes it must also notify the adapter.
 */
package com.dalralin.bleled.app.detail.review

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.databinding.ItemUserChatBinding

class ReviewUserAdapter : RecyclerView.Adapter<ReviewUserAdapter.ViewHolder>() {
    var list = arrayListOf<ModelUser>()
    var listener: ((Int) -> Unit)? = null

    class ViewHolder private constructor(val binding: ItemUserChatBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemUserChatBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }

        /**
         * The click lambda keeps the position from bind time, but it reads adapter.listener only
         * when tapped, so a listener set after binding still receives clicks.
         */
        fun bind(adapter: ReviewUserAdapter, pos: Int, item: ModelUser) {
            binding.item = item
            binding.root.setOnClickListener {
                adapter.listener?.invoke(pos)
            }
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(this, position, item)
    }
}
