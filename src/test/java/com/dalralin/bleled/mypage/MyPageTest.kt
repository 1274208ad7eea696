/*
 * Checks the my page tab of the main screen, for a logged-in member and for a guest, under
 * Robolectric with a stub server. Each test clears the stored user and stores app info. myPage
 * then opens the main activity, clicks the tab and waits for the navigation host to show the
 * MyPageFragment. Rows are found by their visible text and tapped. The next activity the main
 * screen started then tells which screen, which chooser or whether nothing came of the tap. The
 * main field is set by myPage, so the helpers that read started activities work only after it has
 * run.
 */
package com.dalralin.bleled.mypage

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.main.alarm.AlarmActivity
import com.dalralin.bleled.app.mypage.MyPageFragment
import com.dalralin.bleled.app.mypage.block.BlockUserActivity
import com.dalralin.bleled.app.mypage.collect.CollectViewActivity
import com.dalralin.bleled.app.mypage.edit.ProfileEditActivity
import com.dalralin.bleled.app.mypage.edit.SettingActivity
import com.dalralin.bleled.app.mypage.faqnotice.FaqActivity
import com.dalralin.bleled.app.mypage.faqnotice.NoticeActivity
import com.dalralin.bleled.app.mypage.jim.LikeListActivity
import com.dalralin.bleled.app.mypage.pdthistory.BuyHistoryActivity
import com.dalralin.bleled.app.mypage.pdthistory.SellHistoryActivity
import com.dalralin.bleled.history.HistoryKit.str
import com.dalralin.bleled.history.HistoryKit.text
import com.dalralin.bleled.history.HistoryKit.withText
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.view.dialog.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 13, job 44: the my page tab, for a member and for a guest. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    /**
     * Set in myPage for each test; open reads its started activities.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.repository().prefDataSource.user = null
        TestSupport.storeAppInfo()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Opens the main screen and its my page tab; the tab's view. */
    private fun myPage(): View {
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<View>(R.id.tab_mypage).performClick()
        // The fragment appears only after navigation, so await retries while the nav host's
        // primary navigation fragment is not yet a MyPageFragment; the safe cast yields null until
        // it is.
        val page = TestSupport.await {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? MyPageFragment
        }
        return page.requireView()
    }

    /**
     * Exactly one view on the page must show the label's text, otherwise single() throws.
     */
    private fun row(page: View, label: Int): View = withText(page, str(label)).single()

    /** Taps the view and returns the intent of the screen it opened (null if none). */
    private fun open(view: View): Intent? {
        view.performClick()
        // Robolectric's nextStartedActivity removes the intent it returns, so each tap's result is
        // read once and a later call sees only later starts.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Fails when the tap started nothing or another class; returns the intent so callers can check
     * its extras.
     */
    private fun opens(view: View, cls: Class<*>): Intent = open(view)!!.also { assertEquals(cls.name, it.component!!.className) }

    /** The intent a chooser was opened for. */
    private fun chosen(view: View): Intent = open(view)!!.let {
        // Mail and share rows wrap their intent in a chooser; the intent they really send is under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, it.action)
        it.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun memberSeesHisProfileAndEveryRowOpensItsScreen() {
        val user = TestSupport.login(server)
        val page = myPage()
        assertEquals("김민수", text(page, R.id.tv_name))
        // The area line is the user's two area fields joined by a comma with no space.
        assertEquals("${user.area_info.area_1},${user.area_info.area_2}", text(page, R.id.tv_area1))
        // The tappable view is the profile image's parent, which opens the profile editor.
        opens(page.findViewById<View>(R.id.iv_profile).parent as View, ProfileEditActivity::class.java)
        // The profile row passes the member's uid "11" as INTENT_UID.
        assertEquals("11", opens(row(page, R.string.view_profile_cn), ProfileDetailActivity::class.java).getStringExtra("INTENT_UID"))
        opens(row(page, R.string.mypage_menu_sell), SellHistoryActivity::class.java)
        opens(row(page, R.string.mypage_menu_buy), BuyHistoryActivity::class.java)
        opens(row(page, R.string.mypage_menu_jim), LikeListActivity::class.java)
        opens(row(page, R.string.mypage_menu_block), BlockUserActivity::class.java)
        // The keyword row opens the alarm screen with INTENT_TYPE 1; a missing extra would read as
        // the default 0 and fail.
        assertEquals(1, opens(row(page, R.string.mypage_menu_keyword), AlarmActivity::class.java).getIntExtra("INTENT_TYPE", 0))
        opens(row(page, R.string.mypage_menu_collect), CollectViewActivity::class.java)
        opens(row(page, R.string.mypage_notice_title), NoticeActivity::class.java)
        opens(row(page, R.string.mypage_faq_title), FaqActivity::class.java)
        opens(row(page, R.string.mypage_menu_setting), SettingActivity::class.java)

        // The mail body is the mail_content format filled with the member's nickname.
        val mail = chosen(row(page, R.string.mypage_menu_client))
        assertEquals("mailto:support@example.com", mail.dataString)
        assertEquals(String.format(str(R.string.mail_content), "김민수"), mail.getStringExtra(Intent.EXTRA_TEXT))
        // The shared text is the server's base URL followed by page/upgrade.
        assertEquals(server.baseUrl() + "page/upgrade", chosen(row(page, R.string.mypage_menu_share)).getStringExtra(Intent.EXTRA_TEXT))
        // The boss row starts nothing and shows only the not-implemented toast.
        assertNull(open(row(page, R.string.mypage_menu_boss)))
        assertEquals(str(R.string.msg_not_implemented), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guestSeesALoginButtonAndMemberRowsAskForALogin() {
        val page = myPage()
        // A guest sees the login label where a member's name would be.
        assertEquals(str(R.string.login), text(page, R.id.tv_name))
        // The name row itself and two member rows each start nothing and instead show an
        // AlertDialog asking for a login; each dialog is dismissed before the next label is tried.
        for (label in listOf(R.string.do_login_cn, R.string.mypage_menu_sell, R.string.mypage_menu_setting)) {
            assertNull(open(row(page, label)))
            val ask = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
            assertEquals(str(R.string.login_need_desc), ask.findViewById<TextView>(R.id.tv_content).text.toString())
            ask.dismiss()
        }
        // notices, the FAQ and the client centre need no login
        opens(row(page, R.string.mypage_notice_title), NoticeActivity::class.java)
        // As a guest, the mail body is formatted with an empty name.
        assertEquals(String.format(str(R.string.mail_content), ""), chosen(row(page, R.string.mypage_menu_client)).getStringExtra(Intent.EXTRA_TEXT))

        assertNull(open(row(page, R.string.do_login_cn)))
        // Confirming the login dialog opens the login start screen.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(LoginStartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
