package com.dalralin.bleled.app.main.alarm

import androidx.recyclerview.widget.DiffUtil
import com.dalralin.bleled.data.model.ModelAlarm

class AlarmDiffCallback : DiffUtil.ItemCallback<ModelAlarm>() {
    /**
     * Rows match by user_feed_uid; contents compare the full JSON, so any field change rebinds.
     */
    override fun areItemsTheSame(oldItem: ModelAlarm, newItem: ModelAlarm): Boolean = oldItem.user_feed_uid == newItem.user_feed_uid

    override fun areContentsTheSame(oldItem: ModelAlarm, newItem: ModelAlarm): Boolean = oldItem.toJSON() == newItem.toJSON()
}
