/*
 * Lists SelectCheckData rows, showing each title with a check image whose selected state mirrors
 * the item. The owner sets list and listener. Assigning list does not notify the view, so the
 * owner calls notifyDataSetChanged afterwards, as SelectCheckDialog does. A row tap reports its
 * position to listener.
 */
package com.dalralin.bleled.app.mypage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.databinding.ItemSelectCheckBinding

class SelectCheckAdapter: RecyclerView.Adapter<SelectCheckAdapter.ViewHolder>() {
    var list: ArrayList<SelectCheckData> = arrayListOf()
    var listener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, list[position])
    }

    class ViewHolder private constructor(val binding: ItemSelectCheckBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter: SelectCheckAdapter, pos: Int, item: SelectCheckData) {
            binding.tvTitle.text = item.title
            binding.ivCheck.isSelected = item.selected
            binding.root.setOnClickListener {
                // Reports the position captured when the row was bound; with a null listener a tap
                // does nothing.
                adapter.listener?.invoke(pos)
            }

            // Applies the binding changes now rather than on the next frame, so a recycled row
            // shows the right title and check before it is drawn.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemSelectCheckBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )

                return ViewHolder(binding)
            }
        }
    }
}
