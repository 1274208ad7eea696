/*
 * A dialog that lists SelectCheckData rows through SelectCheckAdapter. Tapping a row passes its
 * position to listener and dismisses; onBG dismisses with no choice. The adapter receives the
 * caller's own list rather than a copy, so the rows show the caller's selected flags.
 */
package com.dalralin.bleled.app.mypage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalralin.bleled.databinding.DialogSelectCheckBinding
import com.dalralin.bleled.util.arch.base.BaseDialog

class SelectCheckDialog(context: Context
                        , var list: ArrayList<SelectCheckData>
                        , var listener: ((Int) -> Unit)?): BaseDialog(context) {
    private lateinit var binding: DialogSelectCheckBinding
    private var adapter: SelectCheckAdapter? = null

    init {
        // Uses the binding that onCreateView inflates, which is the only place it is assigned.
        binding.view = this

        val rvContent = binding.rvContent
        rvContent.layoutManager = LinearLayoutManager(context)

        adapter = SelectCheckAdapter()
        rvContent.adapter = adapter

        adapter?.list = this.list
        // forward the picked position to the dialog's current listener, then close
        adapter?.listener = {
            this.listener?.invoke(it)
            dismiss()
        }

        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView() {
        binding = DialogSelectCheckBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    fun onBG(view: View) {
        dismiss()
    }

    private fun initView() {
    }
}
