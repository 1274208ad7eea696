/*
 * Shows the products collected by another user in a scrolling list, and loads further pages as the
 * list nears its end. onCreate reads that user from the intent, then wires the views, the view
 * model observers and the adapter. After that it starts the view model, sets the peer user and
 * requests page 0. The view model holds the loading flag, the current page, the product list and
 * the peer user. The activity observes these to toggle the progress indicator, show network error
 * toasts, refresh the grid and fill the name and photo header.
 */
package com.dalralin.bleled.app.mypage.collect

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.setProfileUrl
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityCollectResultBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class CollectResultActivity : BaseBindingActivity<ActivityCollectResultBinding>() {
    private lateinit var pdtAdapter: PdtGrid2Adapter
    private lateinit var viewModel: CollectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_result)

        // `as?` yields null when the extra is missing or is not a ModelUser, and that null is
        // still posted to peerUserLiveData below.
        val user = intent.getSerializableExtra("INTENT_USER") as? ModelUser

        initView()
        // Must run before setupList, which hands the view model to the adapter.
        initViewModel()
        setupList()

        viewModel.start()

        viewModel.peerUserLiveData.value = user
        // Page numbering starts at 0, and each scroll-triggered load asks for the current page
        // plus one.
        viewModel.loadPdtList(0)

    }

    fun onBack(view: View) {
        finish()
    }

    override fun initView() {
        super.initView()
        binding.setView(this)

        // 스크롤 제일 마지막 아이템에서 다음 아이템 로딩
        binding.rvContent.apply {
            // The cast needs the layout to supply a LinearLayoutManager or a subclass of it, such
            // as GridLayoutManager.
            val layoutManager = this.layoutManager as LinearLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var visibleItemCount = 0
                private var totalItemCount = 0
                private var pastVisibleItems = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        // A null loading flag also blocks paging, because `null == false` is
                        // false, so no load starts until the view model has set the flag.
                        if (viewModel.isLoading.value == false) {
                            // For example, with 6 children attached, the first visible at position
                            // 14 and 20 items in total, 6 + 14 >= 20 requests the next page.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                // The `!!` throws if the page LiveData has no value yet.
                                val curPage = viewModel.curPdtPageLiveData.value!!
                                viewModel.loadPdtList(curPage + 1)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(this.viewModelStore, CollectViewModel::class.java)
        viewModel.isLoading?.observe(this, {
            if (it == true) showProgress()
            else hideProgress()
        })
        viewModel.networkErrorLiveData?.observe(this, {
            if (it != null) {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })

        // 아이템 리스트
        viewModel.pdtListLiveData.observe(this, {
            pdtAdapter.submitList(it)
            // ListAdapter ignores a resubmitted list that is the same instance, so the full
            // refresh still redraws the rows in that case.
            pdtAdapter.notifyDataSetChanged()
        })

        viewModel.peerUserLiveData.observe(this, {
            binding.tvName.text = it.nickname
            setProfileUrl(binding.ivProfile, it.profile_thumb_image_url)
        })
    }

    private fun setupList() {
        pdtAdapter = PdtGrid2Adapter(viewModel)
        binding.rvContent.adapter = pdtAdapter

        // The click position indexes the adapter's current list, and the product uid is passed on
        // as a string.
        pdtAdapter.listener = { pos ->
            val intent = Intent(this, PdtDetailActivity::class.java)
            intent.putExtra("INTENT_UID", pdtAdapter.currentList[pos].product_uid.toString())
            startActivity(intent)
        }
    }

}
