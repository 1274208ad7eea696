/*
 * Holds the state of a product detail screen: the stored user, the product detail fetched from the
 * server, and the outcome of liking it. start fills userLiveData, loadPdtDetail fills pdtLiveData,
 * and likePdt writes the new like flag into that same detail object. Each network call goes
 * through repository.callApi with an observer that maps loading, success and any other status onto
 * isLoading, the LiveData above, or networkErrorLiveData.
 */
package com.dalralin.bleled.app.detail.product

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelPdtDetail
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult

import java.util.Locale

class PdtViewModel(val repository: DataRepository): BaseViewModel() {

    var userLiveData = MutableLiveData<ModelUserDetail>()
    var pdtLiveData = MutableLiveData<ModelPdtDetail>()
    var likedLiveData = MutableLiveData<Boolean>()
    var isChanged = MutableLiveData<Boolean>()


    fun start() {
        userLiveData.value = repository.getPrefDataSource().user
    }

    val appInfo: ModelAppInfo get() {
        return repository.getPrefDataSource().appInfo
    }

    /**
     * Compares the stored user's user_uid with the product owner's user_uid. If neither is loaded,
     * both sides are null and this returns true.
     */
    fun isMe(): Boolean {
        if (userLiveData.value?.user_info?.user_uid == pdtLiveData.value?.user_info?.user_uid) {
            return true
        }
        return false
    }

    /**
     * Any stored language other than the Korean code, including none, maps to Chinese.
     */
    val lang: Locale get() {
        return if (repository.getPrefDataSource().lang == Locale.KOREAN.language) {
            Locale.KOREAN
        } else {
            Locale.CHINESE
        }
    }

    /**
     * Picks the list by type, defaulting to the ad list, then scans all of it and keeps the last
     * entry whose uid field for that type equals uid. With no match, or with a type other than
     * pdt, company and ads, it returns null.
     */
    fun getCategory(type: ModelCategory.ECategoryType, uid: String): ModelCategory? {
        val appInfo = repository.getPrefDataSource().appInfo
        var list = appInfo.category_ad_list
        if (type == ModelCategory.ECategoryType.company) {
            list = appInfo.category_company_list
        } else if (type == ModelCategory.ECategoryType.pdt) {
            list = appInfo.category_product_list
        }
        var ret: ModelCategory? = null
        list.forEach {
            if (type == ModelCategory.ECategoryType.pdt && it.category_product_uid == uid) {
                ret = it
            }
            if (type == ModelCategory.ECategoryType.company && it.category_company_uid == uid) {
                ret = it
            }
            if (type == ModelCategory.ECategoryType.ads && it.category_ad_uid == uid) {
                ret = it
            }
        }
        return ret
    }

    fun loadPdtDetail(uid: String) {

        val params = HashMap<String, String>()
        // With no stored user, the access_token parameter is still sent, as an empty string.
        val token = if (repository.getPrefDataSource().user != null)
            repository.getPrefDataSource().user.access_token else ""
        params["access_token"] = token
        params["product_uid"] = uid

        // An anonymous TypeToken subclass keeps the generic argument at runtime, so the response
        // can be parsed as BaseResponse of ModelPdtDetail.
        val type = object : TypeToken<BaseResponse<ModelPdtDetail>>() {}.type

        repository.callApi(IShequService.EAPIName.product_detail, params, type,
            object: NetworkObserver<BaseResponse<ModelPdtDetail>>(){
                override fun onChanged(result: NetworkResult<BaseResponse<ModelPdtDetail>>?) {
                    super.onChanged(result)
                    result?.let {
                        when (it.status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                pdtLiveData.value = result.data.data
                            }
                            else -> {
                                isLoading.value = false
                                // Any status other than loading and success ends loading and
                                // passes the whole result to networkErrorLiveData.
                                networkErrorLiveData.value = result
                            }
                        }
                    }

                }
            })
    }

    fun likePdt(uid:String) {

        // Without a stored user, nothing is sent and no LiveData changes.
        val user = repository.getPrefDataSource().user ?: return
        val params = HashMap<String, String>()
        params["access_token"] = user.access_token
        params["product_uid"] = uid

        val type = object : TypeToken<BaseResponse<ModelPdt>>() {}.type

        repository.callApi(IShequService.EAPIName.product_like, params, type,
            object: NetworkObserver<BaseResponse<ModelPdt>>(){
                override fun onChanged(result: NetworkResult<BaseResponse<ModelPdt>>?) {
                    super.onChanged(result)
                    result?.let {
                        when (it.status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                val newPdt = result.data.data
                                val detail = pdtLiveData.value
                                // Only like_yn is copied into the loaded detail, and the same
                                // object is set again so that observers of pdtLiveData are
                                // notified. If no detail is loaded, only isChanged and
                                // likedLiveData change.
                                detail?.product_info?.like_yn = newPdt.like_yn
                                if (detail != null) {
                                    pdtLiveData.value = detail
                                }
                                isChanged.value = true
                                // This is true only when the server returns exactly y. Any other
                                // value reads as not liked.
                                likedLiveData.value = newPdt.like_yn == "y"
                            }
                            else -> {
                                isLoading.value = false
                                networkErrorLiveData.value = result
                            }

                        }
                    }
                }
            })

    }
}
