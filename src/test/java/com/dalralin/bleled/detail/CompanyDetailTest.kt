/*
 * Tests the company detail screen: its fields and job tags, the call, mail and link actions, what
 * happens when contact data is missing, and liking. Unlike the ad test, the call permission is
 * granted to the application before the screen opens, so the call button dials at once. Buttons
 * that have no id are reached through click, which searches the whole window for the label. Like
 * state is checked both on screen and through a separate company_detail request.
 */
package com.dalralin.bleled.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.lujun.androidtagview.TagContainerLayout
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.data.model.ModelCompanyDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.view.dialog.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Issue 7, jobs 18 and 19: company detail, like / unlike a company. */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailTest {
    /**
     * Recreated for every test, so likes made in one test do not carry over.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.storeAppInfo()
        // Resets to a guest viewer; only the like test logs in.
        TestSupport.repository().prefDataSource.user = null   // the stored prefs outlive a test
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Opens the detail as the category list does (INTENT_UID = company uid) and waits for it to load. */
    private fun open(uid: Int): CompanyDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity::class.java).putExtra("INTENT_UID", "$uid")
        val a = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().get()
        // The title filling in is taken as the sign that loading is done.
        TestSupport.until { text(a, R.id.tv_pdt_title).isNotEmpty() }
        return a
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Taps the button that shows this label (wired by android:onClick, no id). */
    private fun click(a: Activity, label: Int) {
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text or content description contains the label,
        // ignoring case, so plain labels can match as well.
        a.window.decorView.findViewsWithText(found, a.getString(label), View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // Filtering on click listeners skips plain text views. If no clickable match is found,
        // first throws and the test fails.
        found.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun detailShowsTheCompanyAndCallsMailsAndLinks() {
        // Granted on the application before open, so the call tap starts ACTION_CALL directly,
        // with no permission request step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val a = open(1)
        assertEquals("강남 손칼국수", text(a, R.id.tv_pdt_title))
        assertEquals("首尔特别市", text(a, R.id.tv_area))
        // The visit count is shown as the label, a space and the number.
        assertEquals(a.getString(R.string.visit_cnt) + " 1", text(a, R.id.tv_reserve_cnt))
        assertEquals("10:00 ~ 21:00", text(a, R.id.tv_time))
        val tags = a.findViewById<TagContainerLayout>(R.id.tag_view)
        // The tag texts are read in child order, so the order of the jobs matters as well as their
        // names.
        assertEquals(listOf("홀서빙", "주방보조"), (0 until tags.childCount).map { tags.getTagText(it) })
        assertEquals(1, (tags.getChildAt(0) as ViewGroup).childCount)   // the job tags have no remove cross
        // Built from the stub server's base URL at run time rather than written as a fixed string.
        val web = server.baseUrl() + "page/company-1"
        assertEquals(web, text(a, R.id.tv_link))

        click(a, R.string.detail_call)
        val call = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:0212345678", call.dataString)
        click(a, R.string.detail_mail)
        // Mail goes through a chooser, and the real mailto intent is carried inside it under
        // EXTRA_INTENT, so the test unwraps it before checking.
        val mail = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:noodle@example.com", mail.dataString)
        a.findViewById<View>(R.id.tv_link).performClick()
        assertEquals(web, shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun missingMailPhoneAndLinkAreSaidAndNothingOpens() {
        // Company 2 is opened as a guest and has no link, no mail and no job tags.
        val a = open(2)
        assertEquals(a.getString(R.string.no_reg_link), text(a, R.id.tv_link))
        assertEquals(0, a.findViewById<TagContainerLayout>(R.id.tag_view).childCount)
        click(a, R.string.detail_mail)
        // A missing address produces a toast instead of an intent.
        assertEquals(a.getString(R.string.no_reg_email), ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.tv_link).performClick()
        // This queue was never read in this test, so null shows that neither the mail tap nor the
        // link tap started anything.
        assertNull(shadowOf(a).nextStartedActivity)
        (a.findViewById<View>(R.id.iv_heart).parent as View).performClick()   // guest: login first
        // A guest's like tap opens the app's login AlertDialog instead of sending a like.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    @Test
    fun likeTogglesTheHeartCountAndTheServersState() {
        // This viewer starts without a like on company 1, so the first tap turns the like on and
        // the count becomes 1.
        val me = TestSupport.login(server, "01011110003")
        val a = open(1)
        val heart = a.findViewById<View>(R.id.iv_heart)
        fun company() = TestSupport.call<ModelCompanyDetail>(TestSupport.repository(), EAPIName.company_detail,
            hashMapOf("access_token" to me.access_token, "company_uid" to "1")).data.data.company_info

        (heart.parent as View).performClick()
        TestSupport.until { heart.isSelected }
        assertEquals(a.getString(R.string.msg_like_on), ShadowToast.getTextOfLatestToast())
        // The on-screen count changes along with the heart: the label, a space, then the number.
        assertEquals(a.getString(R.string.like) + " 1", text(a, R.id.tv_like))
        assertEquals("1", company().like_cnt)

        (heart.parent as View).performClick()
        TestSupport.until { !heart.isSelected }
        assertEquals(a.getString(R.string.msg_like_off), ShadowToast.getTextOfLatestToast())
        assertEquals("n", company().like_yn)
        // The server's count goes back to "0" after the second tap.
        assertEquals("0", company().like_cnt)

        a.onBackPressed()
        // Backing out after the toggles returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }
}
