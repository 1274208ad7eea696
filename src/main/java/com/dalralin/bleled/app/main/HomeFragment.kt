/*
 * Shows a home screen with a paged banner and a product list that loads more pages as you scroll,
 * both fed by a MainViewModel. Android calls onViewCreated before onActivityCreated, so the
 * adapters built in initView exist before initViewModel attaches observers that fill them.
 * Pull-to-refresh and home-area changes reload page 0. A successful return from product detail
 * reloads the current page. The banner indicator listens to adapter changes only between onStart
 * and onStop.
 */
package com.dalralin.bleled.app.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalralin.bleled.R
import com.dalralin.bleled.app.MyApplication
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.product.PdtAdapter
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.data.model.ModelArea
import com.dalralin.bleled.data.model.ModelPopup
import com.dalralin.bleled.databinding.FragmentHomeBinding
import com.dalralin.bleled.util.arch.base.BaseBindingFragment

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    /**
     * Obtained from the activity's ViewModelStore rather than the fragment's, so its lifetime
     * follows the hosting activity.
     */
    private lateinit var viewModel: MainViewModel
    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var pdtAdapter: PdtAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

     override fun onActivityCreated(savedInstanceState: Bundle?) {
         super.onActivityCreated(savedInstanceState)
         initViewModel()
         refresh()
    }


     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop so the indicator is not notified while the fragment
        // is stopped.
        bannerAdapter
            .registerDataSetObserver(binding.indicator.dataSetObserver)
    }

    override fun onStop() {
        super.onStop()
        bannerAdapter
            .unregisterDataSetObserver(binding.indicator.dataSetObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == ReqPdtDetail) {
            // Reloads the page number currently held by the view model; the non-null assertion
            // throws if curPdtPageNum has no value yet.
            viewModel.loadHome(viewModel.curPdtPageNum.value!!, true)
        }
    }

    fun refresh(){
        viewModel.loadHome(0,false, true)
    }

    override fun initView() {
        super.initView()
        binding.view = this

        // banner
        bannerAdapter = BannerAdapter()
        binding.vpPager.adapter = bannerAdapter
        binding.indicator.setViewPager(binding.vpPager)
        // The clicked position indexes bannerAdapter.list, and the model's landing_type is
        // converted to ELandingType before navigating.
        bannerAdapter.listener = { position ->
            val model = bannerAdapter.list[position]
            MyApplication.goLanding(
                requireActivity(),
                ModelPopup.ELandingType.toEnum(model.landing_type),
                model.landing_value
            )
        }

        // product
        val layoutManager = LinearLayoutManager(context)
        binding.rvContent.layoutManager = layoutManager
        pdtAdapter = PdtAdapter()
        binding.rvContent.adapter = pdtAdapter
        pdtAdapter.listener = { position, _ ->
            val intent = Intent(activity, PdtDetailActivity::class.java)
            intent.putExtra("INTENT_UID", pdtAdapter.currentList[position].product_uid.toString())
            startActivityForResult(intent, ReqPdtDetail)
        }
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleItemCount = 0
            private var totalItemCount = 0
            private var pastVisibleItems = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can request another page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount()
                    totalItemCount = layoutManager.getItemCount()
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // A null isLoading value is not equal to false, so no page is requested until
                    // the loading state has been set.
                    if (viewModel.isLoading.value == false) {
                        // With 5 visible children, first visible position 15 and 20 items in
                        // total, 5 + 15 >= 20 holds, so page curPdtPageNum + 1 is requested.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            val curPage =
                                viewModel.curPdtPageNum.value!! + 1
                            viewModel.loadHome(curPage)
                        }
                    }
                }
            }
        })

        // swipe refresh
        binding.svRefresh.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is hidden right away instead of waiting for the reload to finish.
                binding.svRefresh.isRefreshing = false
                viewModel.loadHome(0, false)
            }
        })
    }

    private fun initViewModel() {
        viewModel =
            ViewModelFactory.obtainViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
        // Observers use viewLifecycleOwner, so they stop delivering once the view is destroyed.
        viewModel.bannerList.observe(viewLifecycleOwner, Observer { list ->
            bannerAdapter.list.clear()
            bannerAdapter.list.addAll(list)
            bannerAdapter.notifyDataSetChanged()})

        viewModel.ptdList.observe(viewLifecycleOwner,  Observer { list ->
            pdtAdapter.submitList(list)
            pdtAdapter.notifyDataSetChanged()
            // An empty list shows the llEmpty view in place of products.
            if (list.size == 0) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.GONE
            }
        })

        // Every emission, null included, reloads page 0; LiveData also delivers a value it already
        // holds once the view becomes active, which repeats the refresh made in onActivityCreated.
        viewModel.homeAreaLiveData.observe(viewLifecycleOwner, Observer<ModelArea?> { area ->
            refresh()
        })
    }

    companion object {

        /**
         * Request code that onActivityResult checks before reloading after product detail.
         */
        const val ReqPdtDetail = 3001

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
