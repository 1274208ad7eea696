/*
 * Shows one ad in detail: it loads the ad by the uid passed in the intent and redraws the banner,
 * seller, badges, price and buttons each time the view model's ad LiveData changes. Click handlers
 * bound through binding.setView cover share, report, call, chat or edit, and like, and each reads
 * the ad currently held in adsLiveData. The edit and chat screens report back through
 * onActivityResult, which reloads the ad or updates its chat room uid. The isChanged flag, set
 * after a successful edit, makes onBack return RESULT_OK to the caller.
 */
package com.dalralin.bleled.app.detail.ads

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.chat.ChatActivity
import com.dalralin.bleled.app.common.ReportActivity
import com.dalralin.bleled.app.detail.ImagePageAdapter
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.setPrice
import com.dalralin.bleled.app.setProfileUrl
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.app.write.WriteViewModel
import com.dalralin.bleled.data.model.ModelAdsDetail
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelChatRoomDetail
import com.dalralin.bleled.data.model.ModelReport
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityAdsDetailBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.IntentShareUtils
import com.dalralin.bleled.util.feature.PermissionUtil
import com.dalralin.bleled.util.view.dialog.AlertDialog
import com.dalralin.bleled.util.view.dialog.PhotoPagerDialog

class AdsDetailActivity : BaseBindingActivity<ActivityAdsDetailBinding>() {
    private lateinit var viewModel: AdsViewModel
    private lateinit var bannerAdapter: ImagePageAdapter

    companion object {
        /**
         * Public request codes: ReqWrite marks the edit screen and ReqChat marks the chat screen,
         * and onActivityResult tells the two flows apart by them.
         */
        const val ReqWrite = 2001
        const val ReqChat = 2002
        /**
         * Phone permission requests use ReqCodeForPhone plus the index of the permission in
         * PhonePermissions, so with one permission the request code is 2100 and the range checks
         * accept 2100 to 2101.
         */
        private const val ReqCodeForPhone = 2100
        private val PhonePermissions: Array<String> = arrayOf(
            Manifest.permission.CALL_PHONE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads_detail)

        // The uid extra is required: if it is missing, the cast to a non-null String throws.
        val uid = intent.getStringExtra("INTENT_UID") as String

        // initView must run first because it creates bannerAdapter, which the ad observer
        // registered in initViewModel fills.
        initView()
        initViewModel()

        viewModel.start()
        viewModel.loadDetail(uid)
    }

    override fun onStart() {
        super.onStart()
        // The page indicator listens to the adapter only while the screen is visible, and onStop
        // removes the listener.
        bannerAdapter.registerDataSetObserver(binding.indicator.dataSetObserver)
    }

    override fun onStop() {
        super.onStop()
        bannerAdapter.unregisterDataSetObserver(binding.indicator.dataSetObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == ReqWrite && resultCode == Activity.RESULT_OK -> {
                // Remembered so that onBack later returns RESULT_OK and the caller can refresh.
                viewModel.isChanged.value = true
                // update ads
                val uid = viewModel.adsLiveData.value?.ad_info?.ad_uid
                viewModel.loadDetail("$uid")
            }

            requestCode == ReqChat -> {
                // resultCode is not checked here. A returned room uid is stored, and a missing one
                // resets chat_room_uid to 0, which onChat reads as having no room yet.
                val uid = data?.getStringExtra("INTENT_UID")
                val result = viewModel.adsLiveData.value
                if (uid == null) {
                    result?.chat_room_uid = 0
                } else {
                    result?.chat_room_uid = uid.toInt()
                }
                // Assigning the same object again notifies the observer, so showAdsDetail redraws
                // with the new room state.
                viewModel.adsLiveData.value = result
            }

            // Covers a return from the permission guide: if the permission is still revoked the
            // guide is shown again, otherwise checkPermissions runs and, once the permission is
            // granted, goes on to onTel.
            requestCode >= ReqCodeForPhone && requestCode <= ReqCodeForPhone + PhonePermissions.size -> {
                if (PermissionUtil.isPermisionsRevoked(
                        this,
                        PhonePermissions
                    )
                ) {
                    //권한이 거부되었을 때
                    PermissionUtil.showPermissionGuide(this, requestCode)
                } else {
                    checkPermissions(PhonePermissions, ReqCodeForPhone)
                }
            }

        }
    }

