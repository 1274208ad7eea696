/*
 * Shows another member's profile: name, area, photo, badges, a bar chart of the reviews they
 * received, their products and their reviews. The member id comes in the launching intent;
 * onCreate builds the views and adapters, then registers observers, then asks the view model to
 * load that member. When the profile LiveData emits, showProfileDetail fills every view at once,
 * so it is the only place the screen changes after a load. Button handlers read the last loaded
 * profile from the view model and do nothing until one has arrived.
 */
package com.dalralin.bleled.app.detail.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.doOnNextLayout
import androidx.lifecycle.Observer

import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.common.ReportActivity
import com.dalralin.bleled.app.detail.BadgeDialog
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.detail.product.PdtGridAdapter
import com.dalralin.bleled.app.detail.review.ReviewAdapter
import com.dalralin.bleled.app.detail.review.ReviewDetailActivity
import com.dalralin.bleled.app.detail.review.UserReviewListActivity
import com.dalralin.bleled.app.main.SelectDialog
import com.dalralin.bleled.app.mypage.collect.CollectResultActivity
import com.dalralin.bleled.app.setProfileUrl
import com.dalralin.bleled.data.model.ModelReport
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityProfileDetailBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.IntentShareUtils
import com.dalralin.bleled.util.view.dialog.AlertDialog


/**
 * Both adapters are created in initView and then refilled on every profile emission, so they must
 * exist before the view model can publish data.
 */
