/*
 * Drives BuyHistoryActivity for the buyer against a StubServer and checks each UI action against
 * the server. setUp logs in the seller and then the buyer and keeps both tokens. HistoryKit.sales
 * uses the seller's token to add completed deals, while serverList reads the buyer's buy_history
 * page 0 directly. Each test opens the screen, waits for an exact row count and then taps row
 * buttons.
 */
package com.dalralin.bleled.history

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.review.ReviewDetailActivity
import com.dalralin.bleled.app.detail.review.WriteReviewActivity
import com.dalralin.bleled.app.mypage.pdthistory.BuyHistoryActivity
import com.dalralin.bleled.app.mypage.pdthistory.PdtHistoryAdapter
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.history.HistoryKit.confirm
import com.dalralin.bleled.history.HistoryKit.rows
import com.dalralin.bleled.history.HistoryKit.text
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 11, job 37: the buy history of seed user 13 (product 5 bought from user 11, already reviewed). */
@RunWith(RobolectricTestRunner::class)
class BuyHistoryTest {
    private lateinit var server: StubServer
    private lateinit var sellerToken: String
    private lateinit var token: String

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.storeAppInfo()
        // Only needed when a test creates extra sales through HistoryKit.sales.
        sellerToken = TestSupport.login(server, "01011110002").access_token
        // The buyer logs in last, and this token is the one serverList reads with.
        token = TestSupport.login(server, "01011110003").access_token
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    private fun open(count: Int): Pair<BuyHistoryActivity, RecyclerView> {
        val a = Robolectric.buildActivity(BuyHistoryActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rv_content)
        // Callers must pass the exact row count the server will return, because the wait compares
        // itemCount with equality.
        TestSupport.until { list.adapter?.itemCount == count }
        return a to list
    }

    /**
     * Reads page 0 of buy_history without going through the UI, so server state can be checked
     * after a UI action.
     */
    private fun serverList() = TestSupport.call<ResponsePageList<ModelPdt>>(TestSupport.repository(),
        EAPIName.buy_history, hashMapOf("access_token" to token, "page" to "0")).data.data.contents

    @Test
    fun purchaseOpensItsOwnReviewAndIsDeleted() {
        val (a, list) = open(1)
        val row = rows(list).single()
        assertEquals("닌텐도 스위치 게임 팩", text(row, R.id.tv_title))

        // On an already reviewed purchase, btn2 opens ReviewDetailActivity, and INTENT_USER
        // carries the buyer's own uid "13".
        row.findViewById<View>(R.id.btn2).performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(ReviewDetailActivity::class.java.name, started.component!!.className)
        assertEquals("13", started.getStringExtra("INTENT_USER"))
        val detail = Robolectric.buildActivity(ReviewDetailActivity::class.java, started).setup().get()
        TestSupport.until { detail.findViewById<TextView>(R.id.tv_review).text.toString() == "친절하고 시간 약속을 잘 지키셨어요." }
        // The own-review endpoint peer/review_detail must have been asked for review 1.
        assertEquals("1", server.lastParams("peer/review_detail")["user_review_uid"])

        // Rows are laid out again because the detail screen was built in between. ib_more followed
        // by confirm removes the purchase.
        rows(list).single().findViewById<View>(R.id.ib_more).performClick()
        confirm()
        TestSupport.until { list.adapter!!.itemCount == 0 }
        // The server's list is empty too, so the row was really deleted and not only hidden
        // locally.
        assertEquals(0, serverList().size)
    }

    @Test
    fun unreviewedPurchaseWritesAReviewAndTheRowFollows() {
        // One extra sale gives 2 rows. The new, unreviewed one is first, so its btn2 leads to
        // WriteReviewActivity.
        HistoryKit.sales(sellerToken, token, 1)
        val (a, list) = open(2)
        rows(list).first().findViewById<View>(R.id.btn2).performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(WriteReviewActivity::class.java.name, started.component!!.className)
        assertEquals("李华", (started.getSerializableExtra("INTENT_USER") as ModelUser).nickname)

        val write = Robolectric.buildActivity(WriteReviewActivity::class.java, started).setup().get()
        write.findViewById<View>(R.id.ll_emoji_like).performClick()
        // The send button is found by its label, and single() fails if the label is missing or
        // repeated.
        HistoryKit.withText(write.window.decorView, HistoryKit.str(R.string.detail_write_review_send)).single().performClick()
        TestSupport.until { write.isFinishing }
        val review = serverList().first().user_review_uid
        // The row's INTENT_UID is sent as chat_room_uid of peer/review_add.
        assertEquals(started.getStringExtra("INTENT_UID"), server.lastParams("peer/review_add")["chat_room_uid"])

        // Handing RESULT_OK back is what makes the history reload. The wait then requires the
        // first row to carry the new review uid.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, null)
        TestSupport.until { (list.adapter as PdtHistoryAdapter).currentList.first().user_review_uid == review }
        rows(list).first().findViewById<View>(R.id.btn2).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ReviewDetailActivity::class.java.name, next.component!!.className)
        // After the reload, the same button opens the review detail for that new review.
        assertEquals("$review", next.getStringExtra("INTENT_UID"))
    }

    @Test
    fun pagingAsksForEachNextPageOnce() {
        // 21 new sales plus the seeded one make 22 entries: 20 on page 0 and 2 on page 1.
        HistoryKit.sales(sellerToken, token, 21)
        val (_, list) = open(20)
        // A 600 px layout gives a short viewport, so the large scrollBy reaches the end and
        // triggers the next load.
        rows(list, 600)
        list.scrollBy(0, 100_000)
        TestSupport.until { list.adapter!!.itemCount == 22 }
        assertEquals("1", server.lastParams("mine/buy")["page"])

        rows(list, 600)
        list.scrollBy(0, 100_000)
        // A second scroll must ask for page 2, which adds nothing, so the count stays at 22.
        TestSupport.until { server.lastParams("mine/buy")["page"] != "1" }
        assertEquals("2", server.lastParams("mine/buy")["page"])
        TestSupport.until { list.adapter!!.itemCount == 22 }
    }
}
