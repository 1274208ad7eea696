/*
 * Checks the report screen, reached from each detail screen's more button and also built directly
 * from a ModelReport. Each kind of report must reach its own stub endpoint with the right uid and
 * text. moreOn opens a detail screen, taps more and returns the intent that was started. send
 * feeds that intent to a new ReportActivity, optionally ticks the block option, fills in the text
 * and taps report. send then waits until the toast count grows, which is how the test knows a
 * request finished, whether it succeeded or failed. Finally, the params the server recorded are
 * read back with lastParams.
 */
package com.dalralin.bleled.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.common.ReportActivity
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.data.model.ModelReport
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 7, job 20: report a product, an ad, a company or a user (and block the user). */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    /**
     * A new server per test means lastParams starts empty for each endpoint.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.storeAppInfo()
        // Clears any user left by an earlier test. Every test here then logs in before it builds a
        // screen.
        TestSupport.repository().prefDataSource.user = null   // the stored prefs outlive a test
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Opens a detail screen with INTENT_UID, waits for it, taps its "more" button and returns the intent it sends. */
    private fun moreOn(cls: Class<out Activity>, uid: Int): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("INTENT_UID", "$uid")
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        // Every detail screen used here is ready once its title is non-empty.
        TestSupport.until { a.findViewById<TextView>(R.id.tv_pdt_title).text.isNotEmpty() }
        tap(a, R.string.detail_more)
        // This is the intent the detail started for reporting, with whatever extras that detail
        // put in.
        return shadowOf(a).nextStartedActivity
    }

    /** Taps the button that shows this label (wired by android:onClick). */
    private fun tap(a: Activity, label: Int) {
        val found = ArrayList<View>()
        // Matches any view whose text contains the label, ignoring case. Taking the first one with
        // a click listener skips plain labels.
        a.window.decorView.findViewsWithText(found, a.getString(label), View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.first { it.hasOnClickListeners() }.performClick()
    }

    /** Starts the report screen with the detail's intent, types the text and sends it. */
    private fun send(intent: Intent, text: String, block: Boolean = false): ReportActivity {
        val r = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        // The block option is ticked before the text is entered and before the send.
        if (block) r.findViewById<View>(R.id.tv_user_stop).performClick()
        r.findViewById<EditText>(R.id.et_content).setText(text)
        // Comparing counts instead of the latest text means a repeated, identical message still
        // ends the wait.
        val toasts = ShadowToast.shownToastCount()
        tap(r, R.string.detail_report)
        // A request that never leads to a toast would keep this wait from ending.
        TestSupport.until { ShadowToast.shownToastCount() > toasts }   // success and error both end in a toast
        return r
    }

    @Test
    fun productReportIsSentFromTheDetail() {
        TestSupport.login(server, "01011110003")
        val intent = moreOn(PdtDetailActivity::class.java, 1)
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)
        // This screen is built on its own so the empty-text case can be tried before send builds a
        // second screen from the same intent.
        val r = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        assertEquals(r.getString(R.string.article_report), r.findViewById<TextView>(R.id.tv_title).text.toString())
        // The intro line takes the product's title as the name.
        assertEquals("아이패드 에어 4세대 64GB님의 게시글을 신고합니다.", r.findViewById<TextView>(R.id.tv_content).text.toString())
        // The block option is hidden for a product report, and is offered for a user report.
        assertEquals(View.GONE, r.findViewById<View>(R.id.tv_user_stop).visibility)
        tap(r, R.string.detail_report)   // empty: asks for the text, sends nothing
        assertEquals(r.getString(R.string.report_content_hint_cn), ShadowToast.getTextOfLatestToast())
        // Null confirms that the empty attempt never reached product/report.
        assertNull(server.lastParams("product/report"))

        val sent = send(intent, "가품 의심")
        // Strings are looked up through r, but the toast checked here came from sent.
        assertEquals(r.getString(R.string.msg_report_success), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(sent).resultCode)
        assertEquals("1", server.lastParams("product/report")["product_uid"])
        // The typed text goes to the server unchanged, in the contents field.
        assertEquals("가품 의심", server.lastParams("product/report")["contents"])
    }

    @Test
    fun adAndCompanyReportsGoToTheirOwnEndpoints() {
        TestSupport.login(server, "01011110003")
        send(moreOn(AdsDetailActivity::class.java, 2), "허위 광고")
        // Each kind of report has its own endpoint and its own uid key. For the ad report, only
        // the uid is checked.
        assertEquals("2", server.lastParams("ad/report")["ad_uid"])
        send(moreOn(CompanyDetailActivity::class.java, 3), "연락 안 됨")
        assertEquals("3", server.lastParams("company/report")["company_uid"])
        assertEquals("연락 안 됨", server.lastParams("company/report")["contents"])
    }

    @Test
    fun userReportCanBlockTheUser() {
        val me = TestSupport.login(server, "01011110003")
        // what ProfileDetailActivity sends for a user
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("INTENT_DATA", ModelReport().apply { type = 3; uid = "11"; name = "김민수" })
        // type 3 with uid "11" is the user form. With block = true, the screen sends block_yn "y".
        val r = send(intent, "욕설", block = true)
        assertEquals(Activity.RESULT_OK, shadowOf(r).resultCode)
        assertEquals("y", server.lastParams("peer/report")["block_yn"])
        val peer = TestSupport.call<ModelUserDetail>(TestSupport.repository(), EAPIName.peer_detail,
            hashMapOf("access_token" to me.access_token, "peer_user_uid" to "11")).data.data
        assertEquals("y", peer.user_info.block_yn)
    }

    @Test
    fun reportOfAGoneProductShowsTheServersErrorAndStays() {
        TestSupport.login(server, "01011110002")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("INTENT_DATA", ModelReport().apply { type = 1; uid = "7"; name = "갤럭시 버즈 프로" })
        val r = send(intent, "신고")
        // A failed report keeps the screen open, so the user can try again.
        assertFalse(r.isFinishing)
        assertEquals("7", server.lastParams("product/report")["product_uid"])
        // The toast shows the server's own error text, not a string from the app's resources.
        assertEquals("该内容已删除。", ShadowToast.getTextOfLatestToast())
    }
}
