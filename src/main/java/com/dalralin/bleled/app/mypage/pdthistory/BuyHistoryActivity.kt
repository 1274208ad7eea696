/*
 * Shows the user's purchase history as a paged list. It loads page 0 on creation and requests the
 * next page when the user scrolls down to the last row. The adapter reports row clicks back here
 * as a position and an action code. Action 0 opens the product, action 2 opens an existing review
 * or launches the review-writing screen, and action 3 asks before deleting the entry. When the
 * review screen returns RESULT_OK, the current page is reloaded with the extra true flag.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.detail.review.ReviewDetailActivity
import com.dalralin.bleled.app.detail.review.WriteReviewActivity
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityBuyHistoryBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.view.dialog.AlertDialog

class BuyHistoryActivity : BaseBindingActivity<ActivityBuyHistoryBinding>() {
    companion object {
        /**
         * Request code given to startActivityForResult for the review-writing screen and matched
         * again in onActivityResult.
         */
        const val ReqWriteReview = 2001
    }
    
    private lateinit var viewModel: PdtHistoryViewModel
    private lateinit var historyAdapter: PdtHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_history)
        initView()
        initViewModel()
        viewModel.start()
        // Requests the first page, numbered from 0; every later page is requested by the scroll
        // listener below.
        viewModel.loadBuyList(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ReqWriteReview) {
            if (resultCode == RESULT_OK) {
                // Only a successful result reloads the list; a cancelled write leaves it as it is.
                // The !! throws if curBuyPageNum holds no value.
                viewModel.loadBuyList(viewModel.curBuyPageNum.value!!, true)
            }
        }
    }

    /**
     * Takes a View so the layout can bind it as a click handler through binding.setView(this).
     */
    fun onBack(view: View) {
        finish()
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, PdtHistoryViewModel::class.java)

        viewModel.isLoading?.observe(this, {
            // Any value other than true, including null, hides the progress indicator.
            if (it == true) showProgress() else hideProgress()
        })

        viewModel.networkErrorLiveData?.observe(this, {
            // Null errors are ignored; any other error is turned into a message and shown as a
            // toast.
            if (it != null) {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })

        viewModel.buyHistoryListLiveData.observe(this, {
            historyAdapter.submitList(it)
            // Forces every row to redraw even when submitList finds nothing to diff, for example
            // when the same list instance is submitted again.
            historyAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        super.initView()
        binding.setView(this)

        val rvHistory = binding.rvContent
        // The cast assumes the layout gives rvContent a LinearLayoutManager; the scroll listener
        // reads row counts and the first visible position from it.
        val llManager = rvHistory.layoutManager as LinearLayoutManager

        historyAdapter = PdtHistoryAdapter(this)
        historyAdapter.type = PdtHistoryAdapter.Type_Buying
        rvHistory.adapter = historyAdapter

        // pos is the row's layout position and indexes currentList directly; action is the code
        // sent by the row's click handler.
        historyAdapter.listener = { pos, action ->
            val item = historyAdapter.currentList[pos]

            when (action) {
                0 -> { // item click
                    val intent = Intent(this, PdtDetailActivity::class.java)
                    intent.putExtra("INTENT_UID", item.product_uid.toString())
                    startActivity(intent)
                }
                2 -> { // btn2 click
                    // A nonzero user_review_uid means a review already exists, so it is opened; 0
                    // means none exists yet, so the write screen is started for a result.
                    if (item.user_review_uid != 0) {
                        val intent = Intent(this, ReviewDetailActivity::class.java)
                        intent.putExtra("INTENT_UID", item.user_review_uid.toString())
                        // If no user is loaded, the safe-call chain yields null and this extra
                        // becomes the string "null".
                        intent.putExtra("INTENT_USER", viewModel.userLiveData.value?.user_info?.user_uid.toString())
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, WriteReviewActivity::class.java)
                        intent.putExtra("INTENT_UID", item.chat_room_uid.toString())
                        intent.putExtra("INTENT_DATA", item)
                        // Only the nickname is copied into a fresh ModelUser, which is passed as
                        // the user being reviewed.
                        val user = ModelUser()
                        user.nickname = item.nickname
                        intent.putExtra("INTENT_USER", user)
                        startActivityForResult(intent, ReqWriteReview)
                    }
                }
                3 -> { // more btn
                    // Deletion runs only after the user confirms; the negative button just closes
                    // the dialog.
                    AlertDialog.Builder(this)
                        .setMessage(R.string.msg_delete_buy_history)
                        .setPositiveButton(R.string.yes) { _, _ ->
                            viewModel.deleteHistory(item.product_buy_history_uid)
                        }
                        .setNegativeButton(R.string.cancel) { _, _ ->
                        }
                        .show()
                }
            }
        }

        // 화면 스크롤 이벤트 처리 (다음페이지 서버 요청)
        rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleItemCount = 0
            private var totalItemCount = 0
            private var pastVisibleItems = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (dy > 0) check whether the next page is needed.
                if (dy > 0) {
                    visibleItemCount = llManager.childCount
                    totalItemCount = llManager.itemCount
                    pastVisibleItems = llManager.findFirstVisibleItemPosition()
                    if (viewModel.isLoading.value == false) {
                        // Example: with 5 rows visible starting at position 15 of 20 items, 5 + 15
                        // >= 20, so page curBuyPageNum + 1 is requested. The isLoading check above
                        // stops repeated scroll events from sending another request while one is
                        // pending; a null isLoading value also blocks it.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            val nextPageNum = viewModel.curBuyPageNum.value!!.plus(1)
                            viewModel.loadBuyList(nextPageNum)
                        }
                    }
                }
            }
        })
    }
}
