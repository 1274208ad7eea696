/*
 * Tells ListAdapter that two reviews are the same row when their user_review_uid matches, and
 * unchanged when their toJSON strings are equal, so any change in a serialized field triggers a
 * rebind.
 */
package com.dalralin.bleled.app.detail.review

import androidx.recyclerview.widget.DiffUtil
import com.dalralin.bleled.data.model.ModelReview

class ReviewDiffCallback : DiffUtil.ItemCallback<ModelReview>() {
    override fun areItemsTheSame(oldItem: ModelReview, newItem: ModelReview): Boolean {
        return oldItem.user_review_uid == newItem.user_review_uid
    }

    override fun areContentsTheSame(oldItem: ModelReview, newItem: ModelReview): Boolean {
        return oldItem.toJSON() == newItem.toJSON()
    }
}
