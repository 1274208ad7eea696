/*
 * Holds category lists taken from the saved app info, and runs paged searches for products,
 * companies and ads in a selected category. start() copies each of the three category lists from
 * preferences, gives every entry its list index, and posts the lists. The three search streams
 * read the selected category only when a query is emitted, so setSelectCategory must come before
 * searchList. searchList stores the page and a flag, then sets the query again, so each stream
 * rebuilds its request from the current token, home area and page.
 */
package com.dalralin.bleled.app.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelCompany
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

class CategoryViewModel(val repository: DataRepository): BaseViewModel(){

    var serviceListLiveData = MutableLiveData<ArrayList<ModelCategory>>()
    var categoryListLiveData = MutableLiveData<ArrayList<ModelCategory>>()
    var adsListLiveData = MutableLiveData<ArrayList<ModelCategory>>()

    /**
     * Read only inside the switchMap lambdas when a query arrives, so changing the selection alone
     * starts no request.
     */
    private var selectedCategory: ModelCategory? = null
    var queryLiveData = MutableLiveData<String>()

    /**
     * Starts at -1; the streams send any negative or null page as 0.
     */
    var curPageNum : MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * Set by searchList from its update argument; nothing in this class reads it.
     */
    var updated: Boolean = false

    /**
     * switchMap drops the previous request source on each new query; returning null leaves the
     * stream without a source, so observers get nothing new.
     */
    var pdtPageListLiveData: LiveData<NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>> = Transformations.switchMap(queryLiveData) { query ->
        if(query != null){
            // A selected category with no product uid, or no selection at all, produces no product
            // request.
            if(selectedCategory?.category_product_uid == null ) null
            else{
                // A logged-out user sends an empty access token.
                val accessToken = if(repository.prefDataSource.user == null) "" else repository.prefDataSource.user?.access_token
                // Without a saved home area the request sends "0" as the area uid.
                val area1_uid = repository.prefDataSource.homeArea?.area_1_uid ?: "0"
                val category_uid = selectedCategory?.category_product_uid ?: "0"
                // negative or missing page numbers fall back to the first page
                val page = curPageNum.value.takeIf { it != null && it >= 0 } ?: 0

                val url = IShequService.EAPIName.search
                val params: HashMap<String, String> = hashMapOf(
                    "access_token" to accessToken!!,
                    "area_1_uid" to area1_uid,
                    "category_product_uid" to category_uid,
                    "free_yn" to "n",
                    "price_min" to 0.toString(),
                    "price_max" to 0.toString(),
                    "keyword" to query,
                    "page" to page.toString()
                )
                // The anonymous TypeToken subclass keeps the full nested generic type, so Gson can
                // parse the paged response.
                val responseType = object: TypeToken<BaseResponse<ResponsePageList<ModelPdt>>>() {}.type
                repository.getLiveDataApi(url, params, responseType)
            }
        }else{
            null
        }
    }

    /**
     * Company search with the same token, area, keyword and page rules as the product stream, but
     * keyed on category_company_uid and without the free or price filters.
     */
    var companyPageListLiveData: LiveData<NetworkResult<BaseResponse<ResponsePageList<ModelCompany>>>> = Transformations.switchMap(queryLiveData) { query ->
        if(query != null){
            if(selectedCategory?.category_company_uid == null) null
            else{
                val accessToken = if(repository.prefDataSource.user == null) "" else repository.prefDataSource.user?.access_token
                val area1_uid = repository.prefDataSource.homeArea?.area_1_uid ?: "0"
                val category_uid = selectedCategory?.category_company_uid ?: "0"
                // For example, the initial curPageNum of -1 becomes page 0 here, while a stored 2
                // is sent as "2".
                val page = curPageNum.value.takeIf { it != null && it >= 0 } ?: 0

                val url = IShequService.EAPIName.company_list
                val params: HashMap<String, String> = hashMapOf(
                    "access_token" to accessToken!!,
                    "area_1_uid" to area1_uid,
                    "category_company_uid" to category_uid,
                    "keyword" to query,
                    "page" to page.toString()
                )
                val responseType = object: TypeToken<BaseResponse<ResponsePageList<ModelCompany>>>() {}.type
                repository.getLiveDataApi(url, params, responseType)
            }
        }else{
            null
        }
    }

    /**
     * Ad search keyed on category_ad_uid, with the same parameters as the company stream.
     */
    var adsPageListLiveData: LiveData<NetworkResult<BaseResponse<ResponsePageList<ModelAds>>>> = Transformations.switchMap(queryLiveData) { query ->
        if(query != null){
            if(selectedCategory?.category_ad_uid == null) null
            else{
                val accessToken = if(repository.prefDataSource.user == null) "" else repository.prefDataSource.user?.access_token
                val area1_uid = repository.prefDataSource.homeArea?.area_1_uid ?: "0"
                val category_uid = selectedCategory?.category_ad_uid ?: "0"
                val page = curPageNum.value.takeIf { it != null && it >= 0 } ?: 0

                val url = IShequService.EAPIName.ad_list
                val params: HashMap<String, String> = hashMapOf(
                    "access_token" to accessToken!!,
                    "area_1_uid" to area1_uid,
                    "category_ad_uid" to category_uid,
                    "keyword" to query,
                    "page" to page.toString()
                )
                val responseType = object: TypeToken<BaseResponse<ResponsePageList<ModelAds>>>() {}.type
                repository.getLiveDataApi(url, params, responseType)
            }
        }else{
            null
        }
    }

    /**
     * The idx values are written onto the objects held in appInfo, and each list keeps the
     * preference order. postValue lets this run off the main thread.
     */
    fun start(){
        val appInfo = repository.prefDataSource.appInfo
        val serviceList = ArrayList<ModelCategory>()
        for(i in 0 until appInfo.category_company_list.size){
            val data = appInfo.category_company_list[i]
            data.idx = i
            serviceList.add(data)
        }
        serviceListLiveData.postValue(serviceList)

        val categoryList = ArrayList<ModelCategory>()
        for(i in 0 until appInfo.category_product_list.size){
            val data = appInfo.category_product_list[i]
            data.idx = i
            categoryList.add(data)
        }
        categoryListLiveData.postValue(categoryList)

        val adsList = ArrayList<ModelCategory>()
        for(i in 0 until appInfo.category_ad_list.size){
            val data = appInfo.category_ad_list[i]
            data.idx = i
            adsList.add(data)
        }
        adsListLiveData.postValue(adsList)
    }

    fun setSelectCategory(category: ModelCategory){
        this.selectedCategory = category
    }

    /**
     * Every call fires all three streams, and each one whose selected-category uid is set makes a
     * request.
     */
    fun searchList(page: Int, update: Boolean = false){
        // The page is set synchronously before the query is set again, so the streams read the new
        // page. Setting value directly means this must run on the main thread.
        curPageNum.value = page
        updated = update

        // re-emitting the current query triggers the switchMap requests
        queryLiveData.value = queryLiveData.value.takeIf { it != null } ?: ""
    }

    /**
     * Korean when the stored language code equals Korean's; any other value, null included, gives
     * Chinese.
     */
    val lang get() = if(repository.prefDataSource.lang == Locale.KOREAN.language) Locale.KOREAN else Locale.CHINESE
}
