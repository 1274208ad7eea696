/*
 * Tells ListAdapter that two products are the same row when product_uid matches, and that the row
 * needs rebinding whenever their toJSON strings differ.
 */
package com.dalralin.bleled.app.detail.product

import androidx.recyclerview.widget.DiffUtil

import com.dalralin.bleled.data.model.ModelPdt

class PdtDiffCallback: DiffUtil.ItemCallback<ModelPdt>() {
    override fun areItemsTheSame(oldItem: ModelPdt, newItem: ModelPdt): Boolean {
        return oldItem.product_uid == newItem.product_uid
    }

    override fun areContentsTheSame(oldItem: ModelPdt, newItem: ModelPdt): Boolean {
        return oldItem.toJSON() == newItem.toJSON()
    }
}
