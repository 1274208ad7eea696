/*
 * Holds the state for a screen of blocked users: the signed-in user, the last requested page, the
 * loaded blocked users and the latest block result, each as LiveData. loadUserList fetches one
 * page through repository.callApi and either clears and refills the list, appends to it, or
 * refreshes that page's slice in place. blockUser sends a block request for one peer and copies
 * the returned block_yn into the matching loaded entry. Both observers set the inherited isLoading
 * flag and pass failures to networkErrorLiveData. Both calls read the user from prefDataSource
 * directly, so start only fills userLiveData.
 */
package com.dalralin.bleled.app.mypage.block

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

class BlockViewModel(val repository: DataRepository) : BaseViewModel() {

    var userLiveData = MutableLiveData<ModelUserDetail>()
    /**
     * Set when the request is sent, not when it succeeds, so it holds the last page asked for even
     * if that call fails.
     */
    var curUserPageLiveData = MutableLiveData<Int>()
    var userListLiveData = MutableLiveData<ArrayList<ModelUser>>()

    var blockedLiveData = MutableLiveData<Boolean>()

    fun start() {
        userLiveData.value = repository.prefDataSource.user
    }

    /**
     * Only a stored lang equal to the Korean code "ko" gives Korean; any other value gives
     * Chinese.
     */
    fun getLang(): Locale {
        return if (repository.prefDataSource.lang == Locale.KOREAN.language) Locale.KOREAN else Locale.CHINESE
    }

    /**
     * The list is chosen by type, with any type other than pdt or company reading the ad list.
     * Only pdt, company and ads compare a uid field. The loop never breaks, so with duplicate uids
     * the last match wins, and null means no match.
     */
    fun getCategory(type: ModelCategory.ECategoryType, uid: String): ModelCategory? {
        val category_list = if (type == ModelCategory.ECategoryType.pdt) {
            repository.prefDataSource.appInfo.category_product_list
        } else if (type == ModelCategory.ECategoryType.company) {
            repository.prefDataSource.appInfo.category_company_list
        } else {
            repository.prefDataSource.appInfo.category_ad_list
        }

        var result: ModelCategory? = null
        for (i in 0 until category_list.size) {
            val category = category_list[i]
            if (type == ModelCategory.ECategoryType.pdt && category.category_product_uid == uid) result = category
            if (type == ModelCategory.ECategoryType.company && category.category_company_uid == uid) result = category
            if (type == ModelCategory.ECategoryType.ads && category.category_ad_uid == uid) result = category
        }
        return result
    }

    fun loadUserList(page: Int, update: Boolean = false) {
        // With no stored user the request still goes out, with an empty token.
        val access_token = if(repository.prefDataSource.user != null) repository.prefDataSource.user.access_token else ""
        curUserPageLiveData.value = page

        repository.callApi(IShequService.EAPIName.block_users,
            hashMapOf(
                "access_token" to access_token,
                "page" to "$page"
            ), object : TypeToken<BaseResponse<ResponsePageList<ModelUser>>>(){}.type,
            object : NetworkObserver<BaseResponse<ResponsePageList<ModelUser>>>(){
                override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelUser>>>?) {
                    super.onChanged(result)
                    if(result == null) return
                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false

                            val response = result.data
                            val data_list = response.data

                            // The existing list is changed in place and then reassigned, so
                            // observers receive the same instance.
                            val list = userListLiveData.value ?: arrayListOf()
                            if(update) {
                                // Refresh this page's entries in place; entries no longer returned are removed
                                for(i in (page * IShequService.PAGE_CNT + IShequService.PAGE_CNT - 1) downTo (page * IShequService.PAGE_CNT)) {
                                    // Each page holds 20 entries, so page 2 covers list indices 40
                                    // to 59; they are visited from the last down, so a removal
                                    // shifts none still to visit, and indices past the end of the
                                    // loaded list are skipped.
                                    if(i < list.size) {
                                        // A loaded entry whose user_uid is in the fresh page is
                                        // replaced by the server copy; otherwise it is removed.
                                        // Fresh users not already loaded are not added in this
                                        // mode, and replaced entries keep whatever block_yn the
                                        // server sent.
                                        var found_yn = false
                                        for(user in data_list.contents) {
                                            if(list[i].user_uid == user.user_uid) {
                                                list[i] = user
                                                found_yn = true
                                                break
                                            }
                                        }

                                        if(!found_yn) {
                                            list.removeAt(i)
                                        }
                                    } else {
                                        continue
                                    }
                                }
                            } else {
                                // Page 0 starts the list over, while later pages append. Every
                                // appended entry is marked block_yn "y".
                                if(page == 0) list.clear()
                                for(user in data_list.contents) {
                                    user.block_yn = "y"
                                    list.add(user)
                                }
                            }

                            // Reassigning makes LiveData notify observers even though the list
                            // object is unchanged.
                            userListLiveData.value = list
                        }
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    fun blockUser(uid: String, ) {
        // Without a signed-in user nothing is sent and no loading or error state changes.
        if(repository.prefDataSource.user == null) return

        repository.callApi(IShequService.EAPIName.peer_block,
            hashMapOf(
                "access_token" to repository.prefDataSource.user.access_token,
                "peer_user_uid" to uid
            ),
            object : TypeToken<BaseResponse<ModelUser>>() {}.type,
            object : NetworkObserver<BaseResponse<ModelUser>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelUser>>?) {
                    super.onChanged(result)
                    if(result == null) return
                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false

                            val response = result.data
                            val data = response.data

                            // If no list has been loaded yet, this returns before blockedLiveData
                            // is set, so the block result is not reported.
                            val list = userListLiveData.value ?: return
                            for(user in list) {
                                // The uid string is compared with user_uid as a string, and only
                                // the first match is updated.
                                if(user.user_uid.toString() == uid) {
                                    user.block_yn = data.block_yn
                                    break
                                }
                            }
                            // True only when the server answers "y"; any other value, such as "n",
                            // gives false.
                            blockedLiveData.value = data.block_yn == "y"
                            userListLiveData.value = list
                        }
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }
}
