/*
 * Lets the user add and remove alarm keywords, shown as tags with a running count. Adding goes
 * through AlarmViewModel.addKeyword only while the loaded list is below Max_Keyword_Cnt. Removing
 * is triggered from a tag's cross button. The view model's keyword LiveData is the single source
 * for the tags and the count, so both add and remove update the screen only through that observer.
 */
package com.dalralin.bleled.app.main.alarm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import co.lujun.androidtagview.TagView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.data.model.ModelKeywordList
import com.dalralin.bleled.databinding.ActivityRegKeywordBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class RegKeywordActivity : BaseBindingActivity<ActivityRegKeywordBinding>() {

    private lateinit var viewModel: AlarmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reg_keyword)

        // Views are wired before observing, and loadKeywordList runs last so its result reaches an
        // attached observer.
        initView()
        initViewModel()

        viewModel.loadKeywordList()
    }

    fun onBack(view: View) {
        hidKeyboard()
        finish()
    }

    fun onRegKeyword(view: View) {
        val keyword: String = binding.etKeyword.getText().toString()
        // The cap is checked only once a list has loaded; while the value is still null, the add
        // goes through unchecked. At the cap, a toast is shown and the typed text is kept.
        if ((viewModel.keywordListLiveData.value != null) && (viewModel.keywordListLiveData.value!!.keyword_list.size >= AlarmViewModel.Max_Keyword_Cnt)) {
            CommonUtil.showToast(this, R.string.max_keyword_cnt_limit)
            return
        }

        viewModel.addKeyword(keyword)
        // Clearing the field fires the TextWatcher, which disables btnReg again.
        binding.etKeyword.setText("")
    }

    fun onBG(view: View) {
        hidKeyboard()
    }

    override fun initView() {
        super.initView()

        binding.setView(this)

        // Starts disabled, so an empty keyword cannot be submitted before anything is typed.
        binding.btnReg.setEnabled(false)
        binding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.btnReg.setEnabled(!binding.etKeyword.getText().isEmpty())
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        binding.tagView.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {}
            override fun onTagLongClick(position: Int, text: String) {}
            override fun onSelectedTagDrag(position: Int, text: String) {}
            override fun onTagCrossClick(position: Int) {
                // Removal is by the tag's text, not its position; the tags are redrawn when the
                // observer fires.
                viewModel.removeKeyword(binding.tagView.getTagText(position))
            }
        })
    }

    private fun initViewModel() {

        // Uses this activity's own ViewModelStore, not the store the fragment gets from its host
        // activity.
        viewModel =
            ViewModelFactory.obtainViewModel(viewModelStore, AlarmViewModel::class.java)

        viewModel.keywordListLiveData.observe(this, Observer<ModelKeywordList> {
            if (it != null) {
                binding.tagView.setTags(it.keyword_list)
                binding.tvCnt.text = it.keyword_list.size.toString()
            }
        })
    }

    private fun hidKeyboard() {
        CommonUtil.hideKeyboard(binding.etKeyword)
    }
}
