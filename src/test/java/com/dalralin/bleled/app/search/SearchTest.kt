/*
 * Drives SearchActivity under Robolectric against the stub server. It checks that the keyword,
 * area, category, price and free filters reach the home/search request, and that the list, its
 * paging, its empty view and its row clicks react to them. setUp starts the server, clears the
 * stored user and home area, and stores app info. Each test then calls start, which opens the
 * screen and waits for the first page before any view is touched. search sends a keyword through
 * the IME action, and titles reads the row titles after a layout pass.
 */
package com.dalralin.bleled.app.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.main.alarm.RegKeywordActivity
import com.dalralin.bleled.app.main.search.SearchActivity
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Issue 6, job 11: product search on SearchActivity, as MainActivity.onSearch opens it. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var server: StubServer
    private lateinit var a: SearchActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // With no stored user or home area, the first page is the unfiltered listing that start
        // counts.
        TestSupport.repository().prefDataSource.run { user = null; homeArea = null }   // left by an earlier test
        TestSupport.storeAppInfo()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Opens the screen and waits for its first page ([shown] products). */
    private fun start(shown: Int = 9) {
        // setup() takes the activity through create, start and resume, so its first search is
        // already under way when start begins to wait.
        a = Robolectric.buildActivity(SearchActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)).setup().get()
        list = a.findViewById(R.id.rv_content)
        // The default of 9 is the row count of the unfiltered first page against the seed data.
        // The paging test passes 20 because its added products fill a whole page.
        TestSupport.until { list.adapter!!.itemCount == shown }
    }

    /** The titles of the rows shown, once the row animations are over. */
    private fun titles(): List<String> {
        // Idling the main looper for a second lets row animations and posted adapter updates
        // finish. Without that, childCount could include rows that are still leaving the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The list is never attached to a sized window, so it has no children until it is measured
        // and laid out. The 6000-pixel height fits every row of a page.
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    private fun search(keyword: String) {
        val et = a.findViewById<EditText>(R.id.et_search)
        et.setText(keyword)
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The first condition holds as soon as the request carries this keyword. The second makes
        // sure its response has been handled, so the list already reflects it.
        TestSupport.until { server.lastParams("home/search")["keyword"] == keyword && a.viewModel.isLoading.value == false }
    }

    @Test
    fun keywordSearchByImeActionListsMatchesAndOpensOne() {
        start()
        search("아이패드")
        TestSupport.until { titles() == listOf("아이패드 에어 4세대 64GB") }
        list.getChildAt(0).performClick()
        // The activity is started for a result, so it is read from nextStartedActivityForResult.
        // The test checks the target class, the product uid extra and request code 3001.
        val next = shadowOf(a).nextStartedActivityForResult
        assertEquals(PdtDetailActivity::class.java.name, next.intent.component!!.className)
        assertEquals("1", next.intent.getStringExtra("INTENT_UID"))
        assertEquals(3001, next.requestCode)
    }

    @Test
    fun areaCategoryAndPriceRangeNarrowTheList() {
        start()
        // Changing the spinner or the price fields starts a new search by itself, so the test
        // waits on the resulting titles instead of calling search.
        a.findViewById<Spinner>(R.id.sp_area).setSelection(1)      // 首尔特别市 (uid 1)
        a.findViewById<EditText>(R.id.et_price1).setText("30000")
        a.findViewById<EditText>(R.id.et_price2).setText("100000")
        // The rows are compared as a set because this step does not fix their order.
        TestSupport.until { titles().toSet() == setOf("원목 책상 팝니다", "닌텐도 스위치 게임 팩", "뮤지컬 티켓 2장") }
        // lastParams holds only the newest request, and that request carries every filter set so
        // far.
        assertEquals("1", server.lastParams("home/search")["area_1_uid"])
        assertEquals("30000", server.lastParams("home/search")["price_min"])

        a.findViewById<Spinner>(R.id.sp_category).setSelection(9)  // 游戏/爱好 (uid 9)
        TestSupport.until { titles() == listOf("닌텐도 스위치 게임 팩") }
        assertEquals("9", server.lastParams("home/search")["category_product_uid"])
        // After the category filter leaves one row, row 0 must open product uid 5. This shows the
        // click uses the item now shown at that position.
        list.getChildAt(0).performClick()   // the row that moved up opens its own product
        assertEquals("5", shadowOf(a).nextStartedActivityForResult.intent.getStringExtra("INTENT_UID"))
    }

    @Test
    fun freeToggleSendsZeroPricesLocksThePriceFieldsAndListsFreeItems() {
        start()
        // This price is set before the toggle so the second half of the test can check that it
        // comes back once free is turned off.
        a.findViewById<EditText>(R.id.et_price1).setText("1000")
        val free = a.findViewById<TextView>(R.id.tv_price_select)
        // One tap turns free on: the request gets free_yn y and price_min 0, and et_price1 is
        // disabled.
        free.performClick()
        TestSupport.until { titles() == listOf("자전거 무료 나눔") }
        assertEquals("y", server.lastParams("home/search")["free_yn"])
        assertEquals("0", server.lastParams("home/search")["price_min"])
        assertFalse(a.findViewById<EditText>(R.id.et_price1).isEnabled)

        free.performClick()
        // No titles are checked here, so the wait is on the request itself: free_yn back to n, and
        // loading finished.
        TestSupport.until { server.lastParams("home/search")["free_yn"] == "n" && a.viewModel.isLoading.value == false }
        assertEquals("1000", server.lastParams("home/search")["price_min"])
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // Logs in to get a token, then adds 25 products whose titles share one prefix, which is
        // more than one page of results.
        val repo = TestSupport.repository()
        val token = TestSupport.login(server).access_token
        for (i in 1..25) TestSupport.call<BaseModel>(repo, EAPIName.product_add, hashMapOf("access_token" to token,
            "title" to "페이지 상품 $i", "price" to "1000", "category_product_uid" to "4", "PARAM_FILE" to "[]"))
        start(20)
        search("페이지")
        // titles() lays the list out 6000 pixels tall, so every row of the first page is a child
        // while this is checked.
        TestSupport.until { titles().size == 20 && titles().all { it.startsWith("페이지 상품") } }
        // The list is laid out again at a fixed 1200-pixel height so that only some rows exist.
        // The large scrollBy then reaches the end of the list and triggers the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        list.scrollBy(0, 100000)
        // Page 0 held 20 rows and page 1 adds the remaining 5 matches, which makes 25.
        TestSupport.until { list.adapter!!.itemCount == 25 }
        // Pages count from 0, so the second page is sent as "1" with the same keyword.
        assertEquals("1", server.lastParams("home/search")["page"])
        assertEquals("페이지", server.lastParams("home/search")["keyword"])
    }

    @Test
    fun noResultShowsTheEmptyViewWhoseButtonOpensKeywordRegistration() {
        start()
        search("없는상품")
        val empty = a.findViewById<LinearLayout>(R.id.ll_empty)
        TestSupport.until { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
        (0 until empty.childCount).map { empty.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        assertEquals(RegKeywordActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
