package com.dalralin.bleled.app.chat

import androidx.recyclerview.widget.DiffUtil
import com.dalralin.bleled.data.model.ModelChat

class ChatDiffCallback : DiffUtil.ItemCallback<ModelChat>() {
    /**
     * Rows match by chat_uid; contents compare the full JSON, so any field change rebinds.
     */
    override fun areItemsTheSame(oldItem: ModelChat, newItem: ModelChat): Boolean = oldItem.chat_uid == newItem.chat_uid

    override fun areContentsTheSame(oldItem: ModelChat, newItem: ModelChat): Boolean = oldItem.toJSON() == newItem.toJSON()
}
