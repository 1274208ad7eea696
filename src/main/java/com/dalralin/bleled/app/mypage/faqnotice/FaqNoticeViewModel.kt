/*
 * Fetches paged notice and FAQ lists and a single notice detail through the repository and
 * publishes the results in LiveData. Each load method reads the stored user's access token, builds
 * a string parameter map and passes a Gson TypeToken so the repository can deserialize the generic
 * response. An anonymous NetworkObserver then receives each status. Loading sets the inherited
 * isLoading flag, success updates the matching LiveData, and any other status is forwarded to
 * networkErrorLiveData. List results build up across pages until page 0 is requested again.
 */
package com.dalralin.bleled.app.mypage.faqnotice

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelFaq
import com.dalralin.bleled.data.model.ModelNotice
import com.dalralin.bleled.data.model.ModelNoticeDetail
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult

class FaqNoticeViewModel(val repository: DataRepository) : BaseViewModel(){

    /**
     * Filled only by start(), from the stored preferences.
     */
    var userLiveData = MutableLiveData<ModelUserDetail?>()

    /**
     * Set to the requested page before the call is made, so it records what was asked for, not
     * what has arrived.
     */
    var curNoticePageLiveData = MutableLiveData<Int?>()
    /**
     * Holds every notice loaded so far; loadNotice adds to this same ArrayList instance and then
     * assigns it back.
     */
    var noticeListLiveData = MutableLiveData<ArrayList<ModelNotice>>()

    var curNoticeLiveData = MutableLiveData<ModelNoticeDetail?>()

    var curFaqPageLiveData = MutableLiveData<Int?>()
    var faqListLiveData = MutableLiveData<ArrayList<ModelFaq>>()

    fun start() {
        userLiveData.value = repository.getPrefDataSource().user

    }

    fun loadNotice(page:Int) {

        val user = repository.getPrefDataSource().user
        // A missing user or token still sends the request, with an empty access_token.
        val accessToken = user?.access_token ?: ""

        curNoticePageLiveData.value = page
        val param = hashMapOf<String, String>()
        param["access_token"] = accessToken
        param["page"] = page.toString()

        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so Gson can build the nested response objects.
        val type = object : TypeToken<BaseResponse<ResponsePageList<ModelNotice>>>() {}.type
        repository.callApi(IShequService.EAPIName.notice_list, param, type, object : NetworkObserver<BaseResponse<ResponsePageList<ModelNotice>>>() {

            override fun onChanged(value: NetworkResult<BaseResponse<ResponsePageList<ModelNotice>>>?) {
                // The base observer's handling runs before the status is checked.
                super.onChanged(value)
                if (value == null) return

                // Every status other than loading clears isLoading before branching, so an error
                // also ends the loading state.
                when (value.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    else -> {
                        isLoading.value = false
                        when (value.status.value) {
                            NetworkResult.Status.success -> {

                                // The double-bang throws if a success arrives without a response
                                // body or without data.
                                val responseData = value.data?.data!!

                                // The existing list is reused so that pages add up. For example,
                                // page 0 with 10 items and then page 1 with 10 items gives 20, and
                                // a later page 0 brings the list back to its 10.
                                var noticeList: ArrayList<ModelNotice>? = noticeListLiveData.value
                                if (noticeList == null) {
                                    noticeList = arrayListOf()
                                }

                                // Uses the page captured when the call was made, not
                                // curNoticePageLiveData. There is no duplicate check, so loading
                                // the same page twice adds its items twice.
                                if (page == 0) {
                                    noticeList?.clear()
                                }

                                for (notice in responseData.contents) {
                                    noticeList?.add(notice)
                                }

                                // The same list instance is assigned again, which still notifies
                                // observers.
                                noticeListLiveData.value = noticeList

                            }
                            else -> {
                                // Error occurs
                                networkErrorLiveData.value = value
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Works like loadNotice, but calls the FAQ endpoint and uses faqListLiveData and
     * curFaqPageLiveData.
     */
    fun loadFaq(page:Int) {

        val user = repository.getPrefDataSource().user
        val accessToken = user?.access_token ?: ""

        curFaqPageLiveData.value = page
        val param = hashMapOf<String, String>()
        param["access_token"] = accessToken
        param["page"] = page.toString()

        val type = object : TypeToken<BaseResponse<ResponsePageList<ModelFaq>>>() {}.type
        repository.callApi(IShequService.EAPIName.faq_list, param, type, object : NetworkObserver<BaseResponse<ResponsePageList<ModelFaq>>>() {

            override fun onChanged(value: NetworkResult<BaseResponse<ResponsePageList<ModelFaq>>>?) {
                super.onChanged(value)
                if (value == null) return

                when (value.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    else -> {
                        isLoading.value = false
                        when (value.status.value) {
                            NetworkResult.Status.success -> {

                                val responseData = value.data?.data!!

                                var faqList: ArrayList<ModelFaq>? = faqListLiveData.value
                                if (faqList == null) {
                                    faqList = arrayListOf()
                                }

                                // As with notices, only a request for page 0 empties the list that
                                // has built up.
                                if (page == 0) {
                                    faqList?.clear()
                                }

                                for (faq in responseData.contents) {
                                    faqList?.add(faq)
                                }

                                faqListLiveData.value = faqList

                            }
                            else -> {
                                // Error occurs
                                networkErrorLiveData.value = value
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads one notice by its uid. No page is tracked, and each success replaces the previous
     * detail.
     */
    fun loadNoticeDetail(uid:String) {

        val user = repository.getPrefDataSource().user
        val accessToken = user?.access_token ?: ""

        val param = hashMapOf<String, String>()
        param["access_token"] = accessToken
        param["notice_uid"] = uid

        val type = object : TypeToken<BaseResponse<ModelNoticeDetail>>() {}.type
        repository.callApi(IShequService.EAPIName.notice_detail, param, type, object : NetworkObserver<BaseResponse<ModelNoticeDetail>>() {

            override fun onChanged(value: NetworkResult<BaseResponse<ModelNoticeDetail>>?) {
                super.onChanged(value)
                if (value == null) return

                when (value.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    else -> {
                        isLoading.value = false
                        when (value.status.value) {
                            NetworkResult.Status.success -> {

                                // Replaces the current detail outright; the double-bang throws if
                                // a success has no response body.
                                curNoticeLiveData.value = value.data!!.data

                            }
                            else -> {
                                // Error occurs
                                networkErrorLiveData.value = value
                            }
                        }
                    }
                }
            }
        })
    }
}
