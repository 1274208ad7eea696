/*
 * Holds the alarm screen's state: a paged list of activity alarms, a paged list of keyword alarms,
 * the user's keyword list, the current tab and the page last asked for on each list. Every public
 * action builds a parameter map with the stored access token and passes it to repository.callApi
 * with a Gson TypeToken. Its result comes back through a NetworkObserver, whose callback sets
 * isLoading while the request is in progress. When the request ends, the callback either updates
 * the matching LiveData or sends the result to networkErrorLiveData. Load page 0 of a list before
 * later pages, because page 0 clears the list and later pages append to it.
 */
package com.dalralin.bleled.app.main.alarm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAlarm
import com.dalralin.bleled.data.model.ModelKeywordList
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult

class AlarmViewModel(val repository: DataRepository): BaseViewModel() {

    companion object {
        /**
         * Tab indices compared against curTabIdx; getSelectedAlarms treats any value other than
         * Act_Alarm_Idx as the keyword tab, including the initial -1.
         */
        const val Act_Alarm_Idx = 0
        const val Keyword_Alarm_Idx = 1
        const val Max_Keyword_Cnt = 30
    }

    /**
     * Starts at -1, so until a tab is set getSelectedAlarms reads the keyword alarm list.
     */
    var curTabIdx: MutableLiveData<Int> = MutableLiveData<Int>(-1)
    var keywordListLiveData: MutableLiveData<ModelKeywordList> = MutableLiveData<ModelKeywordList>()
    /**
     * Grows across pages: loadAlarm appends each page to the same ArrayList instance and posts
     * that instance again.
     */
    var alarmActListLiveData: MutableLiveData<ArrayList<ModelAlarm>> =
        MutableLiveData<ArrayList<ModelAlarm>>()
    var alarmKeywordListLiveData: MutableLiveData<ArrayList<ModelAlarm>> =
        MutableLiveData<ArrayList<ModelAlarm>>()
    /**
     * Records the page requested by the latest loadAlarm call, set before the request is sent, so
     * it also changes when the request fails; -1 means no page has been requested.
     */
    var curActAlarmPageNum: MutableLiveData<Int> = MutableLiveData<Int>(-1)
    var curKeywordAlarmPageNum: MutableLiveData<Int> = MutableLiveData<Int>(-1)

    /**
     * Starts holding null rather than false; nothing in this class writes it.
     */
    var deleteModeLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(null)

    fun start() {

    }

