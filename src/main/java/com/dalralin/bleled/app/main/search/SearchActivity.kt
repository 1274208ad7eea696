/*
 * Product search screen: edits to the search text, price range, price toggle, area and category
 * are each passed to SearchViewModel, and the screen asks the view model for result pages.
 * onCreate sets up the views first, then gets the view model and its observers, optionally applies
 * a category from the launching intent, and calls start and searchPage(0). Pages come back through
 * pdtPageListLiveData: page 0 replaces the list and later pages are appended. The scroll listener
 * asks for the next page once the last row is visible, but only while no load is running. The view
 * model's isLoading and curPdtPageNum values control this paging.
 */
package com.dalralin.bleled.app.main.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.product.PdtAdapter
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.main.alarm.RegKeywordActivity
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.databinding.ActivitySearchBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.arch.network.NetworkResult
import com.dalralin.bleled.util.view.ZeroHintSpinnerAdapter

class SearchActivity : BaseBindingActivity<ActivitySearchBinding>() {


    private lateinit var categoryAdapter: ZeroHintSpinnerAdapter
    private lateinit var areaAdapter: ZeroHintSpinnerAdapter
    private lateinit var pdtAdapter: PdtAdapter

    lateinit var viewModel: SearchViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The category is read here but applied only after initViewModel, because viewModel is
        // lateinit and unset until then.
        val modelCategory: ModelCategory? = intent.extras?.getSerializable("INTENT_DATA") as? ModelCategory
        // initView must run first: the observers added in initViewModel write to areaAdapter,
        // categoryAdapter and pdtAdapter, which only exist after initView.
        initView()
        initViewModel()

        // The intent category is set before start and the first page request, and the category
        // observer later uses it to pick the matching spinner row.
        if(modelCategory!=null){
            viewModel.setQueryCategory(modelCategory)
        }

