/*
 * Runs one chat room screen on top of ChatViewModel. onCreate registers the observers, then either
 * loads the room detail by uid or shows the detail handed in. The detail observer asks for the
 * messages the first time the detail has a chat_room_info. Message lists are turned into rows with
 * one date separator per day and handed to ChatAdapter. After that the list either scrolls to the
 * newest message or, when older messages are loaded above, keeps the old top row in place. Newer
 * messages are also fetched on resume and on push broadcasts for this room. A photo goes out
 * through MediaManager after a chain that asks for one missing permission at a time, adding that
 * permission's index to the request code.
 */
package com.dalralin.bleled.app.chat

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.common.ReportActivity
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.app.getTransTimeFormat
import com.dalralin.bleled.app.main.SelectDialog
import com.dalralin.bleled.app.setDealStatus
import com.dalralin.bleled.app.setImageUrl
import com.dalralin.bleled.app.setPrice
import com.dalralin.bleled.common.MediaManager
import com.dalralin.bleled.data.model.ModelChat
import com.dalralin.bleled.data.model.ModelChatRoomDetail
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelReport
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityChatBinding
import com.dalralin.bleled.service.push.PushMessage
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.PermissionUtil
import com.dalralin.bleled.util.view.dialog.AlertDialog
import com.dalralin.bleled.util.view.dialog.PhotoPagerDialog

/**
 * One chat room. It opens an existing room by uid (INTENT_UID), or starts a new one from a product
 * or an ad (INTENT_DATA = ModelChatRoomDetail with peer_user_info and product_info or ad_info); a
 * new room exists only once the first message is sent. The result carries INTENT_UID, the room
 * uid when there is one, and INTENT_DATA = true when the room was left.
 */
class ChatActivity : BaseBindingActivity<ActivityChatBinding>() {
    /**
     * Camera request codes are ReqCodeForCamera plus the index of the permission being asked: 2100
     * for storage and 2101 for the camera. The order here is therefore the order in which the
     * permissions are asked.
     */
    val CameraPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * With one entry, the only gallery request code ever sent is 2200.
     */
    val GallaryPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private lateinit var viewModel: ChatViewModel
    private lateinit var chatAdapter: ChatAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * This stays null until initMediaManager runs, so every call on it goes through ?.
     */
    private var mediaManager: MediaManager? = null
    // The message list is requested once the room detail (with its uid) is known.
    private var isListRequested = false

    companion object {
        /**
         * The open chat room, so a push can close it before opening another one.
         */
        var instance: ChatActivity? = null

        /**
         * The permission checks accept 2100 to 2102 and 2200 to 2201 through their inclusive
         * bounds, so 3001 never falls into them.
         */
        private const val ReqTransMeet = 3001
        private const val ReqCodeForCamera = 2100
        private const val ReqCodeForGallery = ReqCodeForCamera + 100
    }

