/*
 * Shows a paged list of notices by mirroring the view model's LiveData into a RecyclerView, a
 * progress indicator, an empty-state layout and error toasts. Page 0 is requested on creation, and
 * the next page is requested when a downward scroll reaches the last item. Tapping a row opens
 * NoticeDetailActivity for that notice.
 */
package com.dalralin.bleled.app.mypage.faqnotice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityNoticeBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class NoticeActivity : BaseBindingActivity<ActivityNoticeBinding>() {
    private lateinit var viewModel: FaqNoticeViewModel
    private lateinit var noticeAdapter: NoticeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)

        // initView must run first, because the list observer registered in initViewModel writes
        // into the adapter that initView creates.
        initView()
        initViewModel()

        binding.llEmpty.setVisibility(View.GONE)

        viewModel.start()
        viewModel.loadNotice(0)
    }

    override fun initView() {
        super.initView()

        binding.setView(this)
        binding.rvContent.let { rv ->
            noticeAdapter = NoticeAdapter()
            rv.adapter = noticeAdapter
            // The uid is sent as a string extra under INTENT_UID, and pos indexes the same list
            // the list observer fills.
            noticeAdapter.listener = { pos ->
                val intent = Intent(this, NoticeDetailActivity::class.java)
                intent.putExtra("INTENT_UID", "${noticeAdapter.list[pos].notice_uid}")
                startActivity(intent)
            }

            // Load the next page once the last item becomes visible
            val layoutManager = rv.layoutManager as LinearLayoutManager
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var visibleItemCount = 0
                private var totalItemCount = 0
                private var pastVisibleItems = 0

                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)

                    // Only a downward scroll can trigger a load.
                    if (dy > 0) {
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                        if (viewModel.isLoading.value == false) {
                            // Example: 5 rows visible from position 15 of 20 gives 5 + 15 >= 20,
                            // so the next page is requested. A null loading value skips the load.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && !viewModel.isLoading.value!!) {
                                // The view model must have set the current page before this runs,
                                // and the request is for the page after it.
                                val curpage = viewModel.curNoticePageLiveData.value!!
                                viewModel.loadNotice(curpage + 1)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, FaqNoticeViewModel::class.java)

        // Any value other than true, including null, hides the progress indicator.
        viewModel.isLoading?.observe(this, { isLoading ->
            if (isLoading == true) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.networkErrorLiveData?.observe(this, { networkResult ->
            networkResult?.let {
                CommonUtil.showToast(this@NoticeActivity, NetworkObserver.getErrorMsg(this@NoticeActivity, networkResult))
            }
        })

        viewModel.noticeListLiveData.observe(this, { list ->
            if (list == null || list.size == 0) {
                binding.llEmpty.setVisibility(View.VISIBLE)
            } else {
                binding.llEmpty.setVisibility(View.GONE)
            }

            // Each emission replaces the whole adapter contents, so the emitted list must hold
            // every page to be shown, not only the newest one.
            noticeAdapter.list.clear()
            noticeAdapter.list.addAll(list)
            noticeAdapter.notifyDataSetChanged()
        })
    }

    /**
     * It takes a View so it matches the click-handler signature used by the bound layout.
     */
    fun onBack(view: View) {
        finish()
    }
}
