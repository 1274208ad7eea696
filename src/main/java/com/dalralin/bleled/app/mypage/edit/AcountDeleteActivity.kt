/*
 * Runs the account deletion screen: the user picks a reason from a dialog built from a string
 * array, which reveals the delete section, and confirming passes that reason to the view model's
 * signout. The view model is observed before start() is called. Its live data drives the progress
 * indicator, network error toasts and a title that includes the user's nickname. A true logout
 * value opens the login start screen in a cleared task and closes this screen.
 */
package com.dalralin.bleled.app.mypage.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.mypage.SelectCheckData
import com.dalralin.bleled.app.mypage.SelectCheckDialog
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityAcountDeleteBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class AcountDeleteActivity : BaseBindingActivity<ActivityAcountDeleteBinding>() {
    private lateinit var viewModel: UserEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_acount_delete)
        initView()
        // Observers are attached before start() so the first loading, user and logout values reach
        // them.
        initViewModel()
        viewModel.start()
    }

    fun onBack(view: View) {
        finish()
    }

    fun onReason(view: View) {
        val reasons = ArrayList<SelectCheckData>()
        resources.getStringArray(R.array.arr_reason).forEach {
            val data = SelectCheckData()
            data.title = it
            // Marks the reason already shown as selected, so reopening the dialog keeps the
            // earlier choice checked.
            if (it == binding.tvReason.text) {
                data.selected = true
            }
            reasons.add(data)
        }
        val dlg = SelectCheckDialog(this, reasons) { pos ->
            binding.tvReason.text = reasons[pos].title
            // Delete becomes possible only after a reason has been picked here.
            binding.llDelete.visibility = View.VISIBLE
        }
        dlg.show()
    }

    fun onCancel(view: View) {
        finish()
    }

    fun onDelete(view: View) {
        // The reason sent is whatever text the label shows.
        val reason = binding.tvReason.text.toString()
        viewModel.signout(reason)
    }

    override fun initView() {
        super.initView()
        binding.view = this
        // Hidden until onReason sets a reason.
        binding.llDelete.visibility = View.GONE

    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, UserEditViewModel::class.java)
        // If isLoading is null, no progress observer is registered.
        viewModel.isLoading?.observe(this, Observer {
            if (it == true) showProgress() else hideProgress()
        })

        viewModel.networkErrorLiveData?.observe(this, Observer {
            it?.let {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })
        viewModel.userLiveData.observe(this, Observer {
            if (it == null) return@Observer
            val nickname = it.user_info.nickname
            binding.tvTitle1.text = String.format(getString(R.string.delete_account_desc1_format), nickname)
        })
        viewModel.logoutLiveData.observe(this, Observer {
            if (it == true) {
                goLogin()
                finish()
            }
        })
    }

    private fun goLogin() {
        val intent = Intent(this, LoginStartActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes all existing activities, so Back cannot return to
        // signed-in screens after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
