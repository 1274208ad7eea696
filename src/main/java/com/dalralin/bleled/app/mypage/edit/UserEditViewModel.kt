/*
 * Keeps the user-settings screen's state (stored user, vibration and language choices) in sync
 * with the server and local preferences. Each server action reads the stored user from
 * prefDataSource, builds a string map with its access_token and calls repository.callApi with a
 * callback that turns loading, success and error states into LiveData updates. isLoading and
 * networkErrorLiveData come from BaseViewModel and are shared by every request. Logout and account
 * leave both end by clearing the stored user and posting true to logoutLiveData. A profile update
 * is followed by a detail reload that refreshes userLiveData.
 */
package com.dalralin.bleled.app.mypage.edit

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.ApiException
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult

import java.util.Locale

/**
 * Every request method returns at once when no user is stored, so nothing is sent and no LiveData
 * changes.
 */
class UserEditViewModel(
        val repository: DataRepository
) : BaseViewModel() {

    /* Data model for this view. */
    var userLiveData: MutableLiveData<ModelUserDetail> = MutableLiveData()
    /**
     * Set to true once the stored user has been cleared, by either logout or signout.
     */
    var logoutLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only loadDetail posts to this, and only with true after a successful reload.
     */
    var updatedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Call this before updateAlarm, because updateAlarm edits and saves the object held in
     * userLiveData, not a fresh copy from preferences.
     */
    fun start() {
        userLiveData.value = repository.prefDataSource.user
    }

    /**
     * Any stored language code other than Korean's, null included, maps to Locale.CHINESE.
     */
    val lang: Locale
        get() = if(repository.prefDataSource.lang == Locale.KOREAN.language) Locale.KOREAN else Locale.CHINESE

    val isVibrate: Boolean
        get() = repository.prefDataSource.isVibrateEnable

    /**
     * Stored only on the device; no request is made.
     */
    fun setVibrate(enable: Boolean) {
        repository.prefDataSource.isVibrateEnable = enable
    }

    /**
     * Flags go to the server as "y" or "n"; for example, chatAlarm=true and otherAlarm=false send
     * alarm_chat_yn=y and alarm_other_yn=n.
     */
    fun updateAlarm(chatAlarm: Boolean, otherAlarm: Boolean) {
        val preference = repository.prefDataSource
        val user = preference.user ?: return // not logged in
        val map = HashMap<String, String>()
        map["access_token"] = user.access_token
        map["alarm_chat_yn"] = if(chatAlarm) "y" else "n"
        map["alarm_other_yn"] = if(otherAlarm) "y" else "n"

        repository.callApi(IShequService.EAPIName.update_alarm, map,object: TypeToken<BaseResponse<BaseModel?>>() {}.type,
                object:NetworkObserver<BaseResponse<BaseModel>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                        super.onChanged(result)
                        // A null result is ignored after the base observer has seen it.
                        result?: return
                        when(result.status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // The local copy changes only after the server accepts the
                                // request, so a failed call leaves the shown flags as they were.
                                var user = userLiveData.value

                                user?.user_info?.alarm_chat_yn = if (chatAlarm) "y" else "n"
                                user?.user_info?.alarm_other_yn = if (otherAlarm) "y" else "n"

                                // Reposting the same object notifies observers, and saving it
                                // keeps preferences in step with the screen.
                                userLiveData.value = user
                                preference.user = user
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
     * Clears the session on success, and also when the server answers with an ApiException whose
     * code is 103, so both cases sign the user out locally.
     */
    fun logout() {
        val preference = repository.prefDataSource
        val user = preference.user ?: return // not logged in
        val map = HashMap<String, String>()
        map["access_token"] = user.access_token

        repository.callApi(IShequService.EAPIName.logout, map, object: TypeToken<BaseResponse<BaseModel?>>() {}.type,
                object:NetworkObserver<BaseResponse<BaseModel>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                        super.onChanged(result)
                        result?: return
                        when(result.status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // The stored user is cleared before logoutLiveData fires, so
                                // observers reacting to it already see no user.
                                preference.user = null
                                logoutLiveData.value = true
                            }
                            else -> {
                                val e = result.error
                                // Any other error keeps the stored user and is passed on through
                                // networkErrorLiveData.
                                if(e is ApiException && e.code == 103) {
                                    isLoading.value = false
                                    preference.user = null
                                    logoutLiveData.value = true
                                }
                                else {
                                    isLoading.value = false
                                    networkErrorLiveData.value = result
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Sends the leave request with the given reason; on success it clears the session the same way
     * logout does.
     */
    fun signout(reason: String) {
        val preference = repository.prefDataSource
        val user = preference.user ?: return // not logged in
        val map = HashMap<String, String>()
        map["access_token"] = user.access_token
        map["leave_reason"] = reason

        repository.callApi(IShequService.EAPIName.leave, map,object: TypeToken<BaseResponse<BaseModel?>>() {}.type,
                object:NetworkObserver<BaseResponse<BaseModel>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                        super.onChanged(result)
                        result?: return
                        when(result.status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                preference.user = null
                                logoutLiveData.value = true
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
     * The nickname and the uriString go in the same string map as the token, with uriString under
     * the PARAM_FILE key.
     */
    fun updateInfo(nickname: String, uriString: String) {
        val preference = repository.prefDataSource
        val user = preference.user ?: return // not logged in
        val map = HashMap<String, String>()
        map["access_token"] = user.access_token
        map["nickname"] = nickname
        map["PARAM_FILE"] = uriString

        repository.callApi(IShequService.EAPIName.update_user, map,object: TypeToken<BaseResponse<ModelUser?>>() {}.type,
                object:NetworkObserver<BaseResponse<ModelUser>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ModelUser>>?) {
                        super.onChanged(result)
                        result?: return
                        when(result.status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // The ModelUser in the response is not used; instead the full
                                // detail is fetched again by the stored user's uid, and loadDetail
                                // then updates userLiveData and preferences.
                                loadDetail(preference.user.user_info.user_uid.toString())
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
     * Requests the detail of the given uid and merges its user_info into the stored user.
     */
    fun loadDetail(uid: String) {
        val preference = repository.prefDataSource
        // With no stored user the request still goes out, carrying an empty token.
        val access_token = if(preference.user != null) preference.user.access_token else ""
        val map = HashMap<String, String>()
        map["access_token"] = access_token
        map["peer_user_uid"] = uid

        repository.callApi(IShequService.EAPIName.peer_detail, map,object: TypeToken<BaseResponse<ModelUserDetail?>>() {}.type,
                object:NetworkObserver<BaseResponse<ModelUserDetail>>() {
                    override fun onChanged(result: NetworkResult<BaseResponse<ModelUserDetail>>?) {
                        super.onChanged(result)
                        result?: return
                        when(result.status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // The success path expects the response body to carry data.
                                var detail = result.data.data
                                // With no stored user, the loaded detail is posted as it is and
                                // nothing is stored.
                                var user = preference.user ?: detail
                                user.user_info = detail.user_info
                                if (user !== detail) preference.user = user
                                // updatedLiveData fires before userLiveData, so an observer of the
                                // first may still read the old user value.
                                updatedLiveData.value = true
                                userLiveData.value = user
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
