/*
 * Runs the app's main screen: a navigation host with Home, Category, Chat and My Page tabs, plus
 * entry points to writing, search, filter, area choice and alarms. onCreate publishes the activity
 * through the static instance and registers a local push receiver. It then binds the view and
 * connects MainViewModel LiveData to the progress indicator, error toasts, the event popup and the
 * area label. Last, it routes a push message or shared JSON payload from the launching intent to
 * its target screen. curFragmentType follows navigation through a listener that is attached only
 * between onResume and onPause, and onRecvPushNotification reads it to decide whether to refresh
 * the chat list.
 */
package com.dalralin.bleled.app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.chat.ChatActivity
import com.dalralin.bleled.app.chat.ChatFragment
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.main.alarm.AlarmActivity
import com.dalralin.bleled.app.main.alarm.AlarmViewModel
import com.dalralin.bleled.app.main.search.SearchActivity
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.app.write.WriteSelectDialog
import com.dalralin.bleled.app.write.WriteViewModel
import com.dalralin.bleled.app.MyApplication
import com.dalralin.bleled.data.model.ModelPopup
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityMainBinding
import com.dalralin.bleled.service.push.PushMessage
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.view.dialog.AlertDialog
import java.util.Date
import org.json.JSONObject

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Other code can reach the running main screen through this field. onDestroy clears it
         * only while it still points to this activity, so an older instance being destroyed does
         * not wipe a newer one.
         */
        var instance: MainActivity? = null

        /**
         * The chat screen opened from a push also uses this code, so its result reaches the filter
         * branch of onActivityResult. There the cast yields null when no category list is
         * returned, and setFilter is not called.
         */
        const val ReqFilter = 2001
        const val ReqWrite = 2003
    }

    var viewModel: MainViewModel? = null
    var eventDialog: EventDialog? = null
    /**
     * True during the 2000 ms window after the first back press on Home; a second press inside
     * that window finishes the activity.
     */
    private var isFinishings = false
    /**
     * Never reassigned in this class, so back on Home always goes through finishWithMsg.
     */
    private var isFinishAppWhenPressedBackKey = true


    /**
     * Maps each of the four tab destinations to a FragmentType. Any other destination leaves
     * curFragmentType unchanged.
     */
    private val navChangeListener =
        NavController.OnDestinationChangedListener { controller, dest, args ->
            if (dest.id == R.id.homeFragment) {
                curFragmentType.set(FragmentType.Home)
            }
            if (dest.id == R.id.categoryFragment) {
                curFragmentType.set(FragmentType.Category)
            }
            if (dest.id == R.id.chatFragment) {
                curFragmentType.set(FragmentType.Chat)
            }
            if (dest.id == R.id.myPageFragment) {
                curFragmentType.set(FragmentType.MyPage)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Both extras are read up front, but they are acted on only at the end of onCreate, once
        // the view model exists.
        val msg = intent.getSerializableExtra("INTENT_PUSH_MSG") as? PushMessage
        val shareData = intent.getStringExtra("INTENT_DATA")
        // The static instance is set before the push receiver is registered. It is cleared on the
        // double-back exit and when this activity is destroyed.
        instance = this
        initPush()

        initView()
        // Must run before start and loadPopupBanners, because those calls go through viewModel?.
        // and would do nothing while it is still null.
        initViewModel()

        viewModel?.start()
        viewModel?.loadPopupBanners(false)

        // A push message takes precedence, so a launch carrying both extras never processes the
        // share data.
        if (msg != null) {
            onClickPushNotification(msg)
        } else if (shareData != null) {
            processShare(shareData)
        }
    }

    /**
     * Looks at the nav host's first child fragment. On Home, back starts the double-press exit; on
     * any other tab it navigates to Home instead of popping the back stack.
     */
    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val fragment =
            navHostFragment?.childFragmentManager?.fragments!![0]
        if (isFinishAppWhenPressedBackKey && fragment is HomeFragment) {
            finishWithMsg()
        } else {
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            navController.navigate(R.id.homeFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // The listener is added here and removed in onPause, so tab tracking only happens while
        // the activity is in the foreground. The live count is reloaded on every resume.
        navController.addOnDestinationChangedListener(navChangeListener)

        viewModel?.loadLiveCnt()
    }

    override fun onPause() {
        super.onPause()
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.removeOnDestinationChangedListener(navChangeListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so both branches run for cancelled results as well. For
        // ReqWrite only a currently shown HomeFragment is refreshed.
        if (requestCode == ReqFilter) {
            val list = data?.extras?.getSerializable("INTENT_DATA") as? ArrayList<com.dalralin.bleled.data.model.ModelCategory>
            list?.let { viewModel?.setFilter(it) }
        } else if (requestCode == ReqWrite) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            val fragment =
                navHostFragment?.childFragmentManager?.fragments!![0]

            if (fragment is HomeFragment) {
                fragment.refresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBroadCast()
        // Identity comparison, so a newer MainActivity already stored in instance survives this
        // one's destruction.
        if (instance === this) instance = null
    }

    override fun initView() {
        super.initView()
        binding.view = this
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, MainViewModel::class.java)

        // Any value other than true, including null, hides the progress indicator.
        viewModel?.isLoading?.observe(this, Observer {
            if (it == true) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel?.networkErrorLiveData?.observe(this, Observer {
            if (it != null) {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })

        viewModel?.eventLiveData?.observe(this, Observer {
            // Example: eventTodayTime set at 09:00, now 08:59 the next day gives 86,340,000 ms,
            // which is within the 86,400,000 ms limit, so nothing shows; at 09:01 the popup
            // appears. eventTodayTime is stored only when a signed-in user taps the today option.
            if (it != null && eventDialog == null) {
                val today = Date().time
                val diffTime = today - viewModel?.eventTodayTime!!
                // show the event popup at most once a day
                if (diffTime <= (24 * 60 * 60 * 1000)) {
                    return@Observer
                }

                val user = viewModel?.userLiveData?.value
                val isLogin = user != null
                eventDialog = EventDialog(this, it.image_url, isLogin) { action: Int ->
                    if (action == EventDialog.Click_Today) {
                        if (isLogin) {
                            viewModel?.eventTodayTime = today
                        }
                    } else if (action == EventDialog.Click_Image) {
                        MyApplication.goLanding(this, ModelPopup.ELandingType.toEnum(it.landing_type), it.landing_value)
                    } else if (action == EventDialog.Click_Confirm) {
                        if (!isLogin) {
                            goLogin()
                        }
                    }

                    // blocked check
                    user?.let {
                        if (user.access_token.isEmpty()) {
                            showBlockedDlg(user.user_info.nickname)
                        }
                    }

                    // Clearing the reference lets a later eventLiveData emission open a new popup;
                    // the `eventDialog == null` guard blocks a second one while this one is
                    // pending.
                    eventDialog = null
                }
                eventDialog?.show()
            }
        })

        viewModel?.userLiveData?.observe(this, Observer {
        })

        // A null area falls back to the "all" label.
        viewModel?.homeAreaLiveData?.observe(this, Observer {
            if (it != null) {
                binding.tvArea.text = it.getName(viewModel?.lang)
            } else {
                binding.tvArea.setText(R.string.all_cn)
            }
        })

    }

    /**
     * Holds the tab that was active before the write dialog, so the callback can restore it.
     */
    var oldFragmentType = FragmentType.None
    /**
     * Written by navChangeListener and onTabWrite; read by onRecvPushNotification to decide on a
     * chat refresh.
     */
    var curFragmentType = ObservableField<FragmentType>(FragmentType.None)

    fun onTabHome(view: View) {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.navigate(R.id.homeFragment)
    }

    fun onTabCategory(view: View) {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.navigate(R.id.categoryFragment)
    }

    fun onTabChat(view: View) {
        if (checkLoginNeed()) {
            return
        }

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.navigate(R.id.chatFragment)
    }

    fun onTabMypage(view: View) {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.navigate(R.id.myPageFragment)
    }

    fun onTabWrite(view: View) {
        if (checkLoginNeed()) {
            return
        }

        // Write is marked current while the chooser is open. After a choice, the saved type is
        // restored whichever option was picked.
        oldFragmentType = curFragmentType.get()!!
        curFragmentType.set(FragmentType.Write)
        val dialog = WriteSelectDialog(this) { type: Int ->
            if (type == WriteSelectDialog.Click_Pdt) {
                goWrite(WriteViewModel.TypePdt)
            } else if (type == WriteSelectDialog.Click_Ads) {
                goWrite(WriteViewModel.TypeAds)
            }
            curFragmentType.set(oldFragmentType)
        }
        dialog.show()
    }

    fun onArea(view: View) {
        // Index 0 is always the "all" label and indexes 1..n follow area_1_list. Picking position
        // 2 therefore passes the second area's display name, not an id, to setHomeArea.
        val selectList = arrayListOf(getString(R.string.all_cn))
        viewModel?.appInfo?.let {
            for (area in it.area_1_list) {
                selectList.add(area.getName(viewModel?.lang))
            }
        }

        SelectDialog(this, selectList) { position: Int ->
            binding.tvArea.setText(selectList[position])
            viewModel?.setHomeArea(selectList[position])
        }.show()
    }

    fun onSearch(view: View) {
        val intent = Intent(this, SearchActivity::class.java)
        startActivity(intent)
    }

    fun onFilter(view: View) {
        val intent = Intent(this, FilterActivity::class.java)
        // The current category list is sent so the filter screen can start from it; the edited
        // list comes back under the same key.
        intent.putExtra("INTENT_DATA", viewModel!!.categoryListLiveData.value)
        startActivityForResult(intent, ReqFilter)
    }

    fun onAlarm(view: View) {
        if (checkLoginNeed()) {
            return
        }

        val intent = Intent(this, AlarmActivity::class.java)
        startActivity(intent)
    }



    fun onClickPushNotification(msg: PushMessage?) {
        if (msg == null) return

        val pushType = PushMessage.EPushType.toEnum(msg.type)
        // Chat pushes and chat_room_prev_alarm open a chat room by its uid, which is read as an
        // int and passed as a string. Any ChatActivity already open is finished first.
        if (pushType.isChatType() || pushType == PushMessage.EPushType.chat_room_prev_alarm) {
            // close chatdetail
            ChatActivity.instance?.finish()

            val uid = msg.getIntData("chat_room_uid")
            // show chatdetail
            val intent = Intent(this, ChatActivity::class.java)
            intent.putExtra("INTENT_UID", uid.toString())
            startActivityForResult(intent, ReqFilter)
        } else if (pushType == PushMessage.EPushType.notice_keyword) {
            val intent = Intent(this, AlarmActivity::class.java)
            intent.putExtra("INTENT_TYPE", AlarmViewModel.Keyword_Alarm_Idx)
            startActivity(intent)
        } else if (pushType == PushMessage.EPushType.new_badge) {
            val intent = Intent(this, AlarmActivity::class.java)
            intent.putExtra("INTENT_TYPE", AlarmViewModel.Act_Alarm_Idx)
            startActivity(intent)
        }
    }

    /**
     * The receiver stays registered from onCreate to onDestroy, so this also runs while the
     * activity is paused. Chat pushes refresh the list only when the Chat tab is current; every
     * other type reloads the live count.
     */
    fun onRecvPushNotification(msg: PushMessage?) {
        if (msg == null) return

        val pushType = PushMessage.EPushType.toEnum(msg.type)
        if (pushType.isChatType()) {
            if (curFragmentType.get() == FragmentType.Chat) {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                val fragment =
                    navHostFragment?.childFragmentManager?.fragments?.get(0)

                if (fragment is ChatFragment) {
                    fragment.refresh()
                }
            }
        } else {
            viewModel?.loadLiveCnt()
        }
    }

    /**
     * Returns true and shows the login prompt when no user is loaded; callers return early on
     * true.
     */
    fun checkLoginNeed(): Boolean {
        if (viewModel?.userLiveData?.value == null) {
            showLoginNeed()
            return true
        }

        return false
    }

    private fun initPush() {
        // Handles push messages relayed by local broadcast under the action
        // BROADCAST_RECV_PUSHMSG; broadcasts without a message are ignored.
        val br: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val msg = intent.getSerializableExtra("INTENT_PUSH_MSG") as PushMessage?
                if (msg != null) {
                    onRecvPushNotification(msg)
                }
            }
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(br, IntentFilter("BROADCAST_RECV_PUSHMSG"))
        // Kept so stopBroadCast can unregister every receiver in onDestroy.
        arrBroadCastReceiver.add(br)
    }

    var arrBroadCastReceiver: ArrayList<BroadcastReceiver> = ArrayList<BroadcastReceiver>()

    private fun stopBroadCast() {
        val n = arrBroadCastReceiver.size
        for (i in 0 until n)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(arrBroadCastReceiver[i])
    }


    /**
     * First press shows a toast and opens a 2000 ms window. Example: pressing at 0 s shows the
     * toast, and a press at 1.5 s finishes; a press at 2.5 s would show the toast again instead.
     */
    private fun finishWithMsg() {
        if (!isFinishings) {
            isFinishings = true
            CommonUtil.showToast(this, R.string.app_finish_message)
            Handler(Looper.getMainLooper()).postDelayed(Runnable { isFinishings = false }, 2000)
        } else {
            finish()
            instance = null
        }
    }

    private fun goWrite(tab: Int) {
        val intent = Intent(this, WriteActivity::class.java)
        intent.putExtra("INTENT_TYPE", tab)
        startActivityForResult(intent, ReqWrite)
    }

    /**
     * NEW_TASK with CLEAR_TASK starts login in a fresh task and removes the existing activities.
     * finish also ends this one directly.
     */
    internal fun goLogin() {
        val intent = Intent(this, LoginStartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Both buttons finish the activity. The positive button first composes an email to the support
     * address from appInfo, with the nickname formatted into the mail_content text.
     */
    internal fun showBlockedDlg(name: String) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.msg_stop_desc_cn))
            .setPositiveButton(R.string.client_center_cn) { dialog: DialogInterface, i: Int ->
                val text = String.format(getString(R.string.mail_content), name)
                CommonUtil.sendEmail(this, viewModel?.appInfo?.support_email, getString(R.string.app_name), text)
                finish()
            }
            .setNegativeButton(R.string.confirm_cn) { dialog: DialogInterface, i: Int ->
                finish()
            }
            .show()
    }

    /**
     * The negative button only dismisses; the caller has already returned true from checkLoginNeed
     * and does nothing more.
     */
    private fun showLoginNeed() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.login_need_desc))
            .setPositiveButton(R.string.login_signup_cn) { dialog: DialogInterface, i: Int ->
                goLogin()
            }
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, i: Int ->
            }.show()
    }

    /**
     * The payload must be JSON with target_type and target_uid. For example,
     * {"target_type":"ad","target_uid":"15"} opens AdsDetailActivity with INTENT_UID "15". An
     * unknown type opens nothing.
     */
    private fun processShare(shareData: String?) {
        if (shareData == null || shareData.isEmpty()) return

        try {
            val jobject = JSONObject(shareData)
            // getString throws when either key is missing, and the catch below prints the trace,
            // so malformed share data is dropped.
            val type = jobject.getString("target_type")
            val tid = jobject.getString("target_uid")

            if (type == "product") {
                val intent = Intent(this, PdtDetailActivity::class.java)
                intent.putExtra("INTENT_UID", tid)
                startActivity(intent)
            }
            if (type == "ad") {
                val intent = Intent(this, AdsDetailActivity::class.java)
                intent.putExtra("INTENT_UID", tid)
                startActivity(intent)
            }
            if (type == "company") {
                val intent = Intent(this, CompanyDetailActivity::class.java)
                intent.putExtra("INTENT_UID", tid)
                startActivity(intent)
            }
            if (type == "user") {
                val intent = Intent(this, ProfileDetailActivity::class.java)
                intent.putExtra("INTENT_UID", tid)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
