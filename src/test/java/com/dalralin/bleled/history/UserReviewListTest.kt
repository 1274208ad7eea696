/*
 * Opens UserReviewListActivity for user 11 with the same extras the profile screen uses, then
 * checks tab filtering, deletion and paging. With INTENT_TYPE 0, the screen starts on tab2 and
 * asks peer/review with deal_type "buy". tab1 lists every review, and tab3 asks deal_type "sell".
 * Each test logs in by itself, since setUp only starts the server.
 */
package com.dalralin.bleled.history

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.review.ReviewDetailActivity
import com.dalralin.bleled.app.detail.review.UserReviewListActivity
import com.dalralin.bleled.data.model.ModelReview
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.history.HistoryKit.rows
import com.dalralin.bleled.history.HistoryKit.text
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

/** Issue 11, job 40: the reviews of seed user 11 (review 1 by 13 as buyer, review 2 by 12 as seller), seen by user 13. */
@RunWith(RobolectricTestRunner::class)
class UserReviewListTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Opened as ProfileDetailActivity.onReview opens it. */
    private fun open(): Pair<UserReviewListActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserReviewListActivity::class.java)
            .putExtra("INTENT_UID", "11").putExtra("INTENT_TYPE", 0)
        val a = Robolectric.buildActivity(UserReviewListActivity::class.java, intent).setup().get()
        return a to a.findViewById(R.id.rv_content)
    }

    private fun contents(list: RecyclerView) = rows(list).map { text(it, R.id.tv_content) }

    @Test
    fun tabsFilterTheReviewsAndTheWriterDeletesHisOwn() {
        // The viewer is the writer of review 1, which decides which rows get a remove button.
        val token = TestSupport.login(server, "01011110003").access_token
        val (a, list) = open()
        TestSupport.until { list.adapter?.itemCount == 1 }
        assertEquals("buy", server.lastParams("peer/review")["deal_type"])
        assertTrue(a.findViewById<View>(R.id.tab2).isSelected)
        assertEquals(listOf("좋은 거래였습니다."), contents(list))
        assertEquals("거래 후기 1개", text(a.window.decorView, R.id.tv_review_cnt))

        a.findViewById<View>(R.id.tab1).performClick()
        TestSupport.until { list.adapter?.itemCount == 2 }
        val rows = rows(list)
        assertEquals(listOf("친절하고 시간 약속을 잘 지키셨어요.", "좋은 거래였습니다."), contents(list))
        // Only the viewer's own review shows btn_remove: review 1 is visible and review 2, written
        // by 12, is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.btn_remove).visibility })

        // Tapping a row opens its detail with the review uid and the writer's uid as string
        // extras.
        rows[1].performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(ReviewDetailActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("INTENT_UID"))
        assertEquals("12", started.getStringExtra("INTENT_USER"))

        // Deleting takes effect without a confirm dialog, and the list drops to the one review
        // left.
        rows[0].findViewById<View>(R.id.btn_remove).performClick()
        TestSupport.until { list.adapter?.itemCount == 1 }
        assertEquals(listOf("좋은 거래였습니다."), contents(list))
        // The server, read with deal_type "all", keeps only review 2.
        val left = TestSupport.call<ResponsePageList<ModelReview>>(TestSupport.repository(), EAPIName.peer_review,
            hashMapOf("access_token" to token, "peer_user_uid" to "11", "deal_type" to "all", "page" to "0")).data.data.contents
        assertEquals(listOf(2), left.map { it.user_review_uid })
    }

    @Test
    fun scrollingLoadsTheNextPageAndATabStartsAgainAtTheFirst() {
        val seller = TestSupport.login(server).access_token
        // HistoryKit.reviews makes 21 new reviews about the seller. The all tab then holds 23: 20
        // on page 0 and 3 on page 1.
        HistoryKit.reviews(seller, TestSupport.login(server, "01011110003").access_token, 21)
        val (a, list) = open()
        // The buy tab still shows only its one seeded review.
        TestSupport.until { list.adapter?.itemCount == 1 }
        a.findViewById<View>(R.id.tab1).performClick()
        TestSupport.until { list.adapter?.itemCount == 20 }
        rows(list, 600)
        list.scrollBy(0, 100_000)
        TestSupport.until { list.adapter?.itemCount == 23 }
        assertEquals("1", server.lastParams("peer/review")["page"])

        a.findViewById<View>(R.id.tab3).performClick()
        TestSupport.until { list.adapter?.itemCount == 20 }
        assertEquals("sell", server.lastParams("peer/review")["deal_type"])
        // Switching tabs restarts paging at page 0 instead of carrying over page 1.
        assertEquals("0", server.lastParams("peer/review")["page"])
    }
}
