/*
 * Holds the state of an ad detail screen: the signed-in user from preferences, the ad detail
 * fetched from the server, and the results of liking it. loadDetail and like each send an access
 * token and the ad uid through repository.callApi. Their observers turn each network status into
 * the shared isLoading flag, publish the result to LiveData, or pass a failed result to
 * networkErrorLiveData. isMine reads userLiveData, which only start fills, and compares it with
 * whatever loadDetail last delivered.
 */
package com.dalralin.bleled.app.detail.ads

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.data.model.ModelAdsDetail
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

class AdsViewModel(val repository: DataRepository) : BaseViewModel() {
    var userLiveData = MutableLiveData<ModelUserDetail>()
    var adsLiveData = MutableLiveData<ModelAdsDetail>()
    var likedLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true after every successful like; nothing in this class resets it.
     */
    var isChanged = MutableLiveData<Boolean>()

    fun start() {
        userLiveData.value = repository.prefDataSource.user
    }

    val appInfo: ModelAppInfo get() = repository.prefDataSource.appInfo

    /**
     * Korean only when the stored code equals Locale.KOREAN.language ("ko"); any other stored
     * value, including null, gives Chinese.
     */
    val lang: Locale get() {
        return if (repository.prefDataSource.lang == Locale.KOREAN.language) {
            Locale.KOREAN
        } else {
            Locale.CHINESE
        }
    }

    fun isMine(): Boolean {
        // The safe calls give null when the user or the ad detail is unset, so two missing uids
        // compare equal.
        return userLiveData.value?.user_info?.user_uid == adsLiveData.value?.user_info?.user_uid
    }

    fun getCategory(type: ModelCategory.ECategoryType, uid: String): ModelCategory? {
        val appInfo = repository.prefDataSource.appInfo
        // The ad list is the default and is used for ECategoryType.ads; company and pdt swap in
        // their own lists.
        var category: ArrayList<ModelCategory> = appInfo.category_ad_list
        if (type == ModelCategory.ECategoryType.company) {
            category = appInfo.category_company_list
        } else if (type == ModelCategory.ECategoryType.pdt) {
            category = appInfo.category_product_list
        }

        // the last matching entry wins
        var selectedCategory: ModelCategory? = null
        // Each check pairs the type with its own uid field, so only that field is matched; with no
        // match the result stays null.
        for (i in 0 until category.size) {
            val c = category[i]
            if (type == ModelCategory.ECategoryType.pdt && c.category_product_uid == uid) {
                selectedCategory = c
            }
            if (type == ModelCategory.ECategoryType.company && c.category_company_uid == uid) {
                selectedCategory = c
            }
            if (type == ModelCategory.ECategoryType.ads && c.category_ad_uid == uid) {
                selectedCategory = c
            }
        }

        return selectedCategory
    }

    fun loadDetail(uid: String) {
        val token: String
        val prefDataSource = repository.prefDataSource
        // Without a stored user the request goes out with an empty token; a stored user with a
        // null access_token throws here.
        token = if (prefDataSource.user != null) {
            prefDataSource.user.access_token!!
        } else {
            ""
        }
        val paramsMap = hashMapOf(
            Pair("access_token", token),
            Pair("ad_uid", uid)
        )

        // The anonymous subclass keeps the generic arguments, so the parser can build
        // BaseResponse<ModelAdsDetail> instead of a raw type.
        val type = object : TypeToken<BaseResponse<ModelAdsDetail>>() {}.type

        repository.callApi(
            IShequService.EAPIName.ad_detail,
            paramsMap,
            type,
            object : NetworkObserver<BaseResponse<ModelAdsDetail>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelAdsDetail>>?) {
                    super.onChanged(result)
                    if (result == null) return

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            adsLiveData.value = result.data.data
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

    fun like(uid: String) {
        val prefDataSource = repository.prefDataSource
        // Returns without a request or a loading state when no user is stored.
        if (prefDataSource.user == null) return

        val token = prefDataSource.user.access_token
        val paramsMap = hashMapOf(
            Pair("access_token", token),
            Pair("ad_uid", uid)
        )

        val type = object : TypeToken<BaseResponse<ModelAds>>() {}.type

        repository.callApi(
            IShequService.EAPIName.ad_like,
            paramsMap,
            type,
            object : NetworkObserver<BaseResponse<ModelAds>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelAds>>?) {
                    super.onChanged(result)
                    if (result == null) return

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            // Throws if a success response carries no data.
                            val data = result.data.data!!
                            val detail = adsLiveData.value
                            // The loaded detail is changed in place and then set again, so
                            // observers of adsLiveData see the new like_yn; with no detail loaded,
                            // only isChanged and likedLiveData update.
                            detail?.ad_info?.like_yn = data.like_yn
                            if (detail != null) adsLiveData.value = detail

                            isChanged.value = true
                            // Only "y" counts as liked; any other value publishes false.
                            likedLiveData.value = data.like_yn == "y"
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
