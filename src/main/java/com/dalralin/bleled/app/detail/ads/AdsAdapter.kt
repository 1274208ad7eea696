/*
 * Shows ModelAds rows in a RecyclerView, and AdsDiffCallback decides which rows change when a new
 * list is submitted. Each row binds its ad. A tap on the row, or on its heart icon when like is
 * true, reaches the listener with the row's position and a code.
 */
package com.dalralin.bleled.app.detail.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.databinding.ItemAdsBinding

class AdsAdapter : ListAdapter<ModelAds, AdsAdapter.ViewHolder>(
        AdsDiffCallback()
) {

    // invoked with (position, 0) for an item click and (position, 1) for a heart click
    var listener:((Int,Int)->Unit)?=null
    /**
     * Read only while a row binds, so changing it affects only rows bound afterwards.
     */
    var like=false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(this,position,item)
    }

    class ViewHolder private constructor(val binding: ItemAdsBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter: AdsAdapter, pos:Int, item: ModelAds) {
            binding.item = item

            // Hidden first because holders are recycled: a row once bound with like true would
            // otherwise keep a visible heart after like turns false.
            binding.ivHeart.visibility=View.GONE
            if(adapter.like){
                binding.ivHeart.visibility=View.VISIBLE
                binding.ivHeart.setOnClickListener {
                    adapter.listener?.let { it(layoutPosition,1) }
                }
            }

            // The position is the one the row was last laid out at, so it follows rows that move
            // without a rebind.
            binding.root.setOnClickListener {
                adapter.listener?.let { it(layoutPosition,0) }
            }

            // Applies the new item at once rather than on the next frame, so a recycled row does
            // not briefly show the previous ad.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemAdsBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
