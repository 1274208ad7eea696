/*
 * Drives AlarmActivity and RegKeywordActivity under Robolectric against a StubServer, then checks
 * both screens against what the server reports afterwards. Each test logs a second seed user in
 * first and the main user last. That way the stored user is the main one, and the peer's token is
 * kept for creating likes and products that land in the main user's feeds. Helpers open the screen
 * with or without a tab type, wait for a pager page's list, and force a layout so rows exist as
 * child views. Other helpers call the APIs directly to read back server state.
 */
package com.dalralin.bleled.alarm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.main.alarm.AlarmActivity
import com.dalralin.bleled.app.main.alarm.RegKeywordActivity
import com.dalralin.bleled.app.mypage.faqnotice.NoticeDetailActivity
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAlarm
import com.dalralin.bleled.data.model.ModelKeywordList
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Issue 12, jobs 41-43: the activity and keyword tabs of AlarmActivity, and the keywords (RegKeywordActivity).
 * Seed user 11 (...0001) has three activity feeds (a product like, a notice, an update) and the keywords
 * 자전거 and 티켓, matched by products 3 and 10 of others.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    private lateinit var server: StubServer
    /**
     * This is the user stored in prefs whom the screens act for; its access_token is used to read
     * back the server's feeds and keywords.
     */
    private lateinit var me: ModelUserDetail
    /**
     * The second seed user's access token, used to like ad 1 and to post products.
     */
    private lateinit var peer: String

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.repository().prefDataSource.user = null   // the stored prefs outlive a test
        // Order matters: login stores each user in prefs, so the later call leaves the main user
        // stored.
        peer = TestSupport.login(server, "01011110002").access_token
        me = TestSupport.login(server)
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    @Test
    fun activityAlarmsOpenTheirTargetsAndAreDeletedOneOrSeveral() {
        // The peer's like of ad 1 adds a fourth activity feed on top of the three seeded ones.
        ok<Any>(EAPIName.ad_like, hashMapOf("access_token" to peer, "ad_uid" to "1"))
        val alarm = open(null)   // as MainActivity.onAlarm
        val list = list(alarm, 0)
        // The test waits instead of asserting, because the feed arrives asynchronously.
        until { list.adapter?.itemCount == 4 }
        assertTrue(alarm.findViewById<View>(R.id.tab1).isSelected)
        // The edit button shows on the keyword tab and stays hidden on the activity tab.
        assertEquals(View.GONE, alarm.findViewById<View>(R.id.ib_edit).visibility)
        // Remembers the uid of the newest feed, the ad like, so the test can later check that
        // deleting its row removed it on the server.
        val ad = feed("activity")[0].user_feed_uid

        // newest first: the peer's ad like, the seed product like, notice and update
        rows(list)[0].performClick()
        // started pops the next start intent, so each click has to be checked before the next one
        // is made.
        started(alarm, AdsDetailActivity::class.java.name, "1")
        rows(list)[1].performClick()
        assertNull(shadowOf(alarm).nextStartedActivity)   // a product like opens nothing
        rows(list)[2].performClick()
        started(alarm, NoticeDetailActivity::class.java.name, "1")
        rows(list)[3].performClick()
        // The update row opens the store page by URI rather than by an activity class.
        assertEquals("market://details?id=com.dalralin.bleled", shadowOf(alarm).nextStartedActivity.dataString)

        // The toolbar delete button switches to edit mode: confirm appears and every row shows its
        // own delete button.
        alarm.findViewById<View>(R.id.ib_del).performClick()
        until { alarm.findViewById<View>(R.id.ib_confirm).visibility == View.VISIBLE && rows(list)[0].findViewById<View>(R.id.ib_del).visibility == View.VISIBLE }
        // A row's own delete button removes that single feed at once, without confirm.
        rows(list)[0].findViewById<View>(R.id.ib_del).performClick()
        until { list.adapter?.itemCount == 3 }
        assertFalse(feed("activity").any { it.user_feed_uid == ad })

        rows(list)[0].performClick(); rows(list)[1].performClick()   // the product like and the notice
        // In edit mode a row click toggles the row's selection instead of opening its target.
        until { rows(list).map { it.isSelected } == listOf(true, true, false) }
        // Confirm deletes all selected rows in one go: 3 rows minus 2 selected leaves 1.
        alarm.findViewById<View>(R.id.ib_confirm).performClick()
        until { list.adapter?.itemCount == 1 }
        assertEquals(listOf("update"), feed("activity").map { it.target_type })
        // After confirm the screen leaves edit mode, so the delete button returns and confirm
        // hides.
        assertEquals(View.VISIBLE, alarm.findViewById<View>(R.id.ib_del).visibility)
        assertEquals(View.GONE, alarm.findViewById<View>(R.id.ib_confirm).visibility)

        // ad_like toggles, as 41 calls giving 21 likes shows below. The first call undoes the
        // earlier like, and the second likes again and adds one feed.
        repeat(2) { ok<Any>(EAPIName.ad_like, hashMapOf("access_token" to peer, "ad_uid" to "1")) }   // liked again
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(list.parent) as SwipeRefreshLayout.OnRefreshListener).onRefresh()   // pulled down
        // After the refresh listener, taken from the parent by reflection, is called the way a
        // pull-down would call it, the reloaded list holds the update and the new ad like.
        until { list.adapter?.itemCount == 2 }
        assertEquals("ad", feed("activity")[0].target_type)
    }

    @Test
    fun keywordAlarmsOpenTheProductAndAreDeleted() {
        val alarm = open(1)   // as a keyword push opens it
        val list = list(alarm, 1)
        // These are the two seeded keyword matches, in the order the server lists them.
        until { titles(list) == listOf("자전거 무료 나눔", "뮤지컬 티켓 2장") }
        assertTrue(alarm.findViewById<View>(R.id.tab2).isSelected)
        // Unlike the activity tab, the keyword tab shows the edit button that opens
        // RegKeywordActivity.
        assertEquals(View.VISIBLE, alarm.findViewById<View>(R.id.ib_edit).visibility)

        rows(list)[0].performClick()
        // A keyword row opens the detail of the matched product, with its uid as INTENT_UID.
        started(alarm, PdtDetailActivity::class.java.name, "3")

        alarm.findViewById<View>(R.id.ib_del).performClick()
        until { rows(list)[1].findViewById<View>(R.id.ib_del).visibility == View.VISIBLE }
        // Deleting the second row leaves only the first, both on screen and on the server.
        rows(list)[1].findViewById<View>(R.id.ib_del).performClick()
        until { titles(list) == listOf("자전거 무료 나눔") }
        assertEquals(listOf("자전거 무료 나눔"), feed("keyword").map { it.contents })
        // the last one gone, the empty view shows
        val empty = alarm.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.ll_empty)
        // While a row remains, the empty view stays hidden. The view is found through the fragment
        // tagged f1, the tag FragmentStateAdapter gives page 1 under default item ids.
        assertEquals(View.GONE, empty.visibility)
        rows(list)[0].findViewById<View>(R.id.ib_del).performClick()
        until { list.adapter?.itemCount == 0 }
        // Deleting the last row shows the empty view in place of the list.
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun eachTabPagesItsOwnFeed() {
        // An odd number of toggling ad_like calls ends liked, giving 21 new like feeds; together
        // with the three seeded ones that makes 24.
        repeat(41) { ok<Any>(EAPIName.ad_like, hashMapOf("access_token" to peer, "ad_uid" to "1")) }   // 21 likes
        // 21 products containing the first keyword give 21 keyword matches; together with the two
        // seeded ones that makes 23.
        repeat(21) { write("자전거 $it") }
        val alarm = open(null)
        val act = list(alarm, 0)
        // The first page holds 20 rows.
        until { act.adapter?.itemCount == 20 }
        // A 1000-pixel-high layout makes the list scrollable, so scrollBy reaches the end and
        // loads the second page: 20 plus the remaining 4.
        rows(act, 1000); act.scrollBy(0, 100000)
        until { act.adapter?.itemCount == 24 }

        // The keyword tab pages its own feed: 20 rows, then 3 more after scrolling.
        alarm.findViewById<View>(R.id.tab2).performClick()
        val kw = list(alarm, 1)
        until { kw.adapter?.itemCount == 20 }
        rows(kw, 1000); kw.scrollBy(0, 100000)
        until { kw.adapter?.itemCount == 23 }
        // The seeded match comes last, after the newer products.
        assertEquals("뮤지컬 티켓 2장", titles(kw).last())
        // The activity list keeps its 24 rows, so paging one tab does not reload the other.
        assertEquals(24, act.adapter?.itemCount)
    }

    @Test
    fun keywordsAreListedAddedAndRemovedAndALaterProductMatches() {
        val alarm = open(1)
        // The edit button appears once the keyword tab has been shown.
        until { alarm.findViewById<View>(R.id.ib_edit).visibility == View.VISIBLE }
        alarm.findViewById<View>(R.id.ib_edit).performClick()
        // Robolectric only records the start, so the recorded intent is built into a real activity
        // here.
        val reg = Robolectric.buildActivity(RegKeywordActivity::class.java, shadowOf(alarm).nextStartedActivity).setup().get()
        val cnt = reg.findViewById<TextView>(R.id.tv_cnt)
        val tags = reg.findViewById<TagContainerLayout>(R.id.tag_view)
        // tv_cnt shows the keyword count; the seeded user has two keywords.
        until { cnt.text == "2" }
        assertEquals(listOf("자전거", "티켓"), (0 until tags.childCount).map { (tags.getChildAt(it) as TagView).text })

        val btn = reg.findViewById<View>(R.id.btn_reg)
        // The register button is enabled only while the input holds text.
        assertFalse(btn.isEnabled)
        reg.findViewById<EditText>(R.id.et_keyword).setText("캠핑")
        assertTrue(btn.isEnabled)
        btn.performClick()
        until { cnt.text == "3" }
        // A successful add clears the input, which disables the button again.
        assertEquals("", reg.findViewById<EditText>(R.id.et_keyword).text.toString())
        assertFalse(btn.isEnabled)

        ((tags.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()   // the cross of 자전거
        // Removing the first keyword leaves the second one ahead of the keyword just added.
        until { cnt.text == "2" }
        assertEquals(listOf("티켓", "캠핑"), keywords())

        write("캠핑 의자")
        val list = list(open(1), 1)
        // A product posted after the keyword was added matches it and is listed first, while the
        // removed keyword's product no longer appears.
        until { titles(list) == listOf("캠핑 의자", "뮤지컬 티켓 2장") }
    }

    @Test
    fun aThirtiethKeywordIsTheLastAndAStaleLoginShowsTheServersError() {
        // 28 adds on top of the two seeded keywords reach 30, the count the screen then shows.
        repeat(28) { ok<BaseModel>(EAPIName.keyword_add, hashMapOf("access_token" to me.access_token, "keyword" to "k$it")) }
        val reg = Robolectric.buildActivity(RegKeywordActivity::class.java, Intent()).setup().get()
        until { reg.findViewById<TextView>(R.id.tv_cnt).text == "30" }
        reg.findViewById<EditText>(R.id.et_keyword).setText("하나 더")
        reg.findViewById<View>(R.id.btn_reg).performClick()
        // At 30 the screen refuses a 31st keyword: a toast shows, the input keeps its text, and
        // the server still lists 30.
        assertEquals(reg.getString(R.string.max_keyword_cnt_limit), ShadowToast.getTextOfLatestToast())
        assertEquals("하나 더", reg.findViewById<EditText>(R.id.et_keyword).text.toString())
        assertEquals(30, keywords().size)

        // The server does not know the token "stale", so the feed request fails; the screen shows
        // the server's message as a toast and leaves the list empty.
        TestSupport.repository().prefDataSource.user = me.apply { access_token = "stale" }
        val alarm = open(null)
        // Either text is accepted, as the server's message may come in either language.
        until { ShadowToast.getTextOfLatestToast() in setOf("로그인이 필요합니다.", "请重新登录。") }
        assertEquals(0, list(alarm, 0).adapter?.itemCount)
    }

    /** Opens the alarms as MainActivity (no type) or a push (type 1: keyword tab) does. */
    private fun open(type: Int?): AlarmActivity {
        // Without INTENT_TYPE the activity opens on the activity tab; type 1 opens the keyword
        // tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), AlarmActivity::class.java)
        if (type != null) intent.putExtra("INTENT_TYPE", type)
        return Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().get()
    }

    /** The list of the pager's page (0 activity, 1 keyword), once that page is shown. */
    private fun list(activity: AppCompatActivity, page: Int): RecyclerView =
        TestSupport.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); activity.supportFragmentManager.findFragmentByTag("f$page")?.view }
            .findViewById(R.id.rv_content)

    /** Runs the main looper, letting time pass for the pager's scroll, until cond holds. */
    private fun until(cond: () -> Boolean) = TestSupport.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); cond() }

    /**
     * Measures and lays the list out at 1080 wide and the given height, so the RecyclerView binds
     * rows as child views. The tall default binds every row these tests check, while a short
     * height leaves the list scrollable. Rows come back as children in display order.
     */
    private fun rows(list: RecyclerView, height: Int = 20000): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Reads each row's tv_content, which holds the product title on keyword rows.
     */
    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tv_content).text.toString() }

    /**
     * Pops the next started intent and checks its target class and its INTENT_UID string.
     */
    private fun started(from: AppCompatActivity, cls: String, uid: String) {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls, next.component!!.className)
        assertEquals(uid, next.getStringExtra("INTENT_UID"))
    }

    /** What the server now lists for me. */
    private fun feed(type: String) = ok<ResponsePageList<ModelAlarm>>(EAPIName.feed,
        hashMapOf("access_token" to me.access_token, "feed_type" to type, "page" to "0")).contents

    /**
     * Reads the server's keyword list for the main user directly, without going through the
     * screen.
     */
    private fun keywords() = ok<ModelKeywordList>(EAPIName.keyword_list, hashMapOf("access_token" to me.access_token)).keyword_list

    /** The peer puts up a product with this title. */
    private fun write(title: String) = ok<BaseModel>(EAPIName.product_add, hashMapOf("access_token" to peer, "title" to title,
        "price" to "1000", "description" to "", "category_product_uid" to "1", "PARAM_FILE" to "[]"))

    /**
     * Calls the API the way the view models do, asserts there was no error and unwraps the
     * payload. The reified T lets the TypeToken keep the generic type for Gson.
     */
    private inline fun <reified T> ok(api: EAPIName, params: HashMap<String, String>): T {
        val r = TestSupport.call<T>(TestSupport.repository(), api, params)
        assertNull(r.error)
        return r.data.data
    }
}