    override fun onBackPressed() {
        onBack(binding.ibBtn)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // Same handling as in onActivityResult, here after the system permission dialog; a
            // grant leads through checkPermissions back to onTel.
            requestCode >= ReqCodeForPhone && requestCode <= ReqCodeForPhone + PhonePermissions.size -> {
                if (PermissionUtil.isPermisionsRevoked(
                        this,
                        PhonePermissions
                    )
                ) {
                    //권한이 거부되었을 때
                    PermissionUtil.showPermissionGuide(this, requestCode)
                } else {
                    checkPermissions(PhonePermissions, ReqCodeForPhone)
                }
            }
        }
    }

    /**
     * Shared by the back button view and the system back key, so both routes report an edit the
     * same way.
     */
    fun onBack(view: View) {
        if (viewModel.isChanged.value == true) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    fun onShare(view: View) {
        viewModel.adsLiveData.value?.let {
            // The query is appended to the app's share URL; for example ad_uid 15 gives share_url
            // followed by ?target_type=ad&target_uid=15. Nothing is shared while no ad is loaded.
            var link = viewModel.appInfo.share_url
            link += "?target_type=ad&target_uid=${it.ad_info.ad_uid}"
            IntentShareUtils.shareText(this, link)
        }
    }

    fun onMore(view: View) {
        // Only a logged-in user viewing someone else's ad gets the report screen; guests and the
        // owner share instead.
        if (viewModel.userLiveData?.value != null && !viewModel.isMine()) {
            goReport()
        } else {
            onShare(view)
        }
    }

    /**
     * Does nothing without a non-empty phone number. Without the permission it asks first, and the
     * grant path calls back into this method to place the call.
     */
    fun onTel(view: View) {
        viewModel.adsLiveData.value?.ad_info?.let {
            if (it.phone_num.isNotEmpty()) {
                if (PermissionUtil.hasPermission(this, PhonePermissions)) {
                    CommonUtil.gotoPhone(this, viewModel.adsLiveData.value?.ad_info?.phone_num)
                } else {
                    checkPermissions(PhonePermissions, ReqCodeForPhone)
                }
            }
        }
    }

    fun onChat(view: View) {
        if (checkLoginNeed()) {
            return
        }
        // The owner's button opens the write screen in ad mode with the current ad_info, and its
        // ReqWrite result triggers a reload.
        if (viewModel.isMine()) {
            val intent = Intent(this, WriteActivity::class.java)
            intent.putExtra("INTENT_TYPE", WriteViewModel.TypeAds)
            intent.putExtra("INTENT_DATA", viewModel.adsLiveData.value?.ad_info)
            startActivityForResult(intent, ReqWrite)
        } else {
            val intent = Intent(this, ChatActivity::class.java)
            // A chat_room_uid of 0 means no room exists, so the chat screen gets a new
            // ModelChatRoomDetail holding the seller and the ad; otherwise it gets the existing
            // room uid as a string.
            if(viewModel.adsLiveData.value?.chat_room_uid == 0) {
                val chatDetail = ModelChatRoomDetail()
                chatDetail.peer_user_info = viewModel.adsLiveData.value?.user_info
                chatDetail.ad_info = viewModel.adsLiveData.value?.ad_info
                intent.putExtra("INTENT_DATA",chatDetail)
            } else {
                intent.putExtra("INTENT_UID","${viewModel.adsLiveData.value?.chat_room_uid}")
            }
            startActivityForResult(intent, ReqChat)
        }
    }

    fun onLike(view: View) {
        if (checkLoginNeed()) {
            return
        }
        // The toggle result arrives through likedLiveData, which shows the on or off toast.
        viewModel.adsLiveData.value?.ad_info?.let {
            viewModel.like("${it.ad_uid}")
        }
    }

    override fun initView() {
        super.initView()
        binding.setView(this)

        // Kept hidden until showAdsDetail decides from the ad's agreement state.
        binding.vReview.visibility = View.GONE

        // setup banner
        bannerAdapter = ImagePageAdapter()
        binding.vpPager.adapter = bannerAdapter
        binding.indicator.setViewPager(binding.vpPager)
        // The listener receives the tapped page, and the zoom dialog opens at that page with the
        // full image list.
        bannerAdapter.setListener {
            // open zoom dialog
            val images = bannerAdapter.list
            val dlg = PhotoPagerDialog(this, images, it, object : PhotoPagerDialog.OnClickListener{
                override fun onBack() {
                }

            })
            dlg.show()
        }
    }

    private fun initViewModel() {
        // Every observer below is tied to this activity's lifecycle, so it stops when the activity
        // is destroyed.
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, AdsViewModel::class.java)

        // handling events
        viewModel.isLoading?.observe(this, Observer {
            if (it == true) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.networkErrorLiveData?.observe(this, Observer {
            // Null values are skipped, so clearing the error shows no toast.
            if (it != null) {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })

        viewModel.adsLiveData.observe(this, Observer {
            // Each new ad value redraws the whole screen, including after a reload or a chat
            // result.
            showAdsDetail(it)
        })

        viewModel.likedLiveData.observe(this, Observer {
            if (it == true) {
                CommonUtil.showToast(this, R.string.msg_like_on)
            } else {
                CommonUtil.showToast(this, R.string.msg_like_off)
            }
        })
    }

    /**
     * Finds the first permission not yet granted and requests only that one. If hasPermission on
     * the whole array fails but no single entry is missing, idx stays -1 and nothing happens. When
     * everything is granted it calls onTel, which ties this helper to the call flow.
     */
    private fun checkPermissions(permissions: Array<String>, retCode: Int) {
        if (!PermissionUtil.hasPermission(this, permissions)) {
            var idx = -1
            for (i in permissions.indices) {
                if (!PermissionUtil.hasPermission(this, permissions[i])) {
                    idx = i
                    break
                }
            }
            if (idx == -1) {
                return
            }
            checkPermissions(permissions, idx, retCode)
        } else {
            onTel(binding.ibBtn)
        }
    }

    private fun checkPermissions(permissions: Array<String>, idx: Int, retCode: Int) {
        // Guards against an index outside the array, such as the -1 sentinel.
        if (idx < 0 || idx >= permissions.size) {
            return
        }

        // When the system says a rationale is due, an indefinite snackbar explains it and requests
        // the permission only after confirm. The request code carries the index; for example idx 0
        // with retCode 2100 gives 2100.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[idx])) {
            Snackbar.make(findViewById(R.id.root), resources.getText(R.string.pms_rational), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.confirm) {
                    // Request permission
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(permissions[idx]),
                        retCode + idx
                    )
                }
                .setActionTextColor(resources.getColor(R.color.white))
                .show()

        } else {

            // Request permission
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permissions[idx]),
                retCode + idx
            )
        }
    }

    /**
     * Returns true and shows the login dialog when no user is loaded, and callers stop their
     * action on true.
     */
    fun checkLoginNeed(): Boolean {
        if (viewModel.userLiveData?.value == null) {
            showLoginNeed()
            return true
        } else {
            return false
        }
    }

    private fun showLoginNeed() {
        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        goLogin()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                    }
                }
            }

        AlertDialog.Builder(this)
            .setMessage(getString(R.string.login_need_desc))
            .setPositiveButton(R.string.login_signup_cn, dialogClickListener)
            .setNegativeButton(R.string.cancel, dialogClickListener).show()
    }

    private fun goLogin() {
        val intent = Intent(this, LoginStartActivity::class.java)
        // Clearing the task makes the login screen the new root, so back cannot return to this ad.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun goReport() {
        val intent = Intent(this, ReportActivity::class.java)
        val report = ModelReport()
        // The report carries the ads category type as its ordinal, together with the ad uid as a
        // string and the ad title.
        report.type = ModelCategory.ECategoryType.ads.ordinal
        val ads = viewModel.adsLiveData.value
        report.uid = ads?.ad_info?.ad_uid.toString()
        report.name = ads?.ad_info?.title
        intent.putExtra("INTENT_DATA", report)
        startActivity(intent)
    }

    private fun showAdsDetail(result: ModelAdsDetail) {
        // show banner
        val arrayImages = result.ad_info.images
        // images is a comma-separated list; for example "a.jpg,b.jpg" gives two pages, and an
        // empty string gives one empty entry.
        val images = arrayImages.split(",")
        // Clearing first keeps a reload from appending duplicate pages.
        bannerAdapter.list.clear()
        bannerAdapter.list.addAll(images)
        bannerAdapter.notifyDataSetChanged()

        // show seller
        binding.tvName.text = result.user_info.nickname
        binding.tvArea.text = result.area_info.area_1_ko + "," + result.area_info.area_2_ko
        binding.tvAreaCn.text = result.area_info.area_1 + "," + result.area_info.area_2
        setProfileUrl(binding.ivProfile, result.user_info.profile_thumb_image_url)

        // badge
        val badge = result.user_info.badge
        // badge is read as a string of '0'/'1' flags and needs at least three characters here.
        // Index 0 drives the first badge.
        if (badge[0] == '1') {
            binding.ivBadge1.visibility = View.VISIBLE
            binding.ivBadge1.setImageResource(R.drawable.badge1_large)
        } else {
            binding.ivBadge1.visibility = View.GONE
        }
        // The second slot shows badge2 when index 1 is set, otherwise badge3 when index 2 is set.
        if (badge[1] == '1' || badge[2] == '1') {
            binding.ivBadge2.visibility = View.VISIBLE
            if (badge[1] == '1') {
                binding.ivBadge2.setImageResource(R.drawable.badge2_large)
            } else {
                binding.ivBadge2.setImageResource(R.drawable.badge3_large)
            }
        } else {
            binding.ivBadge2.visibility = View.GONE
        }
        // The third slot shows the highest set flag from index 3 up. For example "0001010" gives
        // lastBadgeIndex 5 and resId[2], which is badge6_large. resId covers indices 3 to 6.
        var lastBadgeIndex = -1
        for (i in badge.indices) {
            val flag = result.user_info.badge[i]
            if (i >= 3 && flag == '1') {
                lastBadgeIndex = i
            }
        }
        if (lastBadgeIndex != -1) {
            binding.ivBadge3.visibility = View.VISIBLE
            val resId = intArrayOf(
                R.drawable.badge4_large,
                R.drawable.badge5_large,
                R.drawable.badge6_large,
                R.drawable.badge7_large
            )
            binding.ivBadge3.setImageResource(resId[lastBadgeIndex - 3])
        } else {
            binding.ivBadge3.visibility = View.GONE
        }

        // data
        binding.tvPdtTitle.text = result.ad_info.title
        binding.tvContent.text = result.ad_info.description
        val category = viewModel.getCategory(
            ModelCategory.ECategoryType.ads,
            result.ad_info.category_ad_uid.toString()
        )
        if (category != null) {
            binding.tvPdtCategory.text = category.getName(viewModel.lang)
        }
        binding.tvPdtTime.text = result.ad_info.reg_time_str
        // A zero price hides the price text and leaves the status row invisible but still taking
        // space; any other price removes the row and shows the formatted price.
        if (result.ad_info.price == 0f) {
            binding.llPriceStatus.visibility = View.INVISIBLE
            binding.tvPdtPrice.visibility = View.GONE
        } else {
            binding.llPriceStatus.visibility = View.GONE
            binding.tvPdtPrice.visibility = View.VISIBLE
            setPrice(binding.tvPdtPrice, result.ad_info.price)
        }

        // set heart
        binding.ivHeart.isSelected = result.ad_info.like_yn == "y"

        // hide telphone
        binding.btnTel.visibility = if (result.ad_info.phone_num?.length ?: 0 > 0) View.VISIBLE else View.GONE

        // hide chat button
        val isChat = result.ad_info.isChat()
        // Visibility first follows isChat, but for the owner the next block forces the button
        // visible and relabels it as edit.
        binding.btnChat.visibility = if (isChat) View.VISIBLE else View.GONE

        // change chat text
        if (viewModel.isMine()) {
            binding.btnChat.visibility = View.VISIBLE
            binding.btnChat.setText(R.string.edit)
        } else {
            val isAgree = result.ad_info.isAgree()
            // Only for other users: the review view shows when the ad is not agreed.
            binding.vReview.visibility = if (isAgree) View.GONE else View.VISIBLE
        }

    }
}
