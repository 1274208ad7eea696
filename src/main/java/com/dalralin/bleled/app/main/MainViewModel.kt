/*
 * Holds the main screen's state in LiveData fields and fills it from stored preferences and from
 * three server calls made through the repository. start() must run first: it seeds the user, home
 * area and category list, and setFilter and loadHome dereference that category list with !!.
 * loadHome builds its query from the home area, the access token and the selected categories, then
 * resets, appends to or patches the product list. With loadBanner it chains into loadPopupBanners,
 * which on success chains into loadLiveCnt. Results are published on the observable fields, while
 * loading and failures go to the inherited isLoading and networkErrorLiveData.
 */
package com.dalralin.bleled.app.main

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelArea
import com.dalralin.bleled.data.model.ModelBanner
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelLiveCnt
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelPopup
import com.dalralin.bleled.data.model.ModelPopupBannerList
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

class MainViewModel(val repository: DataRepository): BaseViewModel() {
    val lang: Locale get() {
        // Any stored language code other than Korean's, including an unset one, falls back to
        // Chinese.
        return if (repository.prefDataSource.lang == Locale.KOREAN.language) Locale.KOREAN else Locale.CHINESE
    }
    val appInfo: ModelAppInfo get() = repository.prefDataSource.appInfo
    /**
     * Nothing is cached here: each get and set goes straight to the preference source's
     * notSeeCoverTime.
     */
    var eventTodayTime: Long
        get() = repository.prefDataSource.notSeeCoverTime
        set(v) {
            repository.prefDataSource.notSeeCoverTime = v
        }


    var eventLiveData= MutableLiveData<ModelPopup>()
    var bannerList = MutableLiveData<ArrayList<ModelBanner>>()
    var popupBannersLiveData = MutableLiveData<ModelPopupBannerList>()
    var userLiveData = MutableLiveData<ModelUserDetail>()
    var liveCntLiveData = MutableLiveData<ModelLiveCnt>()
    var homeAreaLiveData = MutableLiveData<ModelArea?>()

    var ptdList = MutableLiveData<ArrayList<ModelPdt>>()
    /**
     * -1 means no page has been requested yet; loadHome sets it to the requested page before the
     * call returns, so it tracks the request, not a finished load.
     */
    var curPdtPageNum = MutableLiveData<Int>(-1)
    var categoryListLiveData = MutableLiveData<ArrayList<ModelCategory>>()


