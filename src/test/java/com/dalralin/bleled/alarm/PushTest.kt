/*
 * Feeds push callbacks straight into BaiduPushMessageReceiver and follows what they cause: the
 * stored push token and its local broadcast, the local notifications seen through the shadow
 * NotificationManager, and the PushActivity intents that the tests build into activities
 * themselves. Before each test the user, the token, the open-chat-room flag and
 * MainActivity.instance are reset, and the instance is cleared again afterwards. Start intents are
 * read through next, which skips unrelated starts, so the checks do not depend on other screens
 * opened in the meantime.
 */
package com.dalralin.bleled.alarm

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.SplashActivity
import com.dalralin.bleled.app.chat.ChatActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.main.alarm.AlarmActivity
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.service.push.BaiduPushMessageReceiver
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

/**
 * Issue 12, push part of job 51: the push service (a stand-in) calls BaiduPushMessageReceiver's callbacks as
 * here; the receiver stores the token, shows local notifications and hands messages to PushActivity, which
 * relays them to the open screens or opens the chat room / alarm tab (starting the app when it is not running).
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var server: StubServer
    /**
     * These getters look up the current application, repository and notification manager on every
     * access.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = TestSupport.repository().prefDataSource
    private val manager get() = app.getSystemService(NotificationManager::class.java)
    private val nm get() = shadowOf(manager)
    /**
     * A single receiver object serves every callback; its methods are called directly instead of
     * through a broadcast.
     */
    private val receiver = BaiduPushMessageReceiver()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        prefs.user = null   // the stored prefs and the running main screen outlive a test
        prefs.pushToken = ""
        prefs.setOpenedChatRoom(false)
        // Without an instance, PushActivity treats the app as not running, until a test starts
        // MainActivity.
        MainActivity.instance = null
    }

    @After
    fun tearDown() {
        // Cleared again so that a main screen from this test does not look open to the next one.
        MainActivity.instance = null
        TestSupport.stopServer(server)
    }

    @Test
    fun theRegisteredReceiverStoresTheBoundTokenWhichTheNextLoginSends() {
        // The manifest must register exactly this receiver for the push service's MESSAGE action.
        val filter = Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.packageName)
        assertEquals(listOf(BaiduPushMessageReceiver::class.java.name),
            app.packageManager.queryBroadcastReceivers(filter, 0).map { it.activityInfo.name })
        // The test logs in first so that a user exists when the token arrives.
        TestSupport.login(server)
        var told = false
        // Listens for the local broadcast the receiver sends once it has stored a token.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { told = true }
        }, IntentFilter("BROADCAST_EVENT_SET_PUSH_TOKEN"))

        // onBind passes the channel id as the push token. It is stored before onBind returns,
        // while the broadcast is awaited separately.
        receiver.onBind(app, 0, "app", "user", "channel-7", "request")
        assertEquals("channel-7", prefs.pushToken)
        TestSupport.until { told }

        // Launching the splash screen logs in again, and its phone_check request now carries the
        // stored token as dev_token.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        TestSupport.until { server.lastParams("user/phone_check")?.get("dev_token") == "channel-7" }
    }

    @Test
    fun aMessageIsShownAndRelayedToTheMainScreenAndItsNotificationOpensTheAlarms() {
        val me = TestSupport.login(server)
        val main = startMain()
        val cnt = main.findViewById<TextView>(R.id.tv_cnt)
        // The badge count from the seed data is 2.
        TestSupport.until { cnt.text == "2" }
        val peer = TestSupport.login(server, "01011110004").access_token
        // Logging the peer in replaced the stored user, so the main user is stored again before
        // the peer likes product 1, the like the badge later counts as 3.
        prefs.user = me
        TestSupport.call<ModelPdt>(TestSupport.repository(), EAPIName.product_like, hashMapOf("access_token" to peer, "product_uid" to "1"))

        receiver.onMessage(app, message("new_badge", "찜 알림"), null)
        // single() requires exactly one notification; it carries the app name as title and the
        // message description as text.
        val shown = nm.allNotifications.single()
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("찜 알림", shown.extras.getString(Notification.EXTRA_TEXT))
        // The receiver also started PushActivity in relay mode; running it passes the message to
        // the main screen, which reloads the count from 2 to 3.
        runPushActivity(false)
        TestSupport.until { cnt.text == "3" }

        Robolectric.buildActivity(PushActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()   // a tap
        val alarm = next(AlarmActivity::class.java)
        // A tapped new_badge notification opens the alarms with INTENT_TYPE 0, the activity tab.
        assertEquals(0, alarm.getIntExtra("INTENT_TYPE", -1))

        manager.cancelAll()
        receiver.onNotificationArrived(app, "title", "새 메시지", """{"push_type":"chat_text","chat_room_uid":1}""")
        assertEquals(0, nm.size())   // the service shows a notification itself
        // onNotificationArrived still relays the custom content, so PushActivity receives a
        // chat_text message.
        assertEquals("chat_text", runPushActivity(false).type)
    }

    @Test
    fun aClickedNotificationOpensTheChatRoomOrTheKeywordTabOrStartsTheApp() {
        TestSupport.login(server)
        startMain()
        receiver.onNotificationClicked(app, "title", "안녕하세요", """{"push_type":"chat_text","chat_room_uid":1}""")
        // A clicked chat notification starts PushActivity in open mode, which opens ChatActivity
        // with the room uid as a string.
        runPushActivity(true)
        assertEquals("1", next(ChatActivity::class.java).getStringExtra("INTENT_UID"))
        // a message made from a flat map finds its room the same way
        Robolectric.buildActivity(PushActivity::class.java, Intent(app, PushActivity::class.java).putExtra("INTENT_TYPE", true)
            .putExtra("INTENT_PUSH_MSG", PushMessage(mapOf("push_type" to "chat_text", "chat_room_uid" to "2")))).setup()
        // The map-built message's room 2 reaches ChatActivity the same way.
        assertEquals("2", next(ChatActivity::class.java).getStringExtra("INTENT_UID"))

        receiver.onNotificationClicked(app, "title", "키워드", """{"push_type":"notice_keyword"}""")
        runPushActivity(true)
        // A keyword notification opens the alarms with INTENT_TYPE 1, the keyword tab.
        assertEquals(1, next(AlarmActivity::class.java).getIntExtra("INTENT_TYPE", -1))

        MainActivity.instance = null   // the app is not running
        receiver.onNotificationClicked(app, "title", "키워드", """{"push_type":"notice_keyword"}""")
        runPushActivity(true)
        val splash = next(SplashActivity::class.java)
        // With no main screen, the splash starts in a fresh task, and NEW_TASK and CLEAR_TASK are
        // its only flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        Robolectric.buildActivity(MainActivity::class.java, next(MainActivity::class.java)).setup()
        // Building splash and then main, each from the previous start intent, ends with the alarms
        // opened on the keyword tab.
        assertEquals(1, next(AlarmActivity::class.java).getIntExtra("INTENT_TYPE", -1))
    }

    @Test
    fun aMessageIsShownAsTheAlarmSettingsAllow() {
        val user = TestSupport.login(server)
        // Sets the user's chat and other alarm switches and the open-room flag, sends one message,
        // and reports whether exactly one notification appeared.
        fun shown(type: String, chat: String, other: String, roomOpen: Boolean = false): Boolean {
            prefs.user = user.apply { user_info.alarm_chat_yn = chat; user_info.alarm_other_yn = other }
            prefs.setOpenedChatRoom(roomOpen)
            manager.cancelAll()
            receiver.onMessage(app, message(type, "text"), null)
            return nm.size() == 1
        }
        // Traced cases: chat_text needs alarm_chat_yn set to y and no open chat room.
        // notice_keyword shows with chat off and with a room open. chat_photo and new_badge stay
        // hidden when alarm_other_yn is n, even with chat on.
        assertTrue(shown("chat_text", "y", "y"))
        assertFalse(shown("chat_text", "n", "y"))
        assertTrue(shown("notice_keyword", "n", "y"))
        assertFalse(shown("chat_photo", "y", "n"))
        assertFalse(shown("new_badge", "y", "n"))
        assertFalse(shown("chat_text", "y", "y", roomOpen = true))
        assertTrue(shown("notice_keyword", "y", "y", roomOpen = true))
        prefs.user = null   // no user: no settings to follow
        prefs.setOpenedChatRoom(false)
        manager.cancelAll()
        receiver.onMessage(app, message("chat_text", "text"), null)
        // With no stored user the message is shown.
        assertEquals(1, nm.size())
    }

    /**
     * Builds the push payload: description becomes the notification text, and custom_content
     * carries push_type and room 1.
     */
    private fun message(type: String, text: String) =
        """{"title":"","description":"$text","custom_content":{"push_type":"$type","chat_room_uid":1}}"""

    private fun startMain(): MainActivity {
        // The app info is stored first because the main screen reads it on start.
        TestSupport.storeAppInfo()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Drops whatever MainActivity started during setup, so the queue holds only starts caused
        // by the test.
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    /** The next started activity of this class (others started meanwhile are skipped). */
    private fun next(cls: Class<*>): Intent = TestSupport.await {
        // Pops start intents until one targets cls, discarding the rest. When the queue runs
        // empty, the sequence ends, firstOrNull gives null, and await runs the looper and retries.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    /** Runs the PushActivity the receiver started (INTENT_TYPE open or relay); returns its message. */
    private fun runPushActivity(open: Boolean): PushMessage {
        val intent = next(PushActivity::class.java)
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(open, intent.getBooleanExtra("INTENT_TYPE", !open))
        Robolectric.buildActivity(PushActivity::class.java, intent).setup()
        // The message is read back from the same intent the activity was built from.
        return intent.getSerializableExtra("INTENT_PUSH_MSG") as PushMessage
    }
}