class ProfileDetailActivity : BaseBindingActivity<ActivityProfileDetailBinding>() {
    private lateinit var viewModel: ProfileViewModel
    private lateinit var pdtAdapter: PdtGridAdapter
    private lateinit var reviewAdapter: ReviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_profile_detail)

        // The member id is required; the non-null assertion throws if the launcher did not put
        // INTENT_UID in the intent.
        val uid = intent.getStringExtra("INTENT_UID")!!

        // basic 설정
        this.initView()
        // initView runs first because the profile observer registered here calls
        // showProfileDetail, which writes into the adapters that initView creates.
        this.initViewModel()

        // data 조회
        viewModel.start()
        // start is always called before loadDetail, and the loaded profile arrives through
        // profileLiveData, not as a return value.
        viewModel.loadDetail(uid)
    }

    override fun onBackPressed() {
        // Routes the system back key through the same path as the on-screen back button, so the
        // changed-result rule applies either way.
        onBack(binding.ibBtn)
    }

    fun onBack(v: View) {
        // 수정된 경우 result 세팅
        viewModel.isChanged.value?.let {
            // RESULT_OK is set only when isChanged holds true; a null or false value leaves the
            // default result.
            if (it) {
                setResult(RESULT_OK)
            }
        }
        finish()
    }

    fun onShare(v: View) {
        // 상세정보 조회된 회원만 공유 가능
        viewModel.profileLiveData.value?.let {
            // The loaded profile is used only as a guard; the shared text is the upgrade_url from
            // the app info, not anything about this member.
            val str = viewModel.getAppInfo().upgrade_url
            IntentShareUtils.shareText(this, str)
        }
    }

    fun onMore(v: View) {
        viewModel.profileLiveData.value?.let {
            // 상세정보 조회된 회원만 더보기 가능
            it.user_info?.let {
                val arr = arrayListOf<String>()
                var msg: String
                var strTitle: String
                // When the report item is added it sits at index 0 and the block item at index 1,
                // which is the order the dialog callback below relies on.
                if (!viewModel.isMe()) {
                    // 내 profile 이 아닌 경우에만 신고 추가
                    arr.add(getString(R.string.do_declare))
                }
                msg = String.format(getString(R.string.msg_block_user_format), it.nickname)
                strTitle = getString(R.string.do_block)
                // A block_yn of "y" means this member is already blocked, so the dialog offers
                // unblocking instead; blockUser is called with the same id in both cases.
                if (it.block_yn == "y") {
                    msg = String.format(getString(R.string.msg_unblock_user_format), it.nickname)
                    strTitle = getString(R.string.do_unblock)
                }
                arr.add(strTitle)

                SelectDialog(this, arr) { pos: Int ->
                    if (pos == 0) { // 신고하기
                        goReport()
                    } else if (pos == 1) { // blocking
                        AlertDialog.Builder(this@ProfileDetailActivity)
                                .setTitle(R.string.block_title)
                                .setMessage(msg)
                                .setPositiveButton(strTitle) { _, _ -> viewModel.blockUser(it.user_uid.toString()) }
                                .setNegativeButton(R.string.cancel) { _, _ -> }
                                .show()
                    }
                }.show()
            }
        }
    }

    fun onCollect(v: View) {
        viewModel.profileLiveData.value?.let {
            // 상세정보 조회된 회원만 좋아요 가능
            it.user_info?.let {
                // The result comes back through profileLiveData, and showProfileDetail then
                // updates the collect button label from like_yn.
                viewModel.likeUser(it.user_uid.toString())
            }
        }
    }

    fun onBadge(idx: Int) {
        // Badge views are numbered from 1, but BadgeDialog takes an index from 0, so badge 1 opens
        // dialog index 0.
        BadgeDialog(this, idx - 1) {}.show()

    }

    fun onSell(v: View) {
        viewModel.profileLiveData.value?.let {
            it.user_info?.let {
                val intent = Intent(this@ProfileDetailActivity, CollectResultActivity::class.java)
                intent.putExtra("INTENT_USER", it)
                startActivity(intent)
            }
        }
    }

    fun onReview(v: View) {
        viewModel.profileLiveData.value?.let {
            it.user_info?.let {
                val intent = Intent(this@ProfileDetailActivity, UserReviewListActivity::class.java)
                intent.putExtra("INTENT_UID", it.user_uid.toString())
                intent.putExtra("INTENT_TYPE", 0) // 회원의 평가
                startActivity(intent)
            }
        }
    }

    override fun initView() {
        super.initView()

        binding.setView(this)

        // product list
        binding.rvPdt.apply {
            pdtAdapter = PdtGridAdapter()
            adapter = pdtAdapter

            // The click gives a position, and the product at that position in the adapter's list
            // supplies the id passed to the detail screen.
            pdtAdapter.listener = { pos ->
                val pdt = pdtAdapter.list[pos]
                val intent = Intent(this@ProfileDetailActivity, PdtDetailActivity::class.java)
                intent.putExtra("INTENT_UID", pdt.product_uid.toString())
                startActivity(intent)
            }
        }

        // review list
        binding.rvReview.apply {
            reviewAdapter = ReviewAdapter()
            adapter = reviewAdapter

            // Both the review id and the reviewer's user id are passed to the review detail
            // screen.
            reviewAdapter.listener = { pos ->
                val review = reviewAdapter.list[pos]
                val intent = Intent(this@ProfileDetailActivity, ReviewDetailActivity::class.java)
                intent.putExtra("INTENT_UID", review.user_review_uid.toString())
                intent.putExtra("INTENT_USER", review.user_uid.toString())
                startActivity(intent)
            }
        }

        // hide content
        binding.svContent.visibility = View.INVISIBLE
    }

    private fun initViewModel() {
        // view model
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, ProfileViewModel::class.java)

        // loading
        viewModel.isLoading?.observe(this, Observer { it ->
            if (it == true) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        // error
        viewModel.networkErrorLiveData?.observe(this, Observer { resp ->
            if (resp != null) {
                CommonUtil.showToast(this@ProfileDetailActivity, NetworkObserver.getErrorMsg(this@ProfileDetailActivity, resp))
            }
        })

        // profile detail
        viewModel.profileLiveData.observe(this, Observer { it ->
            if (it != null) {
                this.showProfileDetail(it)
            }
        })

        viewModel.blockedLiveData.observe(this, Observer {
            // Only true shows the block success toast; false or null both show the unblock
            // message.
            if (it == true) {
                CommonUtil.showToast(this@ProfileDetailActivity, R.string.msg_block_success)
            } else {
                CommonUtil.showToast(this@ProfileDetailActivity, R.string.msg_unblock_success)
            }
        })
    }

    // 신고 화면 이동
    fun goReport() {
        val intent = Intent(this@ProfileDetailActivity, ReportActivity::class.java)
        // The report is built from the profile loaded at the moment of the call; type is set to 3
        // here as a fixed value.
        val model = ModelReport().apply {
            type = 3
            uid = viewModel.profileLiveData.value?.user_info?.user_uid.toString()
            name = viewModel.profileLiveData.value?.user_info?.nickname

        }
        intent.putExtra("INTENT_DATA", model)
        startActivity(intent)
    }

    private fun showProfileDetail(usr: ModelUserDetail) {
        // show content
        binding.svContent.visibility = View.VISIBLE

        // 상세 기본정보
        binding.tvName.text = usr.user_info.nickname
        // The first line uses the area_1_ko and area_2_ko fields and the second uses area_1 and
        // area_2, each pair joined with a comma.
        binding.tvArea.text = usr.area_info.area_1_ko + "," + usr.area_info.area_2_ko
        binding.tvAreaCn.text = usr.area_info.area_1 + "," + usr.area_info.area_2
        setProfileUrl(binding.ivProfile, usr.user_info.profile_image_url)

        val ivBadges = arrayOf(binding.ivBadge1, binding.ivBadge2, binding.ivBadge3, binding.ivBadge4, binding.ivBadge5, binding.ivBadge6, binding.ivBadge7)
        // Each character of the badge string drives the view at the same index: '0' clears the
        // selection and any other character sets it, so "1010000" selects badges 1 and 3.
        for (idx in usr.user_info.badge.indices) {
            if(usr.user_info.badge[idx] == '0') {
                ivBadges[idx].isSelected = false
            } else {
                ivBadges[idx].isSelected = true
            }
        }

        binding.btnCollect.setText(if (usr.user_info.like_yn == "y") R.string.collect_viewing else R.string.collect_view)

        // 받은 평가 tendency
        val dislikeCnt = usr.user_info.review_bad_cnt
        val likeCnt = usr.user_info.review_good_cnt
        val bestCnt = usr.user_info.review_best_cnt
        // If all three counts are 0, each ratio below is 0f/0, which is NaN, and NaN.toInt() gives
        // 0, so every bar gets width 0 and is hidden.
        val totalCnt = dislikeCnt + likeCnt + bestCnt

        binding.tvDislikeCnt.text = "" + usr.user_info.review_bad_cnt
        binding.tvLikeCnt.text = "" + usr.user_info.review_good_cnt
        binding.tvBestCnt.text = "" + usr.user_info.review_best_cnt
        // This runs once, on the next layout pass after this load, so the measured widths are
        // real. Bars share maxWidth by count. For example, with maxWidth 300px and counts 1, 2 and
        // 3, the widths are 50, 100 and 150.
        binding.llBarDislike.doOnNextLayout {
            // wait ll draw, and adjust dislike, like, best bar
            val maxWidth = binding.llBarDislike.measuredWidth - binding.tvDislikeCnt.measuredWidth - CommonUtil.dpToPx(this@ProfileDetailActivity, 70)

            (binding.barDislike.layoutParams as LinearLayout.LayoutParams).let { param ->
                param.width = (dislikeCnt.toFloat() / totalCnt * maxWidth.toFloat()).toInt()
                binding.barDislike.layoutParams = param
            }
            (binding.barLike.layoutParams as LinearLayout.LayoutParams).let { param ->
                param.width = (likeCnt.toFloat() / totalCnt * maxWidth.toFloat()).toInt()
                binding.barLike.layoutParams = param
            }
            (binding.barBest.layoutParams as LinearLayout.LayoutParams).let { param ->
                param.width = (bestCnt.toFloat() / totalCnt * maxWidth.toFloat()).toInt()
                binding.barBest.layoutParams = param
            }
            // Each bar is set to GONE unless its width is non-zero, so a bar with a count of 0
            // takes no space; counts 0, 3 and 1 hide only the dislike bar.
            binding.barLike.visibility = View.GONE
            if (binding.barLike.layoutParams.width != 0) {
                binding.barLike.visibility = View.VISIBLE
            }
            binding.barBest.visibility = View.GONE
            if (binding.barBest.layoutParams.width != 0) {
                binding.barBest.visibility = View.VISIBLE
            }
            binding.barDislike.visibility = View.GONE
            if (binding.barDislike.layoutParams.width != 0) {
                binding.barDislike.visibility = View.VISIBLE
            }
        }

        // 판매
        pdtAdapter.list.clear()
        // Each load replaces the entire product list instead of appending to it, and
        // notifyDataSetChanged redraws every row.
        pdtAdapter.list.addAll(usr.product_list)
        pdtAdapter.notifyDataSetChanged()

        // The count comes from product_cnt, not from the size of product_list, so it can differ
        // from the number of rows shown.
        binding.tvSellCnt.text = usr.product_cnt.toString()

        // 받은 평가 reviewr 노출
        reviewAdapter.list.clear()
        // The review list is replaced the same way as the product list, and tvRecvCnt shows
        // review_cnt, not the number of rows.
        reviewAdapter.list.addAll(usr.review_list)
        reviewAdapter.notifyDataSetChanged()

        binding.tvRecvCnt.text = usr.review_cnt.toString()

        // Hiding these buttons on the user's own profile means the onMore dialog and onCollect are
        // reachable only for other members.
        if (viewModel.isMe()) {
            // 내 profile 인 경우 collect 및 더보기 버튼 숨김
            binding.btnCollect.visibility = View.GONE
            binding.ibMore.visibility = View.GONE
        } else {
            binding.btnCollect.visibility = View.VISIBLE
            binding.ibMore.visibility = View.VISIBLE
        }
    }
}
