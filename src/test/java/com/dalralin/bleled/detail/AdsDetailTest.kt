/*
 * Drives the ad detail screen under Robolectric against a stub server that is started fresh for
 * each test, and logs in as different users to see how the screen changes with the viewer. Every
 * test builds the activity through open and then reads views by id. It also pops the intents the
 * activity started from its shadow, in the order they were started. The like test goes further and
 * asks the server for ad 1 after each tap, so it checks the stored state and not just the heart
 * icon.
 */
package com.dalralin.bleled.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.chat.ChatActivity
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.data.model.ModelAdsDetail
import com.dalralin.bleled.data.model.ModelChatRoomDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 7, jobs 16 and 17: ad detail, like / unlike an ad. */
@RunWith(RobolectricTestRunner::class)
class AdsDetailTest {
    /**
     * Assigned in setUp and released in tearDown, so each test starts from the stub server's
     * initial data.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.storeAppInfo()
        // Clearing the user means every test starts as a guest, and a test that needs a viewer has
        // to call login itself before it calls open.
        TestSupport.repository().prefDataSource.user = null   // the stored prefs outlive a test
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Opens the detail as the category list does (INTENT_UID = ad uid) and waits for it to load. */
    private fun open(uid: Int): AdsDetailActivity {
        // INTENT_UID is put as a String, for example "1" for uid 1, not as an Int.
        val intent = Intent(RuntimeEnvironment.getApplication(), AdsDetailActivity::class.java).putExtra("INTENT_UID", "$uid")
        // setup() takes the activity through create, start and resume before get() returns it.
        val a = Robolectric.buildActivity(AdsDetailActivity::class.java, intent).setup().get()
        // A non-empty title is the only sign this helper uses that the detail has loaded, so an ad
        // with an empty title would never get past this point.
        TestSupport.until { text(a, R.id.tv_pdt_title).isNotEmpty() }
        return a
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Returns the raw View constant (VISIBLE or GONE), which the asserts compare directly.
     */
    private fun visibility(a: Activity, id: Int) = a.findViewById<View>(id).visibility

    @Test
    fun detailCallsAfterThePhonePermissionAndOpensTheChat() {
        // The login has to come before open so that the screen loads ad 1 as this viewer.
        TestSupport.login(server, "01011110003")
        val a = open(1)
        assertEquals("중고차 매매 상담", text(a, R.id.tv_pdt_title))
        assertEquals("김민수", text(a, R.id.tv_name))
        assertEquals(View.GONE, visibility(a, R.id.v_review))
        assertEquals(a.getString(R.string.detail_chat), text(a, R.id.btn_chat))

        // The first tap only asks for CALL_PHONE, and the request shows up as a started activity
        // with ACTION_REQUEST_PERMISSIONS, so no ACTION_CALL intent has gone out yet.
        a.findViewById<View>(R.id.btn_tel).performClick()
        val asked = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).nextStartedActivity.action)   // no call yet
        shadowOf(a).grantPermissions(Manifest.permission.CALL_PHONE)
        // Granting the permission in the shadow does not resume the flow by itself. The test has
        // to deliver the callback with the same request code and permissions, and only then is the
        // call intent started.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The number dialled belongs to the ad, not to the logged-in viewer's own phone.
        assertEquals("tel:01011110001", call.dataString)

        a.findViewById<View>(R.id.btn_chat).performClick()
        val chat = shadowOf(a).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat screen receives a whole ModelChatRoomDetail as a Serializable extra, and it has
        // to name ad 1 and user 11 as the peer.
        val room = chat.getSerializableExtra("INTENT_DATA") as ModelChatRoomDetail
        assertEquals(1, room.ad_info.ad_uid)
        assertEquals(11, room.peer_user_info.user_uid)
    }

    @Test
    fun buttonsAndBannerFollowTheAdAndTheViewer() {
        TestSupport.login(server, "01011110003")
        // Ad 3 is awaiting approval, so the review banner is shown and the chat button is gone.
        var a = open(3)   // waiting for approval, no chat
        assertEquals(View.VISIBLE, visibility(a, R.id.v_review))
        assertEquals(View.GONE, visibility(a, R.id.btn_chat))
        // Ad 2 has no phone: only btn_tel is hidden, and the price stays visible.
        a = open(2)       // no phone
        assertEquals(View.GONE, visibility(a, R.id.btn_tel))
        assertEquals(View.VISIBLE, visibility(a, R.id.tv_pdt_price))

        // Logging in again replaces the viewer, so the next open treats ad 3 as his own.
        TestSupport.login(server, "01011110004")
        a = open(3)       // his own: "edit" opens the write screen with the ad, no banner
        assertEquals(View.GONE, visibility(a, R.id.v_review))
        assertEquals(a.getString(R.string.edit), text(a, R.id.btn_chat))
        a.findViewById<View>(R.id.btn_chat).performClick()
        val write = shadowOf(a).nextStartedActivity
        assertEquals(WriteActivity::class.java.name, write.component!!.className)
        // 1 is the type the write screen gets for an ad, while the product test expects 0. The -1
        // default makes a missing extra fail the assert.
        assertEquals(1, write.getIntExtra("INTENT_TYPE", -1))
        assertEquals(3, (write.getSerializableExtra("INTENT_DATA") as ModelAds).ad_uid)
    }

    @Test
    fun likeTogglesTheHeartAndTheServersState() {
        val me = TestSupport.login(server, "01011110003")   // likes ad 1 already
        val a = open(1)
        val heart = a.findViewById<View>(R.id.iv_heart)
        assertTrue(heart.isSelected)
        // Each call to ad() is a new server request, so every assert reads the state left by the
        // last tap.
        fun ad() = TestSupport.call<ModelAdsDetail>(TestSupport.repository(), EAPIName.ad_detail,
            hashMapOf("access_token" to me.access_token, "ad_uid" to "1")).data.data.ad_info

        (heart.parent as View).performClick()
        // The heart is polled instead of being checked right after the click, because the change
        // need not happen inside performClick.
        TestSupport.until { !heart.isSelected }
        assertEquals(a.getString(R.string.msg_like_off), ShadowToast.getTextOfLatestToast())
        assertEquals("n", ad().like_yn)
        // like_cnt is a String, and the unlike takes it from 1 down to "0".
        assertEquals("0", ad().like_cnt)

        (heart.parent as View).performClick()
        TestSupport.until { heart.isSelected }
        assertEquals(a.getString(R.string.msg_like_on), ShadowToast.getTextOfLatestToast())
        assertEquals("1", ad().like_cnt)

        a.onBackPressed()
        // Leaving after the toggles reports RESULT_OK to whatever started the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }
}
