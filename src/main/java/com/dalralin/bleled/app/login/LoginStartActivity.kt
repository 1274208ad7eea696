/*
 * Lets the user pick a street and a sub-part from two spinners, then opens LoginActivity carrying
 * the matching area record. onCreate builds both spinners, attaches observers to LoginViewModel's
 * LiveData and only then calls start(). The area-array observers refill the spinners, and each
 * street selection is forwarded through setStreet. Position 0 of each spinner is a hint entry, so
 * a real choice is any position above 0. On start, the chosen display strings are matched back
 * against the arrays still held in the view model.
 */
package com.dalralin.bleled.app.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.Observer

import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.data.model.ModelArea
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityLoginStartBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.arch.network.NetworkResult
import com.dalralin.bleled.util.view.ZeroHintSpinnerAdapter

class LoginStartActivity : BaseBindingActivity<ActivityLoginStartBinding>() {
    private var streetAdapter: ZeroHintSpinnerAdapter? = null
    private var streetPartAdapter: ZeroHintSpinnerAdapter? = null
    private var viewModel: LoginViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_start)
        initView()
        initViewModel()
        // initViewModel must run first, because before it viewModel is null and this safe call
        // would skip start entirely.
        viewModel?.start()
    }

    override fun initView() {
        super.initView()
        with(binding) {
            this.view = this@LoginStartActivity
        }

        // The hint string always sits at position 0, and onDoStart relies on that index to detect
        // an unmade choice.
        var spArr = arrayListOf(getString(R.string.street))
        streetAdapter = ZeroHintSpinnerAdapter(this@LoginStartActivity, R.layout.item_login_spinner, spArr)
        streetAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        streetAdapter?.setZeroHint(true)
        binding.spStreet.adapter = streetAdapter
        binding.spStreet.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // Runs for any position, including the hint at 0, so setStreet can receive the hint
            // text itself.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var street = binding.spStreet.selectedItem as String
                viewModel?.setStreet(street)
            }
        }

        spArr = arrayListOf(getString(R.string.small_part))
        streetPartAdapter = ZeroHintSpinnerAdapter(this@LoginStartActivity, R.layout.item_login_spinner, spArr)
        streetPartAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        streetPartAdapter?.setZeroHint(true)
        // spPart has no selection listener; its value is only read when onDoStart and goLogin run.
        binding.spPart.adapter = streetPartAdapter
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, LoginViewModel::class.java)
        viewModel?.isLoading?.observe(this@LoginStartActivity, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean?) {
                // A null value counts as not loading and hides the progress indicator.
                if (loading == true) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        })
        viewModel?.networkErrorLiveData?.observe(this@LoginStartActivity, object : Observer<NetworkResult<Any>> {
            override fun onChanged(t: NetworkResult<Any>?) {
                t?.let {
                    CommonUtil.showToast(this@LoginStartActivity, NetworkObserver.getErrorMsg(this@LoginStartActivity, it))
                }
            }

        })
        viewModel?.arrStreetLiveData?.observe(this@LoginStartActivity, object : Observer<Array<ModelArea>> {
            override fun onChanged(areas: Array<ModelArea>?) {
                areas?.let {
                    streetAdapter?.clear()
                    // Every area is placed after the hint, so area i lands at position i+1. For
                    // example, three areas give four entries. setSelection(0) then returns the
                    // spinner to the hint.
                    var spArr = arrayListOf(getString(R.string.street))
                    for (area in it) {
                        spArr.add(area.getName(viewModel?.lang))
                    }
                    streetAdapter?.addAll(spArr)
                    streetAdapter?.notifyDataSetChanged()
                    binding.spStreet.setSelection(0)
                }
            }
        })
        viewModel?.arrStreetPartLiveData?.observe(this@LoginStartActivity, object : Observer<Array<ModelArea>> {
            override fun onChanged(areas: Array<ModelArea>?) {
                areas?.let {
                    streetPartAdapter?.clear()
                    var spArr = arrayListOf(getString(R.string.small_part))
                    for (area in it) {
                        spArr.add(area.getName(viewModel?.lang))
                    }
                    streetPartAdapter?.addAll(spArr)
                    binding.spPart.setSelection(0)
                }
            }
        })
    }

    fun onDoStart(view: View) {
        // Either spinner still on its hint blocks navigation with a toast.
        if (binding.spStreet.selectedItemPosition == 0 || binding.spPart.selectedItemPosition == 0) {
            CommonUtil.showToast(this@LoginStartActivity, R.string.select_area)
            return
        }
        goLogin()
    }

    private fun goLogin() {
        val street = binding.spStreet.selectedItem as String
        val part = binding.spPart.selectedItem as String

        val area = ModelArea()
        area.area_1 = street
        area.area_2 = part

        // A non-hint selection can only exist after the observers filled the adapters from these
        // same arrays.
        val arrStreet = viewModel?.arrStreetLiveData?.value as Array<ModelArea>
        val arrPart = viewModel?.arrStreetPartLiveData?.value as Array<ModelArea>

        // Resolve the selected display names to the full area records
        for (streetArea in arrStreet) {
            // The spinner shows whatever getName produced for the current lang, so both name
            // fields are compared and the first match wins. If nothing matches, area keeps only
            // the display string and gets no uid.
            if (streetArea.area_1_ko == street || streetArea.area_1 == street) {
                area.area_1 = streetArea.area_1
                area.area_1_ko = streetArea.area_1_ko
                area.area_1_uid = streetArea.area_1_uid
                break
            }
        }

        // The sub-part lookup works the same way, using the area_2 fields.
        for (partArea in arrPart) {
            if (partArea.area_2_ko == part || partArea.area_2 == part) {
                area.area_2 = partArea.area_2
                area.area_2_ko = partArea.area_2_ko
                area.area_2_uid = partArea.area_2_uid
                break
            }
        }
        var intent = Intent(this@LoginStartActivity, LoginActivity::class.java)
        // The receiving activity must read the record back under this same key.
        intent.putExtra("INTENT_DATA", area)
        startActivity(intent)
    }
}