    /**
     * Messages pushed to this room arrive through PushActivity's local broadcast.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a PushMessage is dropped.
            val msg = intent.getSerializableExtra("INTENT_PUSH_MSG") as? PushMessage ?: return
            val pushType = PushMessage.EPushType.toEnum(msg.type)
            // Only chat pushes and the meeting reminder push pass; every other push type is
            // ignored here.
            if (!pushType.isChatType() && pushType != PushMessage.EPushType.chat_room_prev_alarm) return

            // A room that does not exist yet has no uid, so every push is ignored until the first
            // message creates the room.
            val roomUid = viewModel.chatRoomDetailLiveData.value?.chat_room_info?.chat_room_uid ?: return
            // Pushes for any other room are ignored here.
            if (msg.getIntData("chat_room_uid") != roomUid) return

            // A meeting change also changes the room detail; the new messages come with it.
            if (pushType.isChatAlarmType()) viewModel.loadChatRoomDetail(roomUid.toString())
            else viewModel.loadChatList(after = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        // The newest ChatActivity always takes over the static reference, even while an older one
        // is still alive.
        instance = this

        // initViewModel runs before initView because initView reads the view model for the
        // adapter's own user uid. The observers registered here use chatAdapter, which initView
        // only sets afterwards. LiveData delivers only once the activity is started, after
        // onCreate has finished, so the adapter exists by then.
        initViewModel()
        viewModel.start()
        initMediaManager()
        initView()

        // The receiver is registered here and removed only in onDestroy, so pushes that arrive
        // while the screen is paused still trigger loads.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(pushReceiver, IntentFilter("BROADCAST_RECV_PUSHMSG"))

        val uid = intent.getStringExtra("INTENT_UID")
        // With a uid the room already exists. Without one, the intent's detail is shown as it is,
        // and no messages load until a chat_room_info appears.
        if (uid != null) {
            // The detail observer requests the messages.
            viewModel.loadChatRoomDetail(uid, false)
        } else {
            (intent.getSerializableExtra("INTENT_DATA") as? ModelChatRoomDetail)?.let {
                viewModel.setChatRoomDetail(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with false in onPause, so the view model's flag is on only while this
        // screen is in the foreground.
        viewModel.setOpenChatRoom(true)
        // Messages that came while the screen was away.
        if (viewModel.chatmsgListLiveData.value != null) {
            // The null check skips the first resume: until a list has arrived, the detail observer
            // is the one that makes the first request.
            viewModel.loadChatList(after = true)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.setOpenChatRoom(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        // The reference is cleared only when it still points here, since a newer chat room may
        // already have taken its place.
        if (instance == this) instance = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // MediaManager's own camera, gallery and crop requests.
        if (requestCode == MediaManager.CROP_IMAGE || requestCode == 1 || requestCode == 2) {
            mediaManager?.onActivityResult(requestCode, resultCode, data)
            return
        }

        // TransMeetActivity saved or removed the meeting time itself: the detail and the meeting
        // messages are loaded again.
        if (requestCode == ReqTransMeet) {
            // A cancelled result leaves the shown detail as it is.
            if (resultCode == Activity.RESULT_OK) reloadDetail()
            return
        }

        // Back from the permission settings page.
        if (requestCode >= ReqCodeForCamera && requestCode <= ReqCodeForCamera + CameraPermissions.size) {
            // If the permissions are still revoked, the guide is shown again with the same code.
            // Otherwise the chain goes on with the next permission still missing.
            if (PermissionUtil.isPermisionsRevoked(this, CameraPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }
            return
        }

        // The gallery set works the same way; its codes are 2200 and 2201 under this bound.
        if (requestCode >= ReqCodeForGallery && requestCode <= ReqCodeForGallery + GallaryPermissions.size) {
            if (PermissionUtil.isPermisionsRevoked(this, GallaryPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(GallaryPermissions, ReqCodeForGallery)
            }
        }
    }

    /**
     * Each request asks for one permission, so grantResults are not read; the permission state is
     * checked again and the chain goes on. Camera example: missing storage is asked for with 2100.
     * Once it is granted, checkPermissions finds the camera missing at index 1 and asks with 2101.
     * Once that is granted, no index is left and the camera opens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode >= ReqCodeForCamera && requestCode <= ReqCodeForCamera + CameraPermissions.size) {
            if (PermissionUtil.isPermisionsRevoked(this, CameraPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }
            return
        }

        if (requestCode >= ReqCodeForGallery && requestCode <= ReqCodeForGallery + GallaryPermissions.size) {
            if (PermissionUtil.isPermisionsRevoked(this, GallaryPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(GallaryPermissions, ReqCodeForGallery)
            }
        }
    }

    override fun onBackPressed() {
        // The system back key takes the same path as the back button, so the result is set either
        // way.
        onBack()
    }

    /**
     * The caller gets the room uid (none while the room does not exist yet); RESULT_OK when a
     * message was sent here.
     */
    override fun onBack() {
        val data = Intent()
        viewModel.chatRoomDetailLiveData.value?.chat_room_info?.let {
            data.putExtra("INTENT_UID", it.chat_room_uid.toString())
        }
        // isChanged decides the result code; the uid goes along with either code.
        setResult(if (viewModel.isChanged()) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        finish()
    }

    // -----------------------------------------------------------
    // EVENT
    // -----------------------------------------------------------

    fun onBack(view: View) {
        onBack()
    }

    fun onProfile(view: View) {
        val detail = viewModel.chatRoomDetailLiveData.value ?: return
        // A room with the admin has no profile to open.
        if (detail.isAdmin()) return
        detail.peer_user_info?.let {
            val intent = Intent(this, ProfileDetailActivity::class.java)
            intent.putExtra("INTENT_UID", it.user_uid.toString())
            startActivity(intent)
        }
    }

    fun onPdt(view: View) {
        val detail = viewModel.chatRoomDetailLiveData.value ?: return
        // When a detail carries both a product and an ad, the product wins.
        if (detail.product_info != null) {
            val intent = Intent(this, PdtDetailActivity::class.java)
            intent.putExtra("INTENT_UID", detail.product_info.product_uid.toString())
            startActivity(intent)
        } else if (detail.ad_info != null) {
            val intent = Intent(this, AdsDetailActivity::class.java)
            intent.putExtra("INTENT_UID", detail.ad_info.ad_uid.toString())
            startActivity(intent)
        }
    }

    /**
     * Meeting time of the deal; only a room that exists has one.
     */
    fun onCalendar(view: View) {
        val detail = viewModel.chatRoomDetailLiveData.value ?: return
        // A room not yet created has no meeting to set.
        if (detail.chat_room_info == null) return

        val intent = Intent(this, TransMeetActivity::class.java)
        intent.putExtra("INTENT_DATA", detail)
        // The whole detail goes along; the answer comes back in onActivityResult under
        // ReqTransMeet.
        startActivityForResult(intent, ReqTransMeet)
    }

    /**
     * The seller removes the meeting time.
     */
    fun onDelAlarm(view: View) {
        AlertDialog.Builder(this)
            .setMessage(R.string.msg_trasmeet_delete)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.setTransPromise("", false) }
            .setNegativeButton(R.string.no) { _, _ -> }
            .show()
    }

