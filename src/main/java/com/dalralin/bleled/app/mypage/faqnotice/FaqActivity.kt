/*
 * Shows a paged FAQ list whose rows open in WebViewActivity. onCreate builds the list and click
 * handling, subscribes to FaqNoticeViewModel and then requests page 0. Scrolling down to the last
 * row asks the view model for the next page unless a load is running, and each list emission
 * refills the adapter. Loading state drives the progress indicator, and network errors become
 * toasts.
 */
package com.dalralin.bleled.app.mypage.faqnotice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.common.WebViewActivity
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityFaqBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class FaqActivity : BaseBindingActivity<ActivityFaqBinding>() {
    private lateinit var viewModel: FaqNoticeViewModel
    private lateinit var faqAdapter: FaqAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        initView()
        initViewModel()
        // Must follow initViewModel, since reading the lateinit viewModel before assignment
        // throws; pages are counted from 0.
        viewModel.loadFaq(0)
        binding.llEmpty.visibility = View.GONE
    }

    fun onBack(view: View){
        finish()
    }

    override fun initView() {
        super.initView()
        binding.view = this
        binding.rvContent.apply {
            faqAdapter = FaqAdapter()
            adapter = faqAdapter
        }

        // The lambda receives the tapped row's position and reads the item from faqAdapter.list at
        // click time.
        faqAdapter.listener = {
            val intent: Intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("INTENT_DATA", faqAdapter.list[it].content_url)
            intent.putExtra("INTENT_CHAT_MSG", faqAdapter.list[it].title)
            startActivity(intent)
        }

        // The cast throws if rvContent's layout manager is not a LinearLayoutManager.
        val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var pastVisibleItems = 0
            var visibleItemCount = 0
            var totalItemCount = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //check for scroll down
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // A null loading value also blocks paging, because null is not equal to false.
                    if (viewModel.isLoading.value == false) {
                        // childCount counts rows attached on screen, so with 10 items, first
                        // visible position 4 and 6 children, 6 + 4 >= 10 and the next page is
                        // requested.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // Requires curFaqPageLiveData to hold a value, otherwise !! throws;
                            // page 2 loaded leads to loadFaq(3).
                            viewModel.loadFaq(viewModel.curFaqPageLiveData.value!!.toInt() + 1)
                        }
                    }
                }
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(getViewModelStore(), FaqNoticeViewModel::class.java)
        viewModel.isLoading?.observe(this, Observer {
            if (it == true) { showProgress()
            } else { hideProgress() }
        })

        viewModel.networkErrorLiveData?.observe(this, Observer {
            it?.let {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })


        // Each emission holds every page loaded so far, so it replaces the rows.
        viewModel.faqListLiveData.observe(this, Observer {
            faqAdapter.list.clear()
            faqAdapter.list.addAll(it)
            faqAdapter.notifyDataSetChanged()
        })
    }

}
