/*
 * Tells ListAdapter when two ads are the same row and when that row must be bound again.
 */
package com.dalralin.bleled.app.detail.ads

import androidx.recyclerview.widget.DiffUtil

import com.dalralin.bleled.data.model.ModelAds

class AdsDiffCallback : DiffUtil.ItemCallback<ModelAds>() {
    override fun areItemsTheSame(oldItem: ModelAds, newItem: ModelAds): Boolean {
        return oldItem.ad_uid == newItem.ad_uid
    }

    override fun areContentsTheSame(oldItem: ModelAds, newItem: ModelAds): Boolean {
        // Rows match by ad_uid, and a row is bound again when any part of its toJSON text differs.
        return oldItem.toJSON() == newItem.toJSON()
    }
}
