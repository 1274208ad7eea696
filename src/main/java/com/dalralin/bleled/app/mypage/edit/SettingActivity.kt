/*
 * Settings screen where the user turns chat and other alarms on or off, toggles vibration, picks
 * Korean or Chinese, logs out or opens account deletion. onCreate builds the views, then wires
 * observers on UserEditViewModel, then calls start(). Each userLiveData emission sets the alarm
 * icons, spinner position, vibration icon and version text. A confirmed logout ends in a fresh
 * login task.
 */
package com.dalralin.bleled.app.mypage.edit

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import com.dalralin.bleled.R
import com.dalralin.bleled.app.MyApplication
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivitySettingBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.view.ZeroHintSpinnerAdapter
import com.dalralin.bleled.util.view.dialog.AlertDialog
import java.util.Locale

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    private lateinit var viewModel: UserEditViewModel

    /**
     * Skips exactly one onItemSelected callback, the spinner's initial selection, then stays false
     * for the rest of this screen.
     */
    private var firstLoad = true
    private lateinit var langAdapter: ZeroHintSpinnerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        // initView must run first because the observers write to binding views and to the spinner
        // that initView sets up. start() comes last so every observer is attached before data
        // arrives.
        initView()
        initViewModel()

        viewModel.start()
    }

    fun onBack(view: View) {
        finish()
    }


    fun onMainAlarm(view: View) {
        // Sends the flipped chat flag with the unchanged other flag. The icon is not toggled here
        // and changes only when userLiveData emits again.
        viewModel.updateAlarm(!binding.ivMainAlarm.isSelected, binding.ivOtherAlarm.isSelected)
    }

    fun onOtherAlarm(view: View) {
        viewModel.updateAlarm(binding.ivMainAlarm.isSelected, !binding.ivOtherAlarm.isSelected)
    }

    fun onVibrate(view: View) {
        // Unlike the alarms, the vibration icon flips at once, and its new state is what gets
        // passed on.
        binding.ivVibrate.isSelected = !binding.ivVibrate.isSelected
        viewModel.setVibrate(binding.ivVibrate.isSelected)
    }

    fun onLogout(view: View) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.msg_logout_account))
            .setPositiveButton(R.string.yes, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // Navigation does not happen here; it waits for logoutLiveData to emit true.
                    viewModel.logout()
                }
            })
            .setNegativeButton(R.string.no, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                }
            })
            .show()
    }

    fun onSignout(view: View) {
        startActivity(Intent(this, AcountDeleteActivity::class.java))
    }

    override fun initView() {
        super.initView()

        binding.setView(this)

        // List order fixes the positions: 0 is Korean and 1 is Chinese, as onItemSelected and
        // showOtherInfo both assume.
        val itemsLang = arrayListOf(getString(R.string.ko), getString(R.string.cn))
        langAdapter = ZeroHintSpinnerAdapter(this, R.layout.item_login_spinner, itemsLang)
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        langAdapter.setZeroHint(false)

        binding.spLang.apply {
            adapter = langAdapter
            onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The first selection event is the initial one, not a user choice
                    if (firstLoad) {
                        firstLoad = false
                        return
                    }
                    if (position == 1) {
                        // The safe call skips the change when the global context is null.
                        MyApplication.getGlobalApplicationContext()?.updateLanguage(this@SettingActivity, Locale.CHINESE.language)
                    } else if (position == 0) {
                        MyApplication.getGlobalApplicationContext()?.updateLanguage(this@SettingActivity, Locale.KOREAN.language)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, UserEditViewModel::class.java)

        // isLoading is nullable, so when it is null no progress observer is attached.
        viewModel.isLoading?.observe(this, Observer {
            if (it == true) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.networkErrorLiveData?.observe(this, Observer {
            it?.let {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })

        viewModel.userLiveData.observe(this, Observer {
            // Null emissions are ignored and leave the screen as it was.
            it?: return@Observer

            // equals is case-sensitive, so only a lowercase "y" shows as on; "Y" or null shows as
            // off.
            binding.ivMainAlarm.isSelected = it.user_info.alarm_chat_yn.equals("y")
            binding.ivOtherAlarm.isSelected = it.user_info.alarm_other_yn.equals("y")

            showOtherInfo()
        })

        viewModel.logoutLiveData.observe(this, Observer {
            if (it == true) {
                goLogin()
                finish()
            }
        })
    }

    private fun showOtherInfo() {

        // Any language other than Korean, including an unset one, selects Chinese at position 1.
        if (viewModel.lang == Locale.KOREAN) {
            binding.spLang.setSelection(0)
        } else {
            binding.spLang.setSelection(1)
        }

        binding.ivVibrate.isSelected = viewModel.isVibrate

        binding.tvVersion.setText(CommonUtil.getVersionName(this))
    }

    private fun goLogin() {
        val intent = Intent(this, LoginStartActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return to
        // settings after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

    }
}
