/*
 * Drives the login and signup screens. start fetches app info, stores it in preferences and then
 * sets _loadData, which makes arrStreetLiveData publish the first-level area list. setStreet finds
 * the chosen first-level area and loads its second-level areas into arrStreetPartLiveData.
 * sendAuthCode, checkCodeLogin and signup each call the server through repository.callApi with an
 * observer that sets isLoading and, on failure, posts the result to networkErrorLiveData. start
 * (when called from the splash with a stored user) and a successful signup both continue into
 * checkCodeLogin, which saves the user and the home area in prefDataSource.
 */
package com.dalralin.bleled.app.login

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.app.MyApplication
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelArea
import com.dalralin.bleled.data.model.ModelAreaList
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.ApiException
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.AbsentLiveData
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Locale

class LoginViewModel(val repository: DataRepository) : BaseViewModel() {
    /**
     * Trigger for the switchMap in arrStreetLiveData. Only start sets it, to true, and only after
     * the app info is saved, so the street list is read from fresh preferences.
     */
    private var _loadData = MutableLiveData<Boolean>()
    private var _queryStreet = MutableLiveData<String>()

    /**
     * Korean only when the stored language code equals Locale.KOREAN.language. Any other value,
     * including null, falls back to Chinese.
     */
    val lang: Locale get() = if (repository.prefDataSource.lang == Locale.KOREAN.language)
        Locale.KOREAN
    else
        Locale.CHINESE

    /**
     * Read from preferences on every access, so it reflects the last setAppInfo made by start.
     */
    val appInfo: ModelAppInfo get() = repository.prefDataSource.getAppInfo()
    /**
     * Each new _loadData value re-runs getStreetList. With true it wraps a snapshot of area_1_list
     * taken at that moment. Later changes to preferences show up only when _loadData is set again.
     */
    var arrStreetLiveData: LiveData<Array<ModelArea>> = Transformations.switchMap(_loadData) {
        getStreetList(it)
    }

    /**
     * Written only by a successful loadArea2 response. Each response replaces the whole array.
     */
    var arrStreetPartLiveData = MutableLiveData<Array<ModelArea>>()
    /**
     * The query may match either the Korean name or the other name of a first-level area. Only the
     * first match triggers a request. With no match, nothing is sent and arrStreetPartLiveData
     * keeps its previous list.
     */
    fun setStreet(query: String) {
        _queryStreet.value = query
        // Missing app info gives an empty array, so the loop does not run.
        val area1List = repository.prefDataSource.getAppInfo()?.run { area_1_list.toTypedArray() }
            ?: arrayOf<ModelArea>()
        for (area in area1List) {
            if (area.area_1_ko == query || area.area_1 == query) {
                loadArea2(area.area_1_uid.toInt())
                break
            }
        }
    }

    /**
     * Starts false and is set true once phone_verify succeeds. Nothing in this class sets it back.
     */
    var sentAuthLiveData = MutableLiveData(false)
    /**
     * A non-null value means phone_check succeeded and the user is saved. null is posted together
     * with clearing the stored user.
     */
    var userLiveData = MutableLiveData<ModelUserDetail>()

