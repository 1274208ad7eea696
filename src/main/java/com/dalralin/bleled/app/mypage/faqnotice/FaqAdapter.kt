/*
 * Binds ModelFaq items into ItemFaqBinding rows and reports taps by row position through listener.
 * The owner fills list directly and must call a notify method itself, because the adapter keeps no
 * copy.
 */
package com.dalralin.bleled.app.mypage.faqnotice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelFaq
import com.dalralin.bleled.databinding.ItemFaqBinding

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {
    var list: ArrayList<ModelFaq> = arrayListOf()
    var listener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, list[position])
    }

    class ViewHolder private constructor(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            adapter: FaqAdapter,
            pos: Int,
            item: ModelFaq
        ) {
            binding.item = item
            // Uses the position captured at bind time, which stays right because the owner redraws
            // all rows with notifyDataSetChanged after each change.
            binding.root.setOnClickListener {
                adapter.listener?.invoke(pos)
            }
            // Applies the new item at once rather than on the next frame, so a recycled row does
            // not briefly show old data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = ItemFaqBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
