/*
 * Tests the product detail screen: its fields, photo pager and the seller's other products, the
 * chat and edit buttons, a product that cannot be shown, reopening a chat room the buyer has left,
 * and likes. open waits either for the title or for the activity to finish, because a product that
 * cannot be shown closes the screen without ever setting a title. Two helpers support the asserts.
 * started pops the next intent the activity started. detail asks the server for product_info with
 * a given token, so asserts read the server's state after a tap.
 */
package com.dalralin.bleled.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.chat.ChatActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.mypage.collect.CollectResultActivity
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelChat
import com.dalralin.bleled.data.model.ModelChatRoomDetail
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelPdtDetail
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.view.dialog.AlertDialog
import com.dalralin.bleled.util.view.dialog.PhotoPagerDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 7, jobs 14 and 15: product detail, like / unlike a product. */
@RunWith(RobolectricTestRunner::class)
class PdtDetailTest {
    /**
     * A new server per test keeps likes, chat rooms and deletions from leaking between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.storeAppInfo()
        // Every test starts as a guest unless it logs in before open.
        TestSupport.repository().prefDataSource.user = null   // the stored prefs outlive a test
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Opens the detail as the feed does (INTENT_UID = product uid) and waits for it to load. */
    private fun open(uid: Int): PdtDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PdtDetailActivity::class.java).putExtra("INTENT_UID", "$uid")
        val a = Robolectric.buildActivity(PdtDetailActivity::class.java, intent).setup().get()
        // Product 7 finishes the activity and never gets a title, so waiting on the title alone
        // would never end.
        TestSupport.until { a.isFinishing || text(a, R.id.tv_pdt_title).isNotEmpty() }
        return a
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Taps the view that shows this label (views wired by android:onClick without an id). */
    private fun click(a: Activity, label: String) {
        val found = ArrayList<View>()
        a.window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // If no view with that label has a click listener, first throws and the test fails.
        found.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next started
     * intent, or null if there is none.
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity

    /**
     * Every call is a new request with the caller's token, so like_yn, like_cnt and chat_room_uid
     * reflect the server after the last action.
     */
    private fun detail(uid: Int, token: String) = TestSupport.call<ModelPdtDetail>(TestSupport.repository(), EAPIName.product_detail,
        hashMapOf("access_token" to token, "product_uid" to "$uid")).data.data.product_info

    @Test
    fun detailShowsProductSellerAndOtherProductsAndOpensPagerCollectionAndChat() {
        TestSupport.login(server, "01011110003")
        val a = open(1)
        assertEquals("아이패드 에어 4세대 64GB", text(a, R.id.tv_pdt_title))
        assertEquals("김민수", text(a, R.id.tv_name))
        // The price is shown with grouping commas and a currency suffix.
        assertEquals("450,000원", text(a, R.id.tv_pdt_price))
        // Product 1 is on sale, and for that state the status label stays hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_pdt_status).visibility)
        assertEquals("김민수님의 판매 상품", text(a, R.id.tv_pdt_user))
        assertEquals("1", text(a, R.id.tv_view_cnt))
        // The seller's other products fill rv_content with two items.
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)

        val pager = a.findViewById<ViewPager>(R.id.vp_pager)
        // Measuring and laying out the pager in a 1080 by 800 frame lets it create its pages, so
        // getChildAt(0) below holds the first photo.
        pager.measure(0, 0); pager.layout(0, 0, 1080, 800)
        assertEquals(2, pager.adapter!!.count)
        pager.getChildAt(0).findViewById<View>(R.id.iv_photo).performClick()
        // Tapping a photo opens PhotoPagerDialog, not a new activity.
        assertTrue(ShadowDialog.getLatestDialog() is PhotoPagerDialog)

        click(a, "전체보기")
        val collect = started(a)
        assertEquals(CollectResultActivity::class.java.name, collect.component!!.className)
        // The collection screen gets the seller as a ModelUser, and his uid must be 11.
        assertEquals(11, (collect.getSerializableExtra("INTENT_USER") as ModelUser).user_uid)

        a.findViewById<View>(R.id.btn_chat).performClick()
        val chat = started(a)
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        val room = chat.getSerializableExtra("INTENT_DATA") as ModelChatRoomDetail
        assertEquals(1, room.product_info.product_uid)
        // With no room yet, the chat is started with a ModelChatRoomDetail that names product 1
        // and the seller as the peer.
        assertEquals(11, room.peer_user_info.user_uid)
    }

    @Test
    fun goneProductClosesTheScreenWithAToast() {
        val a = open(7)   // hidden by its owner: code 300 for everyone else
        assertTrue(a.isFinishing)
        assertEquals(a.getString(R.string.msg_no_info), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun statusPriceAndChatButtonFollowTheDealAndTheViewer() {
        // No login here, so the chat button shows the not-logged-in label.
        var a = open(2)   // guest, booked
        assertEquals("예약중", text(a, R.id.tv_pdt_status))
        assertEquals(a.getString(R.string.btn_not_login_trans), text(a, R.id.btn_chat))
        a.findViewById<View>(R.id.btn_chat).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        // The tap only shows the login dialog. Null confirms that no activity was started.
        assertNull(shadowOf(a).nextStartedActivity)

        a = open(3)
        assertEquals("무료나눔", text(a, R.id.tv_price_status))
        // Product 3 shows a price status label instead of a price, and the price view is hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_pdt_price).visibility)

        // This login switches the viewer to the owner of products 1 and 5 for the rest of the
        // test.
        TestSupport.login(server, "01011110001")
        a = open(5)       // his own, complete: no chat button
        assertEquals("거래완료", text(a, R.id.tv_pdt_status))
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_chat).visibility)
        a = open(1)       // his own, on sale: "edit" opens the write screen with the product
        assertEquals(a.getString(R.string.edit), text(a, R.id.btn_chat))
        a.findViewById<View>(R.id.btn_chat).performClick()
        val write = started(a)
        assertEquals(WriteActivity::class.java.name, write.component!!.className)
        // 0 is the write screen's type for a product, while the ad test expects 1.
        assertEquals(0, write.getIntExtra("INTENT_TYPE", -1))
        assertEquals(1, (write.getSerializableExtra("INTENT_DATA") as ModelPdt).product_uid)
    }

    @Test
    fun chatOpensTheBuyersRoomAgainAfterHeLeftIt() {
        val me = TestSupport.login(server, "01011110003")
        val repo = TestSupport.repository()
        // Sending with chat_room_uid "0" creates a new room for product 1, and its uid comes back
        // in the response.
        val room = TestSupport.call<ModelChat>(repo, EAPIName.chat_send, hashMapOf(
            "access_token" to me.access_token, "chat_room_uid" to "0", "target_type" to "product", "target_uid" to "1",
            "type" to "text", "content" to "hi")).data.data.chat_room_uid
        val a = open(1)
        a.findViewById<View>(R.id.btn_chat).performClick()
        val chat = started(a)
        // Once a room exists, the chat is opened by room uid, as a String, and not by the room
        // detail the first test saw.
        assertEquals("$room", chat.getStringExtra("INTENT_UID"))

        // ChatActivity's answer after the buyer left the room: the room uid and INTENT_DATA = true
        TestSupport.call<BaseModel>(repo, EAPIName.room_delete,
            hashMapOf("access_token" to me.access_token, "chat_room_uid" to "$room"))
        // The room is deleted on the server before the result is delivered. The next tap must
        // still open the same uid, using the uid and flag the result carries.
        shadowOf(a).receiveResult(chat, Activity.RESULT_OK, Intent().putExtra("INTENT_UID", "$room").putExtra("INTENT_DATA", true))
        a.findViewById<View>(R.id.btn_chat).performClick()
        assertEquals("$room", started(a).getStringExtra("INTENT_UID"))
        // the server keeps the room for him (as product_detail reports it) and opens it
        assertEquals(room, detail(1, me.access_token).chat_room_uid)
        // Code 200 shows the server still serves the room to him after the delete.
        assertEquals(200, TestSupport.call<ModelChatRoomDetail>(repo, EAPIName.room_detail,
            hashMapOf("access_token" to me.access_token, "chat_room_uid" to "$room")).data.code)
    }

    @Test
    fun likeTogglesTheHeartAndTheServersCount() {
        // With this viewer's like already counted, the count starts at 2.
        val me = TestSupport.login(server, "01011110002")   // likes product 1 already
        val a = open(1)
        val heart = a.findViewById<View>(R.id.iv_heart)
        assertTrue(heart.isSelected)
        assertEquals("2", text(a, R.id.tv_heart_cnt))

        // Here the like is reached through ll_heart by id, whereas the ad and company tests click
        // the heart's parent.
        a.findViewById<View>(R.id.ll_heart).performClick()
        TestSupport.until { !heart.isSelected }
        assertEquals(a.getString(R.string.msg_like_off), ShadowToast.getTextOfLatestToast())
        // The server's count falls from 2 to "1".
        assertEquals("1", detail(1, me.access_token).like_cnt)

        a.findViewById<View>(R.id.ll_heart).performClick()
        TestSupport.until { heart.isSelected }
        assertEquals(a.getString(R.string.msg_like_on), ShadowToast.getTextOfLatestToast())
        val pdt = detail(1, me.access_token)
        assertEquals("y", pdt.like_yn)
        // The second tap restores both the flag and the count.
        assertEquals("2", pdt.like_cnt)

        a.onBackPressed()
        // Leaving after the toggles reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun guestLikeAsksForLoginAndSendsNothing() {
        // Opened as a guest, because setUp cleared the user.
        val a = open(1)
        a.findViewById<View>(R.id.ll_heart).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        // A null here means the stub never received a product/like request in this test, since the
        // server is new for every test.
        assertNull(server.lastParams("product/like"))
        // The heart stays unselected because nothing was sent.
        assertFalse(a.findViewById<View>(R.id.iv_heart).isSelected)
    }
}
