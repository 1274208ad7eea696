/*
 * Shows a paged list of users from CollectViewModel in a RecyclerView and sends each tap to a
 * result screen, a profile screen or a collect toggle. onCreate builds the adapter in initView
 * before initViewModel attaches the observers, then asks for page 0. Scrolling down to the last
 * item asks for the next page unless a load is running, and an OK result from the profile screen
 * reloads the current page. Loading, error, list and like state come back through LiveData
 * observers that show progress, toasts and the empty view.
 */
package com.dalralin.bleled.app.mypage.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityCollectViewBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class CollectViewActivity : BaseBindingActivity<ActivityCollectViewBinding>() {

    companion object {
        /**
         * Request code that lets onActivityResult match a result to the profile detail screen.
         */
        const val ReqProfileDetail = 2001
    }

    private lateinit var viewModel : CollectViewModel

    private lateinit var userAdapter : CollectUserAdapter

    //----------------------------------------------
    // Activity Override
    //----------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_view)

        // Must run before initViewModel, because the list observer calls submitList on
        // userAdapter, which only initView creates.
        initView()
        initViewModel()

        viewModel.start()
        viewModel.loadUserList(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ReqProfileDetail -> {
                    // Reloads the page number held by the view model, not page 0; the !! throws if
                    // curUserPageLiveData has no value yet.
                    viewModel.loadUserList(viewModel.curUserPageLiveData.value!!, true)
                }
            }
        }
    }

    //----------------------------------------------
    // Custom Method - Button
    //----------------------------------------------
    fun onBack(view : View) {
        finish()
    }

    //----------------------------------------------
    // Custom Method - Init
    //----------------------------------------------
    override fun initView() {
        super.initView()
        binding.setView(this)

        val rv = binding.rvContent
        userAdapter = CollectUserAdapter()
        rv.adapter = userAdapter
        // Action 0 opens the result screen with the tapped user, 1 opens profile detail for a
        // result, and any other value calls collectUser with the user's uid as a string.
        userAdapter.listener = {
            position, action ->
            if(action == 0) {
                goCollectResult(userAdapter.currentList[position])
            } else if(action == 1) {
                val intent = Intent(this, ProfileDetailActivity::class.java)
                intent.putExtra("INTENT_UID", userAdapter.currentList[position].user_uid.toString())
                startActivityForResult(intent, ReqProfileDetail)
            } else {
                viewModel.collectUser(userAdapter.currentList[position].user_uid.toString())
            }
        }

        //RecycleView Scroll Listener
        // The cast throws if the layout does not give rvContent a LinearLayoutManager.
        val layoutManager = rv.layoutManager as LinearLayoutManager
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Only downward scrolls, where dy is positive, can trigger a page load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // Loads when the last child is on screen: with 5 children, first visible
                    // position 15 and 20 items, 5 + 15 >= 20 fires. A null isLoading is not false,
                    // so no page is requested until the view model sets it.
                    if (viewModel.isLoading.value == false && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // Asks for the page after the one the view model holds; the !! throws if
                        // that value is unset.
                        val pageNum = viewModel.curUserPageLiveData.value!!
                        viewModel.loadUserList(pageNum + 1)
                    }
                }
            }

            private var visibleItemCount : Int = 0
            private var totalItemCount : Int = 0
            private var pastVisibleItems : Int = 0
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, CollectViewModel::class.java)
        viewModel.isLoading.observe(this) {
            if (it == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.networkErrorLiveData.observe(this) {
            if (it != null) {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        }
        viewModel.collectUserListLiveData.observe(this) {
            // A null or empty list shows llEmpty; the list is still passed to submitList, so a
            // null list clears the adapter.
            if(it == null || it.size == 0) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.GONE
            }
            userAdapter.submitList(it)
            userAdapter.notifyDataSetChanged()
        }

        viewModel.likedLiveData.observe(this) {
            // Only true shows the "on" message; false or null shows the "off" message.
            if(it == true) {
                CommonUtil.showToast(this, R.string.msg_collect_view_on)
            } else {
                CommonUtil.showToast(this, R.string.msg_collect_view_off)
            }
        }
    }

    //----------------------------------------------
    // Custom Method - Navigation
    //----------------------------------------------
    private fun goCollectResult(user : ModelUser) {
        val intent: Intent = Intent(this, CollectResultActivity::class.java)
        // ModelUser must be Serializable or Parcelable for this putExtra overload to compile.
        intent.putExtra("INTENT_USER", user)
        startActivity(intent)
    }
}