    /**
     * splash = true turns on the automatic login after the app info arrives.
     */
    fun start(splash: Boolean = false) {
        repository.callApi(
            IShequService.EAPIName.appinfo,
            hashMapOf(
                "phone_brand" to IShequService.getBrandValue(Build.BRAND)
            ),
            object : TypeToken<BaseResponse<ModelAppInfo>?>() {}.type,
            object : NetworkObserver<BaseResponse<ModelAppInfo>>() {
                // Called once per status change: loading first, then success or an error status.
                override fun onChanged(it: NetworkResult<BaseResponse<ModelAppInfo>>?) {
                    super.onChanged(it)

                    it?.run {
                        when (status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // Saved before _loadData is set, because getStreetList reads the
                                // app info back from preferences.
                                repository.prefDataSource.setAppInfo(data.data)
                                _loadData.value = true
                                // 自动登录
                                if (splash) {
                                    // Automatic login needs a stored user with a phone. It reuses
                                    // the stored user_uid and the fixed code "000000", and passes
                                    // splash = true so the home area is left as it is.
                                    val user = repository.prefDataSource.getUser()
                                    if (user != null && user.phone != null) {
                                        checkCodeLogin(user.phone, "000000", user.user_info.user_uid, true)
                                    } else {
                                        // With no usable stored user, observers receive null and
                                        // the stored user is cleared.
                                        userLiveData.value = null
                                        repository.prefDataSource.setUser(null)
                                    }
                                }
                            }
                            else -> {
                                isLoading.value = false
                                networkErrorLiveData.value = this
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Only the phone number is sent. Success just flips sentAuthLiveData. The code itself is
     * entered later and checked by checkCodeLogin.
     */
    fun sendAuthCode(phone: String) {
        repository.callApi(
            IShequService.EAPIName.phone_verify,
            hashMapOf(
                "phone_num" to phone
            ),
            object : TypeToken<BaseResponse<BaseModel>?>() {}.type,
            object : NetworkObserver<BaseResponse<BaseModel>>() {
                override fun onChanged(it: NetworkResult<BaseResponse<BaseModel>>?) {
                    super.onChanged(it)

                    it?.run {
                        when (status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                sentAuthLiveData.value = true
                            }
                            else -> {
                                isLoading.value = false
                                networkErrorLiveData.value = this
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * A null user_uid is sent as "0". For example, checkCodeLogin(phone, code) from the login form
     * sends user_uid "0", while the automatic login from start sends the stored uid. The push
     * token, OS and app version, model and brand go along with every login.
     */
    fun checkCodeLogin(phone: String, code: String, user_uid: Int? = null, splash: Boolean = false) {
        val pushToken = repository.prefDataSource.getPushToken()
        val appVersion = CommonUtil.getVersionName(MyApplication.getGlobalApplicationContext())
        repository.callApi(
            IShequService.EAPIName.phone_check,
            hashMapOf(
                "phone_num" to phone,
                "verify_code" to code,
                "user_uid" to (user_uid?.toString() ?: "0"),
                "os_ver" to CommonUtil.getOSVersion(),
                "phone_model" to Build.MODEL,
                "app_ver" to appVersion,
                "dev_token" to pushToken,
                "phone_brand" to IShequService.getBrandValue(Build.BRAND)
            ),
            object : TypeToken<BaseResponse<ModelUserDetail>?>() {}.type,
            object : NetworkObserver<BaseResponse<ModelUserDetail>>() {
                override fun onChanged(it: NetworkResult<BaseResponse<ModelUserDetail>>?) {
                    super.onChanged(it)

                    it?.run {
                        when (status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                val user = data.data
                                // The phone is written into the returned user before saving. The
                                // next start(splash = true) reads user.phone from the stored user.
                                user.phone = phone
                                repository.prefDataSource.setUser(user)
                                // 磁盘缓存的 homeArea 为空就存入登录用的 角色信息中的 areaInfo
                                // 起始在splash 中调用，不需判断
                                if (repository.prefDataSource.getHomeArea() == null && !splash) {
                                    repository.prefDataSource.setHomeArea(user.area_info)
                                }
                                // Posted last, after the user and home area are stored, so
                                // observers can read preferences right away.
                                userLiveData.value = user
                            }
                            else -> {
                                isLoading.value = false
                                // An ApiException means the server answered with an error. In that
                                // case the stored user is cleared and the error is shown even on
                                // the splash. When error is null, only isLoading changes.
                                error?.let { error ->
                                    if (error is ApiException) {
                                        userLiveData.value = null
                                        repository.prefDataSource.setUser(null)
                                        networkErrorLiveData.value = this
                                    } else if (!splash) {
                                        // No answer (no network): the login screen shows it; the
                                        // splash goes on with the stored user.
                                        networkErrorLiveData.value = this
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The area is sent by its second-level uid, and the image is passed as a URI string under
     * "PARAM_FILE".
     */
    fun signup(phone: String, code: String, nickname: String, area: ModelArea, uriString: String) {
        repository.callApi(
            IShequService.EAPIName.signup,
            hashMapOf(
                "phone_num" to phone,
                "verify_code" to code,
                "nickname" to nickname,
                "area_2_uid" to area.area_2_uid,
                "PARAM_FILE" to uriString
            ),
            object : TypeToken<BaseResponse<ModelUser>?>() {}.type,
            object : NetworkObserver<BaseResponse<ModelUser>>() {
                override fun onChanged(it: NetworkResult<BaseResponse<ModelUser>>?) {
                    super.onChanged(it)

                    it?.run {
                        when (status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // Signup does not log in by itself. It chains into checkCodeLogin
                                // with the new user_uid and the fixed code, not as splash, so a
                                // missing home area gets set from the login response.
                                checkCodeLogin(phone, "000000", data.data.user_uid)
                            }
                            else -> {
                                isLoading.value = false
                                networkErrorLiveData.value = this
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * false yields AbsentLiveData, so the switchMap publishes nothing. true yields the current
     * area_1_list, or an empty array when no app info is stored.
     */
    private fun getStreetList(init: Boolean): LiveData<Array<ModelArea>> {
        if (!init) return AbsentLiveData.create<Array<ModelArea>>()

        return MutableLiveData(repository.prefDataSource.getAppInfo()?.run {
            area_1_list.toTypedArray()
        } ?: arrayOf<ModelArea>())
    }

    /**
     * The uid is sent as a decimal string. Shares isLoading and networkErrorLiveData with the
     * other calls, so an overlapping request can change the loading flag before this one finishes.
     */
    private fun loadArea2(areaId: Int) {
        repository.callApi(
            IShequService.EAPIName.area2,
            hashMapOf(
                "area_1_uid" to areaId.toString()
            ),
            object : TypeToken<BaseResponse<ModelAreaList>?>() {}.type,
            object : NetworkObserver<BaseResponse<ModelAreaList>>() {
                override fun onChanged(it: NetworkResult<BaseResponse<ModelAreaList>>?) {
                    super.onChanged(it)

                    it?.run {
                        when (status.value) {
                            NetworkResult.Status.loading -> {
                                isLoading.value = true
                            }
                            NetworkResult.Status.success -> {
                                isLoading.value = false
                                // area_2_list is copied into a new array, and this value replaces
                                // the whole previous list.
                                arrStreetPartLiveData.value =
                                    data.data.area_2_list.toTypedArray()
                            }
                            else -> {
                                isLoading.value = false
                                networkErrorLiveData.value = this
                            }
                        }
                    }
                }
            }
        )
    }
}