    /**
     * The keyword flag picks both the feed_type sent and which page counter and list are updated.
     * Page 0 replaces the list and any other page appends to it. For example, page 0 returning 20
     * alarms gives a list of 20, then page 1 returning 20 more gives 40.
     */
    fun loadAlarm(keyword: Boolean, page: Int) {
        // The token is read from preferences on every call, so a token changed between calls is
        // picked up.
        var access_token = repository.getPrefDataSource().user.access_token
        val type = when(keyword) {
            true -> {
                curKeywordAlarmPageNum.value = page
                "keyword"
            }
            else -> {
                curActAlarmPageNum.value = page
                "activity"
            }
        }
        val map = hashMapOf("access_token" to access_token, "feed_type" to type, "page" to page.toString())
        // The anonymous TypeToken subclass keeps the full nested generic type at runtime, which
        // Gson needs to build BaseResponse<ResponsePageList<ModelAlarm>>.
        val thisType = object : TypeToken<BaseResponse<ResponsePageList<ModelAlarm>>>(){}.type
        repository.callApi(IShequService.EAPIName.feed, map, thisType, object: NetworkObserver<BaseResponse<ResponsePageList<ModelAlarm>>>() {
            override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelAlarm>>>?) {
                super.onChanged(result)
                // A null emission is ignored, leaving isLoading unchanged.
                if (result == null) return

                when (result.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    else -> {
                        isLoading.value = false
                        when(result.status.value) {
                            NetworkResult.Status.success -> {
                                // The outer data is the response wrapper's payload, a
                                // ResponsePageList whose contents holds this page's alarms.
                                val data = result.data.data
                                val list = when(keyword) {
                                    // If no list has been posted yet, a new one is created;
                                    // otherwise the list already held by the LiveData is changed
                                    // in place.
                                    true -> (alarmKeywordListLiveData.value ?: ArrayList<ModelAlarm>())
                                    else -> (alarmActListLiveData.value ?: ArrayList<ModelAlarm>())
                                }
                                // Clearing on page 0 lets a refresh reuse the list without keeping
                                // the alarms from the previous load.
                                if (page == 0) {
                                    list.clear()
                                }
                                list.addAll(data.contents)
                                // The list is posted again even when it is the same instance, so
                                // observers are notified of the change.
                                when (keyword) {
                                    true -> alarmKeywordListLiveData.value = list
                                    else -> alarmActListLiveData.value = list
                                }
                            }
                            else -> {
                                // Every terminal status other than success is passed on unchanged
                                // to the shared error LiveData.
                                networkErrorLiveData.value = result
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the user_feed_uid of every given alarm as one comma-joined string; for example, ids a
     * and b are sent as "a,b". The local lists change only after the server reports success, and
     * both lists are filtered whatever the current tab is.
     */
    fun removeAlarms(alarms: ArrayList<ModelAlarm>) {
        val access_token = repository.getPrefDataSource().user.access_token
        val arrIds = ArrayList<String>()
        for (a in alarms) {
            arrIds.add(a.user_feed_uid)
        }
        val map = hashMapOf("access_token" to access_token, "user_feed_uids" to arrIds.joinToString(","))
        val thisType = object : TypeToken<BaseResponse<ResponsePageList<ModelAlarm>>>(){}.type
        repository.callApi(IShequService.EAPIName.feed_delete, map, thisType, object: NetworkObserver<BaseResponse<ResponsePageList<ModelAlarm>>>() {
            override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelAlarm>>>?) {
                super.onChanged(result)
                if (result == null) return

                when (result.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    else -> {
                        isLoading.value = false
                        when(result.status.value) {
                            NetworkResult.Status.success -> {
                                // Both lists are checked because the ids are matched by value, and
                                // a removed id may sit in either list.
                                var keywordAlarms: ArrayList<ModelAlarm>? = alarmKeywordListLiveData.value
                                if (keywordAlarms != null) {
                                    var remaining = ArrayList<ModelAlarm>()
                                    remaining.addAll(keywordAlarms)
                                    // The loop reads from keywordAlarms while removing from the copy
                                    // remaining, so indices into keywordAlarms never shift during
                                    // removal. Each alarm stops at its first matching id.
                                    for (i in 0..keywordAlarms.size - 1) {
                                        for (s in arrIds) {
                                            if (keywordAlarms.get(i).user_feed_uid == s) {
                                                remaining.remove(keywordAlarms.get(i))
                                                break
                                            }
                                        }
                                    }
                                    // A new list instance is posted rather than keywordAlarms being
                                    // edited in place, so observers receive a different reference.
                                    alarmKeywordListLiveData.value = remaining
                                }

                                var actAlarms: ArrayList<ModelAlarm>? = alarmActListLiveData.value
                                if (actAlarms != null) {
                                    var remaining = ArrayList<ModelAlarm>()
                                    remaining.addAll(actAlarms)
                                    // When actAlarms is empty, 0..-1 is an empty range, so the
                                    // loop body never runs and an empty copy is posted.
                                    for (i in 0..actAlarms.size - 1) {
                                        for (s in arrIds) {
                                            if (actAlarms.get(i).user_feed_uid == s) {
                                                // remove drops the first element of the copy that
                                                // equals this alarm, so the copy has no entry for
                                                // this id once the loop ends.
                                                remaining.remove(actAlarms.get(i))
                                                break
                                            }
                                        }
                                    }
                                    // As with the keyword list, a new list instance replaces the
                                    // old one instead of the old one being edited in place.
                                    alarmActListLiveData.value = remaining
                                }
                            }
                            else -> {
                                networkErrorLiveData.value = result
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Chooses the list from curTabIdx and collects the alarms whose selected flag is set. It
     * returns a new list holding the same alarm objects, or an empty list when the chosen list has
     * never been loaded.
     */
    fun getSelectedAlarms() : ArrayList<ModelAlarm> {
        var selectedList = ArrayList<ModelAlarm>()
        when (curTabIdx.value) {
            Act_Alarm_Idx -> {
                if (alarmActListLiveData.value != null) {
                    val list  = alarmActListLiveData.value!!
                    for (a in list) {
                        if (a.selected) selectedList.add(a)
                    }
                }
            }
            else -> {
                if (alarmKeywordListLiveData.value != null) {
                    val list  = alarmKeywordListLiveData.value!!
                    for (a in list) {
                        if (a.selected) selectedList.add(a)
                    }
                }
            }
        }
        return selectedList
    }

    /**
     * On success the server's keyword list replaces keywordListLiveData as a whole, dropping any
     * local additions or removals made earlier.
     */
    fun loadKeywordList() {
        var access_token = repository.getPrefDataSource().user.access_token
        val map = hashMapOf("access_token" to access_token)
        val thisType = object : TypeToken<BaseResponse<ModelKeywordList>>(){}.type
        repository.callApi(IShequService.EAPIName.keyword_list, map, thisType, object: NetworkObserver<BaseResponse<ModelKeywordList>>() {
            override fun onChanged(result: NetworkResult<BaseResponse<ModelKeywordList>>?) {
                super.onChanged(result)
                if (result == null) return

                when (result.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    else -> {
                        isLoading.value = false
                        when(result.status.value) {
                            NetworkResult.Status.success -> {
                                keywordListLiveData.value = result.data.data
                            }
                            else -> {
                                networkErrorLiveData.value = result
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * After the server accepts the keyword, it is added to the local list instead of reloading the
     * whole list. If no list has been loaded yet, a fresh ModelKeywordList is started that holds
     * only this keyword.
     */
    fun addKeyword(keyword: String) {
        var access_token = repository.getPrefDataSource().user.access_token
        val map = hashMapOf("access_token" to access_token, "keyword" to keyword)
        val thisType = object : TypeToken<BaseResponse<BaseModel>>(){}.type
        repository.callApi(IShequService.EAPIName.keyword_add, map, thisType, object: NetworkObserver<BaseResponse<BaseModel>>() {
            override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                super.onChanged(result)
                if (result == null) return

                when (result.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    else -> {
                        isLoading.value = false
                        when(result.status.value) {
                            NetworkResult.Status.success -> {
                                // The held object is changed in place and posted again, so
                                // observers get the same reference with new contents.
                                var data = keywordListLiveData.value ?: ModelKeywordList()
                                data.keyword_list.add(keyword)
                                keywordListLiveData.value = data
                            }
                            else -> {
                                networkErrorLiveData.value = result
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * After the server confirms the removal, the keyword is removed from the local list. If it is
     * not in that list, the list is left as it is but still posted again, which notifies
     * observers.
     */
    fun removeKeyword(keyword: String) {
        var access_token = repository.getPrefDataSource().user.access_token
        val map = hashMapOf("access_token" to access_token, "keyword" to keyword)
        val thisType = object : TypeToken<BaseResponse<BaseModel>>(){}.type
        repository.callApi(IShequService.EAPIName.keyword_delete, map, thisType, object: NetworkObserver<BaseResponse<BaseModel>>() {
            override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                super.onChanged(result)
                if (result == null) return

                when (result.status.value) {
                    NetworkResult.Status.loading -> {
                        isLoading.value = true
                    }
                    else -> {
                        isLoading.value = false
                        when(result.status.value) {
                            NetworkResult.Status.success -> {
                                var data = keywordListLiveData.value ?: ModelKeywordList()
                                data.keyword_list.remove(keyword)
                                keywordListLiveData.value = data
                            }
                            else -> {
                                networkErrorLiveData.value = result
                            }
                        }
                    }
                }
            }
        })
    }
}
