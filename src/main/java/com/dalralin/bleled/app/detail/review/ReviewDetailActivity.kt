/*
 * Screen that shows one review's detail. It reads a review uid and a user string from the intent,
 * asks ReviewViewModel to load the detail, and fills the views when reviewDetailLiveData emits.
 * The heading highlights the nickname and the product title with a color and a bold font, and the
 * deal result picks an emoji and its captions.
 */
package com.dalralin.bleled.app.detail.review

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.common.CustomTypefaceSpan
import com.dalralin.bleled.app.setImageUrl
import com.dalralin.bleled.data.model.ModelReviewDetail
import com.dalralin.bleled.databinding.ActivityReviewDetailBinding
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class ReviewDetailActivity : BaseBindingActivity<ActivityReviewDetailBinding>() {

    private lateinit var viewModel : ReviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_review_detail)

        // The caller must supply both extras. If one is missing, getStringExtra returns null and
        // the !! throws before any view is set up.
        val reviewUid = intent.getStringExtra("INTENT_UID")!!
        val user = intent.getStringExtra("INTENT_USER")!!

        initView()
        initViewModel()

        viewModel.start()
        viewModel.loadReviewDetail(reviewUid, user)

    }

    fun onBack(view : View) {
        finish()
    }

    /**
     * Reports RESULT_OK to the caller before closing, while onBack closes with the default result.
     */
    fun onConfirm(view : View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initView() {
        super.initView()
        // This points layout click handlers such as onBack and onConfirm at this activity.
        binding.view = this
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(
            viewModelStore,
            ReviewViewModel::class.java
        )

        // The activity is the lifecycle owner, so updates stop when the activity is destroyed.
        viewModel.reviewDetailLiveData.observe(this, object : Observer<ModelReviewDetail> {
            override fun onChanged(detail: ModelReviewDetail) {
                val userNick = detail.user_info.nickname
                val productTitle = detail.product_info.title

                val format = String.format(getString(R.string.trans_format), userNick, productTitle)
                val spannableString = SpannableString(format)

                val typeFace = ResourcesCompat.getFont(this@ReviewDetailActivity, R.font.notosanscjk_kr_bold)

                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimaryDark))
                // Styles the first userNick.length + 1 characters of the formatted text. For the
                // nickname "kim", that is indices 0 to 3.
                spannableString.setSpan(colorSpan, 0, userNick.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(CustomTypefaceSpan(typeFace!!), 0, userNick.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val colorSpan1 = ForegroundColorSpan(resources.getColor(R.color.colorPrimaryDark))
                // The title range comes from its first occurrence in the formatted text. For a
                // title "Lamp" found at index 20, the span covers 20 to 24, end exclusive.
                spannableString.setSpan(colorSpan1, format.indexOf(productTitle), format.indexOf(productTitle) + productTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(CustomTypefaceSpan(typeFace), format.indexOf(productTitle), format.indexOf(productTitle) + productTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvTrans.text = spannableString

                // Only "bad", "good" and "best" change the emoji and captions. Any other value
                // leaves them as the layout set them.
                when {
                    detail.review_info.deal_result == "bad" -> {
                        binding.ivEmoji.setImageResource(R.drawable.ic_emoji_dislike)
                        binding.tvContent.setText(R.string.dislike)
                        binding.tvCn.setText(R.string.dislike_cn)
                    }
                    detail.review_info.deal_result == "good" -> {
                        binding.ivEmoji.setImageResource(R.drawable.ic_emoji_like)
                        binding.tvContent.setText(R.string.likes)
                        binding.tvCn.setText(R.string.likes_cn)
                    }
                    detail.review_info.deal_result == "best" -> {
                        binding.ivEmoji.setImageResource(R.drawable.ic_emoji_best)
                        binding.tvContent.setText(R.string.best)
                        binding.tvCn.setText(R.string.best_cn)
                    }
                }

                // The image card shows only for a non-null, non-empty URL. Otherwise it collapses
                // with GONE, so it leaves no blank space.
                if (detail.review_info.image_url != null && detail.review_info.image_url!!.isNotEmpty()) {
                    binding.cardView1.visibility = View.VISIBLE
                    setImageUrl(binding.ivImg, detail.review_info.image_url)
                } else {
                    binding.cardView1.visibility = View.GONE
                }

                binding.tvReview.text = detail.review_info.contents

                binding.tvName.text = String.format(getString(R.string.to_format), detail.user_info.nickname)
            }
        })
    }
}
