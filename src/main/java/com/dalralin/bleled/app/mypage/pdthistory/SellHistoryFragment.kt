/*
 * Shows one of a seller's product lists (on sale, completed or hidden) in a paged RecyclerView,
 * and turns taps on its rows into screen launches or view-model calls. The type read back from the
 * arguments picks both the adapter mode and which entry of arrSellHistoryListLiveData is observed.
 * onViewCreated builds the adapter before onActivityCreated wires up the view model, whose
 * observer submits lists to that adapter, so that order is required. The view model comes from the
 * activity's store, so sibling tabs share its page number, loading flag and edit-detail event.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.detail.review.ReviewDetailActivity
import com.dalralin.bleled.app.detail.review.WriteReviewStartActivity
import com.dalralin.bleled.app.main.SelectDialog
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.databinding.FragmentSellHistoryBinding
import com.dalralin.bleled.util.arch.base.BaseBindingFragment
import com.dalralin.bleled.util.view.dialog.AlertDialog

/**
 * type selects which list this fragment shows: TypeSell, TypeTransComplete or TypeHidden. It is
 * kept in the arguments too, so a fragment that the system re-creates with the default gets it back.
 */
class SellHistoryFragment(var type: Int = TypeSell) :
    BaseBindingFragment<FragmentSellHistoryBinding>() {

    init { arguments = Bundle().apply { putInt("type", type) } }

    /**
     * Assigned in initView; the list observer set up in initViewModel uses it, so initView has to
     * run first.
     */
    private lateinit var historyAdapter: PdtHistoryAdapter
    /**
     * Stays null until onActivityCreated; every use goes through ?., so a call made before then
     * does nothing.
     */
    private var viewModel: PdtHistoryViewModel? = null

    companion object {
        /**
         * Request code for the WriteActivity launch in the edit-detail observer, matched again in
         * onActivityResult.
         */
        const val ReqWrite = 2001
        /**
         * These values are also the keys into arrSellHistoryListLiveData and are compared with
         * curTabIdx.
         */
        const val TypeSell = 0
        const val TypeTransComplete = 1
        const val TypeHidden = 2

        fun newInstance(type: Int): SellHistoryFragment {
            return SellHistoryFragment(type)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sell_history
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViewModel()

        // Page 0 of this fragment's list is requested right after start, through refresh.
        viewModel?.start()

        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads type back from the arguments so that a re-created fragment keeps its list. This
        // must come before initView, which hands type to the adapter.
        type = requireArguments().getInt("type")

        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            ReqWrite -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel?.apply {
                        // After the editor returns RESULT_OK, the list is loaded again at the page
                        // held in curPageNum, with the third flag set to true.
                        loadSellList(type, curPageNum?.value!!, true)
                    }
                }
            }
        }
    }

    /**
     * Requests page 0 of this fragment's type. Pull-to-refresh uses it too.
     */
    fun refresh() {
        viewModel?.loadSellList(type, 0)
    }

    override fun initView() {
        super.initView()

        binding.setView(this)

        binding.apply {
            val rvLayoutManager = rvContent.layoutManager as LinearLayoutManager
            rvContent.layoutManager = rvLayoutManager
            historyAdapter = PdtHistoryAdapter(requireContext())
            historyAdapter.type = type
            rvContent.adapter = historyAdapter
            // The adapter reports a row position and an action code. For example, action 2 marks
            // the product complete on TypeSell, opens the review flow on TypeTransComplete and
            // calls hiddenPdt on TypeHidden.
            historyAdapter.listener = setListener@{ position, action ->
                val item = historyAdapter.currentList[position]
                /** 0 : 상세보기, 1 : 거래시작, 2 : 거래완료, 리뷰작성, 3 : 더보기 **/
                if (action == 0) {
                    val intent = Intent(requireActivity(), PdtDetailActivity::class.java)
                    intent.putExtra("INTENT_UID", historyAdapter.currentList[position].product_uid.toString())
                    startActivity(intent)
                } else if (action == 1) {
                    // Toggles the deal status. A product in sell moves to book, and a product in
                    // any other status goes back to sell.
                    if (item.deal_status == ModelPdt.EDealStatus.sell.value()) {
                        viewModel?.changeTransaction(item.product_uid, ModelPdt.EDealStatus.book)
                    } else {
                        viewModel?.changeTransaction(item.product_uid, ModelPdt.EDealStatus.sell)
                    }
                } else if (action == 2) {
                    if (type == TypeSell) {
                        viewModel?.changeTransaction(item.product_uid, ModelPdt.EDealStatus.complete)
                    } else if (type == TypeTransComplete) {
                        // A user_review_uid of 0 means no review exists yet, so the write-review
                        // flow opens with the whole item. Otherwise the review detail opens with
                        // the current user's uid.
                        if (item.user_review_uid != 0) {
                            val intent = Intent(requireActivity(), ReviewDetailActivity::class.java)
                            intent.putExtra("INTENT_UID", historyAdapter.currentList[position].user_review_uid.toString())
                            intent.putExtra("INTENT_USER", viewModel?.userLiveData?.value?.user_info?.user_uid.toString())
                            startActivity(intent)
                        } else {
                            val intent = Intent(requireActivity(), WriteReviewStartActivity::class.java)
                            intent.putExtra("INTENT_DATA", historyAdapter.currentList[position])
                            startActivity(intent)
                        }
                    } else if (type == TypeHidden) {
                        viewModel?.hiddenPdt(item.product_uid)
                    }
                } else if (action == 3) {
                    // The menu starts with edit, hide and delete for TypeSell. TypeTransComplete
                    // swaps edit for copy, and TypeHidden skips the menu and asks for deletion
                    // straight away.
                    var listSellDetail: ArrayList<String> = arrayListOf(getString(R.string.edit), getString(R.string.do_hide), getString(R.string.delete))
                    if (type == TypeTransComplete) {
                        listSellDetail = arrayListOf(getString(R.string.copy), getString(R.string.do_hide), getString(R.string.delete))
                    } else if (type == TypeHidden) {
                        AlertDialog.Builder(requireActivity())
                            .setMessage(getString(R.string.msg_delete_pdt))
                            .setPositiveButton(R.string.delete) { _, _ ->
                                viewModel?.deletePdt(historyAdapter.currentList[position].product_uid)
                            }
                            .setNegativeButton(R.string.no) { _, _ ->
                            }
                            .show()
                        return@setListener
                    }
                    // The chosen index is mapped back to its label, and the branches below compare
                    // that label with string resources, so the menu labels must stay distinct.
                    SelectDialog(requireContext(), listSellDetail) {
                        val sel = listSellDetail[it]
                        if (sel == getString(R.string.edit)) {
                            // The loaded detail arrives later through editPdtDetailLiveData, whose
                            // observer opens WriteActivity.
                            viewModel?.loadPdtDetail(historyAdapter.currentList[position].product_uid.toString())
                        } else if (sel == getString(R.string.do_hide) || sel == getString(R.string.unhidden)) {
                            if (sel == getString(R.string.do_hide)) {
                                AlertDialog.Builder(requireActivity())
                                    .setMessage(getString(R.string.msg_hide_pdt))
                                    .setPositiveButton(R.string.do_hide) { _, _ ->
                                        viewModel?.hiddenPdt(historyAdapter.currentList[position].product_uid)
                                    }
                                    .setNegativeButton(R.string.no) { _, _ ->
                                    }
                                    .show()
                            } else {
                                viewModel?.hiddenPdt(historyAdapter.currentList[position].product_uid)
                            }
                        } else if (sel == getString(R.string.copy)) {
                            // Same request as edit, but with the second argument set to true.
                            viewModel?.loadPdtDetail(item.product_uid.toString(), true)
                        } else if (sel == getString(R.string.delete)) {
                            AlertDialog.Builder(requireActivity())
                                .setMessage(getString(R.string.msg_delete_pdt))
                                .setPositiveButton(R.string.delete) { _, _ ->
                                    viewModel?.deletePdt(historyAdapter.currentList[position].product_uid)
                                }
                                .setNegativeButton(R.string.no) { _, _ ->
                                }
                                .show()
                        }
                    }.show()
                }
            }
            // Loads the next page when the list is scrolled to its end.
            rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var visibleItemCount = 0
                var totalItemCount = 0
                var pastVisibleItems = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can reach the end, so upward movement never triggers a
                    // load.
                    if (dy > 0) { //check for scroll down
                        visibleItemCount = rvLayoutManager.childCount
                        totalItemCount = rvLayoutManager.itemCount
                        pastVisibleItems =
                            rvLayoutManager.findFirstVisibleItemPosition()
                        // Skips the request while a load is running, so one scroll gesture does
                        // not queue several pages.
                        if (viewModel?.isLoading?.value == false) {
                            // Example: 5 children visible, the first visible at position 15, and
                            // 20 items in total gives 5 + 15 >= 20, so page curPageNum + 1 is
                            // requested.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                viewModel?.loadSellList(type, viewModel?.curPageNum?.value!! + 1)
                            }
                        }
                    }
                }
            })

            svRefresh.setOnRefreshListener {
                // The spinner is cleared at once. The reload that follows is not tied to it.
                binding.svRefresh.isRefreshing = false

                refresh()
            }
        }
    }

    private fun initViewModel() {
        // Taken from the activity's viewModelStore, so every tab fragment of that activity gets
        // the same instance.
        viewModel = ViewModelFactory.obtainViewModel(requireActivity().viewModelStore, PdtHistoryViewModel::class.java)

        // Each fragment observes only the entry for its own type, bound to its view's lifecycle.
        viewModel?.arrSellHistoryListLiveData?.get(type)?.observe(viewLifecycleOwner, Observer {
            historyAdapter.submitList(it)
            historyAdapter.notifyDataSetChanged()
        })

        viewModel?.editPdtDetailLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // All tab fragments observe this shared LiveData, so only the one whose type
                // equals curTabIdx opens the editor. INTENT_TYPE is set to 0 and the product_info
                // is passed along.
                if (type == viewModel?.curTabIdx!!.value) {
                    val intent = Intent(requireActivity(), WriteActivity::class.java)
                    intent.putExtra("INTENT_TYPE", 0)
                    intent.putExtra("INTENT_DATA", it.product_info)
                    startActivityForResult(intent, ReqWrite)
                    // Consumed, so a tab fragment created later does not open the editor again.
                    viewModel?.editPdtDetailLiveData?.value = null
                }
            }
        })
    }
}