    /**
     * The seller changes the product's deal status: reserved, selling or complete.
     */
    fun onDealStatus(view: View) {
        // The order of these titles must match the positions handled in the callback below.
        val titles = arrayListOf(
            getString(R.string.change_reserve),
            getString(R.string.change_selling),
            getString(R.string.trans_complete)
        )
        SelectDialog(this, titles) { pos: Int ->
            when (pos) {
                0 -> viewModel.changeTransaction(ModelPdt.EDealStatus.book)
                1 -> viewModel.changeTransaction(ModelPdt.EDealStatus.sell)
                2 -> viewModel.changeTransaction(ModelPdt.EDealStatus.complete)
            }
        }.show()
    }

    /**
     * Report, block or unblock the peer, or leave the room (once it exists).
     */
    fun onMore(view: View) {
        val detail = viewModel.chatRoomDetailLiveData.value ?: return
        // Without a peer, no menu opens.
        val peer = detail.peer_user_info ?: return

        val blocked = peer.isBlocked()
        val strBlock = if (blocked) R.string.do_unblock else R.string.do_block
        val arr = arrayListOf(getString(R.string.do_declare), getString(strBlock))
        // The leave entry is only added for an existing room, so position 2 occurs only then.
        if (detail.chat_room_info != null) arr.add(getString(R.string.chat_menu_leave))

        SelectDialog(this, arr) { pos: Int ->
            if (pos == 0) {
                goReport()
            } else if (pos == 1) {
                // The same blocked state picks both the message and the button title. blockUser is
                // called with the peer uid for either action.
                val format = if (blocked) R.string.msg_unblock_user_format else R.string.msg_block_user_format
                AlertDialog.Builder(this@ChatActivity)
                    .setTitle(R.string.block_title)
                    .setMessage(String.format(getString(format), peer.nickname))
                    .setPositiveButton(strBlock) { _, _ -> viewModel.blockUser(peer.user_uid.toString()) }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
            } else if (pos == 2) {
                AlertDialog.Builder(this@ChatActivity)
                    .setMessage(R.string.chat_msg_leave)
                    .setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteChatRoom() }
                    .setNegativeButton(R.string.no) { _, _ -> }
                    .show()
            }
        }.show()
    }

    fun onClientCenter(view: View) {
        // With no user, the mail text gets an empty nickname.
        val nickname = viewModel.userLiveData.value?.user_info?.nickname ?: ""
        val text = String.format(getString(R.string.mail_content), nickname)
        CommonUtil.sendEmail(this, viewModel.getAppInfo()?.support_email, getString(R.string.app_name), text)
    }

    fun onAdd(view: View) {
        CommonUtil.hideKeyboard(binding.etText)
        val titles = arrayListOf(
            getString(R.string.camera),
            getString(R.string.gallery)
        )
        // Each choice starts the permission chain at its first permission; the camera or gallery
        // opens only once all permissions are held.
        SelectDialog(this, titles) {
            if (it == 0) checkPermissions(CameraPermissions, ReqCodeForCamera)
            if (it == 1) checkPermissions(GallaryPermissions, ReqCodeForGallery)
        }.show()
    }

    fun onSend(view: View) {
        val text = binding.etText.text.toString().trim()
        // The text is trimmed first, so a message of only spaces is never sent.
        if (text.isEmpty()) return

        viewModel.sendChat(text, false)
        // The field is cleared as soon as the send is started, not when it succeeds.
        binding.etText.setText("")
    }

    override fun initView() {
        super.initView()
        binding.view = this

        layoutManager = LinearLayoutManager(this)
        layoutManager.stackFromEnd = true
        binding.rvContent.layoutManager = layoutManager

        // The own user uid is read once, here; with no user it is 0.
        chatAdapter = ChatAdapter(viewModel.userLiveData.value?.user_info?.user_uid ?: 0)
        binding.rvContent.adapter = chatAdapter
        // 0 row, 1 photo, 2 long press on a text, 3 alarm button of a meeting row, 4 peer photo
        chatAdapter.listener = { pos, type ->
            chatAdapter.currentList.getOrNull(pos)?.let { item ->
                when (type) {
                    0 -> CommonUtil.hideKeyboard(binding.etText)
                    // The viewer gets only this message's url, opened at index 0.
                    1 -> PhotoPagerDialog(this, arrayListOf(item.content), 0, object : PhotoPagerDialog.OnClickListener {
                        override fun onBack() {
                        }
                    }).show()
                    2 -> SelectDialog(this, arrayListOf(getString(R.string.copy))) {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("chat", item.content))
                        CommonUtil.showToast(this, R.string.chat_msg_copied)
                    }.show()
                    // The buyer asks to be reminded of the meeting the seller set.
                    3 -> viewModel.setTransPromise("", true)
                    // onProfile ignores its view argument, so any view serves here.
                    4 -> onProfile(binding.tvTitle)
                }
            }
        }

        // Older messages load when the list is scrolled up to its first row.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy < 0 means an upward scroll. The loading check keeps a second request from
                // starting while one runs, but the listener may ask again after each load while
                // the first row stays visible.
                if (dy < 0 && viewModel.isLoading.value != true && layoutManager.findFirstVisibleItemPosition() == 0) {
                    viewModel.loadChatList(after = false)
                }
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, ChatViewModel::class.java)
        viewModel.isLoading?.observe(this, Observer { isLoading ->
            if (isLoading == true) showProgress() else hideProgress()
        })
        viewModel.networkErrorLiveData?.observe(this, Observer { netError ->
            netError?.let {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, netError))
            }
        })

        viewModel.chatRoomDetailLiveData.observe(this, Observer { detail ->
            if (detail == null) return@Observer
            showRoomDetail(detail)
            // A room opened by uid, or created by the first message, gets its messages here.
            if (detail.chat_room_info != null && !isListRequested) {
                // The flag makes this happen once. Later detail reloads, from pushes or meeting
                // changes, do not ask for the list again here.
                isListRequested = true
                viewModel.loadChatList(after = true)
            }
        })

        viewModel.chatmsgListLiveData.observe(this, Observer { list ->
            if (list == null) return@Observer
            val rows = makeRows(list)
            // oldCount and after are read before submitList, so they describe the list being
            // replaced.
            val after = viewModel.isLoadedAfter()
            val oldCount = chatAdapter.itemCount
            chatAdapter.submitList(rows) {
                // Rows are rebound so each keeps the position its listeners report.
                chatAdapter.notifyDataSetChanged()
                // Example: 20 rows are shown and an older page brings the total to 35. The old
                // first row is now at 15, and scrollToPositionWithOffset(15, 0) keeps it at the
                // top. When the count is unchanged, nothing scrolls.
                if (rows.size != oldCount) {
                    // New messages: to the last one. Older ones: keep the row that was on top.
                    if (after) binding.rvContent.scrollToPosition(rows.size - 1)
                    else layoutManager.scrollToPositionWithOffset(rows.size - oldCount, 0)
                }
            }
        })

        // Deal complete, or the meeting alarm set: the detail and its messages are loaded again.
        viewModel.transCompleted.observe(this, Observer { isCompleted ->
            if (isCompleted == true) reloadDetail()
        })

        viewModel.blockedUser.observe(this, Observer {
            // Any value other than true, null included, shows the unblock message.
            if (it == true) {
                CommonUtil.showToast(this, R.string.msg_block_success)
            } else {
                CommonUtil.showToast(this, R.string.msg_unblock_success)
            }
        })

        // The room was left: ChatFragment removes its row.
        viewModel.deleteChatRoom.observe(this, Observer { deleted ->
            if (deleted == true) {
                // Unlike onBack, this result is always RESULT_OK and also carries INTENT_DATA =
                // true.
                val data = Intent()
                viewModel.chatRoomDetailLiveData.value?.chat_room_info?.let {
                    data.putExtra("INTENT_UID", it.chat_room_uid.toString())
                }
                data.putExtra("INTENT_DATA", true)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })
    }

    private fun initMediaManager() {
        mediaManager = MediaManager(this, false)
        mediaManager?.setMediaCallback(object : MediaManager.MediaCallback {
            override fun onImage(uri: Uri?, bitmap: Bitmap?) {
                // Uploaded first; the returned url is sent as a photo message.
                val path = mediaManager?.getFileForUpload(this@ChatActivity, uri)?.absolutePath ?: return
                viewModel.sendFile(path)
            }

            override fun onVideo(videoUri: Uri?, thumbUri: Uri?, thumbBitmap: Bitmap?) {
            }

            override fun onFailed(reqCode: Int, reason: String?) {
            }

            override fun onDelete() {
            }
        })
    }

    private fun reloadDetail() {
        // Nothing is reloaded for a room that does not exist yet.
        val roomUid = viewModel.chatRoomDetailLiveData.value?.chat_room_info?.chat_room_uid ?: return
        viewModel.loadChatRoomDetail(roomUid.toString())
    }

    /**
     * The title, the product or ad of the room, the seller's deal button and the meeting time.
     */
    private fun showRoomDetail(detail: ModelChatRoomDetail) {
        binding.tvTitle.text = detail.peer_user_info?.nickname

        val room = detail.chat_room_info
        // A room not created yet never counts as the seller side, so both the deal button and the
        // remove-meeting button stay hidden.
        val isSeller = room?.isDealSell() == true
        val pdt = detail.product_info
        val ads = detail.ad_info
        if (pdt != null) {
            binding.top.visibility = View.VISIBLE
            setImageUrl(binding.ivPhoto, pdt.image_thumb_url)
            binding.tvName.text = pdt.title
            setDealStatus(binding.tvPriceStatus, pdt.deal_status)
            showPrice(pdt.price)
        } else if (ads != null) {
            binding.top.visibility = View.VISIBLE
            setImageUrl(binding.ivPhoto, ads.image_thumb_url)
            binding.tvName.text = ads.title
            binding.tvPriceStatus.visibility = View.GONE
            showPrice(ads.price)
        } else {
            binding.top.visibility = View.GONE
        }
        binding.btnComplete.visibility = if (isSeller && pdt != null) View.VISIBLE else View.GONE
        // The calendar button works only for an existing room, matching the check in onCalendar.
        binding.ibCalendar.isEnabled = room != null

        if (room == null || room.alarm_time.isNullOrEmpty()) {
            binding.llTranAlarm.visibility = View.GONE
        } else {
            binding.llTranAlarm.visibility = View.VISIBLE
            // The server time is parsed, then formatted in the pattern getTransTimeFormat picks
            // for that date.
            val date = CommonUtil.getDateFromServer(room.alarm_time)
            val dateString = CommonUtil.getDateString(getTransTimeFormat(this, date), date)
            binding.tvTransTime.text = String.format(getString(R.string.chat_meet_time_format), dateString)
            binding.delAlarm.visibility = if (isSeller) View.VISIBLE else View.GONE
        }
    }

    /**
     * -1 is a free giving, 0 a price to agree on, anything else the amount.
     */
    private fun showPrice(price: Float) {
        // The price is matched exactly against -1f and 0f; any other value, a negative one
        // included, is shown as an amount.
        when (price) {
            -1f -> binding.tvWon.setText(R.string.free_price)
            0f -> binding.tvWon.setText(R.string.discuss_price)
            else -> setPrice(binding.tvWon, price)
        }
    }

    /**
     * The rows of the list: the messages, with a date row before the first message of each day.
     */
    private fun makeRows(list: List<ModelChat>): ArrayList<ModelChat> {
        val rows = ArrayList<ModelChat>()
        // lastDay starts as no day, so the first dated message always gets a date row. Example: m1
        // and m2 on day A and m3 on day B give date A, m1, m2, date B, m3, five rows in all.
        var lastDay = ""
        for (chat in list) {
            val time = chat.reg_time
            // A message without reg_time gets no date row and leaves lastDay as it is.
            if (time != null) {
                val day = CommonUtil.getDateString("yyyy-MM-dd", CommonUtil.getDateFromServer(time))
                // A date row that came with the messages stands for its day.
                if (chat.type == ModelChat.EChatMsgType.date.value) {
                    // A date row from the server is kept and only moves lastDay, so no second row
                    // is made for its day.
                    lastDay = day
                } else if (day != lastDay) {
                    val dateRow = ModelChat()
                    // The id is built from the day, so the same separator keeps the same chat_uid
                    // across rebuilds and ChatDiffCallback matches it.
                    dateRow.chat_uid = "date_$day"
                    dateRow.type = ModelChat.EChatMsgType.date.value
                    dateRow.reg_time = time
                    rows.add(dateRow)
                    lastDay = day
                }
            }
            rows.add(chat)
        }
        return rows
    }

    // 신고 화면 이동
    private fun goReport() {
        // Without a peer, the report screen does not open.
        val peer = viewModel.chatRoomDetailLiveData.value?.peer_user_info ?: return
        val intent = Intent(this, ReportActivity::class.java)
        val model = ModelReport().apply {
            type = 3
            uid = peer.user_uid.toString()
            name = peer.nickname
        }
        intent.putExtra("INTENT_DATA", model)
        startActivity(intent)
    }

    /**
     * The first permission not yet held is asked for next; with all of them held the camera or
     * the gallery opens.
     */
    private fun checkPermissions(permissions: Array<String>, retCode: Int) {
        // indexOfFirst finds the first permission not held. Its index is added to retCode so the
        // answer comes back inside the range the callbacks check.
        val idx = permissions.indexOfFirst { !PermissionUtil.hasPermission(this, it) }
        if (idx == -1) {
            if (retCode == ReqCodeForCamera) mediaManager?.getImageFromCamera()
            else mediaManager?.getMediaFromGallery()
            return
        }
        ActivityCompat.requestPermissions(this, arrayOf(permissions[idx]), retCode + idx)
    }
}
