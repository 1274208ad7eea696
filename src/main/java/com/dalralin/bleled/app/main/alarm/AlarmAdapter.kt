/*
 * Shows ModelAlarm items in a RecyclerView, with a keyword row layout for keyword alarms and a
 * plain alarm row for the rest. getItemViewType picks the type per item, ViewHolder.from inflates
 * the matching binding, and bind fills it and wires clicks that report back through the adapter's
 * clickListener. The adapter-wide deleteMode flag decides, at bind time, whether each row shows
 * its delete button.
 */
package com.dalralin.bleled.app.main.alarm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelAlarm
import com.dalralin.bleled.databinding.ItemAlarmBinding
import com.dalralin.bleled.databinding.ItemKeywordBinding

class AlarmAdapter : ListAdapter<ModelAlarm, AlarmAdapter.ViewHolder>(AlarmDiffCallback()) {
    /**
     * Each holder carries exactly one non-null binding, set by from according to the view type.
     */
    class ViewHolder private constructor(
        val view: View
        ) : RecyclerView.ViewHolder(view) {
        var alarmBinding: ItemAlarmBinding? = null
        var keywordBinding: ItemKeywordBinding? = null

        // click type passed to the listener: 0 = item body, 1 = delete button
        fun bind(adapter: AlarmAdapter, pos: Int, item: ModelAlarm) {
            // A null alarmBinding means the holder was inflated as a keyword row, which the else
            // branch handles.
            if (alarmBinding != null) {
                alarmBinding?.item = item
                if (adapter.deleteMode) {
                    alarmBinding?.ibDel?.visibility = View.VISIBLE
                } else {
                    alarmBinding?.ibDel?.visibility = View.GONE
                }

                // The listeners read the position the row was last laid out at, which a removal above
                // it shifts without a new bind.
                alarmBinding?.ibDel?.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View) {
                        adapter.clickListener?.invoke(layoutPosition, 1)
                    }

                })

                // Applies the new item at once so a recycled row is not drawn with the previous
                // item's data for a frame.
                alarmBinding?.executePendingBindings()
            } else {
                keywordBinding?.item = item
                if (adapter.deleteMode) {
                    keywordBinding?.ibDel?.visibility = View.VISIBLE
                } else {
                    keywordBinding?.ibDel?.visibility = View.GONE
                }

                keywordBinding?.ibDel?.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View) {
                        adapter.clickListener?.invoke(layoutPosition, 1)
                    }

                })

                keywordBinding?.executePendingBindings()
            }

            view.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    adapter.clickListener?.invoke(layoutPosition, 0)
                }

            })
        }

        companion object {
            /**
             * Type 1 is the keyword view type from getItemViewType; 0 and any other value get the
             * alarm row.
             */
            fun from(parent: ViewGroup, type: Int): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val holder: ViewHolder
                if (type == 1) {
                    val binding =  ItemKeywordBinding.inflate(layoutInflater, parent, false)
                    holder = ViewHolder(binding.root)
                    holder.keywordBinding = binding
                } else {
                    val binding = ItemAlarmBinding.inflate(layoutInflater, parent, false)
                    holder = ViewHolder(binding.root)
                    holder.alarmBinding = binding
                }

                return holder
            }
        }
    }

    /**
     * Receives the row's layout position and the click type; while null, clicks do nothing.
     */
    var clickListener: ((Int, Int) -> Unit)? = null
    /**
     * A plain field with no notify call: rows already on screen keep their delete button state
     * until they are next bound.
     */
    var deleteMode: Boolean = false

    /**
     * Example: an item whose isKeyword() is true gets type 1 and an ItemKeywordBinding row; every
     * other item gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        if (data.isKeyword()) {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(this, position, data)
    }


}
