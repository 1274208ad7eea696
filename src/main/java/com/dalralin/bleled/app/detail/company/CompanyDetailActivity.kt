/*
 * Shows one company's details. The uid comes from the launching intent, and the view model's live
 * data fills the banner pager, texts, tags and heart state, while button handlers turn clicks into
 * intents or view model calls. Liking and reporting need a logged-in user; without one, liking
 * offers a login dialog and More falls back to sharing. Calling needs CALL_PHONE: the first
 * missing permission is requested with code ReqCodeForPhone plus its index, and once it is granted
 * the flow calls onTel again. initView must run before initViewModel so bannerAdapter exists when
 * detail data arrives.
 */
package com.dalralin.bleled.app.detail.company

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.common.ReportActivity
import com.dalralin.bleled.app.detail.ImagePageAdapter
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelCompanyDetail
import com.dalralin.bleled.data.model.ModelReport
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityCompanyDetailBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.IntentShareUtils
import com.dalralin.bleled.util.feature.PermissionUtil
import com.dalralin.bleled.util.view.dialog.AlertDialog
import com.dalralin.bleled.util.view.dialog.PhotoPagerDialog

class CompanyDetailActivity: BaseBindingActivity<ActivityCompanyDetailBinding>() {

    private lateinit var bannerAdapter: ImagePageAdapter

