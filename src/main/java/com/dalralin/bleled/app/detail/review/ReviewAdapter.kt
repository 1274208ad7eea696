/*
 * Shows a plain list of reviews in a RecyclerView. The adapter reads items straight from its
 * mutable list, and each ViewHolder binds one item to the item_review data binding and forwards
 * row taps to the adapter's optional listener with the row index.
 */
package com.dalralin.bleled.app.detail.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelReview
import com.dalralin.bleled.databinding.ItemReviewBinding

class ReviewAdapter : RecyclerView.Adapter<ReviewAdapter.ViewHolder>() {

    /**
     * Callers replace or change this list themselves. Nothing here calls a notify method, so
     * changes appear only after the caller notifies the adapter.
     */
    var list = arrayListOf<ModelReview>()

    var listener: ((pos : Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(
            parent
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(this, position, item)
    }

    class ViewHolder private constructor(val binding : ItemReviewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter : ReviewAdapter, pos : Int, item : ModelReview) {
            binding.item = item

            // The position passed in at bind time is captured by this lambda, so a tap reports
            // that index.
            binding.root.setOnClickListener {
                if (adapter.listener != null) {
                    adapter.listener!!(pos)
                }
            }

            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemReviewBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(
                    binding
                )
            }
        }
    }
}
