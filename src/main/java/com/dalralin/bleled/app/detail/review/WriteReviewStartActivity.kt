/*
 * Shows the product passed in the launching intent with a list of users loaded for it, and lets
 * the user pick one to review. onCreate reads the product, sets up the adapter and the view model
 * observers, then seeds the product LiveData and asks the view model to load users, so the
 * observers fill the header and list. Tapping a user opens WriteReviewActivity for a result, and a
 * RESULT_OK reply closes this screen as well.
 */
package com.dalralin.bleled.app.detail.review

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.setPrice
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityWriteReviewStartBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.thirdparty.image.ImageLoader

class WriteReviewStartActivity : BaseBindingActivity<ActivityWriteReviewStartBinding>() {

    companion object {
        /**
         * Request code used for WriteReviewActivity and matched again in onActivityResult.
         */
        const val ReqWriteReview = 2001
    }

    private lateinit var viewModel: ReviewViewModel
    private lateinit var chatUserAdapter: ReviewUserAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review_start)

        // A missing or wrong-typed extra gives null, which the product observer skips.
        val pdt = intent.getSerializableExtra("INTENT_DATA") as? ModelPdt
        // initView must run first because the user-list observer writes into chatUserAdapter,
        // which initView assigns.
        initView()
        initViewModel()

        // Set after the observers are registered so the header observer fills the product views.
        viewModel.pdtLiveData.value = pdt
        viewModel?.loadBuyerList(pdt?.product_uid.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            ReqWriteReview -> {
                // Only RESULT_OK closes this screen; any other result leaves it open to pick
                // another user.
                if(resultCode == RESULT_OK) {
                    finish()
                }
            }
        }
    }

    fun onBack(view: View) {
        finish()
    }

    fun onCancel(view: View) {
        finish()
    }

    override fun initView() {
        super.initView()
        binding.setView(this)

        binding.rvContent.adapter = ReviewUserAdapter().apply {
            // Keeps the adapter so the click listener and the list observer share the same list.
            chatUserAdapter = this
            listener = { position ->
                Intent(this@WriteReviewStartActivity, WriteReviewActivity::class.java).apply {
                    // position indexes the adapter list, so tapping position 2 sends the third
                    // user's chat room uid, the product and that user.
                    putExtra("INTENT_UID", chatUserAdapter.list[position].chat_room_uid.toString())
                    putExtra("INTENT_DATA", viewModel.pdtLiveData.value)
                    putExtra("INTENT_USER", chatUserAdapter.list[position])
                    startActivityForResult(this, ReqWriteReview)
                }
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, ReviewViewModel::class.java).apply {
            isLoading?.observe(this@WriteReviewStartActivity, Observer {
                // A null value is treated like false and hides the progress.
                if(it == true) {
                    showProgress()
                } else {
                    hideProgress()
                }
            })
        }

        viewModel.networkErrorLiveData?.observe(this@WriteReviewStartActivity, Observer {
            if(it != null) {
                CommonUtil.showToast(this@WriteReviewStartActivity, NetworkObserver.getErrorMsg(this@WriteReviewStartActivity, it))
            }
        })

        viewModel.pdtLiveData.observe(this@WriteReviewStartActivity, Observer { pdt ->
            pdt?.let {
                ImageLoader.loadImage(this, binding.ivPdt, R.drawable.xml_bg_default_img, pdt.image_thumb_url)

                // Shows the category name in the view model's language, or null when no category
                // matches the uid.
                binding.tvTitle.text = viewModel.getCategory(ModelCategory.ECategoryType.pdt, pdt.category_product_uid.toString())?.getName(viewModel.lang)

                setPrice(binding.tvPrice, pdt.price)
                binding.tvContent.text = pdt.title
            }
        })

        viewModel.userListLiveData.observe(this@WriteReviewStartActivity, Observer { list ->
            chatUserAdapter.list.clear()
            chatUserAdapter.list.addAll(list)
            chatUserAdapter.notifyDataSetChanged()

            // The count fills the cnt_format string with the list size, so three users give 3.
            binding.tvUserCnt.text = String.format(getString(R.string.cnt_format), list.size)
        })
    }
}
