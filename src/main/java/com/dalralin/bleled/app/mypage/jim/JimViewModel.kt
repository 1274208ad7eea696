/*
 * Keeps the signed-in user and three paged lists of liked products, companies and ads, filled from
 * the remote service and patched when the user toggles a like. Each load or like method passes
 * `repository.callApi` an API name, a parameter map carrying the access token, a Gson type for
 * decoding and an observer. That observer's `onChanged` drives `isLoading` and either merges the
 * decoded page into the matching list LiveData or posts the failed result to
 * `networkErrorLiveData`. Load and like methods share each list instance. A like only edits items
 * already present, so the list must be loaded first.
 */
package com.dalralin.bleled.app.mypage.jim

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.data.model.ModelCompany
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult

/**
 * All lists are mutated in place and then reassigned to their LiveData, so observers always
 * receive the same instance with updated contents.
 */
class JimViewModel(
        val repository: DataRepository
) : BaseViewModel() {

    /**
     * Only `start()` writes this, copying the user stored in preferences at that moment; later
     * sign-in changes are not picked up unless `start()` runs again.
     */
    var userLiveData = MutableLiveData<ModelUserDetail?>()
    var curTabIdx = MutableLiveData<Int>()

    /**
     * Shared by `likePdt`, `likeCompany` and `likeAd`, so it holds the outcome of whichever like
     * response arrived last: true when its `like_yn` is "y".
     */
    var likedLiveData = MutableLiveData<Boolean>()
    /**
     * Written before the request is sent, so it shows the page last asked for even if that request
     * fails.
     */
    var curPdtPage = MutableLiveData<Int>()
    /**
     * Stays null until the first successful product load; the pages loaded so far are concatenated
     * in order.
     */
    var pdtListLiveData = MutableLiveData<ArrayList<ModelPdt>?>()

    /**
     * Page counter for the company list, following the same rule as `curPdtPage`.
     */
    var curCompanyPage = MutableLiveData<Int>()
    var companyListLiveData = MutableLiveData<ArrayList<ModelCompany>?>()

    /**
     * Page counter for the ads list, following the same rule as `curPdtPage`.
     */
    var curAdsPage = MutableLiveData<Int>()
    var adsListLiveData = MutableLiveData<ArrayList<ModelAds>?>()

    fun start() {
        // A one-time read; a null user here leaves `userLiveData` null.
        userLiveData.value = repository.prefDataSource.user
    }

    /**
     * With `update` false, page 0 replaces the list and any other page is appended; with `update`
     * true, only the slots of `page` that already exist are reconciled against the response.
     */
    fun loadLikePdtList(page: Int, update: Boolean = false) {
        val user = repository.prefDataSource.user
        // Unlike `likePdt`, a missing user does not cancel the request; it is sent with the token
        // left blank.
        val token = if (user != null) user.access_token else ""
        curPdtPage.value = page
        repository.callApi(IShequService.EAPIName.like_products,
                hashMapOf("access_token" to token, "page" to page.toString()),
                object : TypeToken<BaseResponse<ResponsePageList<ModelPdt>>>() {}.type,
                object : NetworkObserver<BaseResponse<ResponsePageList<ModelPdt>>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>?) {
                        super.onChanged(result)
                        if (result == null) return

                        // A null status falls through to the `else` branch, the same as any status
                        // other than loading or success, and is reported as a network error.
                        when (result?.status?.value) {
                            NetworkResult.Status.loading -> isLoading.value = true
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // If the response body or its `data` is null, the `!!` throws
                                // inside the observer rather than reaching the error branch.
                                var res = result.data?.data!!

                                // Falls back to a fresh list before the first load; otherwise
                                // `orgList` is the very instance held by `pdtListLiveData`, edited
                                // directly.
                                var orgList = pdtListLiveData.value ?: arrayListOf()
                                if (update) {
                                    // In update mode only the 20 slots belonging to this page are
                                    // refreshed, assuming 20 items per page. For example, page 2
                                    // covers list indices 40 through 59, visited from the last down
                                    // so a removal shifts none still to visit. Indices past the
                                    // current list size are skipped, and response items not already
                                    // in that window are not inserted.
                                    for (i in page * IShequService.PAGE_CNT + IShequService.PAGE_CNT - 1 downTo page * IShequService.PAGE_CNT) {
                                        // Slots beyond the current size are ignored, so an update
                                        // for a page that was never loaded changes nothing.
                                        if (i < orgList.size) {
                                            var fnd = false
                                            for (v in res.contents) {
                                                // Items are matched by `product_uid`, not by
                                                // position, so reordering within the page is not
                                                // reflected; each slot scans the whole response.
                                                if (orgList[i].product_uid == v.product_uid) {
                                                    orgList[i] = v
                                                    fnd = true
                                                    break
                                                }
                                            }
                                            if (!fnd) {
                                                // An item missing from the fresh response is
                                                // dropped, which shrinks the list and pulls later
                                                // pages' items down by one index.
                                                orgList.removeAt(i)
                                            }
                                        }
                                    }
                                } else {
                                    // Reloading page 0 discards every earlier page, so after
                                    // loading pages 0–2 the list holds only page 0's items again.
                                    if (page == 0) {
                                        orgList.clear()
                                        orgList.addAll(res.contents)
                                    } else {
                                        // No duplicate check is made, so fetching the same page
                                        // twice without `update` repeats its items.
                                        orgList.addAll(res.contents)
                                    }
                                }
                                // Reassigning the same instance still notifies observers, which is
                                // what makes the in-place edits above visible.
                                pdtListLiveData.value = orgList

                            }
                            else -> {
                                isLoading.value = false
                                // The whole result, not only an error message, is handed to
                                // `networkErrorLiveData`.
                                networkErrorLiveData.value = result
                            }
                        }
                    }
                })
    }

    /**
     * Does nothing without a stored user; the like state sent back by the server decides the new
     * state of the item with this `uid`.
     */
    fun likePdt(uid: String) {
        val user = repository.prefDataSource.user ?: return
        repository.callApi(IShequService.EAPIName.product_like,
                hashMapOf("access_token" to user.access_token, "product_uid" to uid),
                object : TypeToken<BaseResponse<ModelPdt>>() {}.type,
                object : NetworkObserver<BaseResponse<ModelPdt>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ModelPdt>>?) {
                        super.onChanged(result)
                        if (result == null) return

                        when (result?.status?.value) {
                            NetworkResult.Status.loading -> isLoading.value = true
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // As in the loaders, a response whose `data` is null throws here.
                                var res = result.data?.data!!

                                // Returns before `likedLiveData` is set when no product list has
                                // been loaded yet.
                                var pdt_list = pdtListLiveData.value ?: return
                                for (pdt in pdt_list) {
                                    // The product's uid is compared as a string, so `uid` must
                                    // match its `toString()` form exactly.
                                    if (pdt.product_uid.toString() == uid) {
                                        pdt?.like_yn = res.like_yn
                                        // The count is changed locally, not reloaded: `like_cnt`
                                        // "5" becomes "6" on "y" and "4" on anything else. A
                                        // non-numeric count throws `NumberFormatException`.
                                        if (res.like_yn == "y") {
                                            pdt?.like_cnt = (pdt!!.like_cnt.toInt() + 1).toString()
                                        } else {
                                            pdt?.like_cnt = (pdt!!.like_cnt.toInt() - 1).toString()
                                        }
                                        // Only the first item with a matching uid is updated; any
                                        // duplicate left by repeated page loads keeps its old
                                        // values.
                                        break
                                    }
                                }
                                // Set even when no list item matched `uid`.
                                likedLiveData.value = res.like_yn.equals("y")
                                pdtListLiveData.value = pdt_list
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
     *  Companies
     */
    fun loadLikeCompanyList(page: Int, update: Boolean = false) {
        // Same flow as `loadLikePdtList`, but it reads and writes `companyListLiveData` and
        // matches items by `company_uid`.
        val user = repository.prefDataSource.user
        val token = if (user != null) user.access_token else ""
        curCompanyPage.value = page
        repository.callApi(IShequService.EAPIName.like_companies,
                hashMapOf("access_token" to token, "page" to page.toString()),
                object : TypeToken<BaseResponse<ResponsePageList<ModelCompany>>>() {}.type,
                object : NetworkObserver<BaseResponse<ResponsePageList<ModelCompany>>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelCompany>>>?) {
                        super.onChanged(result)
                        if (result == null) return

                        when (result?.status?.value) {
                            NetworkResult.Status.loading -> isLoading.value = true
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                var res = result.data?.data!!

                                var orgList = companyListLiveData.value ?: arrayListOf()
                                if (update) {
                                    // Visits this page's slots from last to first. For example, if
                                    // `PAGE_CNT` were 10, page 1 would scan indices 19 down to 10.
                                    for (i in page * IShequService.PAGE_CNT + IShequService.PAGE_CNT - 1 downTo page * IShequService.PAGE_CNT) {
                                        if (i < orgList.size) {
                                            var fnd = false
                                            for (v in res.contents) {
                                                // A company already in this slot is swapped for the
                                                // fresh object from the response, replacing its like
                                                // fields too.
                                                if (orgList[i].company_uid == v.company_uid) {
                                                    orgList[i] = v
                                                    fnd = true
                                                    break
                                                }
                                            }
                                            if (!fnd) {
                                                // Removing from the back keeps indices still to be
                                                // visited valid, since only later slots shift.
                                                orgList.removeAt(i)
                                            }
                                        }
                                    }
                                } else {
                                    // Page 0 resets the company list; every other page is appended
                                    // after what is already loaded.
                                    if (page == 0) {
                                        orgList.clear()
                                        orgList.addAll(res.contents)
                                    } else {
                                        orgList.addAll(res.contents)
                                    }
                                }
                                // Republishing the same list instance lets observers redraw after
                                // the in-place edits.
                                companyListLiveData.value = orgList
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
     * Mirrors `likePdt` for companies; it does nothing when no user is stored.
     */
    fun likeCompany(uid: String) {
        val user = repository.prefDataSource.user ?: return
        repository.callApi(IShequService.EAPIName.company_like,
                hashMapOf("access_token" to user.access_token, "company_uid" to uid),
                object : TypeToken<BaseResponse<ModelCompany>>() {}.type,
                object : NetworkObserver<BaseResponse<ModelCompany>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ModelCompany>>?) {
                        super.onChanged(result)
                        if (result == null) return

                        when (result?.status?.value) {
                            NetworkResult.Status.loading -> isLoading.value = true
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                var res = result.data?.data!!

                                // A like that arrives before any company list has loaded leaves
                                // both the list and `likedLiveData` unchanged.
                                var list = companyListLiveData.value ?: return
                                for (company in list) {
                                    // Compared through `toString()`, so the caller must pass the
                                    // uid in its string form.
                                    if (company.company_uid.toString() == uid) {
                                        company?.like_yn = res.like_yn
                                        if (res.like_yn == "y") {
                                            // Adds one to the numeric string on "y", e.g. "0"
                                            // becomes "1"; otherwise subtracts one, so the count
                                            // can go below zero if it was already zero.
                                            company?.like_cnt = (company!!.like_cnt.toInt() + 1).toString()
                                        } else {
                                            company?.like_cnt = (company!!.like_cnt.toInt() - 1).toString()
                                        }
                                        break
                                    }
                                }
                                // Uses the same shared flag as product and ad likes.
                                likedLiveData.value = res.like_yn.equals("y")
                                companyListLiveData.value = list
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
     *  Ads
     */

    fun loadLikeAdsList(page: Int, update: Boolean = false) {
        // Same flow as the product loader, applied to `adsListLiveData` and matched by `ad_uid`.
        val user = repository.prefDataSource.user
        val token = if (user != null) user.access_token else ""
        // Set before the call, so it reflects the requested page even when the load fails.
        curAdsPage.value = page
        repository.callApi(IShequService.EAPIName.like_ads,
                hashMapOf("access_token" to token, "page" to page.toString()),
                object : TypeToken<BaseResponse<ResponsePageList<ModelAds>>>() {}.type,
                object : NetworkObserver<BaseResponse<ResponsePageList<ModelAds>>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelAds>>>?) {
                        super.onChanged(result)
                        if (result == null) return

                        when (result?.status?.value) {
                            NetworkResult.Status.loading -> isLoading.value = true
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                var res = result.data?.data!!

                                var orgList = adsListLiveData.value ?: arrayListOf()
                                if (update) {
                                    // The same descending window as the other loaders; only
                                    // indices below the current list size are touched.
                                    for (i in page * IShequService.PAGE_CNT + IShequService.PAGE_CNT - 1 downTo page * IShequService.PAGE_CNT) {
                                        if (i < orgList.size) {
                                            var fnd = false
                                            for (v in res.contents) {
                                                // Items are matched by `ad_uid`; a match replaces
                                                // the stored ad with the response's copy.
                                                if (orgList[i].ad_uid == v.ad_uid) {
                                                    orgList[i] = v
                                                    fnd = true
                                                    break
                                                }
                                            }
                                            if (!fnd) {
                                                // An ad missing from the fresh page is removed from
                                                // the local list.
                                                orgList.removeAt(i)
                                            }
                                        }
                                    }
                                } else {
                                    // Page 0 clears every ad loaded so far before adding the new
                                    // results.
                                    if (page == 0) {
                                        orgList.clear()
                                        orgList.addAll(res.contents)
                                    } else {
                                        orgList.addAll(res.contents)
                                    }
                                }
                                // Reassigning the list, even the same instance, triggers ad-list
                                // observers.
                                adsListLiveData.value = orgList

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
     * Mirrors `likePdt` for ads: it needs a stored user and edits only an ad that is already
     * loaded.
     */
    fun likeAd(uid: String) {
        val user = repository.prefDataSource.user ?: return
        repository.callApi(IShequService.EAPIName.ad_like,
                hashMapOf("access_token" to user.access_token, "ad_uid" to uid),
                object : TypeToken<BaseResponse<ModelAds>>() {}.type,
                object : NetworkObserver<BaseResponse<ModelAds>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ModelAds>>?) {
                        super.onChanged(result)
                        if (result == null) return

                        when (result?.status?.value) {
                            NetworkResult.Status.loading -> isLoading.value = true
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                var res = result.data?.data!!

                                // Returns without touching `likedLiveData` when no ad list has
                                // been loaded.
                                var list = adsListLiveData.value ?: return
                                for (ads in list) {
                                    if (ads.ad_uid.toString() == uid) {
                                        ads?.like_yn = res.like_yn
                                        if (res.like_yn == "y") {
                                            // Adjusts the string count by one in the direction of
                                            // the server's answer, e.g. "12" becomes "13" on "y",
                                            // and "11" otherwise.
                                            ads?.like_cnt = (ads!!.like_cnt.toInt() + 1).toString()
                                        } else {
                                            ads?.like_cnt = (ads!!.like_cnt.toInt() - 1).toString()
                                        }
                                        break
                                    }
                                }
                                // Set after the loop whether or not an ad matched.
                                likedLiveData.value = res.like_yn.equals("y")
                                // The same list instance is reposted so the edited ad shows up.
                                adsListLiveData.value = list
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
