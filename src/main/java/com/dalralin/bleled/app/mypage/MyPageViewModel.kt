/*
 * Holds the my-page state. start copies the user saved in the repository's preference source into
 * userLiveData. appInfo reads the app info from that same source on every access and keeps no
 * cached copy.
 */
package com.dalralin.bleled.app.mypage

import androidx.lifecycle.MutableLiveData
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.util.arch.base.BaseViewModel

class MyPageViewModel(val repository: DataRepository) : BaseViewModel() {
    var userLiveData = MutableLiveData<ModelUserDetail>()

    fun start() {
        userLiveData.value = repository.prefDataSource.user
    }

    val appInfo: ModelAppInfo get() {
        return repository.prefDataSource.appInfo
    }
}
