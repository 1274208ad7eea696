/*
 * Shows the user's liked products, ads and companies in three tabs that share one RecyclerView,
 * each tab with its own adapter. onCreate builds the adapters, wires the view model observers,
 * starts the view model and selects tab 0. Selecting a tab swaps in that tab's adapter and loads
 * page 0. Scrolling to the end loads the next page. Returning with RESULT_OK from a detail screen
 * reloads the current page of the list that opened it. In every adapter, a tap of type 1 toggles
 * the like; any other type opens the detail screen.
 */
package com.dalralin.bleled.app.mypage.jim

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.ads.AdsAdapter
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.app.detail.product.PdtAdapter
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityLikeListBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity

class LikeListActivity : BaseBindingActivity<ActivityLikeListBinding>() {

    companion object {
        /**
         * Request codes for the detail screens; onActivityResult matches them to decide which list
         * to reload.
         */
        const val ReqPdtDetail = 2021
        const val ReqAdsDetail = 2022
        const val ReqCompanyDetail = 2023
    }

    /**
     * Created in initView; the observers set up in initViewModel hand lists to these adapters.
     */
    private lateinit var pdtLikeAdapter: PdtAdapter
    private lateinit var adsLikeAdapter: AdsAdapter
    private lateinit var companyLikeAdapter: CompanyLikeAdapter

