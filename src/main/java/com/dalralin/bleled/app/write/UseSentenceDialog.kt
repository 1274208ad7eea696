/*
 * Lets the user keep reusable sentences for one source, given by from. Typing enables the add
 * button, and onAdd saves through WriteViewModel. After each change, refresh reloads the filtered
 * list into UseSentenceAdapter. A row action either deletes that sentence or hands its index to
 * listener and closes the dialog.
 */
package com.dalralin.bleled.app.write

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalralin.bleled.R
import com.dalralin.bleled.databinding.DialogUseSentenceBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseDialog

class UseSentenceDialog(context: Context, val from: Int, val viewModel: WriteViewModel, var listener: ((Int) -> Unit)?) : BaseDialog(context) {

    private lateinit var binding: DialogUseSentenceBinding

    private var adapter: UseSentenceAdapter? = null

    init{
        // binding is lateinit and is only assigned in onCreateView, so that call must already have
        // run before this block, or this access throws.
        binding.view = this;
        binding.etSentence.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The add button shows as active only while the field holds text; the setText("")
                // in onAdd turns it back off.
                binding.btnAdd.isSelected = binding.etSentence.text.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        initRecycleView()
        refresh()
    }


    override fun onCreateView() {
        binding = DialogUseSentenceBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    fun onBG(view: View){
        dismiss()
    }

    fun onAdd(view: View){
        val sentence = binding.etSentence.text.toString()
        // An empty field shows the hint as a toast and stores nothing.
        if(sentence.isEmpty()){
            CommonUtil.showToast(context, R.string.use_sentence_hint)
            return
        }
        val item = UseSentence(from, sentence)
        viewModel.addUseSentence(item)
        binding.etSentence.setText("")
        refresh()
    }

    private fun initRecycleView(){
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        adapter = UseSentenceAdapter()
        binding.rvContent.adapter = adapter
        // act == 1 deletes the sentence, any other action selects it
        adapter?.listener = { idx, act ->
            if(act == 1){
                val item = adapter?.list!![idx]
                viewModel.removeUseSentence(item)
                refresh()
            }else{
                // The index passed out is a position in the list filtered by from, so the receiver
                // has to read that same filtered list to find the sentence.
                listener?.invoke(idx)
                dismiss()
            }
        }
    }

    private fun refresh(){
        val list = viewModel.getUseSentenceList(from)
        adapter?.list = list
        adapter?.notifyDataSetChanged()
    }

}
