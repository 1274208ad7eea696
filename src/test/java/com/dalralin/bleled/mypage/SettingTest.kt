/*
 * Tests the settings screen: the two alarm switches, whose state the server keeps; the vibrate
 * switch, kept only in local preferences; and logging out. Each test starts a stub server, clears
 * the stored user and switches to Korean. logout taps the row, checks the confirmation text and
 * confirms. After that the screen either finishes and opens the login start screen, or stays with
 * the user kept when the request never reaches the server.
 */
package com.dalralin.bleled.mypage

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.mypage.edit.SettingActivity
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.ApiException
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.history.HistoryKit.confirm
import com.dalralin.bleled.history.HistoryKit.str
import com.dalralin.bleled.history.HistoryKit.withText
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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

/** Issue 13, jobs 46 and 48: alarm settings (server) and vibrate (local); logging out. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pref get() = TestSupport.repository().prefDataSource
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        pref.user = null
        TestSupport.speakKorean()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    private fun setting(): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()

    /** The user as the server now describes him to himself. */
    private fun onServer(token: String): ModelUserDetail = TestSupport.call<ModelUserDetail>(TestSupport.repository(),
        EAPIName.peer_detail, hashMapOf("access_token" to token, "peer_user_uid" to "11")).data.data

    /** Taps log out and answers yes. */
    private fun logout(s: SettingActivity) {
        withText(s.window.decorView, str(R.string.mypage_logout)).single().performClick()
        assertEquals(str(R.string.msg_logout_account), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        confirm()
    }

    @Test
    fun alarmsAreKeptByTheServerAndVibrateOnlyOnThePhone() {
        val token = TestSupport.login(server).access_token
        val s = setting()
        assertEquals("1.0", s.findViewById<TextView>(R.id.tv_version).text.toString())
        val chat = s.findViewById<View>(R.id.iv_main_alarm)
        val other = s.findViewById<View>(R.id.iv_other_alarm)
        // Right after login both alarms are on.
        assertTrue(chat.isSelected && other.isSelected)

        chat.performClick()
        // A toggle goes through the server, so the test waits for the switch to change.
        TestSupport.until { !chat.isSelected }
        assertTrue(other.isSelected)
        // Each pair is the chat flag first, then the other flag.
        assertEquals("n" to "y", onServer(token).user_info.let { it.alarm_chat_yn to it.alarm_other_yn })
        other.performClick()
        TestSupport.until { !other.isSelected }
        assertEquals("n" to "n", onServer(token).user_info.let { it.alarm_chat_yn to it.alarm_other_yn })
        // The stored user follows the server's answer too.
        assertEquals("n", pref.user.user_info.alarm_other_yn)
        chat.performClick()
        TestSupport.until { chat.isSelected }
        assertEquals("y" to "n", onServer(token).user_info.let { it.alarm_chat_yn to it.alarm_other_yn })

        // a second opening shows what is stored; vibrate flips at once and asks no server
        val again = setting()
        // A new screen shows chat on and other off, the state the switches were left in above.
        assertTrue(again.findViewById<View>(R.id.iv_main_alarm).isSelected)
        assertFalse(again.findViewById<View>(R.id.iv_other_alarm).isSelected)
        val vibrate = again.findViewById<View>(R.id.iv_vibrate)
        val was = vibrate.isSelected
        // Kept so that assertSame below proves no new alarm request was recorded while vibrate was
        // toggled.
        val lastCall = server.lastParams("user/update_alarm")
        vibrate.performClick()
        // Vibrate flips at once, with no wait, and the preference follows.
        assertEquals(!was, vibrate.isSelected)
        assertEquals(!was, pref.isVibrateEnable)
        vibrate.performClick()
        assertEquals(was, pref.isVibrateEnable)
        assertSame(lastCall, server.lastParams("user/update_alarm"))
    }

    @Test
    fun logoutEndsTheSessionAndOpensTheStartScreen() {
        val token = TestSupport.login(server).access_token
        val s = setting()
        logout(s)
        TestSupport.until { s.isFinishing }
        assertNull(pref.user)
        val next = shadowOf(s).nextStartedActivity
        assertEquals(LoginStartActivity::class.java.name, next.component!!.className)
        // Masks out every other flag; both of these must be set, so the start screen opens on a
        // cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            next.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        val after = TestSupport.call<ModelUserDetail>(TestSupport.repository(), EAPIName.userinfo, hashMapOf("access_token" to token))
        // After logout the server rejects the old token with code 103, the answer it gives for a
        // session it no longer knows.
        assertEquals(103, (after.error as ApiException).code)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsCountsAsLoggedOutButANetworkErrorDoesNot() {
        val stale = TestSupport.login(server)
        TestSupport.login(server)  // a new login makes the stored token stale: logout answers 103
        pref.user = stale
        val s = setting()
        // Logout answers an error here, yet the app still clears the user and opens the start
        // screen.
        logout(s)
        TestSupport.until { s.isFinishing }
        assertNull(pref.user)
        assertEquals(LoginStartActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)

        pref.user = TestSupport.login(server)
        val offline = setting()
        // With the server stopped, the logout request fails before any answer arrives.
        server.stop()
        logout(offline)
        // An error toast appears, the screen stays open, the user stays stored and nothing is
        // started.
        TestSupport.until { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(offline.isFinishing)
        assertNotNull(pref.user)
        assertNull(shadowOf(offline).nextStartedActivity)
    }
}
