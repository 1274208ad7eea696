/*
 * Lets the user toggle the categories received in the INTENT_DATA extra and returns the edited
 * list under the same key with RESULT_OK. The system back button takes the same path as the back
 * control. The adapter's click listener reads viewModel only when a row is tapped. Because of
 * that, it is enough for initViewModel to run after initView.
 */
package com.dalralin.bleled.app.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.databinding.ActivityFilterBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

import java.util.ArrayList
import java.util.Locale

class FilterActivity : BaseBindingActivity<ActivityFilterBinding>() {

    private lateinit var viewModel : MainViewModel
    private lateinit var categoryAdapter: FilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        initView()
        initViewModel()

        val data = intent.getSerializableExtra("INTENT_DATA") as ArrayList<ModelCategory>
        categoryAdapter.list.addAll(data)
        categoryAdapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        onBack(binding.root)
    }

    fun onBack(v: View) {
        val intent = Intent()
        // Sends back the adapter's list, which holds every toggle made on this screen.
        intent.putExtra("INTENT_DATA", categoryAdapter.list)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initView() {
        super.initView()
        binding.setView(this)

        binding.rvFilter.adapter = FilterAdapter().apply {
            categoryAdapter = this

            // Counts how many categories would stay selected after this tap. With two selected,
            // tapping a selected one leaves 1, so it toggles off. With one selected, tapping it
            // leaves 0, so a toast is shown instead and the last selected category cannot be
            // cleared.
            listener = {
                val model = list[it]
                var count = list.filter { f -> f.selected }.size
                if(model.selected) count-- else  count++
                if(count < 1) {
                    // The toast text depends on whether the view model's language is Korean.
                    if (viewModel.lang == Locale.KOREAN) CommonUtil.showToast(this@FilterActivity, R.string.filter_desc_2)
                    else CommonUtil.showToast(this@FilterActivity, R.string.filter_desc_2_cn)
                }
                else {
                    model.setSelected(!model.selected)
                }
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(
            this.viewModelStore,
            MainViewModel::class.java
        )
    }
}
