/*
 * Keeps product search filters and turns them into paged search requests. start() fills the area
 * and category lists, each headed by an "all" entry with uid "0". Each filter setter stores its
 * value and calls refreshPage, which resets the page to 0 and fires the trigger.
 * pdtPageListLiveData reacts to that trigger by reading every filter at that moment and returning
 * the repository's LiveData for the search. searchPage fires the same path for a chosen page, and
 * start() must run before an area filter triggers a load.
 */
package com.dalralin.bleled.app.main.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.R
import com.dalralin.bleled.app.MyApplication
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelArea
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

class SearchViewModel(
    val repository: DataRepository
) : BaseViewModel() {

    /**
     * The subclass keeps the nested generic response type at runtime so the repository can parse
     * the search reply into it.
     */
    private class PdtPageListTypeToken : TypeToken<BaseResponse<ResponsePageList<ModelPdt>>>()

    /**
     * Load trigger: every assignment, even a repeated true, makes the switchMap build a new
     * request.
     */
    private var _loadSearchLiveData = MutableLiveData<Boolean>()
    /**
     * 搜索条件，修改后通过 refreshPage 重新加载页面数据
     */
    private var _queryTextLiveData = MutableLiveData<String>()
    private var _queryAreaLiveData = MutableLiveData<String>()
    private var _queryCategoryLiveData = MutableLiveData<ModelCategory>()
    private var _queryPrice1LiveData = MutableLiveData<Int>()
    private var _queryPrice2LiveData = MutableLiveData<Int>()
    private var _queryPriceStatus = MutableLiveData<Boolean>()


    var categoryListLiveData = MutableLiveData<ArrayList<ModelCategory>>()
    var areaListLiveData = MutableLiveData<ArrayList<ModelArea>>()

    /**
     * -1 means no page requested yet; the request maps null or negative values to page 0.
     */
    var curPdtPageNum = MutableLiveData(-1)


    var pdtPageListLiveData: LiveData<NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>> = Transformations.switchMap(_loadSearchLiveData) { trigger ->
        if(trigger != false){
            val prefDataSource = repository.prefDataSource
            val accessToken = prefDataSource.user?.access_token ?: ""
            // The selected text is matched against either area name form; with no selection or no
            // match, "0" is sent, the same uid as the "all" entry. The !! throws if start() has
            // not filled the list.
            val area1Uid = _queryAreaLiveData.value?.let { area ->
                areaListLiveData.value!!.firstOrNull {
                    it.area_1 == area || it.area_1_ko == area
                }?.area_1_uid
            } ?: "0"
            val categoryUid = _queryCategoryLiveData.value?.category_product_uid?.toString()?: "0"
            // With the free-only status on, both price bounds are sent as 0; e.g. stored prices
            // 1000 and 5000 with status true give price_min 0 and price_max 0.
            val freeYn = if(_queryPriceStatus.value == true) "y" else "n"
            val priceMin = if(freeYn == "n") _queryPrice1LiveData.value?:0 else 0
            val priceMax = if(freeYn == "n") _queryPrice2LiveData.value?:0 else 0
            val keyword = _queryTextLiveData.value?:""
            // Clamps the page, e.g. -1 becomes 0 while 3 stays 3.
            val page = when {
                curPdtPageNum.value == null -> 0
                curPdtPageNum.value!! < 0 -> 0
                else-> curPdtPageNum.value!!
            }
            repository.getLiveDataApi(
                IShequService.EAPIName.search,
                hashMapOf(
                    "access_token" to accessToken,
                    "area_1_uid" to area1Uid,
                    "category_product_uid" to categoryUid,
                    "free_yn" to freeYn,
                    "price_min" to priceMin.toString(),
                    "price_max" to priceMax.toString(),
                    "keyword" to keyword,
                    "page" to page.toString()
                ),
                PdtPageListTypeToken().type
            )
        }else{
            null
        }
    }


    /**
     * If the application context is null, the "all" entries get null labels but keep uid "0".
     */
    fun start(){
        val context : Context? = MyApplication.getGlobalApplicationContext()
        val repoInfo = repository.getPrefDataSource().appInfo
        //set area list
        val areaList : ArrayList<ModelArea> = ArrayList()
        val allDistricts : String? = context?.resources?.getString(R.string.all_area)
        val allArea = ModelArea()
        allArea.area_1_uid = "0"
        allArea.area_1_ko = allDistricts
        allArea.area_1 = allDistricts
        areaList.add(allArea)
        areaList.addAll(repoInfo.area_1_list)
        areaListLiveData.value = areaList

        //set category list
        val categoryList = ArrayList<ModelCategory>()
        val allCategory = ModelCategory()
        val allCategories : String? = context?.resources?.getString(R.string.all_category)
        allCategory.category_product_uid = "0"
        allCategory.category_product = allCategories
        allCategory.category_product_ko = allCategories
        categoryList.add(allCategory)
        categoryList.addAll(repoInfo.category_product_list)
        categoryListLiveData.value = categoryList
    }

    /**
     * The text is only stored unless load is true, so it can change without sending a request.
     */
    fun setQueryText(search: String, load:Boolean = false){
        _queryTextLiveData.value = search
        if(load) refreshPage()
    }

    fun setQueryArea(area: String){
        _queryAreaLiveData.value = area
        refreshPage()
    }

    fun setQueryCategory(category: ModelCategory){
        _queryCategoryLiveData.value = category
        refreshPage()
    }

    fun getQueryCategory() : ModelCategory? {
        return _queryCategoryLiveData.value
    }

    fun setQueryPrice(price1: Int, price2: Int){
        _queryPrice1LiveData.value = price1
        _queryPrice2LiveData.value = price2
        refreshPage()
    }

    fun setPriceStatus(status: Boolean){
        _queryPriceStatus.value = status
        refreshPage()
    }

    /**
     * Any stored language other than Korean falls back to Chinese.
     */
    val lang: Locale get() {
        val pref = repository.getPrefDataSource()
        return when(pref.lang){
            Locale.KOREAN.language-> Locale.KOREAN
            else -> Locale.CHINESE
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun searchPage(page: Int) {
        curPdtPageNum.value = page
        _loadSearchLiveData.value = true
    }

    /**
     * The page is set to 0 at once, and the posted trigger runs the request on a later main-thread
     * pass, which then reads page 0.
     */
    private fun refreshPage(){
        curPdtPageNum.value = 0
        _loadSearchLiveData.postValue(true)
    }

}
