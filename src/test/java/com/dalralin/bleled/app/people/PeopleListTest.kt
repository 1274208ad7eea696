/*
 * Robolectric tests of the lists of followed users, one user's products, blocked users and liked
 * items. Each test runs as the user logged in with a fixed phone number against a fresh
 * StubServer. Server state is prepared before a screen opens, or changed while the screen waits
 * for a result, by calling toggle endpoints straight through the repository. People.uids or liked
 * then read page 0 back to check the server against what the screen did. Paging tests scroll to
 * the end, wait for the page 1 request and its empty answer, and check that the row count stayed
 * the same.
 */
package com.dalralin.bleled.app.people

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.app.mypage.block.BlockUserActivity
import com.dalralin.bleled.app.mypage.collect.CollectResultActivity
import com.dalralin.bleled.app.mypage.collect.CollectViewActivity
import com.dalralin.bleled.app.mypage.jim.LikeListActivity
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelCompany
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 8, jobs 25–28: followed users, a user's products, blocked users, liked lists. */
@RunWith(RobolectricTestRunner::class)
class PeopleListTest {
    private lateinit var server: StubServer
    /**
     * Access token of the setUp login, sent with every direct endpoint call.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        token = TestSupport.login(server, "01011110003").access_token
        // the app info the splash stores (product categories)
        TestSupport.repository().let { it.prefDataSource.appInfo = TestSupport.call<ModelAppInfo>(it, EAPIName.appinfo, hashMapOf()).data.data }
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /**
     * The default intent has no extras; callers pass their own when the screen needs data such as
     * INTENT_USER.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Calls a toggle endpoint (peer_like, peer_block, product_like, ...) as another screen would. */
    private fun toggle(api: EAPIName, key: String, vararg uids: Int) = uids.forEach {
        TestSupport.call<BaseModel>(TestSupport.repository(), api, hashMapOf("access_token" to token, key to "$it"))
    }

    /** Waits for the request of page 1 and lets its (empty) answer arrive. */
    private fun nextPageAsked(path: String) {
        // Pages count from 0, so "1" means the list asked for its second page.
        TestSupport.until { server.lastParams(path)?.get("page") == "1" }
        // Seeing the request does not mean its answer has reached the list yet, so a fixed 300 ms
        // wait runs through TestSupport.until before the count is checked.
        val end = System.currentTimeMillis() + 300
        TestSupport.until { System.currentTimeMillis() > end }
    }

    /**
     * 0 while no adapter is set yet, so polling can start before the screen binds one.
     */
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    /** Scrolls a short list to its end, as a user does to get the next page. */
    private fun scrollToEnd(rv: RecyclerView) {
        // A 100-pixel viewport is shorter than the rows, so the list can scroll at all.
        People.rows(rv, 100)
        // Scrolls far past the end; the list stops at its last row, and reaching it is what asks
        // for the next page.
        rv.scrollBy(0, 10_000)
    }

