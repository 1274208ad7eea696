/*
 * Lists users in a RecyclerView, with changes diffed by UserDiffCallback. Each row binds one
 * ModelUser and reports clicks to the adapter's listener as a position and an action code. The
 * code is 0 for the row itself, 1 for the profile image and 2 for either collect button.
 */
package com.dalralin.bleled.app.mypage.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.databinding.ItemUserCollectBinding

class CollectUserAdapter : ListAdapter<ModelUser, CollectUserAdapter.ViewHolder>(UserDiffCallback()) {

    /**
     * Takes (position, action code), and while it is null every click is ignored.
     */
    var listener: ((Int, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter itself is passed so that clicks read the listener when they happen, which
        // means a listener assigned after binding still takes effect.
        holder.bind(this, position, getItem(position))
    }

    class ViewHolder private constructor(val binding: ItemUserCollectBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every click handler reports the position the row was last laid out at.
         */
        fun bind(adapter: CollectUserAdapter, pos: Int, item: ModelUser) {
            binding.item = item

            binding.ivProfile.setOnClickListener {
                if (adapter.listener != null) adapter.listener!!.invoke(layoutPosition, 1)
            }

            // This button and btnCollect both report code 2, so the listener can tell them apart
            // only through the item at that position.
            binding.btnCollecting.setOnClickListener {
                if (adapter.listener != null) adapter.listener!!.invoke(layoutPosition, 2)
            }

            binding.btnCollect.setOnClickListener {
                if (adapter.listener != null) adapter.listener!!.invoke(layoutPosition, 2)
            }


            binding.root.setOnClickListener {
                if (adapter.listener != null) adapter.listener!!.invoke(layoutPosition, 0)
            }

            // The item binding is applied at once, so a recycled row shows its new user before it
            // is measured.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView attaches the row view itself.
                val binding = ItemUserCollectBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

}
