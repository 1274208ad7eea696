/*
 * Holds the company-detail screen's state in LiveData, filled from stored preferences and from two
 * API calls made through DataRepository.callApi. loadDetail fetches the detail into
 * companyLiveData. like toggles the server-side like, then patches the held detail's like flag and
 * count in place and republishes it. Each observer sets isLoading on the loading status and clears
 * it on any other status, and failures go to networkErrorLiveData. like adjusts the count only if
 * loadDetail has already filled companyLiveData; otherwise only likedLiveData and isChanged
 * change.
 */
package com.dalralin.bleled.app.detail.company

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelCategory.ECategoryType
import com.dalralin.bleled.data.model.ModelCompanyDetail
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult

import java.util.Locale

class CompanyViewModel(
    val repository: DataRepository) : BaseViewModel() {
    var userLiveData = MutableLiveData<ModelUserDetail?>()
    var companyLiveData = MutableLiveData<ModelCompanyDetail>()
    var likedLiveData = MutableLiveData<Boolean?>()
    var isChanged = MutableLiveData<Boolean>()

    /**
     * userLiveData has no value until this runs, so call it before relying on the user observable.
     */
    fun start() {
        userLiveData.value = repository.prefDataSource.getUser()
    }

    val appInfo: ModelAppInfo get() {
        return repository.prefDataSource.getAppInfo()
    }

    /**
     * Any stored language other than Korean maps to Chinese; for example, "en" yields
     * Locale.CHINESE.
     */
    val lang: Locale get() {
        return if (repository.prefDataSource.getLang() == Locale.KOREAN.language) Locale.KOREAN else Locale.CHINESE
    }

    /**
     * Picks the list by type, with the ad list as the default. A type that matches none of the
     * three checks finds nothing and returns null. The loop does not stop at a match, so if
     * several entries share the uid, the last one wins.
     */
    fun getCategory(type: ECategoryType, uid: String): ModelCategory? {
        val appInfo = repository.prefDataSource.getAppInfo()
        var list: ArrayList<ModelCategory> = appInfo.category_ad_list
        if (type == ECategoryType.company) {
            list = appInfo.category_company_list
        } else if (type == ECategoryType.pdt) {
            list = appInfo.category_product_list
        }
        var selectedCategory: ModelCategory? = null
        for (item in list) {
            if (type == ECategoryType.pdt && item.category_product_uid == uid) selectedCategory = item
            if (type == ECategoryType.company && item.category_company_uid == uid) selectedCategory = item
            if (type == ECategoryType.ads && item.category_ad_uid == uid) selectedCategory = item
        }
        return selectedCategory
    }

    fun loadDetail(uid: String) {
        val user: ModelUserDetail? = repository.prefDataSource.getUser()
        // Without a stored user, the request still goes out, with an empty access_token.
        var token = ""
        if (user != null) token = user.access_token
        val params: HashMap<String, String> = hashMapOf(
            Pair("access_token", token),
            Pair("company_uid", uid)
        )

        // Keeps the full generic response type, which erasure would otherwise drop, so the body
        // can be parsed as BaseResponse of ModelCompanyDetail.
        val type = object : TypeToken<BaseResponse<ModelCompanyDetail?>?>() {}.type
        repository.callApi(EAPIName.company_detail, params, type,
            object : NetworkObserver<BaseResponse<ModelCompanyDetail>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelCompanyDetail>>?) {
                    super.onChanged(result)

                    if (result == null) return
                    val status = result.status.getValue()
                    when (status) {
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            if (status == NetworkResult.Status.success) {
                                // A success result must carry a body; result.data!! throws if it
                                // is null.
                                companyLiveData.value = result.data!!.data
                            } else {
                                networkErrorLiveData.value = result
                            }
                        }
                    }
                }
            }
        )
    }

    fun like(uid: String) {
        // Without a stored user, nothing is sent and isLoading is never touched.
        val user: ModelUserDetail = repository.prefDataSource.getUser() ?: return
        val params: HashMap<String, String> = hashMapOf(
            Pair("access_token", user.access_token),
            Pair("company_uid", uid)
        )
        // The like response is parsed as ModelPdt, and only its like_yn is read.
        val type = object : TypeToken<BaseResponse<ModelPdt?>?>() {}.type
        repository.callApi(EAPIName.company_like, params, type,
            object : NetworkObserver<BaseResponse<ModelPdt>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelPdt>>?) {
                    super.onChanged(result)
                    if (result == null) return
                    val status = result.status.getValue()
                    when (status) {
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            if (status == NetworkResult.Status.success) {
                                val models: ModelPdt = result.data!!.data
                                // This is the same object companyLiveData holds, so the edits
                                // below mutate it in place.
                                var dt = companyLiveData.value
                                if (dt != null && dt.company_info != null) dt.company_info!!.like_yn = models.like_yn
                                // A missing or non-numeric count is taken as 0. For example, "12"
                                // with like_yn "y" becomes "13", and with any other value it
                                // becomes "11".
                                val likeCount: Int = dt?.company_info?.like_cnt?.toIntOrNull() ?: 0
                                // Only exactly "y" counts as liked; every other value takes the
                                // decrement branch.
                                if (models.like_yn == "y") {
                                    if (dt != null && dt.company_info != null) dt.company_info!!.like_cnt = (likeCount + 1).toString()
                                    likedLiveData.value = true
                                } else {
                                    if (dt != null && dt.company_info != null) dt.company_info!!.like_cnt = (likeCount - 1).toString()
                                    likedLiveData.value = false
                                }

                                // Signals that the like state changed; it is set before the detail
                                // is republished.
                                isChanged.value = true
                                // Assigning the same object back makes observers fire again. This
                                // is skipped when no detail has been loaded.
                                dt?.let { companyLiveData.value = it }
                            } else {
                                networkErrorLiveData.value = result
                            }
                        }
                    }
                }
            })
    }
}