    private lateinit var viewModel: CompanyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_detail)
        // The !! throws if the launcher omitted INTENT_UID, so every caller must supply it.
        val uid = intent.getStringExtra("INTENT_UID")!!
        initView()
        initViewModel()
        viewModel.start()
        viewModel.loadDetail(uid)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the indicator following adapter
        // changes only while visible; the two calls must stay paired.
        bannerAdapter.registerDataSetObserver(binding.indicator.dataSetObserver)
    }

    override fun onStop() {
        super.onStop()
        bannerAdapter.unregisterDataSetObserver(binding.indicator.dataSetObserver)
    }

    override fun onBackPressed() {
        // The system back key goes through onBack so it sets the same result as the on-screen
        // button; binding.ibBtn only fills the View parameter.
        onBack(binding.ibBtn)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts 2100 up to 2100 plus the permission count, which covers every code built as
        // retCode + idx. If the helper reports the permission as revoked, the guide is shown;
        // otherwise checkPermissions runs again and either asks for what is still missing or
        // dials.
        if(requestCode >= ReqCodeForPhone && requestCode <= ReqCodeForPhone+ PhonePermissions.size) {
            if(PermissionUtil.isPermisionsRevoked(this, PhonePermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            }
            else {
                checkPermissions(PhonePermissions, ReqCodeForPhone)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode >= ReqCodeForPhone && requestCode <= ReqCodeForPhone+ PhonePermissions.size) {
            if(PermissionUtil.isPermisionsRevoked(this, PhonePermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            }
            else {
                checkPermissions(PhonePermissions, ReqCodeForPhone)
            }
        }
    }

    fun onBack(view: View) {
        // RESULT_OK is set only when the view model flagged a change, so the caller can tell
        // whether to refresh; otherwise the default result is returned.
        if(viewModel.isChanged.value == true) {
            setResult(RESULT_OK)
        }
        finish()
    }

    fun onShare(view: View) {
        val item = viewModel.companyLiveData.value ?: return
        // For company uid 15 this appends "?target_type=company&target_uid=15" to the app's
        // share_url. It returns early while no detail has loaded.
        val shareText = viewModel.appInfo.share_url+"?target_type=company&target_uid=" + item.company_info.company_uid
        IntentShareUtils.shareText(this, shareText)
    }

    fun onMore(view: View){
        // Without a logged-in user, More acts as Share; with one it opens the report screen.
        if(viewModel.userLiveData?.value == null) {
            onShare(view)
        }
        else {
            goReport()
        }
    }

    fun onTel(view: View) {
        val info = viewModel.companyLiveData.value?.company_info
        if(info == null || info.phone_num.isEmpty()) {
            CommonUtil.showToast(this, R.string.no_reg_phone)
            return
        }
        // If permission is already granted it dials at once; otherwise the permission flow ends in
        // checkPermissions calling onTel again after the grant.
        if(PermissionUtil.hasPermission(this, PhonePermissions)) {
            CommonUtil.gotoPhone(this, info.phone_num)
        }
        else {
            checkPermissions(PhonePermissions, ReqCodeForPhone)
        }

    }

    fun onMail(view: View) {
        val info = viewModel.companyLiveData.value?.company_info
        if(info == null || info.email.isEmpty() ) {
            CommonUtil.showToast(this, R.string.no_reg_email)
            return
        }
        CommonUtil.sendEmail(this, info.email, getString(R.string.app_name), "")
    }

    fun onHeart(view: View) {
        // When login is needed the dialog has already been shown, so nothing else happens.
        if(checkLoginNeed()) {
            return
        }
        val data = viewModel.companyLiveData.value
        if(data != null && data.company_info != null) {
            // The resulting toast comes from the likedLiveData observer, not from here.
            viewModel.like(data.company_info.company_uid.toString())
        }
    }

    fun onLink(view: View) {
        val info = viewModel.companyLiveData.value?.company_info
        if(info == null || info.web_url.isEmpty()) {
            return
        }
        CommonUtil.goUrl(this, info.web_url)
    }

    override fun initView() {
        super.initView()
        binding.setView(this)
        // OR-ing keeps the existing paint flags and adds the underline.
        binding.tvLink.paintFlags = binding.tvLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        bannerAdapter = ImagePageAdapter()
        binding.vpPager.adapter = bannerAdapter
        binding.indicator.setViewPager(binding.vpPager)

        // Tapping a banner image opens a photo pager over the adapter's current list, passing
        // along the value the listener receives.
        bannerAdapter.setListener {
            PhotoPagerDialog(this, bannerAdapter.list, it, object: PhotoPagerDialog.OnClickListener{
                override fun onBack() {  }
            }).show()
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, CompanyViewModel::class.java)
        // Only true shows progress; false or null hides it.
        viewModel.isLoading?.observe(this, Observer {
            if(it == true) {
                showProgress()
            }
            else {
                hideProgress()
            }
        })
        viewModel.networkErrorLiveData?.observe(this, Observer {
            // Null errors are ignored; others are turned into a message by NetworkObserver.
            if(it != null) CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
        })
        viewModel.companyLiveData.observe(this, Observer {
            showCompanyDetail(it)
        })
        viewModel.likedLiveData.observe(this, Observer {
            // True shows the like-on toast; false or null shows like-off.
            if(it == true) {
                CommonUtil.showToast(this, R.string.msg_like_on)
            }
            else {
                CommonUtil.showToast(this, R.string.msg_like_off)
            }
        })

    }

    /**
     * Returns true after showing the login dialog, so callers just return.
     */
    fun checkLoginNeed() : Boolean {
        if(viewModel.userLiveData?.value == null) {
            showLoginNeed()
            return true
        }
        return false
    }

    private fun showLoginNeed() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.login_need_desc))
            .setPositiveButton(R.string.login_signup_cn,
                object: DialogInterface.OnClickListener{
                    override fun onClick(dialogInterface: DialogInterface, i: Int) {
                        goLogin()
                    }
                })
            .setNegativeButton(R.string.cancel,
                object: DialogInterface.OnClickListener{
                    override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    }
                })
            .show()
    }

    private fun goLogin() {
        val intent = Intent(this, LoginStartActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the current back stack so login starts in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun goReport() {
        val intent = Intent(this, ReportActivity::class.java)
        val modelReport = ModelReport().apply {
            // The report type is the enum's ordinal, so reordering ECategoryType changes the value
            // sent.
            this.type = ModelCategory.ECategoryType.company.ordinal
            this.uid = viewModel.companyLiveData.value?.company_info?.company_uid.toString()
            this.name = viewModel.companyLiveData.value?.company_info?.company_name
        }
        intent.putExtra("INTENT_DATA", modelReport)
        startActivity(intent)
    }

    private fun showCompanyDetail(item: ModelCompanyDetail) {
        // Images are one comma-separated string; "a.jpg,b.jpg" gives two pages.
        val images = item.company_info.images.split(",")
        // The list is replaced rather than appended, and notifyDataSetChanged refreshes both the
        // pager and the registered indicator.
        bannerAdapter.list.clear()
        bannerAdapter.list.addAll(images)
        bannerAdapter.notifyDataSetChanged()

        val info = item.company_info
        binding.tvPdtTitle.text = info.company_name
        binding.tvArea.text = item.area_info.getName(viewModel.lang)
        binding.tvReserveCnt.text = getString(R.string.visit_cnt) + " " + info.visit_cnt
        // A count of exactly "0" leaves the like text unchanged, so it is not shown.
        if(info.like_cnt != "0") {
            binding.tvLike.text = getString(R.string.like) + " " + info.like_cnt
        }
        // The heart is selected only when like_yn is exactly "y".
        binding.ivHeart.isSelected =item.company_info.like_yn == "y"

        if(info.web_url == null || info.web_url.isEmpty()) {
            binding.tvLink.text = getString(R.string.no_reg_link)
        }
        else {
            binding.tvLink.text = info.web_url
        }

        val jobs = info.jobs.split(",")
        // Tags are set only for a non-empty jobs string, since splitting an empty string would
        // give one empty tag.
        if(info.jobs.isNotEmpty()){
            binding.tagView.setTags(jobs)
        }

        binding.tvBenefint.text = info.benefits
        binding.tvIntroduce.text = info.description
        binding.tvAddr.text = info.detail_addr
        binding.tvTime.text = info.open_time

    }

    /**
     * Finds the first permission not yet granted and requests only that one; when all are granted
     * it dials through onTel.
     */
    private fun checkPermissions(permissions: Array<out String>, retCode: Int) {

        if(!PermissionUtil.hasPermission(this, permissions)) {

            // request the first permission that is not yet granted
            var retIdx = -1
            // With only CALL_PHONE missing, retIdx becomes 0 and the request code becomes 2100.
            for(idx in permissions.indices) {
                if(!PermissionUtil.hasPermission(this, permissions[idx]))  {
                    retIdx = idx
                    break
                }
            }
            if(retIdx != -1) {
                checkPermissions(permissions, retIdx, retCode)
            }
        }
        else {
            onTel(binding.ibBtn)
        }
    }

    private fun checkPermissions(permissions: Array<out String>, idx: Int, retCode: Int) {

        // Guards against an index outside the array, which would otherwise throw.
        if(idx < 0 || idx >= permissions.size) {
            return
        }

        // If the system says a rationale should be shown, an indefinite snackbar explains it and
        // requests only on Confirm; otherwise it requests directly. Both use retCode + idx so the
        // result callbacks can match the range.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permissions[idx]
            )
        ) {
            Snackbar.make(
                findViewById(R.id.root),
                (resources.getText(R.string.pms_rational)),
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(
                    R.string.confirm
                ) { ActivityCompat.requestPermissions(
                    this@CompanyDetailActivity,
                    arrayOf(permissions[idx]),
                    retCode + idx
                )}
                .setActionTextColor(resources.getColor(R.color.white))
                .show()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permissions[idx]),
                retCode + idx
            )
        }

    }

    companion object {
        /**
         * Base request code for the phone permission flow; the callbacks handle codes from here up
         * to this value plus the permission count.
         */
        private const val ReqCodeForPhone = 2100

        private val PhonePermissions = arrayOf(
            Manifest.permission.CALL_PHONE
        )

    }
}
