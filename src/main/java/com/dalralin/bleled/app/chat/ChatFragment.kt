/*
 * Shows the chat room list from ChatViewModel in a paged RecyclerView and sends taps to the
 * profile or chat screens. onViewCreated builds the adapter and its listeners first.
 * onActivityCreated then gets the view model, observes its room list, starts it and loads page 0.
 * Each list the view model emits goes to the adapter and shows or hides the empty view. Scrolling
 * down to the last row asks for the next page, a swipe reloads page 0, and a result from
 * ChatActivity either drops one room in place or reloads the current page.
 */
package com.dalralin.bleled.app.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.data.model.ModelChatRoom
import com.dalralin.bleled.databinding.FragmentChatBinding
import com.dalralin.bleled.util.arch.base.BaseBindingFragment

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    private lateinit var chatroomAdapter: ChatRoomAdapter
    private lateinit var viewModel: ChatViewModel

    companion object {
        /**
         * Request code for ChatActivity; onActivityResult acts only on results that carry it
         * together with RESULT_OK.
         */
        const val ReqChatRoom = 2001

        fun newInstance() = ChatFragment()
    }

    /**
     * Runs after onViewCreated, so the adapter that the observer feeds already exists when the
     * first list arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViewModel()
        viewModel.start()
        refresh()
    }

    override fun getLayoutId() = R.layout.fragment_chat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result needs a room uid. INTENT_DATA set to true means that room is gone; otherwise
        // the current page is fetched again.
        if (requestCode == ReqChatRoom && resultCode == Activity.RESULT_OK) {
            val uid = data?.extras?.getString("INTENT_UID")
            uid?.let {
                val isDelete = data?.extras?.getBoolean("INTENT_DATA")
                if (isDelete == true) {
                    val chatRoomList = viewModel.chatroomListLiveData.value
                    chatRoomList?.let {
                        // Removes the first row whose chat_room_uid string equals the uid,
                        // straight from the list the LiveData holds, and then stops so no later
                        // index is read after the shift. For a uid at index 3 of 5 rows, the list
                        // becomes 4 long and row 3 animates out.
                        for (i in 0 until it.size) {
                            if (it[i].chat_room_uid.toString() == uid) {
                                it.removeAt(i)
                                chatroomAdapter.notifyItemRemoved(i)
                                break
                            }
                        }
                    }
                } else {
                    val page = viewModel.curChatRoomPageNum.value
                    viewModel.loadChatRoomList(page!!, true)
                }
            }
        }
    }

    /**
     * Reloads from page 0; called once the view model starts and again on each swipe.
     */
    fun refresh() {
        viewModel.loadChatRoomList(0)
    }

    override fun initView() {
        super.initView()

        binding.setView(this)

        val rvContent = binding.rvContent
        val manager = LinearLayoutManager(context)
        rvContent.setLayoutManager(manager)
        chatroomAdapter = ChatRoomAdapter()
        rvContent.setAdapter(chatroomAdapter)
        // type 1: profile image tapped, otherwise the chat room row
        chatroomAdapter.listener = { pos, type ->
            if (type == 1) {
                startActivity(
                    Intent(activity, ProfileDetailActivity::class.java).putExtra(
                        "INTENT_UID", chatroomAdapter.getCurrentList()[pos].user_uid.toString()
                    )
                )
            } else {
                startActivityForResult(
                    Intent(activity, ChatActivity::class.java).putExtra(
                        "INTENT_UID", chatroomAdapter.getCurrentList()[pos].chat_room_uid.toString()
                    ), ReqChatRoom
                )
            }
        }
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleItemCount = 0
            private var totalItemCount = 0
            private var pastVisibleItems = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    visibleItemCount = manager.getChildCount()
                    totalItemCount = manager.getItemCount()
                    pastVisibleItems = manager.findFirstVisibleItemPosition()
                    // Acts on downward scrolls only. With 6 rows on screen, the first at position
                    // 14 and 20 items in all, 6 + 14 >= 20, so the page after curChatRoomPageNum
                    // is requested unless a load is already running.
                    if (viewModel.isLoading.value == false && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        val page = viewModel.curChatRoomPageNum.value!! + 1
                        viewModel.loadChatRoomList(page)
                    }
                }
            }
        })

        binding.svRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is hidden at once, so it does not track the reload that follows.
                binding.svRefresh.isRefreshing = false
                refresh()
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, ChatViewModel::class.java)
        viewModel.chatroomListLiveData.observe(viewLifecycleOwner, Observer { models ->
            chatroomAdapter.submitList(models)
            // submitList skips diffing when it is handed the list instance it already holds, so
            // this call forces every row to rebind.
            chatroomAdapter.notifyDataSetChanged()

            // The empty view shows whenever the new list holds no rows; the adapter's own count
            // changes only once its diff has run.
            if (models.size == 0) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.GONE
            }
        })
    }
}
