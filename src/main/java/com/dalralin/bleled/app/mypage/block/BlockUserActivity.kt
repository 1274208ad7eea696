/*
 * Shows the users the viewer has blocked, using data from BlockViewModel that arrives through
 * LiveData observers and is drawn by BlockUserAdapter. Tapping a row opens ProfileDetailActivity
 * for a result, while the row's block buttons call blockUser instead. When the profile screen
 * returns RESULT_OK, the page held in curUserPageLiveData is loaded again so that changes made
 * there show up. Toasts report network errors and whether the last action blocked or unblocked a
 * user.
 */
package com.dalralin.bleled.app.mypage.block

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityBlockUserBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class BlockUserActivity : BaseBindingActivity<ActivityBlockUserBinding>() {
    private lateinit var viewModel : BlockViewModel
    private lateinit var userAdapter : BlockUserAdapter

    companion object {
        /**
         * Request code checked in onActivityResult to tell a return from the profile screen apart
         * from other results.
         */
        const val ReqProfileDetail = 2001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_block_user)

        initView()
        initViewModel()

        viewModel.start()
        // Loads page 0 after start(), and the observers registered in initViewModel render
        // whatever arrives.
        viewModel.loadUserList(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == RESULT_OK) {
            if(requestCode == ReqProfileDetail) {
                viewModel.loadUserList(viewModel.curUserPageLiveData.value!!, true)
            }
        }
    }

    fun onBack(view:View) {
        finish()
    }

    override fun initView() {
        super.initView()

        binding.setView(this)

        // userAdapter is assigned here, before initViewModel registers the list observer that
        // calls submitList on it.
        binding.rvContent.adapter = BlockUserAdapter().apply {
            userAdapter = this
            // Any action other than 0, which the adapter sends for both block buttons, goes to
            // blockUser with the row's user_uid as a string.
            listener = { pos, action ->
                if(action == 0) {
                    val intent = Intent(this@BlockUserActivity, ProfileDetailActivity::class.java)
                    intent.putExtra("INTENT_UID", userAdapter.currentList[pos].user_uid.toString())
                    startActivityForResult(intent, ReqProfileDetail)
                } else {
                    viewModel.blockUser(userAdapter.currentList[pos].user_uid.toString())
                }
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, BlockViewModel::class.java)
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
        viewModel.userListLiveData.observe(this, Observer {
            // A null or empty list shows llEmpty and is still passed to submitList, which clears
            // the rows.
            if(it==null || it.size==0) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.GONE
            }
            userAdapter.submitList(it)
            userAdapter.notifyDataSetChanged()
        })

        viewModel.blockedLiveData.observe(this, Observer {
            // Any value other than true, including null, is reported as an unblock.
            if(it == true) {
                CommonUtil.showToast(this, R.string.msg_block_success)
            } else {
                CommonUtil.showToast(this, R.string.msg_unblock_success)
            }
        })
    }
}
