package com.dalralin.bleled.app.mypage.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.app.mypage.collect.UserDiffCallback
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.databinding.ItemUserBlockBinding

class BlockUserAdapter : ListAdapter<ModelUser, BlockUserAdapter.ViewHolder>(UserDiffCallback()) {

    // (position, action): 0 opens the profile, 1 toggles the block
    var listener : ((Int, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlockUserAdapter.ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: BlockUserAdapter.ViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(this@BlockUserAdapter, position, it)
        }
    }

    class ViewHolder private constructor(val binding: ItemUserBlockBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener gets the position the row was last laid out at, which the activity uses to
         * index currentList; a row that moves without a new bind reports where it is now.
         */
        fun bind(adapter : BlockUserAdapter, pos : Int, item : ModelUser) {
            binding.item = item
            // Both buttons send the same action 1. The activity does not tell them apart.
            binding.btnStop.setOnClickListener {
                adapter.listener?.invoke(layoutPosition, 1)
            }
            binding.btnUnstop.setOnClickListener {
                adapter.listener?.invoke(layoutPosition, 1)
            }
            binding.root.setOnClickListener {
                adapter.listener?.invoke(layoutPosition, 0)
            }
            // Applies the item to the views now rather than on the next frame, before the row is
            // measured.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemUserBlockBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
