/*
 * Drives the chat screens: it pages the room list, loads one room's detail and its messages, sends
 * text or photo messages, and changes the deal status, the block state, room deletion and the
 * alarm settings. Every request goes through repository.callApi with a parameter map, a Gson
 * TypeToken type and a NetworkObserver whose loading, success and other branches set isLoading,
 * update LiveData or post to networkErrorLiveData. chatRoomDetailLiveData is the shared state:
 * sends, message loads, deal, block, delete and alarm calls all read the room uid or the product
 * and ad from it, so the room detail must be set or loaded first. Calls chain as follows: sendFile
 * leads to sendChat, which leads to loadChatList or loadChatRoomDetail; setTransTime leads to
 * setAlarmOnOff.
 */
package com.dalralin.bleled.app.chat

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelChat
import com.dalralin.bleled.data.model.ModelChatRoom
import com.dalralin.bleled.data.model.ModelChatRoomDetail
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUpload
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.data.remote.shequ.ResponsePipeList
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseViewModel
import com.dalralin.bleled.util.arch.network.NetworkResult
import java.util.Date

/**
 * The repository supplies both stored preferences (user, app info, opened-room flag) and callApi,
 * which every request here goes through.
 */
class ChatViewModel(
    val repository: DataRepository
): BaseViewModel() {
    // LiveData
    var chatroomListLiveData: MutableLiveData<ArrayList<ModelChatRoom>> = MutableLiveData()
    // 현재 채팅방 목록 페이지 번호
    var curChatRoomPageNum = MutableLiveData(-1)
    /**
     * Set by setChatRoomDetail or loadChatRoomDetail; the deal, block and alarm callbacks change
     * this same object in place and then assign it again so observers see the change.
     */
    var chatRoomDetailLiveData: MutableLiveData<ModelChatRoomDetail> = MutableLiveData()
    /**
     * Holds each fetched page in the reverse of the order in which it arrived, and is extended at
     * either end by loadChatList.
     */
    var chatmsgListLiveData: MutableLiveData<ArrayList<ModelChat>> = MutableLiveData()
    // 유저 정보
    var userLiveData: MutableLiveData<ModelUserDetail?> = MutableLiveData()
    // 채팅방에서 거래완료 처리 했을 때 true 변경
    var transCompleted: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    // 채팅방을 나가, 삭제를 성공 했을 경우 변경
    var deleteChatRoom: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    // 차단버튼 클릭 ( true = 차단중, false = 차단해제 )
    var blockedUser: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    ///////////////////////////////////////////////////////////////////////////
    // VAR
    ///////////////////////////////////////////////////////////////////////////
    private var isChanged = false
    /**
     * Records the direction of the last successful loadChatList, so a caller can tell whether
     * messages were added at the end or at the start.
     */
    private var isLoadAfter = false

    /**
     * Copies the stored user into userLiveData, which can end up null when no user is stored.
     */
    fun start() {
        val app = repository.prefDataSource
        userLiveData.value = app.user
    }

    /**
     * Only forwards the flag to prefDataSource; nothing in this class reads it back.
     */
    fun setOpenChatRoom(opened: Boolean) {
        val app = repository.prefDataSource
        app.setOpenedChatRoom(opened)
    }

    /**
     * With update false, page 0 clears the list and any other page appends to it. With update
     * true, rooms already held are replaced by the fetched rooms with the same chat_room_uid, and
     * fetched rooms not already held are not added. Example: list [A, B] and a page returning [B',
     * C] gives [A, B'].
     */
    fun loadChatRoomList(page: Int, update: Boolean = false) {
        val app = repository.prefDataSource
        val user = app.user ?: return

        // Set before the request is made, so observers learn the page even while it is still
        // loading.
        curChatRoomPageNum.value = page
        repository.callApi(
            IShequService.EAPIName.chat_room_list,
            hashMapOf(
                "access_token" to user.access_token,
                "page" to page.toString()
            ),
            object: TypeToken<BaseResponse<ResponsePageList<ModelChatRoom>>>() {}.type,
            object: NetworkObserver<BaseResponse<ResponsePageList<ModelChatRoom>>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ResponsePageList<ModelChatRoom>>>?) {
                    super.onChanged(result)

                    // A null emission is ignored and leaves the list and the loading flag as they
                    // were.
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            // Assumes a success result always carries a body; a missing one throws
                            // here.
                            val data = result.data!!.data
                            // The held list object is changed and assigned again;
                            // MutableLiveData.setValue notifies observers even when the same
                            // instance is set.
                            val curRoomList = chatroomListLiveData.value ?: ArrayList()
                            if (update) {
                                var size = curRoomList.size
                                // Walks held rooms from the last index down; the inner loop stops
                                // at the first fetched room with the same uid.
                                while (--size >= 0) {
                                    for (item in data.contents) {
                                        if (curRoomList[size].chat_room_uid == item.chat_room_uid) {
                                            curRoomList[size] = item
                                            break
                                        }
                                    }
                                }
                            } else {
                                // Pages after 0 are appended as they arrive, so callers must
                                // request them in order or the list ends up out of order.
                                if (page == 0) curRoomList.clear()
                                curRoomList.addAll(data.contents)
                            }
                            chatroomListLiveData.value = curRoomList
                        }

                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    fun setChatRoomDetail(info: ModelChatRoomDetail) {
        chatRoomDetailLiveData.value = info
    }

    /**
     * Reads the cached app info from preferences without any network call.
     */
    fun getAppInfo(): ModelAppInfo? {
        val app = repository.prefDataSource
        return app.appInfo
    }

    /**
     * With loadList true, a successful load goes straight on to loadChatList; sendChat passes
     * false when a new room appears, so in that case only the detail is refreshed.
     */
    fun loadChatRoomDetail(uid: String, loadList: Boolean = true) {
        val app = repository.prefDataSource
        val user = app.user ?: return
        repository.callApi(
            IShequService.EAPIName.room_detail,
            hashMapOf(
                "access_token" to user.access_token,
                "chat_room_uid" to uid
            ),
            object: TypeToken<BaseResponse<ModelChatRoomDetail>>() {}.type,
            object: NetworkObserver<BaseResponse<ModelChatRoomDetail>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelChatRoomDetail>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val data = result.data!!.data
                            // Overwrites the room uid with the argument parsed as Int: a
                            // non-numeric uid throws NumberFormatException, and a missing
                            // chat_room_info throws at the !!.
                            data.chat_room_info!!.chat_room_uid = uid.toInt()
                            chatRoomDetailLiveData.value = data
                            if (loadList) {
                                // Uses whatever is in chatmsgListLiveData; if it is empty, both
                                // cursors are "0" and the message list is replaced rather than
                                // extended.
                                loadChatList (after = true, fromsendchat = false)
                            }
                        }

                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    /**
     * Uploads the file at path without an access token; on success its returned file_url is sent
     * as a photo message in the current room.
     */
    fun sendFile(path: String) {
        repository.callApi(
            IShequService.EAPIName.upload,
            hashMapOf(
                "PARAM_FILE" to path
            ),
            object: TypeToken<BaseResponse<ModelUpload>>() {}.type,
            object: NetworkObserver<BaseResponse<ModelUpload>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelUpload>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            // Hands off to sendChat, which reads the room and target from
                            // chatRoomDetailLiveData at that moment, not at upload time.
                            sendChat(result.data!!.data.file_url, true)
                        }

                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends a message to the current room, or with room uid "0" when no room info is held yet,
     * together with a target type and uid taken from the room's product or ad.
     */
    fun sendChat(content: String, photo: Boolean) {
        val app = repository.prefDataSource
        val user = app.user ?: return

        val roomUid = chatRoomDetailLiveData.value?.chat_room_info?.chat_room_uid?.toString() ?: "0"

        // Stay empty strings when the detail has neither product_info nor ad_info.
        var targetType = ""
        var targetUid = ""
        if (chatRoomDetailLiveData.value?.product_info != null) {
            targetType = "product"
            targetUid = chatRoomDetailLiveData.value?.product_info?.product_uid.toString()
        }
        // Checked after the product, so when both are present the ad type and uid are the ones
        // sent.
        if (chatRoomDetailLiveData.value?.ad_info != null) {
            targetType = "ad"
            targetUid = chatRoomDetailLiveData.value?.ad_info?.ad_uid.toString()
        }

        repository.callApi(
            IShequService.EAPIName.chat_send,
            hashMapOf(
                "access_token" to user.access_token,
                "chat_room_uid" to roomUid,
                "target_type" to targetType,
                "target_uid" to targetUid,
                "type" to if (photo) "photo" else "text",
                "content" to content
            ),
            object: TypeToken<BaseResponse<ModelChat>>() {}.type,
            object: NetworkObserver<BaseResponse<ModelChat>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelChat>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val data = result.data?.data!!
                            // Marks a change on every successful send, before deciding how to
                            // refresh.
                            isChanged = true
                            // A nonzero room uid with no local room info means this send produced
                            // a room the screen does not yet describe: the detail is loaded
                            // without the message list and the method returns, so no message
                            // reload happens on this path.
                            if (data.chat_room_uid != 0) {
                                if (chatRoomDetailLiveData.value?.chat_room_info == null) {
                                    loadChatRoomDetail(data.chat_room_uid.toString(), false)
                                    return
                                } else {
                                    val roomUidResult = chatRoomDetailLiveData.value?.chat_room_info?.chat_room_uid
                                    if (roomUidResult == null) {
                                        loadChatRoomDetail(data.chat_room_uid.toString(), false)
                                        return
                                    }
                                }
                            }

                            // Otherwise fetches messages newer than the held ones, with the
                            // loading indicator suppressed through fromsendchat.
                            loadChatList (after = true, fromsendchat = true)
                        }

                        // Sending leaves isLoading untouched while the request is in flight.
                        NetworkResult.Status.loading -> {
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    /**
     * Fetches messages around the held list using its first and last chat_uid as cursors, with
     * kind "after" or "before". It returns without any request when there is no user, no room
     * info, or no room uid.
     */
    fun loadChatList(after: Boolean, fromsendchat: Boolean = false) {
        val app = repository.prefDataSource
        val user = app.user ?: return

        val chatRoomInfo = chatRoomDetailLiveData.value?.chat_room_info ?: return
        if (chatRoomInfo.chat_room_uid == null) {
            return
        }
        // "0" for both cursors marks an empty list; a success in that state clears the list, so a
        // first load drops anything left over.
        var firstUid = "0"
        var lastUid = "0"

        // Cursors are read here at request time and captured by the observer, so the clear check
        // below uses these values, not the list as it is when the response arrives.
        val curList = chatmsgListLiveData.value
        if (curList != null && curList.size > 0) {
            firstUid = curList[0].chat_uid
            lastUid = curList[curList.size - 1].chat_uid
        }

        repository.callApi(
            IShequService.EAPIName.chat_list,
            hashMapOf(
                "access_token" to user.access_token,
                "chat_room_uid" to chatRoomInfo.chat_room_uid.toString(),
                "kind" to if (after) "after" else "before",
                "first_uid" to firstUid,
                "last_uid" to lastUid
            ),
            object: TypeToken<BaseResponse<ResponsePipeList<ModelChat>>>() {}.type,
            object: NetworkObserver<BaseResponse<ResponsePipeList<ModelChat>>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ResponsePipeList<ModelChat>>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val data = result.data?.data!!
                            val list = chatmsgListLiveData.value ?: ArrayList()
                            if (firstUid == "0" && lastUid == "0") {
                                list.clear()
                            }

                            // Fills every fetched message with the peer's thumbnail and nickname
                            // and the room's deal_type as held when the response arrives,
                            // overwriting whatever the response carried.
                            for (i in 0 until data.contents.size) {
                                data.contents[i].profile_thumb_image_url = chatRoomDetailLiveData.value?.peer_user_info?.profile_thumb_image_url
                                data.contents[i].nickname = chatRoomDetailLiveData.value?.peer_user_info?.nickname
                                data.contents[i].deal_type = chatRoomDetailLiveData.value?.chat_room_info?.deal_type
                            }

                            // Each page is reversed, then appended for after or inserted at index
                            // 0 for before. Example: held [c3, c4]; an after page [c6, c5] gives
                            // [c3, c4, c5, c6], and a before page [c2, c1] gives [c1, c2, c3, c4].
                            val newlist = data.contents.reversed()
                            if (after) {
                                list.addAll(newlist)
                            } else {
                                list.addAll(0, newlist)
                            }

                            isLoadAfter = after
                            chatmsgListLiveData.value = list
                        }

                        NetworkResult.Status.loading -> {
                            // Only loads started by sendChat skip the loading indicator; failures
                            // still clear it and report the error.
                            if (!fromsendchat) isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    /**
     * Lets the caller learn whether a message was sent or the room deleted during this ViewModel's
     * life.
     */
    fun isChanged(): Boolean {
        return isChanged
    }

    /**
     * Reports the direction of the last successful message load; it is false until a load
     * succeeds.
     */
    fun isLoadedAfter(): Boolean {
        return isLoadAfter
    }

    /**
     * Sets the deal status of the room's product. On success it writes the new value into the held
     * detail instead of reloading it, and sets transCompleted only for the complete status.
     */
    fun changeTransaction(dealstatus: ModelPdt.EDealStatus) {
        val app = repository.prefDataSource
        val user = app.user ?: return
        val pid = chatRoomDetailLiveData.value?.product_info?.product_uid
        repository.callApi(
            IShequService.EAPIName.deal_status,
            hashMapOf(
                "access_token" to user.access_token,
                "product_uid" to pid.toString(),
                "deal_status" to dealstatus.value()
            ),
            object: TypeToken<BaseResponse<ModelPdt>>() {}.type,
            object: NetworkObserver<BaseResponse<ModelPdt>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelPdt>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val detail = chatRoomDetailLiveData.value
                            detail?.product_info?.deal_status = dealstatus.value()
                            // equals on an enum constant compares identity, the same as ==.
                            if (dealstatus.equals(ModelPdt.EDealStatus.complete)) {
                                transCompleted.value = true
                            }
                            chatRoomDetailLiveData.value = detail!!
                        }

                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    /**
     * Toggles blocking of the given peer on the server; the answer's block_yn is copied into the
     * held peer info, and blockedUser becomes true only when it is "y".
     */
    fun blockUser(uid: String) {
        val app = repository.prefDataSource
        val user = app.user ?: return
        repository.callApi(
            IShequService.EAPIName.peer_block,
            hashMapOf(
                "access_token" to user.access_token,
                "peer_user_uid" to uid
            ),
            object: TypeToken<BaseResponse<ModelUser>>() {}.type,
            object: NetworkObserver<BaseResponse<ModelUser>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelUser>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val detail = chatRoomDetailLiveData.value
                            detail?.peer_user_info?.block_yn = result.data!!.data.block_yn
                            chatRoomDetailLiveData.value = detail!!
                            blockedUser.value = detail?.peer_user_info?.block_yn == "y"
                        }

                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    /**
     * Deletes the current room on the server; on success it marks a change and sets deleteChatRoom
     * to true, but leaves chatroomListLiveData and the held detail unchanged.
     */
    fun deleteChatRoom() {
        val app = repository.prefDataSource
        val user = app.user ?: return
        val chatroomuid = chatRoomDetailLiveData.value?.chat_room_info?.chat_room_uid

        repository.callApi(
            IShequService.EAPIName.room_delete,
            hashMapOf(
                "access_token" to user.access_token,
                "chat_room_uid" to chatroomuid.toString()
            ),
            object: TypeToken<BaseResponse<BaseModel>>() {}.type,
            object: NetworkObserver<BaseResponse<BaseModel>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            isChanged = true
                            deleteChatRoom.value = true
                        }

                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    /**
     * Returns without a request when no room info is held. For a room where isDealSell() is true,
     * it saves the time and then the alarm flag; otherwise only the alarm flag is sent and time is
     * ignored.
     */
    fun setTransPromise (time: String, onoff: Boolean) {
        val type = chatRoomDetailLiveData.value?.chat_room_info?.isDealSell() ?: return
        if (type) setTransTime(time, onoff)
        else setAlarmOnOff(onoff)
    }

    /**
     * Sends the promised time as alarm_time and stores it in the held detail on success. The alarm
     * flag follows as a second request: an empty promise forces "n" whatever onoff says, so ("",
     * true) sends alarm_yn "n".
     */
    private fun setTransTime (promise: String, onoff: Boolean) {
        val app = repository.prefDataSource
        val user = app.user ?: return
        val chatroomuid = chatRoomDetailLiveData.value?.chat_room_info?.chat_room_uid

        repository.callApi(
            IShequService.EAPIName.chat_alarm,
            hashMapOf(
                "access_token" to user.access_token,
                "chat_room_uid" to chatroomuid.toString(),
                "alarm_time" to promise
            ),
            object: TypeToken<BaseResponse<BaseModel>>() {}.type,
            object: NetworkObserver<BaseResponse<BaseModel>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val detail = chatRoomDetailLiveData.value
                            detail?.chat_room_info?.alarm_time = promise
                            chatRoomDetailLiveData.value = detail!!
                            // The second request starts only after this one succeeds, so a failed
                            // time update never changes the alarm flag.
                            if (promise.isEmpty()) {
                                setAlarmOnOff(false)
                            }
                            else {
                                setAlarmOnOff(onoff)
                            }
                        }

                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends alarm_yn "y" or "n" for the current room; on success it stores the device's current
     * time, formatted by CommonUtil.getDateFormat with the pattern "yyyy-MM-dd HH:mm:ss", as
     * prev_alarm_time in the held detail.
     */
    private fun setAlarmOnOff (onoff: Boolean) {
        val app = repository.prefDataSource
        val user = app.user ?: return
        val chatroomuid = chatRoomDetailLiveData.value?.chat_room_info?.chat_room_uid

        repository.callApi(
            IShequService.EAPIName.chat_alarm_prev,
            hashMapOf(
                "access_token" to user.access_token,
                "chat_room_uid" to chatroomuid.toString(),
                "alarm_yn" to if (onoff) "y" else "n"
            ),
            object: TypeToken<BaseResponse<BaseModel>>() {}.type,
            object: NetworkObserver<BaseResponse<BaseModel>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<BaseModel>>?) {
                    super.onChanged(result)
                    if (result == null) {
                        return
                    }

                    when (result.status.value) {
                        NetworkResult.Status.success -> {
                            isLoading.value = false
                            val detail = chatRoomDetailLiveData.value
                            detail?.chat_room_info?.prev_alarm_time = CommonUtil.getDateFormat(Date(), "yyyy-MM-dd HH:mm:ss")
                            chatRoomDetailLiveData.value = detail!!
                            transCompleted.value = true
                        }

                        NetworkResult.Status.loading -> {
                            isLoading.value = true
                        }
                        else -> {
                            isLoading.value = false
                            networkErrorLiveData.value = result
                        }
                    }
                }
            }
        )
    }
}
