/*
 * Binds ModelNotice items to data-bound rows and reports row taps to the owner as positions. The
 * list is read by position, so whoever changes it must notify the adapter.
 */
package com.dalralin.bleled.app.mypage.faqnotice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelNotice
import com.dalralin.bleled.databinding.ItemNoticeBinding

class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.ViewHolder>() {
    /**
     * When this is null, taps are ignored.
     */
    var listener: ((Int) -> Unit)? = null

    var list = ArrayList<ModelNotice>()
        set(value) {
            field = value
        }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, list[position])
    }

    class ViewHolder private constructor(val binding: ItemNoticeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * pos is captured at bind time, so a tap reports the position from the last bind. A full
         * notify after list changes keeps it current.
         */
        fun bind(adapter: NoticeAdapter, pos: Int, item: ModelNotice) {
            binding.item = item

            binding.root.setOnClickListener {
                adapter.listener?.invoke(pos)
            }

            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemNoticeBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