    /** Job 25: followed users, unfollow from the list, open a user's products or profile. */
    @Test
    fun followedUsersListUnfollowAndOpen() {
        val a = start(CollectViewActivity::class.java)
        val rv = a.binding.rvContent
        // This login already follows exactly one user on the server.
        TestSupport.until { count(rv) == 1 }
        var row = People.rows(rv)[0]
        assertTrue(People.texts(row).contains("김민수"))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_collecting).visibility)

        row.findViewById<View>(R.id.btn_collecting).performClick()
        // The row is updated in place rather than removed: after the toast, the same row shows
        // btn_collect.
        People.toastIs(R.string.msg_collect_view_off)
        row = People.rows(rv)[0]
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_collect).visibility)
        // The server's followed list for this login is now empty.
        assertEquals(emptyList<Int>(), People.uids(EAPIName.mine_users, token))

        // Tapping the row opens the user's products; tapping the photo opens the profile for a
        // result with ReqProfileDetail.
        row.performClick()
        val products = shadowOf(a).nextStartedActivity
        assertEquals(CollectResultActivity::class.java.name, products.component!!.className)
        assertEquals(11, (products.getSerializableExtra("INTENT_USER") as ModelUser).user_uid)
        row.findViewById<View>(R.id.iv_profile).performClick()
        val profile = shadowOf(a).nextStartedActivityForResult
        assertEquals(ProfileDetailActivity::class.java.name, profile.intent.component!!.className)
        assertEquals("11", profile.intent.getStringExtra("INTENT_UID"))
        assertEquals(CollectViewActivity.ReqProfileDetail, profile.requestCode)
    }

    /** Job 25: a changed profile refreshes the page shown; the end of the list asks for the next page. */
    @Test
    fun followedUsersRefreshAndPaging() {
        // Three more follows plus the one already there give the 4 rows awaited below.
        toggle(EAPIName.peer_like, "peer_user_uid", 12, 14, 15)
        val a = start(CollectViewActivity::class.java)
        val rv = a.binding.rvContent
        TestSupport.until { count(rv) == 4 }
        People.rows(rv)[0].findViewById<View>(R.id.iv_profile).performClick()
        val profile = shadowOf(a).nextStartedActivityForResult
        // Two follows are undone while the profile is open; RESULT_OK then makes the list reload
        // its page, leaving 2 rows.
        toggle(EAPIName.peer_like, "peer_user_uid", 14, 12)
        shadowOf(a).receiveResult(profile.intent, Activity.RESULT_OK, null)
        TestSupport.until { count(rv) == 2 }
        assertEquals(listOf("정지된사용자", "김민수"), People.rows(rv).map { People.texts(it)[0] })

        scrollToEnd(rv)
        nextPageAsked("mine/user")
        // Page 1 brought no rows, so the count stays at 2.
        assertEquals(2, count(rv))
    }

    /** Job 26: a user's products, the next page at the end, a product opens its detail. */
    @Test
    fun aUsersProducts() {
        // Only uid and nickname are set; the screen sends the uid as peer_user_uid and shows the
        // nickname.
        val user = ModelUser().apply { user_uid = 11; nickname = "김민수" }
        val a = start(CollectResultActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CollectResultActivity::class.java).putExtra("INTENT_USER", user))
        val rv = a.binding.rvContent
        TestSupport.until { count(rv) == 3 }
        assertEquals("김민수", a.binding.tvName.text.toString())
        assertEquals("11", server.lastParams("peer/product")["peer_user_uid"])
        val row = People.rows(rv)[0]
        assertTrue(People.texts(row).contains("아이패드 에어 4세대 64GB"))

        scrollToEnd(rv)
        nextPageAsked("peer/product")
        assertEquals(3, count(rv))

        People.rows(rv)[0].performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(PdtDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("1", detail.getStringExtra("INTENT_UID"))
    }

    /** Job 27: blocked users, unblock from the list, a profile change refreshes it, empty list. */
    @Test
    fun blockedUsersListUnblockAndRefresh() {
        // Blocks two users, so the list starts with two rows.
        toggle(EAPIName.peer_block, "peer_user_uid", 11, 14)
        val a = start(BlockUserActivity::class.java)
        val rv = a.binding.rvContent
        TestSupport.until { count(rv) == 2 }
        var rows = People.rows(rv)
        assertTrue(People.texts(rows[0]).contains("王芳"))
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.btn_unstop).visibility)

        // Unblocking keeps the row and swaps btn_unstop for btn_stop; afterwards the server lists
        // only uid 11 as blocked.
        rows[0].findViewById<View>(R.id.btn_unstop).performClick()
        People.toastIs(R.string.msg_unblock_success)
        rows = People.rows(rv)
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.btn_stop).visibility)
        assertEquals(listOf(11), People.uids(EAPIName.block_users, token))

        rows[1].performClick()
        val profile = shadowOf(a).nextStartedActivityForResult
        assertEquals("11", profile.intent.getStringExtra("INTENT_UID"))
        // Unblocks 11 while its profile is open, so the reload after RESULT_OK finds no blocked
        // user and the empty view shows.
        toggle(EAPIName.peer_block, "peer_user_uid", 11)
        shadowOf(a).receiveResult(profile.intent, Activity.RESULT_OK, null)
        TestSupport.until { count(rv) == 0 }
        assertEquals(View.VISIBLE, a.binding.llEmpty.visibility)
    }

    /** Job 28: three tabs of liked things, unlike from the list, paging, refresh after a detail. */
    @Test
    fun likedProductsAdsAndCompanies() {
        // Likes company 3, so the third tab will have one row.
        toggle(EAPIName.company_like, "company_uid", 3)
        val a = start(LikeListActivity::class.java)
        val rv = a.binding.rvContent
        // The first tab, liked products, is selected on open and lists two products for this
        // login.
        TestSupport.until { count(rv) == 2 }
        assertTrue(a.binding.tab1.isSelected)
        var rows = People.rows(rv)
        assertTrue(People.texts(rows[0]).contains("뮤지컬 티켓 2장"))
        rows[0].findViewById<View>(R.id.iv_heart).performClick()
        People.toastIs(R.string.msg_like_off)
        // After unliking the first row, only product 1 stays liked on the server.
        assertEquals(listOf(1), liked<ModelPdt>(EAPIName.like_products).map { it.product_uid })

        a.binding.tab2.performClick()
        // Both the tab selection and the row count are awaited, since the new tab's list arrives
        // after the click.
        TestSupport.until { a.binding.tab2.isSelected && count(rv) == 1 }

        a.binding.tab3.performClick()
        TestSupport.until { a.binding.tab3.isSelected && count(rv) == 1 }
        People.rows(rv)[0].findViewById<View>(R.id.iv_heart).performClick()
        People.toastIs(R.string.msg_like_off)
        assertEquals(emptyList<Int>(), liked<ModelCompany>(EAPIName.like_companies).map { it.company_uid })
    }

    /** Job 28: a changed detail refreshes the page shown; the end of the list asks for the next page. */
    @Test
    fun likedProductsRefreshAndPaging() {
        // Four more liked products plus the two already there give 6 rows.
        toggle(EAPIName.product_like, "product_uid", 2, 4, 5, 6)
        val a = start(LikeListActivity::class.java)
        val rv = a.binding.rvContent
        TestSupport.until { count(rv) == 6 }
        People.rows(rv)[0].performClick()
        val detail = shadowOf(a).nextStartedActivityForResult
        // Product detail is opened for a result with ReqPdtDetail, so a RESULT_OK on return
        // reloads the page.
        assertEquals(LikeListActivity.ReqPdtDetail, detail.requestCode)
        // Two likes are undone while the detail is open; the reload drops them, leaving 4 rows.
        toggle(EAPIName.product_like, "product_uid", 6, 5)
        shadowOf(a).receiveResult(detail.intent, Activity.RESULT_OK, null)
        TestSupport.until { count(rv) == 4 }

        scrollToEnd(rv)
        nextPageAsked("mine/product")
        assertEquals(4, count(rv))
    }

    /**
     * Inline with a reified T, so T stays known inside the ResponsePageList<T> type given to
     * TestSupport.call.
     */
    private inline fun <reified T> liked(api: EAPIName): List<T> = TestSupport.call<ResponsePageList<T>>(
        TestSupport.repository(), api, hashMapOf("access_token" to token, "page" to "0")).data.data.contents
}
