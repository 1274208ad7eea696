/*
 * Lists one user's reviews under three tabs, with paging. onCreate reads the user id and type from
 * the intent, feeds the user to ReviewViewModel, starts it, then picks a tab. Each tab change
 * highlights the matching tab view and reloads page 0, and scrolling to the end asks for the next
 * page of the current tab. Results return through reviewListLiveData, which refreshes the adapter,
 * the empty view and the count text.
 */
package com.dalralin.bleled.app.detail.review

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityUserReviewListBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class UserReviewListActivity : BaseBindingActivity<ActivityUserReviewListBinding>() {
    lateinit var viewModel: ReviewViewModel
    private lateinit var reviewListAdapter: ReviewDetailAdapter
    /**
     * Starting at -1 means the first set() in onCreate is a real change, so the callback fires and
     * loads page 0. Values 0..2 map to tab1..tab3.
     */
    var tabIdx = ObservableInt(-1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_review_list)

        val intent = getIntent()
        val type = intent.extras?.getInt("INTENT_TYPE", 0)
        val uid = intent.getStringExtra("INTENT_UID")

        // initViewModel must run before setupList because the adapter is built with viewModel.
        // Both must finish before tabIdx is set below, because that change starts a load whose
        // results go to reviewListAdapter.
        initView()
        initViewModel()
        setupList()

        val item = ModelUser()
        // INTENT_UID arrives as a string and is parsed into the numeric user_uid.
        item.user_uid = uid!!.toInt()
        viewModel.peerUserLiveData.value = item
        viewModel.start()

        // type is null only when the intent has no extras, and then tabIdx stays -1 and nothing
        // loads. Type 0 opens tab index 1, and any other value opens tab index 2.
        if (type != null) {
            when (type) {
                0 -> {
                    tabIdx.set(1)
                }
                else -> {
                    tabIdx.set(2)
                }
            }
        }
    }

    fun onBack(v: View) {
        finish()
    }

    fun onTab(idx: Int) {
        tabIdx.set(idx)
    }

    override fun initView() {
        super.initView()

        binding.view = this
        val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
        // Loads the next page once the list is scrolled to its end
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleItemCount = 0
            private var totalItemCount = 0
            private var pastVisibleItems = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls are checked. Example: 5 children shown, the first visible
                // at position 15, and 20 items in total gives 15 + 5 >= 20, so page curReviewPage
                // + 1 is requested unless isLoading is true.
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    if (viewModel.isLoading.value == false && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        viewModel.loadReviewList(tabIdx.get(), viewModel.curReviewPage.value!! + 1)
                    }
                }
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, ReviewViewModel::class.java)
        viewModel?.isLoading?.observe(this) {
            if (it == true) showProgress() else hideProgress()
        }

        viewModel?.networkErrorLiveData?.observe(this) {
            if (it != null) {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        }

        tabIdx.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                binding.tab1.isSelected = false
                binding.tab2.isSelected = false
                binding.tab3.isSelected = false
                val idx = tabIdx.get()
                listOf(
                    binding.tab1,
                    binding.tab2,
                    binding.tab3
                )[idx].isSelected = true
                // Every tab switch restarts the list from page 0.
                viewModel.loadReviewList(idx, 0)
            }
        })

        viewModel.reviewListLiveData.observe(this) {
            binding.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            reviewListAdapter.submitList(it)
            reviewListAdapter.notifyDataSetChanged()
            binding.tvReviewCnt.text = String.format(getString(R.string.review_cnt_format), it.size)
        }
    }

    private fun setupList() {
        reviewListAdapter = ReviewDetailAdapter(viewModel)
        // The listener gets the row position and an action type. Type 1 deletes that review, and
        // any other type opens ReviewDetailActivity with the review and user ids passed as
        // strings.
        reviewListAdapter.listener = { pos, type ->
            val item = reviewListAdapter.currentList[pos]
            if (type == 1) {
                viewModel.deleteReview(item.user_review_uid)
            } else {
                val intent = Intent(this, ReviewDetailActivity::class.java)
                intent.putExtra("INTENT_UID", item.user_review_uid.toString())
                intent.putExtra("INTENT_USER", item.user_uid.toString())
                startActivity(intent)
            }
        }
        binding.rvContent.adapter = reviewListAdapter
    }
}