        viewModel.start()
        viewModel.searchPage(0)
    }

    fun onBack(view: View) {
        finish()
    }

    fun onBG(view: View) {
        hideKeyboard()
    }

    /**
     * Tapping the area label opens the spinner's dropdown as if the spinner itself were tapped;
     * onCategory does the same for categories.
     */
    fun onArea(view: View) {
        binding.spArea.performClick()
    }

    fun onCategory(view: View) {
        binding.spCategory.performClick()
    }

    /**
     * The toggle's new state goes to setPriceStatus. While it is selected, both price fields are
     * disabled and unfocusable, but their text stays as it was.
     */
    fun onPrice(view: View) {
        binding.tvPriceSelect.isSelected = !binding.tvPriceSelect.isSelected
        viewModel.setPriceStatus(binding.tvPriceSelect.isSelected)

        if(binding.tvPriceSelect.isSelected){
            binding.etPrice1.isEnabled = false
            binding.etPrice1.isFocusable = false
            binding.etPrice1.isFocusableInTouchMode = false

            binding.etPrice2.isEnabled = false
            binding.etPrice2.isFocusable = false
            binding.etPrice2.isFocusableInTouchMode = false
        }else{
            binding.etPrice1.isEnabled = true
            binding.etPrice1.isFocusable = true
            binding.etPrice1.isFocusableInTouchMode = true

            binding.etPrice2.isEnabled = true
            binding.etPrice2.isFocusable = true
            binding.etPrice2.isFocusableInTouchMode = true
        }
    }

    fun onRegKeyword(view: View) {
        startActivity(Intent(this, RegKeywordActivity::class.java))
    }

    override fun initView() {
        super.initView()
        binding.view = this

        // The cast assumes the layout gives rvContent a LinearLayoutManager; the scroll listener
        // below keeps this reference.
        val layoutManager: LinearLayoutManager = binding.rvContent.layoutManager as LinearLayoutManager
        pdtAdapter = PdtAdapter()
        binding.rvContent.adapter = pdtAdapter

        // A tap on a row opens the detail screen with that row's product_uid as a string, started
        // for a result with request code 3001.
        pdtAdapter.listener = { idx, _ ->
            val intent = Intent(this@SearchActivity, PdtDetailActivity::class.java)
            intent.putExtra("INTENT_UID", "${pdtAdapter.currentList[idx].product_uid}")
            startActivityForResult(intent, 3001)
        }

        // Load the next page when scrolled down to the end of the list
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var totalItemCount: Int = 0
            private var visibleItemCount: Int = 0
            private var pastVisibleItems: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can start a load, so scrolling back up never asks for
                // another page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    // Example: childCount 5, first visible position 15, itemCount 20 gives 20 >=
                    // 20, so page curPdtPageNum + 1 is requested. A null isLoading is not equal to
                    // false, so it blocks loading, and curPdtPageNum must be non-null here.
                    if (viewModel.isLoading.value == false && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        val curPageNumber = viewModel.curPdtPageNum.value!!.plus(1)
                        viewModel.searchPage(curPageNumber)
                    }
                }
            }
        })

        // The area spinner starts with one "all areas" entry until the area observer replaces the
        // whole list.
        val areaItems: ArrayList<String> = arrayListOf(getString(R.string.all_area))
        areaAdapter = ZeroHintSpinnerAdapter(this, R.layout.item_login_spinner, areaItems)
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        areaAdapter.setZeroHint(true)
        binding.spArea.adapter = areaAdapter
        binding.spArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, idx: Int, id: Long) {
                val area: String = binding.spArea.selectedItem as String
                // Position 0 always sends an empty area string, whatever label is at that position
                // after the observer refills the adapter. Any other position sends the shown name.
                if(idx==0)viewModel.setQueryArea("")
                else viewModel.setQueryArea(area)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        val categoryItems: ArrayList<String> = arrayListOf(getString(R.string.all_category))
        categoryAdapter = ZeroHintSpinnerAdapter(this, R.layout.item_login_spinner, categoryItems)
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        categoryAdapter.setZeroHint(true)
        binding.spCategory.adapter = categoryAdapter
        binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, idx: Int, id: Long) {
                // The spinner index is used directly as an index into categoryListLiveData. This
                // works because the category observer adds names in the same order as that list.
                val list: ArrayList<ModelCategory> = viewModel.categoryListLiveData.value!!
                viewModel.setQueryCategory(list[idx])
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every edit sends the full current text. The keyboard's search action below sends it
            // again with the extra flag set to true.
            override fun afterTextChanged(p0: Editable?) {
                viewModel.setQueryText(binding.etSearch.text.toString())
            }
        })

        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setQueryText(binding.etSearch.text.toString(),true)
                handled = true
            }
            // Only the search action is consumed. Other editor actions return false and get the
            // default handling.
            handled
        })

        binding.etPrice1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // A query is sent only when the first field holds a valid integer; an empty or invalid
            // second field becomes 0. Example: "100" and "" gives setQueryPrice(100, 0). Clearing
            // the first field sends nothing, so the view model keeps its last range.
            override fun afterTextChanged(p0: Editable?) {
                val price1: String = binding.etPrice1.text.toString()
                val price2: String = binding.etPrice2.text.toString()

                val p1: Int? = price1.toIntOrNull()
                val p2: Int? = price2.toIntOrNull()

                if(p1!==null){
                    viewModel.setQueryPrice(p1, p2?: 0)
                }
            }

        })

        binding.etPrice2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // This mirrors the first watcher: a query is sent only when the second field parses as
            // an integer, and an unparsed first field becomes 0.
            override fun afterTextChanged(p0: Editable?) {
                val price1: String = binding.etPrice1.text.toString()
                val price2: String = binding.etPrice2.text.toString()

                val p1: Int? = price1.toIntOrNull()
                val p2: Int? = price2.toIntOrNull()

                if(p2!=null){
                    viewModel.setQueryPrice(p1?:0,p2)
                }
            }
        })
    }

    private fun initViewModel(){
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, SearchViewModel::class.java)

        viewModel.areaListLiveData?.observe(this, { list ->
            if(list==null)return@observe
            areaAdapter.clear()

            // The names are built in the view model's lang. The selection is reset to 0, which
            // sends the empty area string.
            areaAdapter.addAll(list.map { it.getName(viewModel.lang) })
            binding.spArea.setSelection(0)
        })

        viewModel.categoryListLiveData?.observe(this, { categoryList ->
            if(categoryList==null)return@observe
            categoryAdapter.clear()
            var position = 0
            val items = categoryList.mapIndexed { index, modelCategory ->
                if(modelCategory.category_product_uid==viewModel.getQueryCategory()?.category_product_uid){
                    // Stays 0 when queryCategory is null or nothing matches. Otherwise it is the
                    // matching index.
                    position = index
                }
                modelCategory.getName(viewModel.lang)
            }
            categoryAdapter.addAll(items)
            // This restores the category from the intent, or the first row if it was not found.
            binding.spCategory.setSelection(position)
        })

        viewModel.pdtPageListLiveData.observe(this, object: NetworkObserver<BaseResponse<ResponsePageList<ModelPdt>>>(this,true){
            override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>?) {
                // The base NetworkObserver sees every result before the status handling below
                // runs.
                super.onChanged(result)
                if(result==null)return

                when(result.status.value){
                    NetworkResult.Status.success->{
                        viewModel.isLoading.value = false

                        val responseList: ResponsePageList<ModelPdt> = result.data!!.data
                        // A new list is built each time, so submitList always gets a fresh
                        // instance rather than the adapter's current one.
                        val summary: ArrayList<ModelPdt> = arrayListOf()
                        summary.addAll(pdtAdapter.currentList)
                        // Page 0 drops the rows already shown. Example: page 0 with 10 results
                        // shows 10 rows, and page 1 with 10 more shows 20.
                        if(viewModel.curPdtPageNum.value!=null && viewModel.curPdtPageNum.value == 0){
                            summary.clear()
                        }

                        summary.addAll(responseList.contents)
                        pdtAdapter.submitList(summary)
                        pdtAdapter.notifyDataSetChanged()

                        binding.llEmpty.visibility = View.GONE
                        binding.rvContent.visibility = View.VISIBLE
                        // The empty view appears only when the combined list has no rows. An empty
                        // later page leaves the existing rows visible.
                        if(summary.size==0){
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.rvContent.visibility = View.GONE
                        }
                    }
                    NetworkResult.Status.loading->{
                        // This flag stops the scroll listener from asking for another page until
                        // this request ends.
                        viewModel.isLoading.value = true
                    }
                    else -> {
                        viewModel.isLoading.value = false
                        // Failed results are passed on through networkErrorLiveData, and isLoading
                        // is cleared first so the user can scroll again to retry.
                        viewModel.networkErrorLiveData.value = result
                    }
                }
            }
        })
    }

    /**
     * The keyboard is hidden from each of the three text fields, since any one of them may have
     * focus; onBG calls this when the background is tapped.
     */
    private fun hideKeyboard(){
        CommonUtil.hideKeyboard(binding.etPrice1)
        CommonUtil.hideKeyboard(binding.etPrice2)
        CommonUtil.hideKeyboard(binding.etSearch)
    }
}
