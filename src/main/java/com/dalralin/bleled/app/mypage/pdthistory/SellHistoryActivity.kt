/*
 * Hosts a seller's history screen as three swipeable pages, where page n holds
 * SellHistoryFragment(n) and three header tabs mirror the pages. Control loops through the shared
 * view model: a page change writes curTabIdx, and the curTabIdx observer highlights the matching
 * tab and refreshes that page's fragment. Other view-model LiveData drive the progress indicator
 * and short toasts for network errors, deal-status changes and deletions. onCreate builds the
 * pager first, then creates the view model and its observers, and only then starts the view model
 * and requests the first page.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.data.model.ModelPdt.EDealStatus
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivitySellHistoryBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.arch.network.NetworkResult
import com.dalralin.bleled.util.view.viewpager.FragmentViewPager2Adapter

class SellHistoryActivity : BaseBindingActivity<ActivitySellHistoryBinding>() {
    lateinit var viewModel: PdtHistoryViewModel
    private var viewPagerAdapter: FragmentViewPager2Adapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sell_history)

        initView()
        initViewModel()

        viewModel.start()
        onTab(0)
    }

    fun onBack(view: View){
        finish()
    }

    /**
     * idx is a pager position from 0 to 2; the tab highlight and fragment refresh follow through
     * onPageSelected and the curTabIdx observer, not here.
     */
    fun onTab(idx: Int){
        with(binding) { vpPager.setCurrentItem(idx, true) }
    }

    override fun initView() {
        super.initView()

        // Passes this activity to the layout binding as its view variable.
        binding.setView(this@SellHistoryActivity)

        viewPagerAdapter = FragmentViewPager2Adapter(this.supportFragmentManager, lifecycle)
        // List order fixes page order, and changeTab relies on it: positions 0, 1 and 2 pair with
        // tab1, tab2 and tab3.
        val listFragments = listOf(
            SellHistoryFragment(0),
            SellHistoryFragment(1),
            SellHistoryFragment(2)
        )
        viewPagerAdapter?.setFragments(listFragments)
        binding.vpPager.adapter = viewPagerAdapter
        binding.vpPager.isUserInputEnabled = true

        binding.vpPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // keep the selected tab index in the view model in sync with the pager
                viewModel.curTabIdx.value = position
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(
            viewModelStore,
            PdtHistoryViewModel::class.java
        )

        viewModel.isLoading.observe(this, Observer<Boolean> { loading ->
            if(loading == true){
                showProgress()
            }else{
                hideProgress()
            }
        })

        viewModel.networkErrorLiveData.observe(this, Observer<NetworkResult<Any>>{ error ->
            if(error != null)
                CommonUtil.showToast(this@SellHistoryActivity, NetworkObserver.getErrorMsg(this@SellHistoryActivity, error))
        })

        // Negative indices are ignored, and any index above 2 would fall outside the three-entry
        // tab array in changeTab. Every accepted index also refreshes its page, so returning to an
        // already visited page reloads it.
        viewModel.curTabIdx.observe(this, Observer<Int>{ curIdx ->
            if(curIdx >= 0) {
                with(binding) {
                    changeTab(curIdx)

                    val fragment =
                        viewPagerAdapter?.getFragment(curIdx) as? SellHistoryFragment
                    fragment?.refresh()
                }
            }
        })

        // Only book, sell and complete produce a toast; null or any other status shows nothing.
        viewModel.changedDealStatusLiveData.observe(this, Observer<EDealStatus> { status ->
            if (status == EDealStatus.book)
                CommonUtil.showToast(this@SellHistoryActivity, R.string.msg_changed_to_reserve)
            if (status == EDealStatus.sell)
                CommonUtil.showToast(this@SellHistoryActivity, R.string.msg_changed_to_sell)
            if (status == EDealStatus.complete)
                CommonUtil.showToast(this@SellHistoryActivity, R.string.msg_changed_to_complete)
        })

        // A false or null value shows nothing.
        viewModel.deletedLiveData.observe(this, Observer<Boolean> { deleted ->
            if (deleted == true)
                CommonUtil.showToast(this@SellHistoryActivity, R.string.msg_deleted)
        })
    }

    /**
     * All three tabs are cleared first, so exactly one stays selected; for example, type 1 leaves
     * only tab2 selected.
     */
    private fun changeTab(type: Int) {
        with(binding) {
            tab1.isSelected = false
            tab2.isSelected = false
            tab3.isSelected = false

            val arrTab = arrayOf(tab1, tab2, tab3)
            arrTab[type].isSelected = true
        }
    }
}
