/*
 * Backs a profile screen: it keeps the signed-in user and the viewed peer's detail in LiveData,
 * and sends peer detail, block and like requests through the repository. Each request builds a map
 * with the stored access token and the peer uid. It passes a type token so the generic response
 * can be parsed. Its observer then maps loading, success and other statuses onto isLoading, the
 * data fields or networkErrorLiveData. Call start() before isMe(), since isMe() compares against
 * userLiveData, which only start() fills.
 */
package com.dalralin.bleled.app.detail.profile

import androidx.lifecycle.MutableLiveData
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

class ProfileViewModel(val repository: DataRepository) : BaseViewModel() {

    /**
     * Signed-in user's detail, copied from preferences by start().
     */
    var userLiveData           = MutableLiveData<ModelUserDetail?>()
    /**
     * Detail of the peer being viewed; loadDetail sets it, and block and like patch it in place.
     */
    var profileLiveData        = MutableLiveData<ModelUserDetail?>()
    var blockedLiveData        = MutableLiveData<Boolean?>()
    /**
     * Set to true after any successful block or like, so observers can tell the peer's state was
     * changed here.
     */
    var isChanged              = MutableLiveData<Boolean?>()

    fun start(){
        userLiveData.value             = repository.prefDataSource.user
    }

    fun getAppInfo() : ModelAppInfo {
        return repository.prefDataSource.appInfo
    }

    /**
     * Compares uids with safe calls, so when neither value is set both sides are null and the
     * result is true.
     */
    fun isMe(): Boolean {
        return userLiveData.value?.user_info?.user_uid == profileLiveData.value?.user_info?.user_uid
    }

    /**
     * Only an exact match with the Korean language code gives KOREAN; any other stored value,
     * including an unset one, falls back to CHINESE.
     */
    fun getLang() : Locale{
        return if(repository.prefDataSource.lang == Locale.KOREAN.language)
            Locale.KOREAN
        else
            Locale.CHINESE
    }


    fun loadDetail(uid:String){
        // Without a stored user the request still goes out, with an empty token.
        val user_token = if(repository.prefDataSource.user != null) repository.prefDataSource.user!!.access_token else ""
        var map: HashMap<String, String> = HashMap()
        map["access_token"]  = user_token
        map["peer_user_uid"] = uid

        repository.callApi(IShequService.EAPIName.peer_detail, map, ProfileLoadDetailType().type, object : NetworkObserver<BaseResponse<ModelUserDetail>>() {
            override fun onChanged(result: NetworkResult<BaseResponse<ModelUserDetail>>?) {
                super.onChanged(result)
                if(result==null) return
                when (result.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    NetworkResult.Status.success -> {
                        isLoading.value = false
                        // Replaces the whole profile with the response's inner data object.
                        profileLiveData.value = result.data.data
                    }
                    else -> {
                        isLoading.value = false
                        networkErrorLiveData.value = result
                    }
                }
            }
        })
    }

    fun blockUser(uid:String){
        // Exits with no loading or error signal when nobody is signed in.
        if(repository.prefDataSource.user==null) return

        val user_token = repository.prefDataSource.user!!.access_token
        var map: HashMap<String, String> = HashMap()
        map["access_token"]  = user_token
        map["peer_user_uid"] = uid

        repository.callApi(IShequService.EAPIName.peer_block, map, ProfileBlockUserType().type, object : NetworkObserver<BaseResponse<ModelUser>>() {
            override fun onChanged(result: NetworkResult<BaseResponse<ModelUser>>?) {
                super.onChanged(result)
                if(result==null) return
                when (result.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    NetworkResult.Status.success -> {
                        isLoading.value = false
                        val model = result.data.data

                        // Mutating the nested field does not notify observers by itself.
                        profileLiveData.value?.user_info?.block_yn = model!!.block_yn
                        if (profileLiveData.value != null) {
                            // Setting the same object again makes LiveData dispatch it, so the UI
                            // redraws with the patched block flag.
                            profileLiveData.value = profileLiveData.value
                        }
                        isChanged.value = true
                        // Only the exact string "y" counts as blocked; for example, "n" or "Y"
                        // gives false.
                        blockedLiveData.value = "y" == model!!.block_yn
                    }
                    else -> {
                        isLoading.value = false
                        networkErrorLiveData.value = result
                    }
                }
            }
        })
    }

    fun likeUser(uid:String){
        // Same guard as blockUser: the like request needs a signed-in user's token.
        if(repository.prefDataSource.user==null) return

        val user_token = repository.prefDataSource.user!!.access_token
        var map: HashMap<String, String> = HashMap()
        map["access_token"]  = user_token
        map["peer_user_uid"] = uid

        repository.callApi(IShequService.EAPIName.peer_like, map, ProfileLikeUserType().type, object : NetworkObserver<BaseResponse<ModelUser>>() {
            override fun onChanged(result: NetworkResult<BaseResponse<ModelUser>>?) {
                super.onChanged(result)
                if(result==null) return
                when (result.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    NetworkResult.Status.success -> {
                        isLoading.value = false
                        val model = result.data.data

                        // Patches the like flag on the cached profile and re-emits it below,
                        // rather than reloading the detail.
                        profileLiveData.value?.user_info?.like_yn = model!!.like_yn
                        if (profileLiveData.value != null) {
                            profileLiveData.value = profileLiveData.value
                        }
                        // Unlike blockUser, no separate boolean field is published; observers read
                        // like_yn from the re-emitted profile.
                        isChanged.value = true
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
