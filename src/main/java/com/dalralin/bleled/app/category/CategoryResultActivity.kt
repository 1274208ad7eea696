/*
 * Shows paged results for the category passed in the launching intent as a list of products,
 * companies or ads, chosen by the category type. onCreate reads the category, then initView picks
 * the one matching adapter, wires item clicks to detail screens opened for result and adds a
 * scroll listener that requests the next page. initViewModel then observes three page-list
 * LiveData and merges each fetched page into its adapter's list. The view model's curPageNum,
 * isLoading and updated values are shared by the scroll listener, onActivityResult and the
 * observers. A detail screen that returns RESULT_OK triggers a refetch of the current page, whose
 * items are then replaced in place.
 */
package com.dalralin.bleled.app.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.ads.AdsAdapter
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.company.CompanyAdapter
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.app.detail.product.PdtAdapter
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.main.alarm.RegKeywordActivity
import com.dalralin.bleled.app.main.search.SearchActivity
import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelCompany
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.databinding.ActivityCategoryResultBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.arch.network.NetworkResult

class CategoryResultActivity : BaseBindingActivity<ActivityCategoryResultBinding>() {
    companion object{
        /**
         * Request code for every detail screen; onActivityResult refreshes only when both this
         * code and RESULT_OK match.
         */
        const val ReqDetail = 2001
    }
    private lateinit var viewModel: CategoryViewModel
    /**
     * Decides which adapter is built, the title text and the edit button's visibility.
     */
    private var category: ModelCategory? = null
    /**
     * Only the adapter matching the category type is created in initView; the other two stay null.
     */
    private var pdtAdapter: PdtAdapter? = null
    private var companyAdapter: CompanyAdapter? = null
    private var adsAdapter: AdsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_result)

        // The launcher must put a ModelCategory under INTENT_DATA, since the non-null cast throws
        // on a missing or differently typed extra.
        category = intent.getSerializableExtra("INTENT_DATA") as ModelCategory
        // initView must come after category is set because it branches on category.type;
        // initViewModel must come before the title line, which reads viewModel.lang.
        initView()
        initViewModel()
        binding.tvTitle.text = category?.getName(viewModel.lang)
        // Overrides the visibility chosen per type in initView: an ads category with a null
        // category_product_uid first gets VISIBLE there, then GONE here.
        if(category?.category_product_uid == null){
            binding.ibEdit.visibility = View.GONE
        }else{
            binding.ibEdit.visibility = View.VISIBLE
        }
        // The selected category is handed to the view model before the first request.
        category?.let {
            viewModel.setSelectCategory(category!!)
        }
        // Page 0 is requested first; the observers clear the list for page 0 rather than
        // appending.
        viewModel.searchList(0)
    }

    /**
     * Reachable from the layout through binding.view, which initView sets to this activity.
     */
    fun onBack(view: View) {
        finish()
    }

    fun onRegKeyword(view: View){
        val intent = Intent(this, RegKeywordActivity::class.java)
        startActivity(intent)
    }

    /**
     * Passes the current category on to the search screen under the same key this activity reads
     * it from.
     */
    fun onSearch(view: View){
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("INTENT_DATA", category)
        startActivity(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refetches the page number currently held rather than the next one, passing true, so the
        // observer's updated branch swaps changed items in place instead of appending.
        if(requestCode == ReqDetail && resultCode == RESULT_OK){
            val pageNum = viewModel.curPageNum.value!!
            viewModel.searchList(pageNum, true)
        }
    }

    override fun initView() {
        super.initView()
        binding.view = this

        binding.rvContent.apply {
            // The RecyclerView must already carry a LinearLayoutManager, otherwise this cast
            // throws; the scroll listener below keeps this reference.
            val linearLayoutManager = layoutManager as LinearLayoutManager
            // Company results hide the edit button and keep the empty-state views as the layout
            // defines them.
            if (category?.type == ModelCategory.ECategoryType.company){
                companyAdapter = CompanyAdapter()
                adapter = companyAdapter
                companyAdapter?.run {
                    // The clicked position indexes the adapter's current list, and the uid is sent
                    // to the detail screen as a string.
                    listener = { position ->
                        val intent = Intent(this@CategoryResultActivity, CompanyDetailActivity::class.java)
                        intent.putExtra("INTENT_UID", companyAdapter!!.currentList[position].company_uid.toString())
                        startActivityForResult(intent, ReqDetail)
                    }
                }
                binding.ibEdit.visibility = View.GONE
            }else if (category?.type == ModelCategory.ECategoryType.pdt){
                // Product results show the edit and register buttons and set the product
                // empty-state image and texts.
                pdtAdapter = PdtAdapter()
                adapter = pdtAdapter
                pdtAdapter?.run {
                    listener = { position, _ ->
                        val intent = Intent(this@CategoryResultActivity, PdtDetailActivity::class.java)
                        intent.putExtra("INTENT_UID", pdtAdapter!!.currentList[position].product_uid.toString())
                        startActivityForResult(intent, ReqDetail)
                    }
                }

                binding.ibEdit.visibility = View.VISIBLE
                binding.ivEmpty.setImageResource(R.drawable.no_pdt)
                binding.tvEmpty.text = resources.getString(R.string.no_search_result)
                binding.tvEmptyCn.text = resources.getString(R.string.no_search_result_cn)
                binding.btnReg.visibility = View.VISIBLE
            }else if (category?.type == ModelCategory.ECategoryType.ads){
                // Ads results show the edit button but hide the register button.
                adsAdapter = AdsAdapter()
                adapter = adsAdapter
                adsAdapter?.run {
                    listener = { position, _ ->
                        val intent = Intent(this@CategoryResultActivity, AdsDetailActivity::class.java)
                        intent.putExtra("INTENT_UID", adsAdapter!!.currentList[position].ad_uid.toString())
                        startActivityForResult(intent, ReqDetail)
                    }
                }
                binding.ibEdit.visibility = View.VISIBLE
                binding.ivEmpty.setImageResource(R.drawable.no_ads)
                binding.tvEmpty.text = resources.getString(R.string.no_ads)
                binding.tvEmptyCn.text = resources.getString(R.string.no_ads_cn)
                binding.btnReg.visibility = View.GONE
            }
            // Loads the next page once the list is scrolled to its end
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Values from the latest downward scroll, kept as listener fields.
                private var pastVisibleItems = 0
                private var visibleItemCount = 0
                private var totalItemCount = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls (positive dy) can trigger a page load.
                    if (dy > 0) {
                        visibleItemCount = linearLayoutManager.childCount
                        totalItemCount = linearLayoutManager.itemCount
                        pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

                        // A null isLoading does not equal false, so no page is requested until a
                        // value has been posted.
                        if (viewModel.isLoading.value == false) {
                            // With 5 children visible, the first visible at position 15 and 20
                            // items in total, 5 + 15 >= 20 holds, so page curPageNum + 1 is
                            // requested.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                val pageNum = viewModel.curPageNum.value!!
                                viewModel.searchList(pageNum + 1)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, CategoryViewModel::class.java)
        // Progress is shown only for true; false and null both hide it.
        viewModel.isLoading.observe(this, Observer {
            if (it == true){
                showProgress()
            }else{
                hideProgress()
            }
        })

        // Every error result forwarded by the observers below ends up as a toast here.
        viewModel.networkErrorLiveData.observe(this, Observer {
            it?.let { CommonUtil.showToast(this@CategoryResultActivity, NetworkObserver.getErrorMsg(this@CategoryResultActivity, it)) }
        })

        viewModel.pdtPageListLiveData.observe(this, object: NetworkObserver<BaseResponse<ResponsePageList<ModelPdt>>>(this, true){
            override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>?) {
                super.onChanged(result)
                // A null result is ignored after the base observer has handled it.
                val it = result?: return

                when(it.status.value){
                    NetworkResult.Status.success ->{
                        viewModel.isLoading.value = false

                        val rlt = it.data.data

                        // The current items are copied into a new list so that submitList receives
                        // a different instance than the adapter already holds.
                        val oriList = ArrayList<ModelPdt>()
                        oriList.addAll(pdtAdapter!!.currentList)
                        if(viewModel.updated == true){
                            // Replace the items of the current page with the refreshed ones
                            var index = viewModel.curPageNum.value!!*IShequService.PAGE_CNT
                            // For page 2, the scan covers indexes 2 * PAGE_CNT up to 3 * PAGE_CNT
                            // exclusive, cut short at the list size; each slot takes the fetched
                            // item with the same product_uid, and slots with no match keep their
                            // old item.
                            val edIndex = index+IShequService.PAGE_CNT
                            while (index<edIndex && index<oriList.size){
                                for (newPdt in rlt.contents) {
                                    if(oriList[index].product_uid == newPdt.product_uid){
                                        oriList[index] = newPdt
                                        break
                                    }
                                }
                                index++
                            }

                            // Cleared so the next success result is appended instead of merged.
                            viewModel.updated = false
                        }else{
                            // Page 0 replaces the whole list, and any other page is appended to
                            // it.
                            if (viewModel.curPageNum.value != null && viewModel.curPageNum.value == 0) {
                                oriList.clear()
                            }
                            oriList.addAll(rlt.contents)
                        }
                        pdtAdapter?.submitList(oriList)
                        // Forces a full redraw on top of submitList.
                        pdtAdapter?.notifyDataSetChanged()

                        // The empty view is hidden first and shown again only when the merged list
                        // has no items.
                        binding.llEmpty.visibility = View.GONE
                        if(oriList.size == 0){
                            binding.llEmpty.visibility = View.VISIBLE
                            // Product empty state: keyword text, with the secondary text and
                            // register button shown.
                            binding.tvEmpty.setText(R.string.no_keyword_result)
                            binding.tvEmptyCn.visibility = View.VISIBLE
                            binding.btnReg.visibility = View.VISIBLE
                        }
                    }

                    NetworkResult.Status.loading -> {
                        // Loading states drive the progress indicator through the isLoading
                        // observer.
                        viewModel.isLoading.value = true
                    }

                    else -> {
                        viewModel.isLoading.value = false
                        // Forwarding the failed result lets the networkErrorLiveData observer show
                        // the toast.
                        viewModel.networkErrorLiveData.value = it
                    }
                }
            }
        })

        // Uses the same merge as the product observer, matched by company_uid, and has its own
        // empty state.
        viewModel.companyPageListLiveData.observe(this,object: NetworkObserver<BaseResponse<ResponsePageList<ModelCompany>>>(this, true){
            override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelCompany>>>?) {
                super.onChanged(result)
                val it = result?: return

                when(it.status.value){
                    NetworkResult.Status.success ->{
                        viewModel.isLoading.value = false

                        val rlt = it.data.data

                        val oriList = ArrayList<ModelCompany>()
                        oriList.addAll(companyAdapter!!.currentList)
                        if(viewModel.updated == true){
                            // Replace the items of the current page with the refreshed ones
                            var index = viewModel.curPageNum.value!!*IShequService.PAGE_CNT
                            val edIndex = index+IShequService.PAGE_CNT
                            while (index<edIndex && index<oriList.size){
                                for (newCompany in rlt.contents) {
                                    if(oriList[index].company_uid == newCompany.company_uid){
                                        oriList[index] = newCompany
                                        break
                                    }
                                }
                                index++
                            }

                            viewModel.updated = false
                        }else{
                            // Page 0 clears the company list before the new contents are added.
                            if (viewModel.curPageNum.value != null && viewModel.curPageNum.value == 0) {
                                oriList.clear()
                            }
                            oriList.addAll(rlt.contents)
                        }
                        companyAdapter?.submitList(oriList)
                        companyAdapter?.notifyDataSetChanged()

                        binding.llEmpty.visibility = View.GONE
                        if(oriList.size == 0){
                            binding.llEmpty.visibility = View.VISIBLE
                            // Company empty state: service text, with the secondary text and the
                            // register button hidden.
                            binding.tvEmpty.setText(R.string.no_service_result)
                            binding.tvEmptyCn.visibility = View.GONE
                            binding.btnReg.visibility = View.GONE
                        }
                    }

                    NetworkResult.Status.loading -> {
                        viewModel.isLoading.value = true
                    }

                    else -> {
                        viewModel.isLoading.value = false
                        viewModel.networkErrorLiveData.value = it
                    }
                }
            }
        })

        // Uses the same merge as the product observer, matched by ad_uid.
        viewModel.adsPageListLiveData.observe(this,object: NetworkObserver<BaseResponse<ResponsePageList<ModelAds>>>(this, true){
            override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelAds>>>?) {
                super.onChanged(result)
                val it = result?: return

                when(it.status.value){
                    NetworkResult.Status.success ->{
                        viewModel.isLoading.value = false

                        val rlt = it.data.data

                        val oriList = ArrayList<ModelAds>()
                        oriList.addAll(adsAdapter!!.currentList)
                        // Only the current page's slice is rewritten; fetched ads that match no
                        // uid already shown are dropped.
                        if(viewModel.updated == true){
                            // Replace the items of the current page with the refreshed ones
                            var index = viewModel.curPageNum.value!!*IShequService.PAGE_CNT
                            val edIndex = index+IShequService.PAGE_CNT
                            while (index<edIndex && index<oriList.size){
                                for (newAds in rlt.contents) {
                                    if(oriList[index].ad_uid == newAds.ad_uid){
                                        oriList[index] = newAds
                                        break
                                    }
                                }
                                index++
                            }

                            viewModel.updated = false
                        }else{
                            // Page 0 clears the ads list before the new contents are added.
                            if (viewModel.curPageNum.value != null && viewModel.curPageNum.value == 0) {
                                oriList.clear()
                            }
                            oriList.addAll(rlt.contents)
                        }
                        adsAdapter?.submitList(oriList)
                        adsAdapter?.notifyDataSetChanged()

                        binding.llEmpty.visibility = View.GONE
                        if(oriList.size == 0){
                            binding.llEmpty.visibility = View.VISIBLE
                            // On an empty result this replaces the ads text set in initView with
                            // the keyword-result text and shows the register button that initView
                            // hid.
                            binding.tvEmpty.setText(R.string.no_keyword_result)
                            binding.tvEmptyCn.visibility = View.VISIBLE
                            binding.btnReg.visibility = View.VISIBLE
                        }
                    }

                    NetworkResult.Status.loading -> {
                        viewModel.isLoading.value = true
                    }

                    else -> {
                        // The failed ads result goes to networkErrorLiveData, the same as in the
                        // other observers.
                        viewModel.isLoading.value = false
                        viewModel.networkErrorLiveData.value = it
                    }
                }
            }
        })
    }
}
