/*
 * Lists activity alarms from a paged AlarmViewModel, loading page 0 at start and on
 * pull-to-refresh, and the next page whenever a downward scroll reaches the end. In delete mode a
 * tap toggles a row's selection; otherwise it opens the alarm's target by type, and a delete
 * action removes that single alarm. Order matters: onViewCreated builds the adapter in initView
 * before onActivityCreated registers observers that write into it. The view model's deleteMode and
 * alarm list drive what the adapter shows.
 */
package com.dalralin.bleled.app.main.alarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.mypage.faqnotice.NoticeDetailActivity
import com.dalralin.bleled.data.model.ModelAlarm
import com.dalralin.bleled.databinding.FragmentActAlarmBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingFragment

/**
 * 活动通知列表fragment
 *
 */
class ActAlarmFragment : BaseBindingFragment<FragmentActAlarmBinding>() {

    private lateinit var viewModel: AlarmViewModel

    companion object {
        fun newInstance() = ActAlarmFragment()
    }

    private lateinit var alarmAdapter: AlarmAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        viewModel.start()
        refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_act_alarm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun refresh() {
        viewModel.loadAlarm(false, 0)
    }

    override fun initView() {
        super.initView()
        binding.setView(this)

        // Reuses the layout manager already set on rvContent, and the scroll listener below reads
        // it to decide when to load the next page.
        val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
        binding.rvContent.layoutManager = layoutManager
        alarmAdapter = AlarmAdapter()
        binding.rvContent.adapter = alarmAdapter


        //广播adapter
        alarmAdapter.clickListener = { position, type ->
            //详情跳转
            if (type == 0) {
                // Type 0 is a row tap and type 1 is the delete action. In delete mode a tap only
                // flips the item's selected flag and calls its notifyChange, without navigating.
                if (alarmAdapter.deleteMode) {
                    alarmAdapter.currentList[position].selected =
                            !alarmAdapter.currentList[position].selected
                    alarmAdapter.currentList[position].notifyChange()
                } else {
                    val item = alarmAdapter.currentList[position]
                    // target_type is mapped to an EAlarmType. Notice and ad open their detail
                    // screens with target_uid as INTENT_UID, update opens the store page for this
                    // app's package, and any other type does nothing.
                    val alarmType = ModelAlarm.EAlarmType.getInstance(item.target_type)
                    if (alarmType == ModelAlarm.EAlarmType.notice) {
                        val intent = Intent(activity, NoticeDetailActivity::class.java)
                        intent.putExtra("INTENT_UID", item.target_uid)
                        startActivity(intent)
                    } else if (alarmType == ModelAlarm.EAlarmType.ad) {
                        //广告
                        val intent = Intent(activity, AdsDetailActivity::class.java)
                        intent.putExtra("INTENT_UID", item.target_uid)
                        startActivity(intent)
                    } else if (alarmType == ModelAlarm.EAlarmType.update) {
                        //跳转更新
                        CommonUtil.goPlaystore(activity, activity?.packageName)
                    }
                }
            } else if (type == 1) {
                //删除
                val alarm = arrayListOf<ModelAlarm>(alarmAdapter.currentList[position])
                // removeAlarms takes a list, so the single alarm is wrapped in a one-element list.
                viewModel.removeAlarms(alarm)
            }
        }

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleItemCount = 0
            private var totalItemCount = 0
            private var pastVisibleItems: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can reach the end of the list, so upward scrolls skip the
                // paging check.
                if (dy > 0) {//check for scroll down
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    if (viewModel.isLoading.value == false) {
                        // For example, 5 rows visible starting at position 15 with 20 items gives
                        // 20 >= 20, so page curActAlarmPageNum + 1 is requested. A null isLoading
                        // value also skips loading.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            viewModel.loadAlarm(
                                    false,
                                    viewModel.curActAlarmPageNum.value!! + 1
                            )
                        }
                    }
                }
            }
        })


        binding.svRefresh.setOnRefreshListener {
            // The spinner is hidden at once rather than when loading finishes, and the list
            // restarts from page 0.
            binding.svRefresh.isRefreshing = false
            refresh()
        }


    }

    private fun initViewModel() {
        // The view model is obtained from the host activity's viewModelStore, not the fragment's.
        viewModel = ViewModelFactory.obtainViewModel(
                requireActivity().viewModelStore,
                AlarmViewModel::class.java
        )

        // Observers are tied to the fragment view's lifecycle, so a re-created view gets its own.
        viewModel.alarmActListLiveData?.observe(viewLifecycleOwner, {
            it?.let {
                alarmAdapter.submitList(it)
                alarmAdapter.notifyDataSetChanged()

                // An empty result shows llEmpty in place of the list.
                if (it.size == 0) {
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.llEmpty.visibility = View.GONE
                }
            }
        })

        viewModel.deleteModeLiveData.observe(viewLifecycleOwner, {
            it?.let {
                // deleteMode changes how every row is drawn and how taps behave, so all rows are
                // rebound.
                alarmAdapter.deleteMode = it
                alarmAdapter.notifyDataSetChanged()
            }
        })
    }

}
