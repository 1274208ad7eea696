/*
 * Covers review writing in two steps. WriteReviewStartActivity lists the buyers of a sold product
 * and starts WriteReviewActivity for the chosen one. WriteReviewActivity takes a verdict emoji,
 * optional text and photos, posts peer/review_add, toasts and finishes with RESULT_OK, after which
 * the start screen finishes too. The second test checks two rules: a verdict is required before
 * anything is sent, and when the server refuses a second review for a deal, the screen stays open.
 */
package com.dalralin.bleled.history

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.review.WriteReviewActivity
import com.dalralin.bleled.app.detail.review.WriteReviewStartActivity
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelReview
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.history.HistoryKit.pick
import com.dalralin.bleled.history.HistoryKit.rows
import com.dalralin.bleled.history.HistoryKit.str
import com.dalralin.bleled.history.HistoryKit.text
import com.dalralin.bleled.history.HistoryKit.withText
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import java.io.ByteArrayInputStream

/** Issue 11, job 38: seller 11 reviews the buyer (13) of his sold product 5; the server keeps one review per deal. */
@RunWith(RobolectricTestRunner::class)
class WriteReviewTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.storeAppInfo()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    private fun send(a: Activity) = withText(a.window.decorView, str(R.string.detail_write_review_send)).single().performClick()

    @Test
    fun sellerPicksTheBuyerAndSendsAReviewWithAPhoto() {
        val token = TestSupport.login(server).access_token
        // Reads the logged-in seller's completed sales, and single() requires exactly one.
        val sold = TestSupport.call<ResponsePageList<ModelPdt>>(TestSupport.repository(), EAPIName.sell_history,
            hashMapOf("access_token" to token, "type" to "comp", "page" to "0")).data.data.contents.single()
        val start = Robolectric.buildActivity(WriteReviewStartActivity::class.java,
            Intent(app, WriteReviewStartActivity::class.java).putExtra("INTENT_DATA", sold)).setup().get()
        // Waiting for the buyer count label shows that the buyer list has loaded.
        TestSupport.until { text(start.window.decorView, R.id.tv_user_cnt) == "1명" }
        assertEquals("닌텐도 스위치 게임 팩", text(start.window.decorView, R.id.tv_content))
        val buyer = rows(start.findViewById(R.id.rv_content)).single()
        assertEquals(1, withText(buyer, "박지영").size)
        buyer.performClick()
        val started = shadowOf(start).nextStartedActivity
        // The buyer row passes "1" as INTENT_UID, which the write screen later sends as
        // chat_room_uid.
        assertEquals("1", started.getStringExtra("INTENT_UID"))

        val write = Robolectric.buildActivity(WriteReviewActivity::class.java, started).setup().get()
        assertEquals("박지영님과의 거래는 어떠셨나요?", text(write.window.decorView, R.id.tv_title1))
        write.findViewById<View>(R.id.ll_emoji_best).performClick()
        write.findViewById<EditText>(R.id.et_content).setText("다음에도 거래해요")
        // Storage permission is granted before the photo slot is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photos = write.findViewById<RecyclerView>(R.id.rv_photo)
        // The first photo cell acts as the add slot. After one photo is picked, the adapter holds
        // 2 items: the slot and the photo.
        rows(photos, 400).first().performClick()
        pick(str(R.string.gallery))
        val gallery = shadowOf(write).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val photo = Uri.parse("content://com.dalralin.bleled.test/photo/1")
        // The fake content URI gets a stream of bytes 1, 2, 3. The gallery reply is then delivered
        // as the activity result.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(byteArrayOf(1, 2, 3)) }
        shadowOf(write).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(2, photos.adapter!!.itemCount)

        send(write)
        TestSupport.until { write.isFinishing }
        assertEquals(str(R.string.msg_write_review), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(write).resultCode)
        val review = TestSupport.call<ResponsePageList<ModelReview>>(TestSupport.repository(), EAPIName.peer_review,
            hashMapOf("access_token" to token, "peer_user_uid" to "13", "deal_type" to "all", "page" to "0")).data.data.contents.single()
        assertEquals("best", review.deal_result)
        assertEquals("다음에도 거래해요", review.contents)
        // The uploaded bytes must match. The part of image_url after "/files/" is the name the
        // stub server stores the file under.
        assertArrayEquals(byteArrayOf(1, 2, 3), server.file(review.image_url.substringAfterLast("/files/")))

        // Returning RESULT_OK to the start screen makes it finish as well.
        shadowOf(start).receiveResult(started, Activity.RESULT_OK, null)
        assertTrue(start.isFinishing)
    }

    @Test
    fun aReviewNeedsAChoiceAndADealTakesOnlyOne() {
        TestSupport.login(server, "01011110003")
        val write = Robolectric.buildActivity(WriteReviewActivity::class.java,
            Intent(app, WriteReviewActivity::class.java).putExtra("INTENT_UID", "1")).setup().get()
        send(write)
        // Without a verdict, sending only shows msg_select_review, and no peer/review_add request
        // is made.
        assertEquals(str(R.string.msg_select_review), ShadowToast.getTextOfLatestToast())
        assertNull(server.lastParams("peer/review_add"))

        write.findViewById<View>(R.id.ll_emoji_dislike).performClick()
        send(write)
        // A different toast signals that the server has replied.
        TestSupport.until { ShadowToast.getTextOfLatestToast() != str(R.string.msg_select_review) }
        assertEquals("bad", server.lastParams("peer/review_add")["deal_result"])
        // Room 1 already has a review, so the server refuses. The message may come in either
        // language, and the screen must stay open.
        assertTrue(ShadowToast.getTextOfLatestToast() in listOf("이미 후기를 남겼습니다.", "已经评价过了。"))
        assertFalse(write.isFinishing)
    }
}
