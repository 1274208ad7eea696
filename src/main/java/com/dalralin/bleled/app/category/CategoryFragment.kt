/*
 * Shows three category lists, for service, category and ads, each with its own CategoryAdapter fed
 * from a LiveData in CategoryViewModel. When the activity is created, the view model is obtained
 * and observed, the adapters are built and attached, and only then is start() called to load data.
 * Tapping any row looks up its model in the matching LiveData by position and opens
 * CategoryResultActivity with it.
 */
package com.dalralin.bleled.app.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.databinding.FragmentCategoryBinding
import com.dalralin.bleled.util.arch.base.BaseBindingFragment

class CategoryFragment : BaseBindingFragment<FragmentCategoryBinding>() {
    private lateinit var viewModel: CategoryViewModel
    private lateinit var serviceAdapter: CategoryAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var adsAdapter: CategoryAdapter

    /**
     * Order matters here. The observers use the lateinit adapters, which works because LiveData
     * delivers values only once the view lifecycle is started, after setupListAdapter has run.
     * start() comes last so that loading begins with everything wired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        setupListAdapter()
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun initView() {
        super.initView()
        // Passes this fragment into the layout's data binding so that binding expressions can
        // reach it.
        binding.setView(this)
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment's own ViewModelStore, so it is not shared with
        // the hosting activity.
        viewModel = ViewModelFactory.obtainViewModel(this.viewModelStore, CategoryViewModel::class.java)
        // Each emission is appended to the adapter's list rather than replacing it, and then the
        // whole list is redrawn.
        viewModel.serviceListLiveData.observe(viewLifecycleOwner) {
            serviceAdapter.list.addAll(it)
            serviceAdapter.notifyDataSetChanged()
        }
        viewModel.adsListLiveData.observe(viewLifecycleOwner) {
            adsAdapter.list.addAll(it)
            adsAdapter.notifyDataSetChanged()
        }
        viewModel.categoryListLiveData.observe(viewLifecycleOwner) {
            categoryAdapter.list.addAll(it)
            categoryAdapter.notifyDataSetChanged()
        }
    }

    private fun setupListAdapter() {
        binding.rvService.apply {
            isNestedScrollingEnabled = false
            serviceAdapter = CategoryAdapter(viewModel)
            adapter = serviceAdapter
            // The tapped position indexes the LiveData's current value, so that value must hold
            // the same items in the same order as serviceAdapter.list. The !! relies on a value
            // having arrived, which is true once any row exists, since rows come only from that
            // value.
            serviceAdapter.listener = {
                val model = viewModel.serviceListLiveData.value!![it]
                goCategoryResult(model)
            }
        }

        binding.rvCategory.apply {
            isNestedScrollingEnabled = false
            categoryAdapter = CategoryAdapter(viewModel)
            adapter = categoryAdapter
            categoryAdapter.listener = {
                val model = viewModel.categoryListLiveData.value!![it]
                goCategoryResult(model)
            }
        }

        binding.rvAds.apply {
            isNestedScrollingEnabled = false
            adsAdapter = CategoryAdapter(viewModel)
            adapter = adsAdapter
            adsAdapter.listener = {
                val model = viewModel.adsListLiveData.value!![it]
                goCategoryResult(model)
            }
        }
    }

    private fun goCategoryResult(category: ModelCategory) {
        val intent = Intent(activity, CategoryResultActivity::class.java)
        // The category travels under the INTENT_DATA key, so ModelCategory must be a type that
        // Intent.putExtra accepts, such as Serializable or Parcelable.
        intent.putExtra("INTENT_DATA", category)
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_category
    }

    companion object {
        /**
         * Creates the fragment without arguments; all of its data comes from the view model.
         */
        fun newInstance() = CategoryFragment()
    }
}
