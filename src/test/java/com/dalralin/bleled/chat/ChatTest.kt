/*
 * Exercises the chat room list, one chat room, the deal status, the meeting time set from a room,
 * and leaving a room, under Robolectric against the stub server. Each test logs in through
 * TestSupport.login, and the user it logs in last is the one the app runs as. Earlier logins only
 * provide tokens for direct server calls. Screens are built as real activities: startApp goes
 * through SplashActivity to MainActivity, chatTab opens the chat fragment, and ChatActivity or
 * TransMeetActivity are built from the intents the calling screen recorded. Each activity is built
 * on its own, so results are handed back with receiveResult. Server state is checked through
 * repository calls and the last request parameters. Screen state is read from
 * ChatAdapter.currentList or from the flattened texts of laid-out rows.
 */
package com.dalralin.bleled.chat

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.TestSupport.call
import com.dalralin.bleled.app.SplashActivity
import com.dalralin.bleled.app.chat.ChatActivity
import com.dalralin.bleled.app.chat.ChatAdapter
import com.dalralin.bleled.app.chat.ChatFragment
import com.dalralin.bleled.app.chat.TransMeetActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.data.model.ModelChat
import com.dalralin.bleled.data.model.ModelChatRoom
import com.dalralin.bleled.data.model.ModelChatRoomDetail
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelPdtDetail
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.service.push.PushActivity
import com.dalralin.bleled.service.push.PushMessage
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Issue 10, jobs 31-35: the chat room list (ChatFragment), one room (ChatActivity), the deal status
 * and the meeting time set from it (TransMeetActivity), leaving a room. Seed room 1: product 5 of
 * user 11 (the seller, phone ...0001), asked about by user 13 (...0003).
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use reads TestSupport.repository() again instead of holding one instance.
     */
    private val repo get() = TestSupport.repository()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    // ------------------------------------------------------------ job 31: room list

    @Test
    fun roomListOpensARoomOrProfileAndRefreshesOnReturnAndOnAChatPush() {
        // The buyer logs in first only to get a token for say(). The login on the next line makes
        // the seller the user the app runs as.
        val buyer = TestSupport.login(server, BUYER)
        TestSupport.login(server)
        val main = startApp()
        val rooms = chatTab(main)
        TestSupport.until { rows(rooms).size == 1 }
        // The row text is passed as the assertion message so a failure shows what the row held.
        // The row must contain both the peer's nickname and the last seeded message.
        assertTrue(rows(rooms)[0], rows(rooms)[0].contains("박지영") && rows(rooms)[0].contains("내일 역 앞에서 만나요."))

        rooms.getChildAt(0).findViewById<View>(R.id.iv_profile).performClick()
        // The profile icon opens user 13, the buyer of seed room 1. Tapping the row itself opens
        // room 1 for a result.
        assertEquals("13", shadowOf(main).nextStartedActivity.getStringExtra("INTENT_UID"))
        rooms.getChildAt(0).performClick()
        val open = shadowOf(main).nextStartedActivityForResult
        assertEquals("1", open.intent.getStringExtra("INTENT_UID"))

        // A message sent in the room shows in its row once the room is left.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, open.intent).setup().get()
        // Room 1 is seeded with three messages, and the test waits until all of them have loaded.
        TestSupport.until { messages(chat).size == 3 }
        send(chat, "좋아요")
        TestSupport.until { messages(chat).last() == "좋아요" }
        chat.onBackPressed()
        // The result of ChatActivity is handed to MainActivity by hand. Only after that does the
        // room row show the message just sent.
        shadowOf(main).receiveResult(open.intent, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        TestSupport.until { rows(rooms)[0].contains("좋아요") }

        // The peer writes; the chat push reloads the list.
        say(buyer, "1", "내일 봬요")
        // The buyer's message is already on the server, so the room row changes only once the push
        // makes the list reload.
        push(1)
        TestSupport.until { rows(rooms)[0].contains("내일 봬요") }
    }

    @Test
    fun roomListLoadsTheNextPageWhenScrolledToItsEnd() {
        // A third user adds 20 products, and sell_history page 0 returns them with their uids.
        val writer = TestSupport.login(server, "01011110002")
        repeat(20) {
            call<BaseModel>(repo, EAPIName.product_add, hashMapOf("access_token" to writer.access_token,
                "title" to "상품 $it", "price" to "1000.0", "description" to "", "category_product_uid" to "1", "PARAM_FILE" to "[]"))
        }
        val products = call<ResponsePageList<ModelPdt>>(repo, EAPIName.sell_history,
            hashMapOf("access_token" to writer.access_token, "type" to "sell", "page" to "0")).data.data.contents
        val me = TestSupport.login(server)
        // Each message is sent with chat_room_uid 0 and targets a different product, so each one
        // opens a new room. Together with seed room 1, the seller then has 21 rooms.
        for (p in products) {
            call<ModelChat>(repo, EAPIName.chat_send, hashMapOf("access_token" to me.access_token, "chat_room_uid" to "0",
                "target_type" to "product", "target_uid" to p.product_uid.toString(), "type" to "text", "content" to "문의"))
        }

        val rooms = chatTab(startApp())
        // The first page of the room list shows 20 rooms. Scrolling to the end of a 600-pixel list
        // loads page "1", which holds the 21st room.
        TestSupport.until { rooms.adapter?.itemCount == 20 }
        layout(rooms, 600)
        rooms.scrollBy(0, 100000)
        TestSupport.until { rooms.adapter?.itemCount == 21 }
        assertEquals("1", server.lastParams("chat/room")!!["page"])
    }

    // ------------------------------------------------------------ job 32: conversation

    @Test
    fun roomOpenedByUidShowsItsHistoryWithDateRowsAndSendsText() {
        TestSupport.login(server)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.rv_content)
        // There are 4 rows: one date row before the three seeded messages.
        TestSupport.until { rows(list).size == 4 }
        assertEquals("박지영", text(chat, R.id.tv_title))
        assertEquals("닌텐도 스위치 게임 팩", text(chat, R.id.tv_name))
        assertTrue(rows(list)[0].contains("("))     // the date row: "<date>(<weekday>)"
        assertTrue(rows(list)[3].contains("내일 역 앞에서 만나요."))

        send(chat, "좋아요")
        TestSupport.until { rows(list).size == 6 }  // today's date row, then the message
        assertTrue(rows(list)[4].contains("("))
        assertTrue(rows(list)[5].contains("좋아요"))
        assertEquals("1", server.lastParams("chat/send")!!["chat_room_uid"])
        // After a send, the input field is cleared.
        assertEquals("", text(chat, R.id.et_text))
    }

    @Test
    fun newRoomFromAProductExistsOnceTheFirstMessageIsSent() {
        // The seller's token is needed only to list the seller's rooms later. The buyer logs in
        // last and acts in the app.
        val seller = TestSupport.login(server)
        TestSupport.login(server, BUYER)
        startApp()
        // Product 1 is one the buyer has no room for yet, so the chat button opens a room built
        // from the product alone.
        val pdt = Robolectric.buildActivity(PdtDetailActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        TestSupport.until { text(pdt, R.id.tv_pdt_title).isNotEmpty() }
        pdt.findViewById<View>(R.id.btn_chat).performClick()
        val open = shadowOf(pdt).nextStartedActivityForResult
        val chat = Robolectric.buildActivity(ChatActivity::class.java, open.intent).setup().get()
        assertEquals("김민수", text(chat, R.id.tv_title))
        assertEquals("아이패드 에어 4세대 64GB", text(chat, R.id.tv_name))
        // The calendar stays disabled while the room exists only on screen. It is enabled once the
        // first message has created the room on the server.
        assertFalse(chat.findViewById<View>(R.id.ib_calendar).isEnabled)

        send(chat, "안녕하세요")
        TestSupport.until { messages(chat) == listOf("안녕하세요") }
        assertTrue(chat.findViewById<View>(R.id.ib_calendar).isEnabled)
        // single() fails unless exactly one of the seller's rooms targets product 1.
        val room = rooms(seller).single { it.target_uid == 1 }
        assertEquals("안녕하세요", room.last_content)

        chat.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(chat).resultCode)
        // Going back returns RESULT_OK with the new room uid. Once the detail screen has received
        // it, a second tap on the chat button opens that room by uid.
        assertEquals(room.chat_room_uid.toString(), shadowOf(chat).resultIntent.getStringExtra("INTENT_UID"))
        shadowOf(pdt).receiveResult(open.intent, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        pdt.findViewById<View>(R.id.btn_chat).performClick()
        assertEquals(room.chat_room_uid.toString(), shadowOf(pdt).nextStartedActivity.getStringExtra("INTENT_UID"))
    }

    @Test
    fun aNewRoomAboutAnAdIsStartedWithTheAd() {
        TestSupport.login(server, BUYER)
        // The room detail is built locally and passed as INTENT_DATA, so the screen opens with no
        // server room behind it.
        val detail = ModelChatRoomDetail()
        detail.peer_user_info = ModelUser().apply { user_uid = 12; nickname = "李华" }
        detail.ad_info = ModelAds().apply { ad_uid = 2; title = "中文辅导 一对一"; price = 30000f }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_DATA", detail)).setup().get()
        assertEquals("中文辅导 一对一", text(chat, R.id.tv_name))
        // A room about an ad hides the price status.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.tv_price_status).visibility)

        send(chat, "수업 문의")
        TestSupport.until { messages(chat) == listOf("수업 문의") }
        val sent = server.lastParams("chat/send")!!
        // The first message creates the room: room uid "0", target type "ad" and the ad's uid 2.
        assertEquals(listOf("0", "ad", "2"), listOf(sent["chat_room_uid"], sent["target_type"], sent["target_uid"]))
    }

    @Test
    fun aRoomOfOthersIsRefused() {
        // This user has no part in room 1. The screen shows a toast, loads no rows and hides its
        // top bar.
        TestSupport.login(server, "01011110002")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        TestSupport.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(0, chat.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.top).visibility)
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndSentAsAPhotoMessage() {
        TestSupport.login(server)
        // Storage permission is granted up front, so ib_add can go on to the gallery without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        TestSupport.until { messages(chat).size == 3 }
        chat.findViewById<View>(R.id.ib_add).performClick()
        // Row 1 of the dialog is the one that starts the gallery, as the ACTION_PICK check below
        // shows.
        pick(1)
        val gallery = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // A three-byte file in the cache dir stands in for the picked image. Its file Uri is
        // returned as the gallery's result.
        val file = File(chat.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        TestSupport.until { messages(chat).size == 4 }
        val sent = server.lastParams("chat/send")!!
        assertEquals("photo", sent["type"])
        // The photo message's content is the URL sent to chat/send, and it ends with the name of a
        // file the server stored.
        assertEquals(sent["content"], messages(chat).last())
        assertTrue(server.fileNames().any { sent["content"]!!.endsWith(it) })
    }

    @Test
    fun olderMessagesLoadWhenScrolledToTheTopAndAPushedMessageShowsUp() {
        val buyer = TestSupport.login(server, BUYER)
        // The buyer adds 22 messages to the 3 seeded ones, 25 in all.
        repeat(22) { say(buyer, "1", "메시지 $it") }
        TestSupport.login(server)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        // The first load holds the newest 20 messages, "메시지 2" through "메시지 21", so the first one
        // shown is "메시지 2".
        TestSupport.until { messages(chat).size == 20 }
        assertEquals("메시지 2", messages(chat).first())

        val list = chat.findViewById<RecyclerView>(R.id.rv_content)
        layout(list, 600)
        // Scrolling past the top loads the older messages with kind "before". All 25 are then
        // shown, starting with the first seeded message.
        list.scrollBy(0, -100000)
        TestSupport.until { messages(chat).size == 25 }
        assertEquals("게임 팩 아직 있나요?", messages(chat).first())
        assertEquals("before", server.lastParams("chat/chat_list")!!["kind"])

        say(buyer, "1", "새 메시지")
        push(1)
        TestSupport.until { messages(chat).last() == "새 메시지" }
    }

    // ------------------------------------------------------------ job 33: deal status

    @Test
    fun theSellerChangesTheDealStatusFromTheChat() {
        val seller = TestSupport.login(server)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        TestSupport.until { messages(chat).size == 3 }
        val button = chat.findViewById<View>(R.id.btn_complete)
        val status = chat.findViewById<TextView>(R.id.tv_price_status)
        assertEquals(View.VISIBLE, button.visibility)

        // Each dialog row sets one deal status. Row 0 gives book and shows "reserving", row 1
        // gives sell and hides the status, and row 2 gives complete and shows "trans complete".
        button.performClick(); pick(0)
        TestSupport.until { status.text == chat.getString(R.string.reserving) }
        assertEquals("book", dealStatus(seller, 5))
        button.performClick(); pick(1)
        TestSupport.until { status.visibility == View.GONE }
        assertEquals("sell", dealStatus(seller, 5))
        button.performClick(); pick(2)
        TestSupport.until { status.visibility == View.VISIBLE && status.text == chat.getString(R.string.trans_complete) }
        assertEquals("complete", dealStatus(seller, 5))
    }

    // ------------------------------------------------------------ job 34: meeting time

    @Test
    fun theSellerSetsAMeetingTimeWithItsReminderAndDeletesIt() {
        val seller = TestSupport.login(server)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        TestSupport.until { messages(chat).size == 3 }
        val alarm = chat.findViewById<View>(R.id.ll_tran_alarm)
        // The meeting bar stays hidden while the room has no meeting time.
        assertEquals(View.GONE, alarm.visibility)

        chat.findViewById<View>(R.id.ib_calendar).performClick()
        val open = shadowOf(chat).nextStartedActivityForResult
        val meet = Robolectric.buildActivity(TransMeetActivity::class.java, open.intent).setup().get()
        assertEquals(meet.getString(R.string.no_info_cn), text(meet, R.id.tv_meet_time))
        meet.findViewById<View>(R.id.btn_complete).performClick()
        // Pressing complete before a time is chosen only shows a toast, and the screen stays open.
        assertEquals(meet.getString(R.string.msg_select_time), ShadowToast.getTextOfLatestToast())
        meet.findViewById<View>(R.id.btn_change).performClick()
        // DatePicker months start at 0, so month 4 is May, which the check below expects as
        // "2030-05-20 15:30".
        pickDateTime(2030, 4, 20, 15, 30)
        meet.findViewById<View>(R.id.btn_complete).performClick()
        TestSupport.until { meet.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(meet).resultCode)
        val room = roomInfo(seller, 1)
        assertTrue(room.alarm_time, room.alarm_time.startsWith("2030-05-20 15:30"))
        // Saving the meeting also fills prev_alarm_time on the server.
        assertTrue(room.prev_alarm_time.isNotEmpty())

        // The result is handed back with no data. The room then reloads, shows the meeting bar and
        // adds an alarm_add message.
        shadowOf(chat).receiveResult(open.intent, Activity.RESULT_OK, null)
        TestSupport.until { alarm.visibility == View.VISIBLE && types(chat).contains("alarm_add") }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.del_alarm).visibility)

        chat.findViewById<View>(R.id.del_alarm).performClick()
        // Deleting asks for confirmation first. Once confirmed, the bar is hidden, an alarm_cancel
        // message appears and alarm_time becomes empty.
        confirm()
        TestSupport.until { alarm.visibility == View.GONE && types(chat).contains("alarm_cancel") }
        assertEquals("", roomInfo(seller, 1).alarm_time)
    }

    @Test
    fun aChangedMeetingIsConfirmedFirstAndTheBuyerSetsOnlyHisReminder() {
        // The buyer logs in first so that he is known. The seller logs in last, so the app and the
        // direct calls act as the seller.
        TestSupport.login(server, BUYER)
        val seller = TestSupport.login(server)
        // A meeting and a reminder are preset through the API. After these calls the room shows
        // four messages.
        call<BaseModel>(repo, EAPIName.chat_alarm, hashMapOf("access_token" to seller.access_token, "chat_room_uid" to "1", "alarm_time" to "2030-05-20 15:30:00"))
        call<BaseModel>(repo, EAPIName.chat_alarm_prev, hashMapOf("access_token" to seller.access_token, "chat_room_uid" to "1", "alarm_yn" to "y"))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        TestSupport.until { messages(chat).size == 4 }
        chat.findViewById<View>(R.id.btn_trans_remain).performClick()
        val meet = Robolectric.buildActivity(TransMeetActivity::class.java, shadowOf(chat).nextStartedActivityForResult.intent).setup().get()
        val toggle = meet.findViewById<View>(R.id.iv_toggle)
        // The toggle starts selected because a reminder is set. Tapping it turns the reminder off,
        // which leaves prev_alarm_time empty after saving.
        assertTrue(toggle.isSelected)
        toggle.performClick()
        meet.findViewById<View>(R.id.btn_change).performClick()
        // Month 5 is June, hence the "2030-06-01 10:00" expected below.
        pickDateTime(2030, 5, 1, 10, 0)
        meet.findViewById<View>(R.id.btn_complete).performClick()
        // Changing a meeting that already exists waits for confirmation. The screen finishes only
        // after the confirm.
        assertFalse(meet.isFinishing)
        confirm()
        TestSupport.until { meet.isFinishing }
        val room = roomInfo(seller, 1)
        assertTrue(room.alarm_time, room.alarm_time.startsWith("2030-06-01 10:00"))
        assertEquals("", room.prev_alarm_time)

        // The buyer has no deal or delete button; the reminder button of a meeting row is his.
        val buyer = TestSupport.login(server, BUYER)
        val chat2 = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("INTENT_UID", "1")).setup().get()
        val list = chat2.findViewById<RecyclerView>(R.id.rv_content)
        // The changed meeting adds a fifth message.
        TestSupport.until { messages(chat2).size == 5 }
        assertEquals(View.GONE, chat2.findViewById<View>(R.id.btn_complete).visibility)
        assertEquals(View.GONE, chat2.findViewById<View>(R.id.del_alarm).visibility)
        rows(list)   // lays the rows out
        // Rows without a reminder button return null, which is why the check uses ?. before
        // reading visibility.
        val remind = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.btn_alarm) }
            .first { it?.visibility == View.VISIBLE }
        remind.performClick()
        // The buyer's reminder sets his own prev_alarm_time and leaves the meeting time as the
        // seller set it.
        TestSupport.until { roomInfo(buyer, 1).prev_alarm_time.isNotEmpty() }
        assertTrue(roomInfo(buyer, 1).alarm_time.startsWith("2030-06-01 10:00"))
    }

    // ------------------------------------------------------------ job 35: leaving

    @Test
    fun leavingARoomRemovesItFromTheRoomList() {
        TestSupport.login(server)
        val main = startApp()
        val rooms = chatTab(main)
        TestSupport.until { rows(rooms).size == 1 }
        rooms.getChildAt(0).performClick()
        val open = shadowOf(main).nextStartedActivityForResult
        val chat = Robolectric.buildActivity(ChatActivity::class.java, open.intent).setup().get()
        TestSupport.until { messages(chat).size == 3 }

        chat.findViewById<View>(R.id.ib_more).performClick()
        // Row 2 of the more menu is leave, and it needs a confirmation.
        pick(2)
        confirm()
        TestSupport.until { chat.isFinishing }
        // The result carries INTENT_DATA true. Once MainActivity has received it, the room list is
        // empty, and so is the server's room list for the current user.
        assertTrue(shadowOf(chat).resultIntent.getBooleanExtra("INTENT_DATA", false))
        shadowOf(main).receiveResult(open.intent, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        TestSupport.until { rooms.adapter!!.itemCount == 0 }
        assertTrue(rooms(repo.prefDataSource.user).isEmpty())
    }

    // ------------------------------------------------------------ helpers

    private fun startApp(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // await waits until the splash screen has started its next activity. MainActivity is then
        // built from that intent.
        val next: Intent = TestSupport.await { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Opens the chat tab; returns its room list. */
    private fun chatTab(main: MainActivity): RecyclerView {
        main.findViewById<View>(R.id.tab_chat).performClick()
        // ChatFragment sits in the nav host fragment's child fragment manager. await keeps trying
        // until the fragment and its view exist.
        return TestSupport.await {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<ChatFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_content)
        }
    }

    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.et_text).setText(text)
        chat.findViewById<View>(R.id.btn_send).performClick()
    }

    /** The user writes in a room through the server, as his own app would. */
    private fun say(user: ModelUserDetail, room: String, text: String) {
        // The room already exists, so the target type and uid are left empty.
        call<ModelChat>(repo, EAPIName.chat_send, hashMapOf("access_token" to user.access_token, "chat_room_uid" to room,
            "target_type" to "", "target_uid" to "", "type" to "text", "content" to text))
    }

    /** A chat push for the room, relayed by PushActivity as the push receiver sends it. */
    private fun push(room: Int) {
        // A chat_text push for the given room uid, passed to PushActivity the way the push
        // receiver passes it.
        val msg = PushMessage("""{"description":"chat","custom_content":{"push_type":"chat_text","chat_room_uid":$room}}""")
        Robolectric.buildActivity(PushActivity::class.java,
            Intent().putExtra("INTENT_PUSH_MSG", msg).putExtra("INTENT_TYPE", false)).setup()
    }

    /**
     * Only page 0 is read, so this covers at most the first page of rooms.
     */
    private fun rooms(user: ModelUserDetail): List<ModelChatRoom> = call<ResponsePageList<ModelChatRoom>>(repo,
        EAPIName.chat_room_list, hashMapOf("access_token" to user.access_token, "page" to "0")).data.data.contents

    private fun roomInfo(user: ModelUserDetail, room: Int): ModelChatRoom = call<ModelChatRoomDetail>(repo,
        EAPIName.room_detail, hashMapOf("access_token" to user.access_token, "chat_room_uid" to room.toString())).data.data.chat_room_info

    private fun dealStatus(user: ModelUserDetail, product: Int): String = call<ModelPdtDetail>(repo,
        EAPIName.product_detail, hashMapOf("access_token" to user.access_token, "product_uid" to product.toString())).data.data.product_info.deal_status

    /** The messages the room shows (date rows left out). */
    private fun messages(chat: ChatActivity): List<String> =
        chatRows(chat).filter { it.type != ModelChat.EChatMsgType.date.value }.map { it.content }

    /**
     * Unlike messages, this keeps date rows and returns only each row's type.
     */
    private fun types(chat: ChatActivity): List<String> = chatRows(chat).map { it.type }

    /**
     * currentList is the list last submitted to the adapter, including date rows, so reading it
     * does not depend on layout.
     */
    private fun chatRows(chat: ChatActivity): List<ModelChat> =
        (chat.findViewById<RecyclerView>(R.id.rv_content).adapter as ChatAdapter).currentList

    /** Picks a row of the SelectDialog on screen. */
    private fun pick(pos: Int) {
        // The dialog's list has no children until rows() lays it out, so the click needs that call
        // first.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_content)
        rows(list)
        list.getChildAt(pos).performClick()
    }

    /** The yes of the AlertDialog on screen. */
    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The condition is always true. The call exists only for whatever processing until does
        // before it returns, after the click.
        TestSupport.until { true }
    }

    private fun pickDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // The date dialog must be the one on screen. Its positive button shows the time dialog,
        // which await picks up once it appears.
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(year, month, day)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val time = TestSupport.await { ShadowDialog.getLatestDialog() as? TimePickerDialog }
        time.updateTime(hour, minute)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun layout(list: RecyclerView, height: Int) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
    }

    /** The texts of each row of the list, joined. */
    private fun rows(list: RecyclerView): List<String> {
        // At 20000 pixels every row fits, so each adapter item becomes a child.
        layout(list, 20000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Walks the view tree and skips any view that is not VISIBLE, together with its children. Each
     * visible TextView adds its text and a space, and groups join their children in order.
     */
    private fun texts(v: View): String = when {
        v.visibility != View.VISIBLE -> ""
        v is TextView -> v.text.toString() + " "
        v is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    companion object {
        /**
         * The buyer's login phone, user 13 of the seed data.
         */
        const val BUYER = "01011110003"
    }
}