    lateinit var viewModel: JimViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like_list)

        // initView must run before initViewModel, because the tab and list observers use the
        // adapters and binding prepared there. onTab(0) comes last so the first load happens once
        // everything is wired.
        initView()
        initViewModel()

        viewModel.start()
        onTab(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave all lists untouched.
        if (resultCode != RESULT_OK) return

        if (requestCode == ReqPdtDetail) {
            // The !! assumes the page LiveData already holds a value and throws if it is null. The
            // current page is requested again with true as the second argument.
            val page = viewModel.curPdtPage.value!!
            viewModel.loadLikePdtList(page, true)
        }

        if (requestCode == ReqAdsDetail) {
            val page = viewModel.curAdsPage.value!!
            viewModel.loadLikeAdsList(page, true)
        }

        if (requestCode == ReqCompanyDetail) {
            val page = viewModel.curCompanyPage.value!!
            viewModel.loadLikeCompanyList(page, true)
        }
    }

    fun onBack(view: View) {
        finish()
    }

    fun onTab(idx: Int) {
        // Setting the value fires the curTabIdx observer, which switches the adapter and loads
        // page 0. idx must be 0, 1 or 2, because the observer indexes a three-element tab array.
        viewModel.curTabIdx.value = idx
    }

    override fun initView() {
        super.initView()
        binding.setView(this)

        //광고 찜
        adsLikeAdapter = AdsAdapter().apply {
            like = true
            // pos indexes the adapter's currentList. The ad uid is passed as a string both to
            // likeAd and under "INTENT_UID", and ReqAdsDetail routes the result back to the ads
            // reload.
            listener = { pos, type ->
                if (type == 1) {
                    viewModel.likeAd(currentList[pos].ad_uid.toString())
                } else {
                    val intent = Intent(this@LikeListActivity, AdsDetailActivity::class.java)
                    intent.putExtra("INTENT_UID", currentList[pos].ad_uid.toString())
                    startActivityForResult(intent, ReqAdsDetail)
                }
            }
        }
        
        //업체 찜
        companyLikeAdapter = CompanyLikeAdapter().apply {
            // Same pattern as the ads list, keyed by company_uid, with ReqCompanyDetail for the
            // result.
            listener = { pos, type ->
                if (type == 1) {
                    viewModel.likeCompany(currentList[pos].company_uid.toString())
                } else {
                    val intent = Intent(this@LikeListActivity, CompanyDetailActivity::class.java)
                    intent.putExtra("INTENT_UID", currentList[pos].company_uid.toString())
                    startActivityForResult(intent, ReqCompanyDetail)
                }
            }
        }

        //제품 찜
        pdtLikeAdapter = PdtAdapter().apply {
            like = true
            // Same pattern, keyed by product_uid, with ReqPdtDetail for the result.
            listener = { pos, type ->
                if (type == 1) {
                    viewModel.likePdt(currentList[pos].product_uid.toString())
                } else {
                    val intent = Intent(this@LikeListActivity, PdtDetailActivity::class.java)
                    intent.putExtra("INTENT_UID", currentList[pos].product_uid.toString())
                    startActivityForResult(intent, ReqPdtDetail)
                }
            }
        }


        binding.rvContent.apply {
            // The cast expects the layout to have already given rvContent a LinearLayoutManager;
            // any other manager throws here.
            val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var visibleItemCount = 0
                private var totalItemCount = 0
                private var pastVisibleItems = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        // Requires isLoading to be exactly false, so no new page is requested
                        // while a load is running or before the value is set.
                        if (viewModel.isLoading.value == false) {
                            // Example: 5 visible rows starting at position 15 with 20 items gives
                            // 5 + 15 >= 20, so the next page is requested.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                val tab = viewModel.curTabIdx.value
                                // The current tab picks which list advances, one page past its
                                // stored current page.
                                if (tab == 0) viewModel.loadLikePdtList(viewModel.curPdtPage.value!! + 1)
                                if (tab == 1) viewModel.loadLikeAdsList(viewModel.curAdsPage.value!! + 1)
                                if (tab == 2) viewModel.loadLikeCompanyList(viewModel.curCompanyPage.value!! + 1)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, JimViewModel::class.java)

        // true shows the progress indicator; false or null hides it.
        viewModel.isLoading?.observe(this, {
            if (it == true) showProgress()
            else hideProgress()
        })

        // Null errors are ignored; otherwise NetworkObserver turns the error into a toast message.
        viewModel.networkErrorLiveData?.observe(this, {
            if (it != null) {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
        })

        viewModel.curTabIdx.observe(this, {
            // All three tabs are cleared first so only the chosen one stays selected.
            binding.tab1.isSelected = false
            binding.tab2.isSelected = false
            binding.tab3.isSelected = false
            val tabs = arrayOf<RelativeLayout>(binding.tab1, binding.tab2, binding.tab3)
            tabs[it].isSelected = true

            // Every tab switch restarts that tab's list from page 0.
            when (it) {
                0 -> {
                    binding.rvContent.adapter = pdtLikeAdapter
                    viewModel.loadLikePdtList(0)
                }
                1 -> {
                    binding.rvContent.adapter = adsLikeAdapter
                    viewModel.loadLikeAdsList(0)
                }
                2 -> {
                    binding.rvContent.adapter = companyLikeAdapter
                    viewModel.loadLikeCompanyList(0)
                }
            }
        })

        viewModel.companyListLiveData.observe(this, {
            companyLikeAdapter.submitList(it)
            // Forces a full rebind of all rows after each submit.
            companyLikeAdapter.notifyDataSetChanged()
        })
        viewModel.pdtListLiveData.observe(this, {
            // Hides the empty-state view whenever a product list arrives, including an empty one.
            binding.llEmpty.visibility = View.GONE
            pdtLikeAdapter.submitList(it)
            pdtLikeAdapter.notifyDataSetChanged()
        })
        viewModel.adsListLiveData.observe(this, {
            binding.llEmpty.visibility = View.GONE
            adsLikeAdapter.submitList(it)
            adsLikeAdapter.notifyDataSetChanged()
        })
        // true shows the like-on message; false or null shows the like-off message.
        viewModel.likedLiveData.observe(this, {
            if (it == true) {
                CommonUtil.showToast(this, R.string.msg_like_on)
            } else {
                CommonUtil.showToast(this, R.string.msg_like_off)
            }
        })
    }
}
