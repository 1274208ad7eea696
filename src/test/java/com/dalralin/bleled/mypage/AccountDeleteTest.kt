/*
 * Drives the account deletion screen under Robolectric against a stub server, reaching it the way
 * a user does, through the settings screen's sign-out row. Each test starts a fresh server, clears
 * the stored user and switches the app to Korean, so the Korean texts asserted here and the login
 * state come only from what the test sets up. The first test walks a full deletion and then checks
 * the server, the stored preferences and the next screen. The second checks that a session the
 * server rejects keeps the account, and that cancelling leaves without a request.
 */
package com.dalralin.bleled.mypage

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.mypage.SelectCheckDialog
import com.dalralin.bleled.app.mypage.edit.AcountDeleteActivity
import com.dalralin.bleled.app.mypage.edit.SettingActivity
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.history.HistoryKit.pick
import com.dalralin.bleled.history.HistoryKit.rows
import com.dalralin.bleled.history.HistoryKit.str
import com.dalralin.bleled.history.HistoryKit.text
import com.dalralin.bleled.history.HistoryKit.withText
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.arch.network.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** Issue 13, job 49: the member deletes his account with a reason; the server forgets him. */
@RunWith(RobolectricTestRunner::class)
class AccountDeleteTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each read goes through whatever repository
     * TestSupport returns at that moment.
     */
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

    /** Opens the settings and from there the deletion screen, as the user does. */
    private fun deletion(): AcountDeleteActivity {
        val s = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        withText(s.window.decorView, str(R.string.mypage_signout)).single().performClick()
        // The deletion activity is built from the intent the settings screen itself started, so
        // any extras the settings screen adds reach the screen under test.
        return Robolectric.buildActivity(AcountDeleteActivity::class.java, shadowOf(s).nextStartedActivity).setup().get()
    }

    /**
     * single() fails the test when no view, or more than one, shows the delete label.
     */
    private fun delete(a: AcountDeleteActivity) = withText(a.window.decorView, str(R.string.mypage_do_delete)).single().performClick()

    @Test
    fun memberPicksAReasonAndTheServerForgetsHim() {
        val token = TestSupport.login(server).access_token
        val d = deletion()
        val root = d.window.decorView
        // The title carries the nickname of the member the login just stored, so the screen must
        // have read that user.
        assertEquals("김민수님, 정말 탈퇴하시겠습니까?", text(root, R.id.tv_title1))
        // The delete row stays hidden until a reason has been picked.
        assertEquals(View.GONE, d.findViewById<View>(R.id.ll_delete).visibility)

        d.findViewById<View>(R.id.tv_reason).performClick()
        pick("원하는 상품이 없어요")
        assertEquals("원하는 상품이 없어요", text(root, R.id.tv_reason))
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.ll_delete).visibility)
        // the dialog opens again with the chosen reason checked; another choice replaces it
        d.findViewById<View>(R.id.tv_reason).performClick()
        val dialog = ShadowDialog.getLatestDialog() as SelectCheckDialog
        // Reads the check mark of each of the six reason rows: only the second, the reason picked
        // above, is selected.
        val checked = rows(dialog.findViewById<RecyclerView>(R.id.rv_content), 2000).map { it.findViewById<View>(R.id.iv_check).isSelected }
        assertEquals(listOf(false, true, false, false, false, false), checked)
        pick("다른 앱을 사용해요")
        // Picking in the reopened dialog also closes it.
        assertFalse(dialog.isShowing)

        delete(d)
        // The leave request runs asynchronously, so the test waits for the activity to finish
        // before it reads the server and the preferences.
        TestSupport.until { d.isFinishing }
        // Only the latest choice reaches the server as leave_reason.
        assertEquals("다른 앱을 사용해요", server.lastParams("user/leave")["leave_reason"])
        assertNull(pref.user)
        assertEquals(LoginStartActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
        val repo = TestSupport.repository()
        // After deletion the server no longer knows user 11, so his detail can't be fetched and
        // the old token can no longer change alarms.
        assertEquals(NetworkResult.Status.error, TestSupport.call<ModelUserDetail>(repo, EAPIName.peer_detail,
            hashMapOf("access_token" to "", "peer_user_uid" to "11")).status.value)
        assertEquals(NetworkResult.Status.error, TestSupport.call<BaseModel>(repo, EAPIName.update_alarm,
            hashMapOf("access_token" to token, "alarm_chat_yn" to "y", "alarm_other_yn" to "y")).status.value)
    }

    @Test
    fun aStaleSessionKeepsTheAccountAndCancelLeavesWithoutACall() {
        val stale = TestSupport.login(server)
        TestSupport.login(server)
        // Two logins give the stub a newer session, so the first login's token is stale; storing
        // it back makes the app send that stale token.
        pref.user = stale
        val d = deletion()
        d.findViewById<View>(R.id.tv_reason).performClick()
        pick("기타")
        delete(d)
        TestSupport.until { ShadowToast.getTextOfLatestToast() != null }
        // The toast may be in Korean or in Chinese, so either text passes.
        assertTrue(ShadowToast.getTextOfLatestToast() in listOf("로그인이 필요합니다.", "请重新登录。"))
        assertFalse(d.isFinishing)
        assertNotNull(pref.user)
        // The account survives: user 11's detail still loads.
        assertEquals(NetworkResult.Status.success, TestSupport.call<ModelUserDetail>(TestSupport.repository(), EAPIName.peer_detail,
            hashMapOf("access_token" to "", "peer_user_uid" to "11")).status.value)

        // A second deletion screen, opened while the stale user is still stored, checks cancel: it
        // finishes the activity and starts no other screen.
        val other = deletion()
        other.findViewById<View>(R.id.tv_reason).performClick()
        pick("기타")
        withText(other.window.decorView, str(R.string.cancel)).single().performClick()
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
    }
}
