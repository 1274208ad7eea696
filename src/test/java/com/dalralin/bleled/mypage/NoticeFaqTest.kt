/*
 * Tests the notice list, a notice's detail page and the FAQ list with its web page, as a guest
 * against the stub server. Lists are read from the rv_content RecyclerView once its adapter holds
 * the expected count. scrollToEnd gives the list a real size, so reaching its end makes the screen
 * ask for the next page. Paging is checked through the page parameter the stub records for
 * system/notice and system/faq. One test adds notices straight into the stub's private store by
 * reflection, so the server holds more than one page.
 */
package com.dalralin.bleled.mypage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.common.WebViewActivity
import com.dalralin.bleled.app.mypage.faqnotice.FaqActivity
import com.dalralin.bleled.app.mypage.faqnotice.FaqNoticeViewModel
import com.dalralin.bleled.app.mypage.faqnotice.NoticeActivity
import com.dalralin.bleled.app.mypage.faqnotice.NoticeDetailActivity
import com.dalralin.bleled.history.HistoryKit.rows
import com.dalralin.bleled.history.HistoryKit.text
import com.dalralin.bleled.stub.StubServer
import com.google.gson.Gson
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
import java.net.URL

/** Issue 13, job 50: notices (paging, detail page) and the FAQ (paging, web page), as a guest. */
@RunWith(RobolectricTestRunner::class)
class NoticeFaqTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.repository().prefDataSource.user = null
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /**
     * setup() creates, starts and resumes the activity before it is returned.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Waits until the adapter holds exactly count rows, so a list still loading or already grown
     * past the count does not pass.
     */
    private fun list(a: Activity, count: Int): RecyclerView = a.findViewById<RecyclerView>(R.id.rv_content).also { rv ->
        TestSupport.until { rv.adapter!!.itemCount == count }
    }

    /** Lays the list out 100 px high and scrolls it to its end, as a user reaching the last row. */
    private fun scrollToEnd(rv: RecyclerView) {
        // Robolectric does no layout by itself: without measure and layout the list has no height,
        // binds no rows and ignores the scroll. At 100 px tall only a few rows fit, and the large
        // scroll lands on the last one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 100)
        rv.scrollBy(0, 100_000)
    }

    @Test
    fun noticesListNewestFirstAndOpenTheirPage() {
        val notices = start(NoticeActivity::class.java)
        val rv = list(notices, 3)
        assertEquals(View.GONE, notices.findViewById<View>(R.id.ll_empty).visibility)
        // Three seed notices are listed and the first row is the newest of them.
        val first = rows(rv).first()
        assertEquals("[공지]거래 시 주의사항 / 交易注意事项", text(first, R.id.tv_title))
        first.performClick()
        val opened = shadowOf(notices).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, opened.component!!.className)
        // The notice's uid is passed as the string "3".
        assertEquals("3", opened.getStringExtra("INTENT_UID"))

        val detail = start(NoticeDetailActivity::class.java, opened)
        TestSupport.until { text(detail.window.decorView, R.id.tv_title2).isNotEmpty() }
        assertEquals("[공지]거래 시 주의사항 / 交易注意事项", text(detail.window.decorView, R.id.tv_title2))
        // The detail page loads the notice body from the base URL plus notice/3; reading that URL
        // over HTTP shows the stub serves the body there.
        val url = shadowOf(detail.findViewById<WebView>(R.id.wv_webview)).lastLoadedUrl
        assertEquals(server.baseUrl() + "notice/3", url)
        assertTrue(URL(url).readText().contains("선입금을 요구하면 거래하지 마세요."))
    }

    @Test
    fun reachingTheLastNoticeAppendsTheNextPageOnce() {
        // 21 more notices, older than the seed ones: 24 in all, a full first page and 4 on the second
        @Suppress("UNCHECKED_CAST")
        val stored = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server).let { store ->
            store.javaClass.getDeclaredField("notices").apply { isAccessible = true }.get(store) as MutableList<Any>
        }
        // The stub's nested notice class is loaded by name, and Gson builds each added notice from
        // JSON: uids 101 to 121 and times 999 down to 979, so every one sorts after the seed
        // notices.
        val type = Class.forName("com.dalralin.bleled.stub.Store\$Notice")
        for (i in 1..21) stored += Gson().fromJson("""{"uid":${100 + i},"title":"공지 $i","type":"notice","body":"","time":${1000 - i}}""", type)

        // A page holds 20 rows, so the first load stops at 20 of the 24.
        val rv = list(start(NoticeActivity::class.java), 20)
        scrollToEnd(rv)
        // Scrolling to the end asks for the next page; the wait ends once more than 20 rows are
        // there.
        TestSupport.until { rv.adapter!!.itemCount > 20 }
        // The last notice request asked for page 1.
        assertEquals("1", server.lastParams("system/notice")["page"])
        val titles = rows(rv, 100_000).map { text(it, R.id.tv_title) }
        assertEquals(24, titles.size)
        // drop(3) skips the seed notices; the added ones follow in age order, each title shown
        // with the notice prefix.
        assertEquals((1..21).map { "[공지]공지 $it" }, titles.drop(3))
    }

    @Test
    fun faqRowsOpenTheirWebPageAndPagingAsksForMoreFaq() {
        val faq = start(FaqActivity::class.java)
        val rv = list(faq, 4)
        // The third FAQ row passes its question as INTENT_CHAT_MSG; the web screen shows it with a
        // "Q." prefix.
        rows(rv)[2].performClick()
        val opened = shadowOf(faq).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("인증번호가 오지 않아요 / 收不到验证码", opened.getStringExtra("INTENT_CHAT_MSG"))
        val web = start(WebViewActivity::class.java, opened)
        assertEquals("Q.인증번호가 오지 않아요 / 收不到验证码", text(web.window.decorView, R.id.tv_title1))
        val url = shadowOf(web.findViewById<WebView>(R.id.wv_webview)).lastLoadedUrl
        // The FAQ at index 2 loads faq/2 from the stub.
        assertEquals(server.baseUrl() + "faq/2", url)
        assertTrue(URL(url).readText().contains("번호를 확인하고 다시 요청하세요."))

        // the FAQ list pages through the FAQ, not the notices; an empty next page adds nothing
        scrollToEnd(rv)
        // Built from the activity's own view model store, this returns the view model the screen
        // uses, so its isLoading shows when the page request has ended.
        val model = ViewModelFactory.obtainViewModel(faq.viewModelStore, FaqNoticeViewModel::class.java)
        TestSupport.until { model.isLoading.value == false }
        assertEquals("1", server.lastParams("system/faq")["page"])
        // Null means the server never recorded any notice request.
        assertNull(server.lastParams("system/notice"))
        // The stub's next FAQ page is empty, so the count stays at 4.
        assertEquals(4, rv.adapter!!.itemCount)
    }
}
