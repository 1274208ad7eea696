/*
 * Lists categories in a RecyclerView and binds each row to its item through data binding. A tap on
 * a row is passed to listener as that row's adapter position, and listener alone decides what the
 * tap changes.
 */
package com.dalralin.bleled.app.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.databinding.ItemFilterBinding

import java.util.ArrayList

class FilterAdapter : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    var list = ArrayList<ModelCategory>()
    var listener : ((Int) -> Unit)? = null

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this@FilterAdapter, position, list[position])
    }


    class ViewHolder private constructor(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter: FilterAdapter, pos: Int, item: ModelCategory) {
            binding.item = item

            // The position captured at bind time is what listener receives. The listener itself is
            // looked up only at tap time, so it may be assigned after rows are bound.
            binding.root.setOnClickListener {
                adapter.listener?.invoke(pos)
            }

            // Applies the new item now instead of on the next frame, so a reused row does not
            // briefly show old data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemFilterBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }

}
