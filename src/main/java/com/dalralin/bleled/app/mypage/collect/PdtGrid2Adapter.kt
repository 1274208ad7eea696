/*
 * Shows ModelPdt items in a RecyclerView grid, with PdtDiffCallback working out row changes when a
 * new list is submitted. Each row inflates ItemPdtGrid2Binding, binds the product and fills the
 * category label from the view model's category lookup in its current language. Row taps go to the
 * optional listener with the holder's current position.
 */
package com.dalralin.bleled.app.mypage.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.app.detail.product.PdtDiffCallback
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.databinding.ItemPdtGrid2Binding

class PdtGrid2Adapter(var viewModel: CollectViewModel) : ListAdapter<ModelPdt, PdtGrid2Adapter.ViewHolder>(PdtDiffCallback()) {

    /**
     * Called with the tapped row's layout position; while null, taps do nothing.
     */
    var listener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(this, pos, getItem(pos))
    }


    class ViewHolder private constructor(val binding: ItemPdtGrid2Binding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemPdtGrid2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(adapter: PdtGrid2Adapter, pos: Int, item: ModelPdt) {
            binding.item = item
            // The product's category uid is looked up as a string key; if no category is found,
            // the label text is set to null.
            val category = adapter.viewModel.getCategory(ModelCategory.ECategoryType.pdt, item.category_product_uid.toString())
            binding.tvCategory.text = category?.getName(adapter.viewModel.lang)
            binding.root.setOnClickListener {
                // Uses layoutPosition at click time rather than the bound pos, so the index stays
                // right after rows move; the listener is also read at click time.
                adapter.listener?.invoke(layoutPosition)
            }
            // Applies the binding at once so a recycled view does not briefly show its previous
            // item.
            binding.executePendingBindings()
        }
    }
}