    fun start() {
        repository.prefDataSource.let {
            userLiveData.value = it.user
            homeAreaLiveData.value = it.homeArea
            val appInfo = it.appInfo
            val categories = ArrayList<ModelCategory>()
            for (i in 0 until appInfo.category_product_list.size) {
                val category = appInfo.category_product_list[i]
                // idx records each category's position in category_product_list, e.g. the third
                // entry gets idx 2.
                category.idx = i
                categories.add(category)
            }
            categoryListLiveData.value = categories
            // Cleared on every start, so a chat-room flag from an earlier session never carries
            // over.
            it.isOpenedChatRoom = false
        }
    }
    /**
     * The title is matched against both area_1_ko and area_1 of each area, and the first match is
     * stored and published. If nothing matches, both the stored area and the LiveData become null,
     * so later calls send area "0".
     */
    fun setHomeArea(areaTitle: String) {
        repository.prefDataSource.let {prefs ->
            var findArea = false
            appInfo?.let { info ->
                for (area in info.area_1_list) {
                    if (areaTitle == area.area_1_ko || areaTitle == area.area_1) {
                        prefs.setHomeArea(area)
                        homeAreaLiveData.value = area
                        findArea = true
                        break
                    }
                }
            }
            if (!findArea) {
                prefs.setHomeArea(null)
                homeAreaLiveData.value = null
            }
        }
    }
    /**
     * Only the selected flag is copied, onto the current entry with the same category_product_uid;
     * incoming categories with no match are ignored. Reloading page 0 afterwards clears and
     * rebuilds the product list under the new filter.
     */
    fun setFilter(categories: ArrayList<ModelCategory>) {
        val curCgs = categoryListLiveData.value
        for (ct in categories) {
            for (i in 0 until curCgs!!.size) {
                if (curCgs[i].category_product_uid == ct.category_product_uid) {
                    curCgs[i].selected = ct.selected
                    break
                }
            }
        }
        // Reassigning the same list re-notifies observers of the changed flags.
        categoryListLiveData.value = curCgs
        loadHome(0)
    }
    fun loadHome(page: Int, update: Boolean = false, loadBanner: Boolean = false) {
        repository.prefDataSource.let { prefs ->
            val area_1_uid = prefs.homeArea?.area_1_uid ?: "0"
            // Without a stored user the call is still made, with an empty token.
            var access_token = if (prefs.user != null) prefs.user!!.access_token else ""

            val cts = categoryListLiveData.value
            val selectedUidArray = ArrayList<String>()
            for (i in 0 until cts!!.size) {
                if (cts[i].selected)
                    selectedUidArray.add(cts[i].category_product_uid)
            }
            // Selected uids 3 and 7 give "3,7"; with none selected an empty string is sent.
            val category_product_uid_list = selectedUidArray.joinToString(",")

            curPdtPageNum.value = page
            repository.callApi(
                IShequService.EAPIName.home,
                hashMapOf(
                    "access_token" to access_token,
                    "area_1_uid" to area_1_uid,
                    "category_product_uid_list" to category_product_uid_list,
                    "page" to "$page"
                ),
                object : TypeToken<BaseResponse<ResponsePageList<ModelPdt>>>() {}.type,
                object: NetworkObserver<BaseResponse<ResponsePageList<ModelPdt>>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>?) {
                        super.onChanged(result)
                        result?.let { res ->
                            when (res.status.value) {
                                NetworkResult.Status.loading -> isLoading.value = true
                                NetworkResult.Status.success -> {
                                    isLoading.value = false
                                    // A success result is assumed to carry a body; a null data
                                    // throws here.
                                    val pl = res.data!!.data

                                    var pdts = ptdList.value
                                    if (pdts == null) pdts = ArrayList()
                                    if (update) {
                                        // replace the items of the refreshed page in place
                                        for (i in page * IShequService.PAGE_CNT until (page * IShequService.PAGE_CNT + IShequService.PAGE_CNT)) {
                                            // A window past the end of the list is cut short, so
                                            // nothing is appended in update mode.
                                            if (i >= pdts.size) break
                                            for (pdt in pl.contents!!) {
                                                // Only items whose product_uid appears in the
                                                // fetched page are replaced in place; the rest of
                                                // the list keeps its entries and order.
                                                if (pdts[i].product_uid == pdt.product_uid) {
                                                    pdts[i] = pdt
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        // Page 0 starts over, while any other page appends, so
                                        // loading the same non-zero page twice adds its items
                                        // twice.
                                        if (page == 0)
                                            pdts.clear()
                                        pdts.addAll(pl.contents!!)
                                        if (loadBanner) {
                                            // Banner-only mode refreshes banners without
                                            // publishing the popup event again.
                                            loadPopupBanners(true)
                                        }
                                    }
                                    // The same list instance is reassigned so observers see the
                                    // change.
                                    ptdList.value = pdts
                                }
                                else -> {
                                    isLoading.value = false
                                    // Failures clear the spinner and hand the whole result to the
                                    // shared error LiveData.
                                    networkErrorLiveData.value = res
                                }
                            }
                        }
                    }
                }
            )
        }

    }


    fun loadLiveCnt() {
        repository.prefDataSource.let { prefs ->
            if (prefs.user == null) return
            var access_token = prefs.user!!.access_token
            repository.callApi(
                IShequService.EAPIName.live_cnt,
                hashMapOf(
                    "access_token" to access_token
                ),
                object : TypeToken<BaseResponse<ModelLiveCnt>>(){}.type,
                object: NetworkObserver<BaseResponse<ModelLiveCnt>>(){
                    override fun onChanged(result: NetworkResult<BaseResponse<ModelLiveCnt>>?) {
                        super.onChanged(result)
                        result?.let {  res ->
                            when (res.status.value) {
                                // This call shows no loading indicator.
                                NetworkResult.Status.loading -> {}
                                NetworkResult.Status.success -> {
                                    liveCntLiveData.value = res.data!!.data
                                }
                                else -> {
                                    networkErrorLiveData.value = res
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    fun loadPopupBanners(bannerOnly: Boolean = false) {
        repository.prefDataSource.let { prefs ->
            val area_1_uid = if (prefs.homeArea != null) prefs.homeArea!!.area_1_uid else "0"
            repository.callApi(
                IShequService.EAPIName.popup_banners,
                hashMapOf(
                    "area_1_uid" to area_1_uid,
                ),
                object : TypeToken<BaseResponse<ModelPopupBannerList>>(){}.type,
                object: NetworkObserver<BaseResponse<ModelPopupBannerList>>(){
                    override fun onChanged(result: NetworkResult<BaseResponse<ModelPopupBannerList>>?) {
                        super.onChanged(result)
                        result?.let {  res ->
                            when (res.status.value) {
                                NetworkResult.Status.loading -> {}
                                NetworkResult.Status.success -> {
                                    // Cleared here even though this call never sets it, which ends
                                    // a spinner left on by an earlier request.
                                    isLoading.value = false
                                    val ret = res.data!!.data

                                    // The popup event is published only on a full load, not on
                                    // banner-only reloads from loadHome.
                                    if (!bannerOnly)
                                        eventLiveData.value = ret.popup

                                    val banners = ArrayList<ModelBanner>()
                                    // Copying into a new list gives bannerList its own ArrayList
                                    // rather than the response's banner_list.
                                    banners.addAll(ret.banner_list)
                                    bannerList.value = banners

                                    popupBannersLiveData.value = ret
                                    // Each successful banner load also refreshes the live count,
                                    // which silently does nothing when no user is stored.
                                    loadLiveCnt()
                                }
                                else -> {
                                    isLoading.value = false
                                    networkErrorLiveData.value = res
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
