/*
 * Holds the state for the review screens: the signed-in user, a peer user, a review detail, and
 * paged lists of buyers and reviews. Each network method reads the access token from
 * prefDataSource and passes repository.callApi an API name, a map of string parameters, a Gson
 * type token and a NetworkObserver. The observer sets isLoading while loading, writes parsed data
 * into a LiveData on success, and sends any other result to networkErrorLiveData. Paged loads add
 * to the current list unless page is 0. loadReviewList reads peerUserLiveData, so that must be set
 * first, and deleteReview edits the list that loadReviewList built.
 */
package com.dalralin.bleled.app.detail.review

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelReview
import com.dalralin.bleled.data.model.ModelReviewDetail
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

//사람, 상품 -> 판매후기, 구매후기
class ReviewViewModel(
    val repository: DataRepository
) : BaseViewModel() {

    /**
     * Filled only by start(); pdtLiveData is never written in this class.
     */
    var userLiveData: MutableLiveData<ModelUserDetail> = MutableLiveData()
    var pdtLiveData: MutableLiveData<ModelPdt> = MutableLiveData()

    //요청시 전달된 피오저
    var peerUserLiveData = MutableLiveData<ModelUser>()

    //리뷰 작성 후 또는 상세 조회시 리뷰상태
    var reviewDetailLiveData = MutableLiveData<ModelReviewDetail>()


    //판메자-구매자 리스트
    var curUserPage = MutableLiveData(-1)
    /**
     * Holds every buyer page loaded so far; it is cleared only when page 0 succeeds. curUserPage
     * above is set to the requested page before the request is sent.
     */
    var userListLiveData = MutableLiveData<ArrayList<ModelUser>>()
    //리뷰 리스트
    var curReviewPage = MutableLiveData(-1)
    /**
     * Holds all review pages loaded so far, and deleteReview removes entries from it in place.
     */
    var reviewListLiveData = MutableLiveData<ArrayList<ModelReview>>()

    /**
     * Copies the cached user from preferences; nothing here fetches it from the network.
     */
    fun start() {
        userLiveData.value = repository.prefDataSource.user
    }

    /**
     * Returns Korean only when the stored language code equals Locale.KOREAN.language; any other
     * stored value, null included, gives Chinese.
     */
    val lang: Locale get() {
        return if (repository.prefDataSource.lang == Locale.KOREAN.language) Locale.KOREAN
        else Locale.CHINESE
    }

    /**
     * Looks up a category by uid in the app info cached in preferences, and returns null when
     * nothing matches.
     */
    fun getCategory(
        type: ModelCategory.ECategoryType,
        uid: String
    ): ModelCategory? {
        val appInfo = repository.prefDataSource.appInfo
        // The ad list is the default, so the ads type keeps it and does not need its own branch.
        var list = appInfo.category_ad_list
        if (type == ModelCategory.ECategoryType.company)
            list = appInfo.category_company_list
        else if (type == ModelCategory.ECategoryType.pdt)
            list = appInfo.category_product_list
        // Each match overwrites out, so if two entries share a uid, the last one in the list is
        // returned.
        var out: ModelCategory? = null

        // For a type other than pdt, company or ads, the ad list is scanned but no branch can
        // match, so the result is null.
        for (i in 0 until list.size) {
            val item = list[i]
            if (type == ModelCategory.ECategoryType.pdt &&
                item.category_product_uid == uid
            ) {
                out = item
            }
            if (type == ModelCategory.ECategoryType.company &&
                item.category_company_uid == uid
            ) {
                out = item
            }
            if (type == ModelCategory.ECategoryType.ads &&
                item.category_ad_uid == uid
            ) {
                out = item
            }
        }

        return out
    }
    /**
     * Requests one page of users for a product; page defaults to 0, which replaces the list
     * instead of adding to it.
     */
    fun loadBuyerList(pdtUid:String, page:Int=0) {
        val user = repository.prefDataSource.getUser()
        // With no stored user the token is an empty string, and the request is still sent.
        val token = user?.access_token ?: ""
        curUserPage.value = page
        repository.callApi(
            IShequService.EAPIName.buy_users,
            hashMapOf(
                "access_token" to token,
                "product_uid" to pdtUid,
                "page" to page.toString()
            ),
            object : TypeToken<
                    BaseResponse<ResponsePageList<ModelUser>>>() {}.type,
            object : NetworkObserver<
                    BaseResponse<ResponsePageList<ModelUser>>>() {
                override fun onChanged(result: NetworkResult<
                        BaseResponse<ResponsePageList<ModelUser>>>?) {
                    super.onChanged(result)
                    // A null result is ignored, so isLoading is left as it was.
                    if(result == null) return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                            return
                        }
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val contents = result.data.data.contents
                            // The same ArrayList instance is changed and then set again, so
                            // observers are notified even though the reference does not change.
                            val before: java.util.ArrayList<ModelUser> = userListLiveData.value ?: java.util.ArrayList()
                            // For example, loading page 0 and then page 1 gives both pages in
                            // order; loading page 0 again drops both and keeps only the fresh
                            // first page.
                            if(page==0) before.clear()
                            before.addAll(contents)
                            userListLiveData.value = before
                            return
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result

                            return
                        }
                    }
                }
            }
        )
    }
    /**
     * Posts a review for a chat room; score picks the deal_result text and file is sent under the
     * PARAM_FILE key.
     */
    fun writeReview(
        chat_room_uid:String,
        score:Int,
        content:String="",
        file:String="") {
        val token = repository.prefDataSource.getUser()?.access_token ?: ""
        // 1 maps to "good" and 2 to "best"; every other value, such as 0, 3 or a negative number,
        // maps to "bad".
        val dealResult = when (score) {
            1 -> "good"
            2 -> "best"
            else -> "bad"
        }
        repository.callApi(
            IShequService.EAPIName.peer_review_add,
            hashMapOf(
                "access_token" to token,
                "chat_room_uid" to chat_room_uid,
                "deal_result" to dealResult,
                "contents" to content,
                "PARAM_FILE" to file
            ),
            object : TypeToken<
                    BaseResponse<BaseModel>>() {}.type,
            object : NetworkObserver<
                    BaseResponse<BaseModel>>() {
                override fun onChanged(result: NetworkResult<
                        BaseResponse<BaseModel>>?) {
                    super.onChanged(result)
                    if(result == null) return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                            return
                        }
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            // The response body is not read; a local detail is built holding only
                            // deal_result and contents, so observers see the new review without
                            // another request, and all other fields keep their defaults.
                            val review: ModelReview =
                                ModelReview().also {
                                    it.deal_result = dealResult
                                    it.contents = content
                                }
                            val detail: ModelReviewDetail =
                                ModelReviewDetail().also {
                                    it.review_info = review
                                }
                            reviewDetailLiveData.value = detail
                            return
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result

                            return
                        }
                    }
                }
            }
        )
    }
    /**
     * Loads one review, using a separate endpoint when the signed-in user wrote it.
     */
    fun loadReviewDetail(uid: String, writerUid:String) {
        val user = repository.prefDataSource.getUser()
        var review_api = IShequService.EAPIName.peer_review_detail_other
        val token = user?.access_token ?: ""
        // The writer uid is compared with the string form of the user's uid; with no stored user,
        // the endpoint for other users' reviews is used.
        if(user != null &&
            writerUid == user.user_info.user_uid.toString())
            review_api = IShequService.EAPIName.peer_review_detail
        repository.callApi(
            review_api,
            hashMapOf(
                "access_token" to token,
                "user_review_uid" to uid
            ),
            object : TypeToken<
                    BaseResponse<ModelReviewDetail>>() {}.type,
            object : NetworkObserver<
                    BaseResponse<ModelReviewDetail>>() {
                override fun onChanged(result: NetworkResult<
                        BaseResponse<ModelReviewDetail>>?) {
                    super.onChanged(result)
                    if(result == null) return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                            return
                        }
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            // The whole detail from the response replaces any locally built detail
                            // that writeReview left.
                            reviewDetailLiveData.value = result.data.data
                            return
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result

                            return
                        }
                    }
                }
            }
        )
    }
    /**
     * type 1 asks for buy reviews and 2 for sell reviews; any other value asks for all of them.
     */
    fun loadReviewList(type:Int, page:Int=0) {
        val token = repository.prefDataSource.getUser()?.access_token?: ""
        val deal_type = when(type) {
            1 -> "buy"
            2 -> "sell"
            else -> "all"
        }
        curReviewPage.value = page
        // The peer uid comes from peerUserLiveData through a safe call followed by toString, so if
        // no peer is set, the text "null" is sent as the uid.
        repository.callApi(
                    IShequService.EAPIName.peer_review,
            hashMapOf(
                "access_token" to token,
                "peer_user_uid" to peerUserLiveData.value?.user_uid.toString(),
                "deal_type" to deal_type,
                "page" to page.toString()
            ),
            object : TypeToken<
                    BaseResponse<ResponsePageList<ModelReview>>>() {}.type,
            object : NetworkObserver<
                    BaseResponse<ResponsePageList<ModelReview>>>() {
                override fun onChanged(result: NetworkResult<
                        BaseResponse<ResponsePageList<ModelReview>>>?) {
                    super.onChanged(result)
                    if(result == null) return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                            return
                        }
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val contents = result.data.data.contents
                            // Same accumulation as the buyer list: page 0 clears the list and
                            // later pages are added at the end.
                            val before: java.util.ArrayList<ModelReview> = reviewListLiveData.value ?: java.util.ArrayList()
                            if(page==0) before.clear()
                            before.addAll(contents)
                            reviewListLiveData.value = before
                            return
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result

                            return
                        }
                    }
                }
            }
        )
    }
    /**
     * Unlike the other calls, this one returns without sending a request when no user is stored.
     */
    fun deleteReview(uid: Int) {
        val user = repository.prefDataSource.getUser()
        if(user == null) return
        val token = user.access_token
        repository.callApi(
            IShequService.EAPIName.peer_review_delete,
            hashMapOf(
                "access_token" to token,
                "user_review_uid" to uid.toString()
            ),
            object : TypeToken<
                    BaseResponse<ModelReview>>() {}.type,
            object : NetworkObserver<
                    BaseResponse<ModelReview>>() {
                override fun onChanged(result: NetworkResult<
                        BaseResponse<ModelReview>>?) {
                    super.onChanged(result)
                    if(result == null) return
                    when (result.status.value) {
                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                            return
                        }
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            // If no review list has been loaded, success changes nothing;
                            // otherwise only the first review with the matching uid is removed.
                            val before = reviewListLiveData.value
                            before?.let {
                                // The break after removeAt matters: the index range is fixed when
                                // the loop starts, so going on after a removal would read past the
                                // shortened list.
                                for(i in 0 until it.size) {
                                    val review = it[i]
                                    if(review.user_review_uid == uid) {
                                        it.removeAt(i)
                                        break
                                    }
                                }
                                // The changed list is set again so observers redraw after the
                                // removal.
                                reviewListLiveData.value = it
                            }
                            return
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                            return
                        }
                    }
                }
            }
        )
    }
}
