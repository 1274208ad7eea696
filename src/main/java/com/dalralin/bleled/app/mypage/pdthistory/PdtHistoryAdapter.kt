/*
 * Binds ModelPdt history rows, diffed by PdtDiffCallback, into ItemPdtSellhistoryBinding row
 * views. The owner sets type, and each row passes it to its layout binding. The owner also sets
 * listener, which each row calls with its position and an action code: 0 for the row itself, 1 for
 * btn1, 2 for btn2 and 3 for the more button.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.detail.product.PdtDiffCallback
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.databinding.ItemPdtSellhistoryBinding

class PdtHistoryAdapter(context: Context):
    ListAdapter<ModelPdt, PdtHistoryAdapter.ViewHolder>(PdtDiffCallback()) {
    var context: Context = context
    private var typefaceBold: Typeface? = null
    private var typefaceMedium: Typeface? = null
    /**
     * Holds one of the Type_ constants below. It is read at bind time, so a change reaches only
     * rows bound after it.
     */
    var type: Int = Type_Selling // Selling, Transaction, Hidden, Buying
    /**
     * Receives (position, action code); while it is null, clicks do nothing.
     */
    var listener: ((Int, Int) -> Unit)? = null

    companion object {
        const val Type_Selling = 0
        const val Type_Trans = 1
        const val Type_Hidden = 2
        const val Type_Buying = 3
    }

    init {
        typefaceBold = ResourcesCompat.getFont(context, R.font.notosanscjk_kr_bold)
        typefaceMedium = ResourcesCompat.getFont(context, R.font.notosanscjk_kr_medium)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, position, getItem(position))
    }

    /**
     * The constructor is private, so rows are created only through from().
     */
    class ViewHolder private constructor(val binding: ItemPdtSellhistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter: PdtHistoryAdapter, pos: Int, item: ModelPdt) {
            binding.item = item
            binding.type = adapter.type

            // The position is the one the row was last laid out at, so it stays correct when the
            // list changes without rows being rebound.
            binding.root.setOnClickListener {
                adapter.listener?.invoke(layoutPosition, 0)
            }
            binding.btn1.setOnClickListener {
                adapter.listener?.invoke(layoutPosition, 1)
            }
            binding.btn2.setOnClickListener {
                adapter.listener?.invoke(layoutPosition, 2)
            }
            binding.ibMore.setOnClickListener {
                adapter.listener?.invoke(layoutPosition, 3)
            }
            // Applies item and type right away, so a recycled row does not show its previous data
            // for a frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = ItemPdtSellhistoryBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
