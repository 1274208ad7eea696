/*
 * Keeps the stored user, the list of peer users the user has collected and one peer's product list
 * as LiveData for the screens to observe. Each loader sends a request through repository.callApi
 * with a NetworkObserver that flips isLoading on the loading status, merges or appends the
 * returned page on success, and hands any other status to networkErrorLiveData. The access token
 * always comes from the user saved in prefDataSource. start fills userLiveData, and
 * peerUserLiveData must be set before loadPdtList is called.
 */
package com.dalralin.bleled.app.mypage.collect

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

class CollectViewModel(val repository: DataRepository): BaseViewModel() {

    var userLiveData = MutableLiveData<ModelUserDetail>()
    /**
     * Set to the requested page as soon as the call is made, before any response arrives.
     */
    var curUserPageLiveData = MutableLiveData<Int>()
    /**
     * Grows across pages and is the same list instance that collectUser edits in place.
     */
    var collectUserListLiveData = MutableLiveData<ArrayList<ModelUser>>()
    /**
     * Holds the like state returned by the most recent collectUser response.
     */
    var likedLiveData = MutableLiveData<Boolean>()

    var peerUserLiveData = MutableLiveData<ModelUser>()
    var curPdtPageLiveData = MutableLiveData<Int>()
    var pdtListLiveData = MutableLiveData<ArrayList<ModelPdt>>()

    fun start(){
        userLiveData.value = repository.prefDataSource.getUser()
    }

    /**
     * Only a stored code equal to "ko" gives Korean; any other value, null included, falls back to
     * Chinese.
     */
    val lang: Locale get() {
        val lang = repository.prefDataSource.getLang()
        return if (lang == Locale.KOREAN.language){
            Locale.KOREAN
        }else Locale.CHINESE
    }

    /**
     * Picks the company or product list by type and the ad list otherwise, then scans every entry
     * with no early exit, so the last entry with a matching uid wins. If no entry matches, the
     * result is null.
     */
    fun getCategory(type: ModelCategory.ECategoryType, uid: String): ModelCategory? {
        val appInfo: ModelAppInfo = repository.prefDataSource.getAppInfo()
        var categories = appInfo.category_ad_list
        if (type == ModelCategory.ECategoryType.company) {
            categories = appInfo.category_company_list
        }
        else if (type == ModelCategory.ECategoryType.pdt) {
            categories = appInfo.category_product_list
        }
        var category: ModelCategory? = null
        for (item in categories) {
            if (type == ModelCategory.ECategoryType.pdt && item.category_product_uid == uid) category = item
            if (type == ModelCategory.ECategoryType.company && item.category_company_uid == uid) category = item
            if (type == ModelCategory.ECategoryType.ads && item.category_ad_uid == uid) category = item
        }
        return category
    }

