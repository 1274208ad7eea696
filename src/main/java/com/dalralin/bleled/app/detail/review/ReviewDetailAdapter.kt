/*
 * Lists reviews through a ListAdapter whose diffing comes from ReviewDiffCallback, and each holder
 * decides whether the current user may remove its row. Taps reach the adapter's listener with the
 * row position and an action code: 0 for a tap on the row and 1 for the remove button.
 */
package com.dalralin.bleled.app.detail.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelReview
import com.dalralin.bleled.databinding.ItemReviewDetailBinding

class ReviewDetailAdapter(var viewModel: ReviewViewModel) :
    ListAdapter<ModelReview, ReviewDetailAdapter.ViewHolder>(ReviewDiffCallback()) {

    var listener : ((pos : Int, type: Int) -> Unit) ? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(
            parent
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(this, position, item)
    }

    class ViewHolder private constructor(val binding: ItemReviewDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter : ReviewDetailAdapter, pos : Int, item : ModelReview) {
            binding.item = item

            // The remove button shows only when a user is loaded and that user's uid, turned into
            // a string, equals the review's user_uid. When no user is loaded, the button stays
            // hidden.
            if (adapter.viewModel.userLiveData.value != null) {
                if ("${adapter.viewModel.userLiveData.value!!.user_info.user_uid}" == item.user_uid) {
                    binding.btnRemove.visibility = View.VISIBLE
                } else {
                    binding.btnRemove.visibility = View.GONE
                }
            } else {
                binding.btnRemove.visibility = View.GONE
            }

            binding.btnRemove.setOnClickListener {
                if (adapter.listener != null) {
                    // layoutPosition is read at click time, so the index reflects the row's
                    // current place in the list, not the position given at bind time.
                    adapter.listener!!(layoutPosition, 1)
                }
            }

            binding.root.setOnClickListener {
                if (adapter.listener != null) {
                    adapter.listener!!(layoutPosition, 0)
                }
            }

            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemReviewDetailBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(
                    binding
                )
            }
        }
    }
}
