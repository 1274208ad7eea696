/*
 * Shows ModelCategory items in a RecyclerView, using one of three row layouts per item. The item's
 * type enum ordinal becomes the view type. The companion factory then inflates the matching layout
 * and stores its binding in the one matching field of the holder. bind fills whichever binding is
 * present, with titles localised through the view model's lang. Row clicks report the bound
 * position through the adapter's listener.
 */
package com.dalralin.bleled.app.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.databinding.ItemCategoryAdsBinding
import com.dalralin.bleled.databinding.ItemCategoryServiceBinding
import com.dalralin.bleled.databinding.ItemCategoryTransBinding

class CategoryAdapter(var viewModel: CategoryViewModel) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    /**
     * The owner fills and refreshes this list; the adapter only reads it.
     */
    var list = ArrayList<ModelCategory>()
    /**
     * Receives the adapter position of a tapped row; while it is null, taps do nothing.
     */
    var listener: ((Int) -> Unit)? = null

    override fun getItemCount() = list.size

    /**
     * For example, an item whose type is the enum's second constant yields 1, which from() maps to
     * the trans layout.
     */
    override fun getItemViewType(position: Int): Int = list[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, list[position])
    }

    /**
     * from() sets exactly one of the three binding fields right after construction, and the
     * private constructor forces creation through from().
     */
    class ViewHolder private constructor(val view: View) : RecyclerView.ViewHolder(view) {
        var serviceBinding: ItemCategoryServiceBinding? = null
        var transBinding: ItemCategoryTransBinding? = null
        var adsBinding: ItemCategoryAdsBinding? = null

        /**
         * The click listener captures pos at bind time, so the reported index is the row's place
         * when it was bound, not a later place if items move without a rebind. Service rows get
         * only a title, while trans and ads rows also show item.resId as an image.
         * executePendingBindings applies the changes at once rather than on the next frame.
         */
        fun bind(adapter: CategoryAdapter, pos: Int, item: ModelCategory) {
            view.setOnClickListener {
                adapter.listener?.invoke(pos)
            }
            val lang = adapter.viewModel.lang
            serviceBinding?.let {
                it.tvTitle.text = item.getName(lang)
                it.executePendingBindings()
            }
            transBinding?.let {
                it.tvTitle.text = item.getName(lang)
                it.ivCategory.setImageResource(item.resId)
                it.executePendingBindings()
            }
            adsBinding?.let {
                it.tvTitle.text = item.getName(lang)
                it.ivCategory.setImageResource(item.resId)
                it.executePendingBindings()
            }
        }

        companion object {
            // View type is the ordinal of the category type: 0 = service, 1 = trans, otherwise ads
            fun from(parent: ViewGroup, type: Int): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (type) {
                    0 -> {
                        val binding = ItemCategoryServiceBinding.inflate(inflater, parent, false)
                        ViewHolder(binding.root).apply { serviceBinding = binding }
                    }
                    1 -> {
                        val binding = ItemCategoryTransBinding.inflate(inflater, parent, false)
                        ViewHolder(binding.root).apply { transBinding = binding }
                    }
                    else -> {
                        val binding = ItemCategoryAdsBinding.inflate(inflater, parent, false)
                        ViewHolder(binding.root).apply { adsBinding = binding }
                    }
                }
            }
        }
    }

}
