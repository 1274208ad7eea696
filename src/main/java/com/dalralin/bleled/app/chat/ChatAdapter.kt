/*
 * Shows chat messages in a RecyclerView, choosing one of four data-bound layouts per item: date
 * header, alarm notice, received message or sent message. getItemViewType maps each ModelChat to a
 * type code, onCreateViewHolder inflates the matching binding through ViewHolder.from, and
 * onBindViewHolder hands the item to ViewHolder.bind. Bind also wires taps to the adapter's single
 * listener, which receives the row position and an action code. List updates are diffed through
 * ChatDiffCallback.
 */
package com.dalralin.bleled.app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelChat
import com.dalralin.bleled.databinding.ItemChatDateBinding
import com.dalralin.bleled.databinding.ItemChatTextrecvBinding
import com.dalralin.bleled.databinding.ItemChatTextsendBinding
import com.dalralin.bleled.databinding.ItemChatTransBinding

class ChatAdapter(val myUid: Int) :
    ListAdapter<ModelChat, ChatAdapter.ViewHolder>(ChatDiffCallback()) {

    /**
     * Called with the row's layout position and an action code: 0 row tap, 1 photo tap, 2 long
     * press on text, 3 alarm button, 4 received ivPhoto. While null, taps are ignored.
     */
    var listener: ((Int, Int)->Unit)? = null

    /**
     * 0 date
     * 1 trans
     * 2 recv
     * 3 send
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Enum valueOf throws IllegalArgumentException when item.type is not exactly an
        // EChatMsgType constant name.
        return when(ModelChat.EChatMsgType.valueOf(item.type))
        {
            ModelChat.EChatMsgType.date -> 0
            ModelChat.EChatMsgType.alarm_add, ModelChat.EChatMsgType.alarm_cancel -> 1
            else->{
                // Every type other than date or alarm is a chat message, so myUid decides the
                // side: isSend true gives the sent layout (3), otherwise received (2).
                if(item.isSend(myUid)) 3
                else 2
            }
        }
    }

    class ViewHolder private constructor(val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * from() sets exactly one of these four bindings, and bind() branches on whichever is
         * non-null.
         */
        var dateBinding: ItemChatDateBinding? = null
        var transBinding: ItemChatTransBinding? = null
        var recvChatBinding: ItemChatTextrecvBinding? = null
        var sendChatBinding: ItemChatTextsendBinding? = null

        fun bind(adapter: ChatAdapter, pos:Int, item: ModelChat) {

            if(null != dateBinding)
            {
                dateBinding?.item = item
                dateBinding?.executePendingBindings()
            }
            else if(null != transBinding)
            {
                transBinding?.item = item

                // layoutPosition is read when the tap happens, not at bind time, so it reflects
                // moves made since binding.
                transBinding?.btnAlarm!!.setOnClickListener {
                    adapter.listener?.invoke(layoutPosition,3)
                }

                transBinding?.executePendingBindings()
            }
            else if(null != recvChatBinding)
            {
                recvChatBinding?.item = item
                recvChatBinding?.ivSendPhoto!!.setOnClickListener {
                    adapter.listener?.invoke(layoutPosition,1)
                }
                recvChatBinding?.tvContent?.setOnLongClickListener {
                    adapter.listener?.invoke(layoutPosition,2)
                    // Returning false leaves the long click unconsumed.
                    false
                }
                recvChatBinding?.ivPhoto?.setOnClickListener {
                    adapter.listener?.invoke(layoutPosition,4)
                }
                recvChatBinding?.executePendingBindings()
            }
            else if(null != sendChatBinding)
            {
                sendChatBinding?.item = item
                sendChatBinding?.ivScalePhoto!!.setOnClickListener {
                    adapter.listener?.invoke(layoutPosition,1)
                }
                sendChatBinding?.tvContent?.setOnLongClickListener {
                    adapter.listener?.invoke(layoutPosition,2)
                    false
                }
                sendChatBinding?.executePendingBindings()
            }

            // Set on every holder type after the type-specific listeners, so any row tap reports
            // code 0.
            view.setOnClickListener {
                adapter.listener?.invoke(layoutPosition,0)
            }
        }

        companion object {
            fun from(parent: ViewGroup, type: Int): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val holder: ViewHolder

                // Codes come from getItemViewType, and any code other than 0, 1 or 2 gets the sent
                // layout.
                when (type) {
                    0 -> {
                        val binding =
                            ItemChatDateBinding.inflate(layoutInflater, parent, false)
                        holder = ViewHolder(binding.root)
                        holder.dateBinding = binding
                    }
                    1 -> {
                        val binding =
                            ItemChatTransBinding.inflate(layoutInflater, parent, false)
                        holder = ViewHolder(binding.root)
                        holder.transBinding = binding
                    }
                    2 -> {
                        val binding =
                            ItemChatTextrecvBinding.inflate(layoutInflater, parent, false)
                        holder = ViewHolder(binding.root)
                        holder.recvChatBinding = binding
                    }
                    else -> {
                        val binding =
                            ItemChatTextsendBinding.inflate(layoutInflater, parent, false)
                        holder = ViewHolder(binding.root)
                        holder.sendChatBinding = binding
                    }
                }
                return holder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(this, position, item)
    }
}
