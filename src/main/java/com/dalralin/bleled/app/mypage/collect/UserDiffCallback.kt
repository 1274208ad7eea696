/*
 * Tells DiffUtil that users are the same item when user_uid matches, and unchanged when both
 * serialize to equal JSON.
 */
package com.dalralin.bleled.app.mypage.collect

import androidx.recyclerview.widget.DiffUtil
import com.dalralin.bleled.data.model.ModelUser

class UserDiffCallback : DiffUtil.ItemCallback<ModelUser>() {
    override fun areItemsTheSame(oldItem: ModelUser, newItem: ModelUser): Boolean = oldItem.user_uid == newItem.user_uid

    /**
     * Any field that changes the toJSON output marks the row as changed.
     */
    override fun areContentsTheSame(oldItem: ModelUser, newItem: ModelUser): Boolean = oldItem.toJSON() == newItem.toJSON()
}
