/*
 * Backs the write screen: start fills categoryListLiveData from the stored app info, and the
 * use-sentence methods read and change the stored sentences. writeProduct and writeAds build a
 * form map and send it through the repository. Whether a send adds or updates depends on
 * pdtLiveData and adsLiveData, which must hold the existing item before a write for an update to
 * go out. The call's outcome comes back through isLoading, writeSuccessLiveData or
 * networkErrorLiveData.
 */
package com.dalralin.bleled.app.write

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult

import java.util.Locale

class WriteViewModel (val repository: DataRepository) : BaseViewModel(){

    companion object{
        /**
         * Picks the category list in start and the branch taken in write.
         */
        const val TypePdt = 0
        const val TypeAds = 1
    }

    var categoryListLiveData = MutableLiveData<ArrayList<ModelCategory>>()

    var writeSuccessLiveData = MutableLiveData<Boolean>()

    var pdtLiveData = MutableLiveData<ModelPdt>()

    var adsLiveData = MutableLiveData<ModelAds>()

    /**
     * Any type other than TypePdt loads the ad categories. Each category is stamped with its
     * position as idx, so the third entry gets 2; the !! throws if the chosen list is absent.
     */
    fun start(type: Int){
        val pref = repository.getPrefDataSource()
        val appInfo = pref.getAppInfo()
        val itemList = ArrayList<ModelCategory>()
        if(type == TypePdt) {
            for(i in 0 until appInfo.category_product_list!!.size){
                val item = appInfo.category_product_list!![i]
                item.idx = i
                itemList.add(item)
            }
            categoryListLiveData.value = itemList
        }else{
            for(i in 0 until appInfo.category_ad_list!!.size){
                val item = appInfo.category_ad_list!![i]
                item.idx = i
                itemList.add(item)
            }
            categoryListLiveData.value = itemList
        }
    }

    /**
     * Returns only the sentences whose type equals from, filtering the list from the preference
     * source in place. For example, stored types [0, 1, 0] with from 0 leave two entries in stored
     * order.
     */
    fun getUseSentenceList(from: Int): ArrayList<UseSentence>{
        val pref = repository.getPrefDataSource()
        val list = pref.getUseSentence()
        // walk backwards so removals don't shift the entries still to be checked
        var idx = list.size
        while(--idx >= 0){
            if(list[idx].type != from){
                list.removeAt(idx)
            }
        }
        return list
    }

    fun addUseSentence(sentence: UseSentence){
        val pref = repository.getPrefDataSource()
        pref.addUseSentence(sentence)
    }

    fun removeUseSentence(sentence: UseSentence){
        val pref = repository.getPrefDataSource()
        pref.removeUseSentence(sentence)
    }

    val lang: Locale get() {
        val pref = repository.getPrefDataSource()
        // Any stored language code other than Korean's gives Chinese.
        return if(pref.getLang() == Locale.KOREAN.language) Locale.KOREAN else Locale.CHINESE
    }

    fun writeProduct(
        title: String,
        category: ModelCategory,
        price: Double,
        desc: String,
        arrImage: ArrayList<String>,
        arrFile: ArrayList<String>
    ){
        write(TypePdt, title, category, price, desc, arrImage, arrFile)
    }

    fun writeAds(
        title: String,
        category: ModelCategory,
        price: Double,
        desc: String,
        chatyn: Boolean,
        phone: String?,
        arrImage: ArrayList<String>,
        arrFile: ArrayList<String>
    ){
        write(TypeAds, title, category, price, desc, arrImage, arrFile, chatyn, phone)
    }

    private fun write(
        type: Int,
        title: String,
        category: ModelCategory,
        price: Double,
        desc: String,
        arrImage: ArrayList<String>,
        arrFile: ArrayList<String>,
        chatyn: Boolean = false,
        phone: String? = null
    ) {
        val pref = repository.getPrefDataSource()
        val user = pref.getUser()

        val token = user.access_token

        // Files go out as one JSON array string, while images further down are a comma-joined
        // string, so ["a", "b"] becomes a,b.
        val jfile = Gson().toJson(arrFile)

        val hashMap = hashMapOf<String, String>(
            "access_token" to token,
            "title" to title,
            "price" to price.toString(),
            "description" to desc,
            "PARAM_FILE" to jfile
        )

        // Ads add their category uid, the chat flag as y or n, and phone_num only when a phone is
        // given; products add only their category uid.
        if(type == TypeAds){
            hashMap["category_ad_uid"] = category.category_ad_uid
            hashMap["chat_yn"] = if (chatyn) "y" else "n"
            if(phone != null) hashMap["phone_num"] = phone
        }else{
            hashMap["category_product_uid"] = category.category_product_uid
        }

        // images is sent only when an existing product or ad is loaded; a loaded product with uid
        // 0 still sends images but no product_uid.
        if(pdtLiveData.value != null) {
            if(pdtLiveData.value!!.product_uid != 0) {
                hashMap["product_uid"] = pdtLiveData.value!!.product_uid.toString()
            }
            hashMap["images"] = arrImage.joinToString(",")
        }

        if(adsLiveData.value != null){
            hashMap["ad_uid"] = adsLiveData.value!!.ad_uid.toString()
            hashMap["images"] = arrImage.joinToString(",")
        }

        // An ad updates whenever adsLiveData holds a value, but a product updates only if its
        // product_uid is also non-zero; otherwise the add endpoints are used.
        val apiType = if(type == TypeAds) {
            if(adsLiveData.value != null) IShequService.EAPIName.ad_update else IShequService.EAPIName.ad_add
        }else {
            if(pdtLiveData.value != null && pdtLiveData.value!!.product_uid != 0) IShequService.EAPIName.product_update else IShequService.EAPIName.product_add
        }
        repository.callApi(
            apiType,
            hashMap,
            object : TypeToken<BaseResponse<BaseModel>>() {}.type,
            object : NetworkObserver<BaseResponse<BaseModel>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                    super.onChanged(result)
                    result ?: return
                    val status = result.status.value
                    // A loading status only raises isLoading and waits for a later result.
                    if (status == NetworkResult.Status.loading) {
                        isLoading.value = true
                        return
                    }
                    isLoading.value = false
                    if (status == NetworkResult.Status.success) {
                        writeSuccessLiveData.value = true
                        return
                    }
                    // Any status other than loading or success goes to the inherited
                    // networkErrorLiveData. A null result returns earlier without touching
                    // isLoading.
                    networkErrorLiveData.value = result
                }
            })
    }

}
