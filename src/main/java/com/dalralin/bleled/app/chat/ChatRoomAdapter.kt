/*
 * Binds ModelChatRoom items into data-bound item_chat_room rows, and ChatRoomDiffCallback decides
 * which rows change when a new list is submitted. Each holder passes taps back through the
 * adapter's listener with the row's layout position. The fragment turns that position into an item
 * through getCurrentList.
 */
package com.dalralin.bleled.app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelChatRoom
import com.dalralin.bleled.databinding.ItemChatRoomBinding

class ChatRoomAdapter :
    ListAdapter<ModelChatRoom, ChatRoomAdapter.ViewHolder>(ChatRoomDiffCallback()) {
    // (position, type): type 1 = profile image, 0 = row
    var listener: ((Int, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // The adapter is passed in so the click handlers read its listener at tap time, not at
        // bind time.
        holder.bind(this, position, item)
    }

    class ViewHolder private constructor(
        val binding: ItemChatRoomBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            adapter: ChatRoomAdapter,
            pos: Int,
            item: ModelChatRoom
        ) {
            binding.item = item
            // The position is the one the row was last laid out at, not the one it was bound at.
            binding.ivProfile.setOnClickListener { adapter.listener?.invoke(layoutPosition,1) }
            binding.root.setOnClickListener { 
                adapter.listener?.let {
                    it.invoke(layoutPosition,0)
                    // Only when a listener is set does a row tap zero the item's unread count, and
                    // notifyChange makes the bound views show the new count.
                    item.unread_cnt = 0
                    item.notifyChange()
                }
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemChatRoomBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
