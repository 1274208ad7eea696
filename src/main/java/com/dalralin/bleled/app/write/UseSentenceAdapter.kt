/*
 * Lists sentences one per row and reports taps to listener as (position, action), with 0 for a row
 * tap and 1 for the delete icon. The caller owns list and handles both actions, and changes show
 * only after the caller notifies the adapter.
 */
package com.dalralin.bleled.app.write

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.databinding.ItemUseSentenceBinding

class UseSentenceAdapter: RecyclerView.Adapter<UseSentenceAdapter.ViewHolder>() {
    var listener: ((Int, Int) -> Unit)? = null
    var list: ArrayList<UseSentence> = arrayListOf()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, list[position])
    }

    class ViewHolder private constructor(val binding: ItemUseSentenceBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemUseSentenceBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }

        fun bind(adapter: UseSentenceAdapter, pos: Int, item: UseSentence) {
            // Only the text is shown; type is not read here.
            binding.tvTitle.text = item.sentence
            // pos is captured at bind time, and listener is read when clicked, so it may be set
            // later.
            binding.ivDel.setOnClickListener { adapter.listener?.invoke(pos, 1) }

            binding.root.setOnClickListener { adapter.listener?.invoke(pos, 0) }

            // Applies the data binding now instead of on the next frame, so the row is sized with
            // its text.
            binding.executePendingBindings()
        }
    }
}
