/*
 * Holds a user's sell and buy history lists in LiveData and changes them through the shared
 * repository API call. Each action reads the access token from the preference source and calls
 * repository.callApi with an API name, a string parameter map and a Gson type token. The
 * NetworkObserver it passes sets isLoading on loading, changes the matching LiveData on success,
 * and sends any other status to networkErrorLiveData. Sell lists are kept per tab in a three-slot
 * array. The change, hide and delete callbacks edit the slot at curTabIdx, so curTabIdx must hold
 * 0, 1 or 2 before a reply arrives.
 */
package com.dalralin.bleled.app.mypage.pdthistory

import androidx.lifecycle.MutableLiveData
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelPdtDetail
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult

class PdtHistoryViewModel(
    val repository: DataRepository
) : BaseViewModel() {
    /**
     * Filled only by start() from the stored user. It does not change when the stored user changes
     * later.
     */
    var userLiveData = MutableLiveData<ModelUserDetail?>()
    /**
     * Starts at -1, which is not a valid index into arrSellHistoryListLiveData. It must be set to
     * a tab before changeTransaction, hiddenPdt or deletePdt gets a success, because their
     * callbacks index the array with it.
     */
    var curTabIdx = MutableLiveData(-1)
    /**
     * Set before the request is sent, so it shows the last requested sell page even when that
     * request fails.
     */
    var curPageNum = MutableLiveData(0)
    /**
     * One list per sell tab. loadSellList uses its type argument both as the index here and to
     * pick the server filter, so callers pass 0, 1 or 2.
     */
    var arrSellHistoryListLiveData = Array(3) { _ -> MutableLiveData<ArrayList<ModelPdt>>() }

    fun start() {
        userLiveData.value = repository.getPrefDataSource().user
    }

    /**
     * Read from the preference source on every access, with no cached copy.
     */
    val appInfo:ModelAppInfo
        get() {
            return repository.getPrefDataSource().appInfo
        }
    /**
     * With update false, page 0 replaces the tab's list and any later page is appended to it. With
     * update true, items already loaded in that page's slice are refreshed in place and nothing is
     * added.
     */
    fun loadSellList(type: Int, page: Int = 0, update: Boolean = false) {
        // With no stored user the request is still sent, using an empty token. The change, hide
        // and delete actions return without calling instead.
        val access_token: String?
        if (repository.getPrefDataSource().user != null) {
            access_token = repository.getPrefDataSource().user!!.access_token
        } else {
            access_token = ""
        }
        // Maps the tab index to the server's type value: 1 gives "comp", 2 gives "hide", and 0 or
        // any other value gives "sell".
        val arg_type = when( type ){
            1->"comp"
            2->"hide"
            else->"sell"
        }
        curPageNum.value = page
        repository.callApi(
            IShequService.EAPIName.sell_history, hashMapOf(
                "access_token" to access_token,
                "type" to arg_type,
                "page" to page.toString()
            ),  LoadSellListTypeToken().type,
            object : NetworkObserver<BaseResponse<ResponsePageList<ModelPdt>>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>?) {
                    // The base observer handles the result first. A null result is then ignored,
                    // leaving isLoading as it was.
                    super.onChanged(result)
                    if (result == null)
                        return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val res = result.data.data
                            // Reuses the list instance already held for this tab, so every change
                            // below edits it in place.
                            var arrPdtList = arrSellHistoryListLiveData[type].value
                            if( arrPdtList == null)
                                arrPdtList = ArrayList()

                            if( update ) {
                                // Walks only the positions this page covers. For page 1 that is
                                // index PAGE_CNT up to 2*PAGE_CNT-1.
                                for( i in page*IShequService.PAGE_CNT until page*IShequService.PAGE_CNT+IShequService.PAGE_CNT ) {
                                    // Stops at the end of the loaded list, so a refresh never
                                    // makes the list longer. A returned item whose uid matches no
                                    // position in the slice is dropped.
                                    if( i >= arrPdtList.size)
                                        break
                                    // Replaces the stored product with the first returned product
                                    // that has the same product_uid.
                                    for (pdt in res.contents) {
                                        if( arrPdtList!![i].product_uid == pdt.product_uid ){
                                            arrPdtList!![i] = pdt
                                            break
                                        }
                                    }

                                }
                            }else {
                                // Only page 0 clears the list. Later pages are added after what is
                                // already loaded.
                                if( page == 0)
                                    arrPdtList.clear()
                                arrPdtList.addAll(res.contents)
                            }
                            // Setting the same instance again is what notifies observers, since
                            // the edits above do not.
                            arrSellHistoryListLiveData[type].value = arrPdtList
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            })
    }

    /**
     * Without a stored user this returns at once, with no request and no loading or error signal.
     */
    fun changeTransaction(uid: Int, dealstatus: ModelPdt.EDealStatus) {
        var access_token = ""
        if(repository.getPrefDataSource().user != null) access_token = repository.getPrefDataSource().user!!.access_token
        else return

        repository.callApi(
            IShequService.EAPIName.deal_status, hashMapOf(
                "access_token" to access_token,
                "product_uid" to uid.toString(),
                "deal_status" to dealstatus.value()
            ),
            ChangeTransactionTypeToken().type,
            object : NetworkObserver<BaseResponse<ModelPdt>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelPdt>>?) {
                    super.onChanged(result)
                    if (result == null)
                        return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false

                            // The tab is read when the reply arrives, not when the request was
                            // made. If the user switched tabs in between, the other tab's list is
                            // searched.
                            val pdtList = arrSellHistoryListLiveData[curTabIdx.value!!].value
                            if (pdtList != null) {
                                for (idx in 0 until pdtList.size) {
                                    if (pdtList[idx].product_uid == uid) {
                                        // On tab 0, a product set to complete is removed from the
                                        // list. On any other tab, or for any other status, only
                                        // its deal_status is updated.
                                        if (curTabIdx.value == 0 && dealstatus == ModelPdt.EDealStatus.complete)
                                            pdtList.removeAt(idx)
                                        else
                                            pdtList[idx].deal_status = dealstatus.value()
                                        // Leaving right after the first match keeps removeAt from
                                        // shifting items under the running index.
                                        break
                                    }
                                }
                                // Emitted only when the tab's list exists, and before the list
                                // update. Observers of this value therefore run before list
                                // observers.
                                changedDealStatusLiveData.value = dealstatus
                                arrSellHistoryListLiveData[curTabIdx.value!!].value = pdtList
                            }
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            })
    }

    /**
     * Holds the status of the last successful deal-status change. Property order does not matter
     * here, because the callback reads it only at reply time.
     */
    var changedDealStatusLiveData = MutableLiveData<ModelPdt.EDealStatus>()
    /**
     * On success, removes the product from the current tab's list. The returned ModelPdt is not
     * used.
     */
    fun hiddenPdt(uid: Int) {
        var access_token = ""
        if(repository.getPrefDataSource().user != null) access_token = repository.getPrefDataSource().user!!.access_token
        else return

        repository.callApi(
            IShequService.EAPIName.product_hide, hashMapOf(
                "access_token" to access_token,
                "product_uid" to uid.toString()
            ),
            HiddenPdtTypeToken().type,
            object : NetworkObserver<BaseResponse<ModelPdt>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelPdt>>?) {
                    super.onChanged(result)
                    if (result == null)
                        return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false

                            val pdtList = arrSellHistoryListLiveData[curTabIdx.value!!].value
                            if (pdtList != null) {
                                for (idx in 0 until pdtList.size) {
                                    if (pdtList[idx].product_uid == uid) {
                                        pdtList.removeAt(idx)
                                        break
                                    }
                                }
                                arrSellHistoryListLiveData[curTabIdx.value!!].value = pdtList
                            }
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            })
    }


    /**
     * Receives each loaded detail, with the fields from the reply wrapper already copied into
     * product_info.
     */
    var editPdtDetailLiveData = MutableLiveData<ModelPdtDetail>()
    /**
     * Takes the uid as a String, unlike the Int uids of the other actions. Like the list loads, it
     * sends an empty token when no user is stored.
     */
    fun loadPdtDetail(uid: String, copyCell:Boolean = false) {
        val access_token: String?
        if (repository.getPrefDataSource().user != null) {
            access_token = repository.getPrefDataSource().user!!.access_token
        } else {
            access_token = ""
        }
        repository.callApi(
            IShequService.EAPIName.product_detail, hashMapOf(
                "access_token" to access_token,
                "product_uid" to uid
            ),  LoadPdtDetailTypeToken().type,
            object : NetworkObserver<BaseResponse<ModelPdtDetail>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelPdtDetail>>?) {
                    super.onChanged(result)
                    if (result == null)
                        return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val res = result.data.data
                            // Copies the area names and review uid from the wrapper into
                            // product_info, so code that gets only product_info still has them.
                            res.product_info.area_1 = res.area_info.area_1
                            res.product_info.area_2 = res.area_info.area_2
                            res.product_info.area_1_ko= res.area_info.area_1_ko
                            res.product_info.area_2_ko= res.area_info.area_2_ko
                            res.product_info.user_review_uid = res.user_review_uid
                            if(copyCell){//복사판이면
                                // Setting product_uid to 0 means the emitted detail no longer
                                // carries the source product's id.
                                res.product_info.product_uid = 0
                            }
                            editPdtDetailLiveData.value = res
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            })
    }

    /**
     * On success, removes the product from the current tab's list and raises deletedLiveData.
     */
    fun deletePdt(uid: Int) {
        var access_token = ""
        if(repository.getPrefDataSource().user != null) access_token = repository.getPrefDataSource().user!!.access_token
        else return

        repository.callApi(
            IShequService.EAPIName.product_delete, hashMapOf(
                "access_token" to access_token,
                "product_uid" to uid.toString()
            ),
            DeletePdtTypeToken().type,
            object : NetworkObserver<BaseResponse<BaseModel>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                    super.onChanged(result)
                    if (result == null)
                        return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false

                            val pdtList = arrSellHistoryListLiveData[curTabIdx.value!!].value
                            if (pdtList != null) {
                                for (idx in 0 until pdtList.size) {
                                    if (pdtList[idx].product_uid == uid) {
                                        pdtList.removeAt(idx)
                                        break
                                    }
                                }
                                // Set only when the tab's list exists, and before the list is
                                // updated.
                                deletedLiveData.value = true
                                arrSellHistoryListLiveData[curTabIdx.value!!].value = pdtList
                            }
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            })
    }

    /**
     * Set to true by both deletePdt and deleteHistory and never reset in this class. Observers
     * cannot tell the two deletes apart from its value.
     */
    var deletedLiveData = MutableLiveData<Boolean>()

    //----------------------buy---------------------------
    var curBuyPageNum = MutableLiveData(0)
    /**
     * Holds a single buy list with no tabs. loadBuyList and deleteHistory edit this same instance.
     */
    var buyHistoryListLiveData = MutableLiveData<ArrayList<ModelPdt>>()
    /**
     * Follows the same paging rules as loadSellList: page 0 replaces the list, later pages append
     * to it, and update refreshes the slice for the page in place.
     */
    fun loadBuyList(page: Int = 0, update: Boolean = false) {
        val access_token: String?
        if (repository.getPrefDataSource().user != null) {
            access_token = repository.getPrefDataSource().user!!.access_token
        } else {
            access_token = ""
        }
        curBuyPageNum.value = page
        repository.callApi(
            IShequService.EAPIName.buy_history, hashMapOf(
                "access_token" to access_token,
                "page" to page.toString()
            ),  LoadBuyListTypeToken().type,
            object : NetworkObserver<BaseResponse<ResponsePageList<ModelPdt>>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>?) {
                    super.onChanged(result)
                    if (result == null)
                        return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val res = result.data.data
                            var arrPdtList = buyHistoryListLiveData.value
                            if( arrPdtList == null)
                                arrPdtList = ArrayList()

                            // The slice for page p runs from p*PAGE_CNT up to (p+1)*PAGE_CNT-1 and
                            // ends early at the list's end, so no item is added.
                            if( update ) {
                                for( i in page*IShequService.PAGE_CNT until page*IShequService.PAGE_CNT+IShequService.PAGE_CNT ) {
                                    if( i >= arrPdtList.size)
                                        break
                                    for (pdt in res.contents) {
                                        if(arrPdtList!![i].product_uid == pdt.product_uid ){
                                            arrPdtList!![i] = pdt
                                            break
                                        }
                                    }
                                }
                            }else {
                                if( page == 0)
                                    arrPdtList.clear()
                                arrPdtList.addAll(res.contents)
                            }

                            // Setting the same instance again notifies observers of the in-place
                            // edits.
                            buyHistoryListLiveData.value = arrPdtList
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            })
    }

    /**
     * The uid here is a buy-history record id, so the removal below matches
     * product_buy_history_uid, not product_uid.
     */
    fun deleteHistory(uid: Int) {
        var access_token = ""
        if(repository.getPrefDataSource().user != null) access_token = repository.getPrefDataSource().user!!.access_token
        else return

        repository.callApi(
            IShequService.EAPIName.buy_delete, hashMapOf(
                "access_token" to access_token,
                "product_buy_history_uid" to uid.toString()
            ),
            DeleteHistoryTypeToken().type,
            object : NetworkObserver<BaseResponse<BaseModel>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                    super.onChanged(result)
                    if (result == null)
                        return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            // Does nothing when no buy list has been loaded, and then
                            // deletedLiveData is not raised either.
                            val pdtList = buyHistoryListLiveData.value
                            if (pdtList != null) {
                                for (idx in 0 until pdtList.size) {
                                    // Only the first record with this id is removed, and the loop
                                    // ends at once so the index stays valid.
                                    if (pdtList[idx].product_buy_history_uid == uid) {
                                        pdtList.removeAt(idx)
                                        break
                                    }
                                }
                                deletedLiveData.value = true
                                buyHistoryListLiveData.value = pdtList
                            }
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            })
    }
}
