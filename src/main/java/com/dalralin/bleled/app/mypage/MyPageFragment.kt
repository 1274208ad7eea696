/*
 * Shows the my-page screen. MyPageViewModel supplies the stored user and app info, and the
 * fragment fills the two area labels from the user's area data. Taps on the layout open other
 * activities. The view model is created and started in onActivityCreated, after the view exists,
 * and started again on each resume. Most handlers first ask MainActivity whether login is needed
 * and stop if it is.
 */
package com.dalralin.bleled.app.mypage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.main.alarm.AlarmActivity
import com.dalralin.bleled.app.mypage.block.BlockUserActivity
import com.dalralin.bleled.app.mypage.collect.CollectViewActivity
import com.dalralin.bleled.app.mypage.edit.ProfileEditActivity
import com.dalralin.bleled.app.mypage.edit.SettingActivity
import com.dalralin.bleled.app.mypage.faqnotice.FaqActivity
import com.dalralin.bleled.app.mypage.faqnotice.NoticeActivity
import com.dalralin.bleled.app.mypage.jim.LikeListActivity
import com.dalralin.bleled.app.mypage.pdthistory.BuyHistoryActivity
import com.dalralin.bleled.app.mypage.pdthistory.SellHistoryActivity
import com.dalralin.bleled.databinding.FragmentMypageBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingFragment
import com.dalralin.bleled.util.feature.IntentShareUtils

class MyPageFragment : BaseBindingFragment<FragmentMypageBinding>() {
    /**
     * Assigned in initViewModel, called from onActivityCreated; onResume and the click handlers
     * assume it is already set.
     */
    lateinit var viewModel: MyPageViewModel

    companion object {
        fun newInstance(): MyPageFragment {
            return MyPageFragment()
        }
    }

    override fun getLayoutId() = R.layout.fragment_mypage

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        // Copies the stored user into the live data, which fires the area observer registered just
        // above.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored user each time the screen comes back, so changes saved to
        // preferences while another screen was open appear here.
        viewModel.start()
    }

    fun onProfile(view: View) {
        // When checkLoginNeed returns true the handler returns without launching anything; the
        // same guard stands before every member-only screen below.
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, ProfileEditActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onProfileView(view: View) {
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, ProfileDetailActivity::class.java).run {
            // The !! requires a user in the live data, which start loads from preferences; the uid
            // is sent as a string.
            putExtra("INTENT_UID", viewModel.userLiveData.value!!.user_info.user_uid.toString())
            startActivity(this)
        }
    }

    fun onSellHistory(view: View) {
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, SellHistoryActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onBuyHistory(view: View) {
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, BuyHistoryActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onJimList(view: View) {
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, LikeListActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onBlockList(view: View) {
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, BlockUserActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onClientCenter(view: View) {
        // Falls back to an empty nickname when no user is stored, so this works without login; the
        // nickname fills the mail_content format string.
        val nickname: String = if (viewModel.userLiveData.value != null) viewModel.userLiveData.value!!.user_info.nickname else ""
        val msg = String.format(getString(R.string.mail_content), nickname)

        // The recipient is the support_email from the stored app info, and the app name is passed
        // along with the formatted message.
        CommonUtil.sendEmail(requireContext()
                , viewModel.appInfo.support_email, getString(R.string.app_name), msg)
    }

    fun onKeywordAlarm(view: View) {
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, AlarmActivity::class.java).run {
            putExtra("INTENT_TYPE", 1)
            startActivity(this)
        }
    }

    fun onCollectView(view: View) {
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, CollectViewActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onShare(view: View) {
        // Shares the app info's upgrade_url as text; like notices and FAQ, this needs no login.
        val url = viewModel.appInfo.upgrade_url
        IntentShareUtils.shareText(requireActivity(), url)
    }

    fun onNotice(view: View) {
        Intent(activity, NoticeActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onFaq(view: View) {
        Intent(activity, FaqActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onAppSetting(view: View) {
        if ((requireActivity() as MainActivity).checkLoginNeed())
            return

        Intent(activity, SettingActivity::class.java).run {
            startActivity(this)
        }
    }

    fun onBossMenu(view: View) {
        CommonUtil.showNIToast(activity)
    }

    override fun initView() {
        super.initView()
        // Gives the layout binding this fragment as its view variable, which is how the layout can
        // reach the handlers that take a View.
        binding.view = this
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(this.viewModelStore, MyPageViewModel::class.java)

        // Observes with the view's lifecycle, so updates stop once the view is destroyed; the view
        // model is taken from this fragment's own viewModelStore.
        viewModel.userLiveData.observe(viewLifecycleOwner, Observer {
            // A null user, or one without area data, leaves both labels as they were.
            if(it?.area_info == null) return@Observer

            // Joins the two area parts with a comma and no space: area_1 "X" and area_2 "Y" give
            // "X,Y". The second label does the same with the _ko fields.
            binding.tvArea1.text = "${it.area_info.area_1},${it.area_info.area_2}"
            binding.tvArea2.text = "${it.area_info.area_1_ko},${it.area_info.area_2_ko}"
        })
    }
}
