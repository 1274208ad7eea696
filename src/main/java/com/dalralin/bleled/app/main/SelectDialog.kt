/*
 * Pops up a dialog listing the given strings. Tapping a row passes its index to listener and then
 * closes the dialog, while onBG closes it without a choice.
 */
package com.dalralin.bleled.app.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalralin.bleled.databinding.DialogSelectBinding
import com.dalralin.bleled.util.arch.base.BaseDialog

/**
 * 选择弹窗
 *
 * @property list
 * @property listener
 * @constructor 创建 [SelectDialog]
 *
 * @param context
 */
class SelectDialog(
        context: Context,
        var list: ArrayList<String>,
        var listener: ((pos: Int) -> Unit)?
) : BaseDialog(context) {

    /**
     * This must stay lateinit with no initializer, because an initializer would run after the
     * superclass constructor and overwrite the binding inflated there.
     */
    private lateinit var binding: DialogSelectBinding
    private var adapter: SelectAdapter? = null

    // binding is inflated in onCreateView during the BaseDialog constructor
    init {
        binding.setView(this)

        binding.rvContent.layoutManager = LinearLayoutManager(context)
        adapter = SelectAdapter()
        binding.rvContent.adapter = adapter

        adapter?.list = list
        // Wraps the caller's listener so the dialog is dismissed after every selection, even when
        // listener is null.
        adapter?.listener = {
            listener?.invoke(it)
            dismiss()
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView() {
        binding = DialogSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    private fun initView() {
    }

    fun onBG(view: View) {
        dismiss()
    }


}
