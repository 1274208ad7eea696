/*
 * Hosts a two-page pager of activity alarms and keyword alarms, with a toolbar that switches
 * between browsing and delete mode. onCreate builds the pager, attaches observers to the
 * AlarmViewModel, starts it, then jumps to the tab the launching intent asks for. Swipes and tab
 * taps both end in curTabIdx, whose observer restyles tabs and buttons, while deleteModeLiveData
 * swaps the delete and confirm buttons.
 */
package com.dalralin.bleled.app.main.alarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityAlarmBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.arch.base.BaseBindingFragment
import com.dalralin.bleled.util.view.viewpager.FragmentViewPager2Adapter

class AlarmActivity : BaseBindingActivity<ActivityAlarmBinding>() {
    private var viewPagerAdapter: FragmentViewPager2Adapter? = null
    lateinit var viewModel : AlarmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm)

        // A missing extra reads as 0, so a plain launch lands on the activity tab.
        val intentType = intent.getIntExtra("INTENT_TYPE", 0)

        initView()
        initViewModel()
        viewModel.start()

        // type 1 opens the keyword tab, anything else the activity tab
        if (intentType == AlarmViewModel.Keyword_Alarm_Idx) {
            onTabKeyword(binding.tab2)
        } else {
            onTabAct(binding.tab1)
        }
    }

    fun onBack(view: View) {
        finish()
    }

    fun onTabAct(view: View) {
        binding.vpPager.setCurrentItem(AlarmViewModel.Act_Alarm_Idx, true)
    }

    fun onTabKeyword(view: View) {
        binding.vpPager.setCurrentItem(AlarmViewModel.Keyword_Alarm_Idx, true)
    }

    fun onConfirm(view: View) {
        // Delete mode is left before the selection is read, so even an empty selection puts the
        // delete button back; postValue applies the change on a later main-thread pass.
        viewModel.deleteModeLiveData.postValue(false)
        val selectedAlarms = viewModel.getSelectedAlarms()
        if (selectedAlarms.isEmpty())
            return

        viewModel.removeAlarms(selectedAlarms)
    }

    fun onDel(view: View) {
        viewModel.deleteModeLiveData.postValue(true)
    }

    fun onEdit(view: View) {
        startActivity(Intent(this, RegKeywordActivity::class.java))
    }


    override fun initView() {
        super.initView()

        binding.view = this
        viewPagerAdapter = FragmentViewPager2Adapter(supportFragmentManager, lifecycle)
        val actAlarmFragment = ActAlarmFragment()
        val keywordAlarmFragment = KeywordAlarmFragment()

        val fragments: List<BaseBindingFragment<*>> = listOf(actAlarmFragment, keywordAlarmFragment)

        viewPagerAdapter?.setFragments(fragments)
        binding.vpPager.adapter = viewPagerAdapter
        binding.vpPager.isUserInputEnabled = true
        // The callback reads the lateinit viewModel, so it relies on initViewModel, which runs
        // right after this, having assigned it before a page is selected.
        binding.vpPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Setting curTabIdx also fires its observer, so selectFragment runs here and again
                // from there with the same result.
                viewModel.curTabIdx.value = position

                selectFragment(position)
            }

        })
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, AlarmViewModel::class.java)

        // A null loading value counts as false and hides the progress indicator.
        viewModel.isLoading?.observe(this, Observer {
            if (it == true) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.networkErrorLiveData?.observe(this, {
            if (it != null) {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })

        // Only the delete and confirm buttons are swapped; the edit button keeps what
        // selectFragment last set.
        viewModel.deleteModeLiveData.observe(this, Observer {
            if (it != null && it == true) {
                binding.ibDel.visibility = View.GONE
                binding.ibConfirm.visibility = View.VISIBLE
            } else {
                binding.ibDel.visibility = View.VISIBLE
                binding.ibConfirm.visibility = View.GONE
            }
        })
        viewModel.curTabIdx.observe(this, Observer {
            // Negative indexes are ignored, leaving the tabs as they were.
            if (it >= 0) {
                selectFragment(it)
            }
        })
    }

    /**
     * Both branches show delete and hide confirm, so changing tabs restores the browsing toolbar
     * without touching deleteModeLiveData. Any index other than Act_Alarm_Idx styles the keyword
     * tab, the only one showing the edit button.
     */
    private fun selectFragment(type: Int) {
        if (type == AlarmViewModel.Act_Alarm_Idx) {
            binding.tab1.isSelected = true
            binding.tab2.isSelected = false
            binding.ibDel.visibility = View.VISIBLE
            binding.ibEdit.visibility = View.GONE
            binding.ibConfirm.visibility = View.GONE
        } else {
            binding.tab1.isSelected = false
            binding.tab2.isSelected = true
            binding.ibDel.visibility = View.VISIBLE
            binding.ibEdit.visibility = View.VISIBLE
            binding.ibConfirm.visibility = View.GONE
        }
    }
}
