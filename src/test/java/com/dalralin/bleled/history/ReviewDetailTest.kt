/*
 * Opens ReviewDetailActivity with INTENT_UID (review uid) and INTENT_USER (writer uid) and checks
 * which endpoint it asks and what it shows. When INTENT_USER differs from the logged-in user, it
 * reads peer/review_detail_other. When they match, it reads peer/review_detail. setUp only starts
 * the server, so each test logs in by itself.
 */
package com.dalralin.bleled.history

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.review.ReviewDetailActivity
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelReview
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.history.HistoryKit.str
import com.dalralin.bleled.history.HistoryKit.text
import com.dalralin.bleled.history.HistoryKit.withText
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.arch.network.NetworkResult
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
import java.io.File

/** Issue 11, job 39: one review, asked for as one's own (INTENT_USER = own uid) or as another's. */
@RunWith(RobolectricTestRunner::class)
class ReviewDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /**
     * Both extras are passed as strings.
     */
    private fun open(uid: String, writer: String): ReviewDetailActivity = Robolectric.buildActivity(ReviewDetailActivity::class.java,
        Intent(app, ReviewDetailActivity::class.java).putExtra("INTENT_UID", uid).putExtra("INTENT_USER", writer)).setup().get()

    @Test
    fun anotherUsersReviewShowsTheDealAndTheVerdict() {
        // The default login does not match writer "12", so the screen must take the other-user
        // path.
        TestSupport.login(server)
        val a = open("2", "12")
        val root = a.window.decorView
        TestSupport.until { text(root, R.id.tv_review) == "좋은 거래였습니다." }
        assertEquals("2", server.lastParams("peer/review_detail_other")["user_review_uid"])
        // lastParams returns null for an endpoint that was never called, which proves the own
        // endpoint was skipped.
        assertNull(server.lastParams("peer/review_detail"))
        assertEquals("김민수님과 뮤지컬 티켓 2장 상품을 거래했습니다.", text(root, R.id.tv_trans))
        // The verdict is shown as the localized label of the review's deal result.
        assertEquals(str(R.string.likes), text(root, R.id.tv_content))
        assertEquals("To. 김민수님", text(root, R.id.tv_name))
        // The photo card is hidden for this review but must be visible in the next test, whose
        // review carries a photo.
        assertEquals(View.GONE, a.findViewById<View>(R.id.cardView1).visibility)

        // Tapping confirm finishes the screen with RESULT_OK.
        withText(root, str(R.string.confirm)).single().performClick()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun ownReviewComesFromTheOwnEndpointWithItsPhoto() {
        val token = TestSupport.login(server).access_token
        // Three bytes in the cache directory serve as the uploaded photo file.
        val photo = File(app.cacheDir, "deal.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The review is posted on room 1 with deal_result "best", which later must be shown as
        // R.string.best.
        val added = TestSupport.call<BaseModel>(TestSupport.repository(), EAPIName.peer_review_add, hashMapOf("access_token" to token,
            "chat_room_uid" to "1", "deal_result" to "best", "contents" to "감사합니다", "PARAM_FILE" to photo.absolutePath))
        assertEquals(NetworkResult.Status.success, added.status.value)
        // single() needs exactly one review about user 13, and its uid is turned into the string
        // INTENT_UID expects.
        val uid = TestSupport.call<ResponsePageList<ModelReview>>(TestSupport.repository(), EAPIName.peer_review, hashMapOf(
            "access_token" to token, "peer_user_uid" to "13", "deal_type" to "all", "page" to "0")).data.data.contents.single().user_review_uid.toString()

        // Writer "11" is meant to match the logged-in user, so the own endpoint must be used.
        val a = open(uid, "11")
        TestSupport.until { text(a.window.decorView, R.id.tv_review) == "감사합니다" }
        assertEquals(uid, server.lastParams("peer/review_detail")["user_review_uid"])
        assertEquals(str(R.string.best), text(a.window.decorView, R.id.tv_content))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cardView1).visibility)
    }
}