    /**
     * With update false, page 0 replaces the list and other pages append to it. With update true,
     * only the slice of already loaded entries belonging to that page is refreshed. With no stored
     * user, an empty token is sent.
     */
    fun loadUserList(page: Int, update: Boolean = false) {
        val access_token = repository.prefDataSource.getUser()?.access_token ?: ""
        curUserPageLiveData.value = page

        repository.callApi(IShequService.EAPIName.mine_users,
            hashMapOf<String, String>().apply {
                put("access_token", access_token)
                put("page", page.toString())
            }, object : TypeToken<BaseResponse<ResponsePageList<ModelUser>>>(){}.type,
            object : NetworkObserver<BaseResponse<ResponsePageList<ModelUser>>>(){
                override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelUser>>>?) {
                    super.onChanged(result)
                    if (result == null) return
                    when(result.status.value){
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val contents = result.data!!.data.contents
                            val oldList = collectUserListLiveData.value ?: ArrayList()
                            if (update) {
                                // Refresh the 20 entries of the given page, dropping users no longer returned
                                var idx = page * IShequService.PAGE_CNT
                                // The window runs from page*PAGE_CNT up to, but not including,
                                // (page+1)*PAGE_CNT, and is cut short by the list size. For
                                // example, page 2 checks indices 2*PAGE_CNT through 3*PAGE_CNT-1.
                                val maxIdx = idx + IShequService.PAGE_CNT
                                while (idx < maxIdx && idx < oldList.size) {
                                    var isremain = false
                                    // Users in contents that match no existing entry are not
                                    // inserted here.
                                    for (item in contents) {
                                        if (oldList[idx].user_uid == item.user_uid) {
                                            oldList[idx] = item
                                            isremain = true
                                            break
                                        }
                                    }
                                    // A removed entry's successor moves into idx, so idx only passes kept ones.
                                    if (!isremain) oldList.removeAt(idx) else idx += 1
                                }
                            } else {
                                // A page other than 0 is added after whatever is already loaded,
                                // so pages must arrive in order to keep positions aligned with
                                // page*PAGE_CNT.
                                if (page == 0) oldList.clear()
                                for (item in contents) {
                                    // Every user added by a plain load is marked liked, so the
                                    // list starts in the collected state before collectUser
                                    // changes any entry.
                                    item.like_yn = "y"
                                    oldList.add(item)
                                }
                            }

                            // Assigning the same instance again is what notifies observers of the
                            // in-place edits.
                            collectUserListLiveData.value = oldList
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
     * Returns without a request if no user is stored. On success, only the first list entry whose
     * uid text equals uid takes the server's like_yn.
     */
    fun collectUser(uid: String) {
        val auth = repository.prefDataSource.getUser() ?: return
        repository.callApi(IShequService.EAPIName.peer_like,
            hashMapOf<String, String>().apply {
                put("access_token", auth.access_token)
                put("peer_user_uid", uid)
            }, object : TypeToken<BaseResponse<ModelUser>>(){}.type,
            object : NetworkObserver<BaseResponse<ModelUser>>(){
                override fun onChanged(result: NetworkResult<BaseResponse<ModelUser>>?) {
                    super.onChanged(result)
                    if (result == null) return
                    when(result.status.value){
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val item = result.data!!.data
                            val list = collectUserListLiveData.value
                            // When no list has been loaded yet, likedLiveData is not updated
                            // either.
                            list?.let {
                                for (user in it) {
                                    if (user.user_uid.toString() != uid) continue
                                    user.like_yn = item.like_yn
                                    break
                                }
                                likedLiveData.value = item.like_yn == "y"
                                collectUserListLiveData.value = it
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
     * Requests one page of the peer's products. peer_user_uid is the string form of the peer's
     * uid, so an unset peer sends the text null.
     */
    fun loadPdtList(page: Int, update: Boolean = false){
        val access_token = repository.prefDataSource.getUser()?.access_token ?: ""
        curPdtPageLiveData.value = page

        repository.callApi(IShequService.EAPIName.peer_product,
            hashMapOf<String, String>().apply {
                put("access_token", access_token)
                put("page", page.toString())
                put("peer_user_uid", peerUserLiveData.value?.user_uid.toString())
            }, object : TypeToken<BaseResponse<ResponsePageList<ModelPdt>>>(){}.type,
            object : NetworkObserver<BaseResponse<ResponsePageList<ModelPdt>>>(){
                override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>?) {
                    super.onChanged(result)
                    if (result == null) return
                    when(result.status.value){
                        NetworkResult.Status.loading -> isLoading.value = true
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val contents = result.data!!.data.contents
                            val oldList = pdtListLiveData.value ?: ArrayList()
                            if (update) {
                                // Walks every loaded product from the last index down to 0 and
                                // overwrites any entry whose product_uid appears in contents. For
                                // a list of 3, --idx visits 2, 1 and then 0. Unlike the user list,
                                // nothing is removed or added, and page does not limit the range.
                                var idx = oldList.size
                                while (--idx >= 0) {
                                    for (item in contents) {
                                        if (oldList[idx].product_uid == item.product_uid) {
                                            oldList[idx] = item
                                            break
                                        }
                                    }
                                }
                            } else {
                                // Page 0 clears the list before appending; other pages are simply
                                // appended in arrival order.
                                if (page == 0) oldList.clear()
                                for (item in contents) oldList.add(item)
                            }
                            // Reassigning the same list notifies observers even though only its
                            // contents changed.
                            pdtListLiveData.value = oldList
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
