/*
 * Shows a paged, pull-to-refresh list of keyword alarms supplied by an AlarmViewModel looked up in
 * the hosting activity's ViewModelStore. The list view and adapter are built in onViewCreated. The
 * LiveData observers that feed the adapter are attached afterwards, in onActivityCreated. Taps are
 * routed by view type: a row tap either toggles selection while delete mode is on or opens product
 * detail, and the other view type deletes that single alarm. Scrolling down to the last loaded row
 * asks the view model for the next page.
 */
package com.dalralin.bleled.app.main.alarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.data.model.ModelAlarm
import com.dalralin.bleled.databinding.FragmentKeywordAlarmBinding
import com.dalralin.bleled.util.arch.base.BaseBindingFragment

class KeywordAlarmFragment : BaseBindingFragment<FragmentKeywordAlarmBinding>() {

    /**
     * Resolved from requireActivity().viewModelStore, so it is keyed to the hosting activity
     * rather than to this fragment.
     */
    private lateinit var viewModel: AlarmViewModel
    private lateinit var alarmAdapter: AlarmAdapter

    companion object {
        fun newInstance(): KeywordAlarmFragment {
            return KeywordAlarmFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_keyword_alarm
    }

    /**
     * onViewCreated runs before this callback, so alarmAdapter is already assigned when the
     * observers in initViewModel use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViewModel()

        viewModel.start()
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun onRegKeyword(view: View) {
        startActivity(Intent(activity, RegKeywordActivity::class.java))
    }

    /**
     * Always restarts from page 0; later pages come from the scroll listener.
     */
    fun refresh() {
        viewModel.loadAlarm(true, 0)
    }

    override fun initView() {
        super.initView()

        binding.setView(this)

        binding.rvContent.run {
            // reuse the layout manager declared in the layout
            val layoutManager = this.layoutManager as LinearLayoutManager
            setLayoutManager(layoutManager)

            alarmAdapter = AlarmAdapter()
            adapter = alarmAdapter

            // viewType 0 handles a tap on the row body; viewType 1 builds a one-element list and
            // sends it to removeAlarms.
            alarmAdapter.clickListener = { position: Int, viewType: Int ->
                if (viewType == 0) {
                    if (alarmAdapter.deleteMode) {
                        alarmAdapter.getCurrentList()[position].selected =
                            !alarmAdapter.getCurrentList()[position].selected
                        // Only the flag is flipped on the shared item, so notifyChange is called
                        // on that item afterwards.
                        alarmAdapter.getCurrentList()[position].notifyChange()
                    } else {
                        val dto = alarmAdapter.getCurrentList()[position]
                        // Alarms whose target type is not product are ignored on tap.
                        if (ModelAlarm.EAlarmType.getInstance(dto.target_type) == ModelAlarm.EAlarmType.product) {
                            val intent = Intent(activity, PdtDetailActivity::class.java)
                            intent.putExtra("INTENT_UID", dto.target_uid)
                            startActivity(intent)
                        }
                    }
                } else if (viewType == 1) {
                    val deleteList = arrayListOf<ModelAlarm>()
                    deleteList.add(alarmAdapter.getCurrentList()[position])
                    viewModel.removeAlarms(deleteList)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var visibleItemCount = 0
                private var totalItemCount = 0
                private var pastVisibleItems = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls are checked. Example: childCount 5 plus first visible
                    // position 15 is at least itemCount 20, so page curKeywordAlarmPageNum + 1 is
                    // requested. A null isLoading value fails the == false test, so nothing loads
                    // until the flag is set.
                    if (dy > 0) {
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        if (viewModel.isLoading.value == false) {
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                // The !! throws if the page-number LiveData has no value yet.
                                val page: Int = viewModel.curKeywordAlarmPageNum.value!! + 1
                                viewModel.loadAlarm(true, page)
                            }
                        }
                    }
                }
            })
        }

        binding.svRefresh.setOnRefreshListener {
            // The spinner is hidden at once, not when the reload finishes.
            binding.svRefresh.isRefreshing = false
            refresh()
        }
    }

    private fun initViewModel() {

        viewModel = ViewModelFactory.obtainViewModel(requireActivity().viewModelStore, AlarmViewModel::class.java)

        // A null list is ignored. An empty list shows llEmpty in place of the rows. The ?. skips
        // observing altogether if the LiveData property itself is null.
        viewModel.alarmKeywordListLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                alarmAdapter.submitList(it)
                alarmAdapter.notifyDataSetChanged()

                if (it.size == 0) {
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.llEmpty.visibility = View.GONE
                }
            }
        })

        // A change in delete mode rebinds every row so each one can redraw for the new mode.
        viewModel.deleteModeLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                alarmAdapter.deleteMode = it
                alarmAdapter.notifyDataSetChanged()
            }
        })
    }
}
