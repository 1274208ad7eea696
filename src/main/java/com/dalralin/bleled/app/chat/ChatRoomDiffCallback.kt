/*
 * Rows match by chat_room_uid. A matched row is rebound when the two items' toJSON strings differ,
 * so any change that shows up in that string counts.
 */
package com.dalralin.bleled.app.chat

import androidx.recyclerview.widget.DiffUtil
import com.dalralin.bleled.data.model.ModelChatRoom

class ChatRoomDiffCallback :
    DiffUtil.ItemCallback<ModelChatRoom>() {

    override fun areItemsTheSame(
        oldItem: ModelChatRoom,
        newItem: ModelChatRoom
    ): Boolean {
        return oldItem.chat_room_uid == newItem.chat_room_uid
    }

    override fun areContentsTheSame(
        oldItem: ModelChatRoom,
        newItem: ModelChatRoom
    ): Boolean {
        return oldItem.toJSON() ==
            newItem.toJSON()
    }
}
