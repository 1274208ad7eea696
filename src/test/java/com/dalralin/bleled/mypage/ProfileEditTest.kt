/*
 * Tests editing the profile. The edit screen is filled from the stored user, and a photo is chosen
 * through a simulated gallery result. Tapping done sends the update, after which the app fetches
 * the member again through peer_detail and stores him. The second test covers the local check of
 * an empty nickname and a session the server rejects.
 */
package com.dalralin.bleled.mypage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.mypage.edit.ProfileEditActivity
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.history.HistoryKit.pick
import com.dalralin.bleled.history.HistoryKit.str
import com.dalralin.bleled.history.HistoryKit.withText
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** Issue 13, job 45: the member changes his nickname and photo (update_user, then peer_detail refreshes him). */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.repository().prefDataSource.user = null
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    private fun edit(): ProfileEditActivity =
        Robolectric.buildActivity(ProfileEditActivity::class.java, Intent(app, ProfileEditActivity::class.java)).setup().get()

    private fun done(a: Activity) = withText(a.window.decorView, str(R.string.mypage_done)).single().performClick()

    /**
     * Reads user 11 from the server through the repository, as others see him, independent of what
     * the app stored.
     */
    private fun seen(uid: Int): ModelUserDetail = TestSupport.call<ModelUserDetail>(TestSupport.repository(), EAPIName.peer_detail,
        hashMapOf("access_token" to "", "peer_user_uid" to "$uid")).data.data

    @Test
    fun memberChangesHisNicknameAndPhoto() {
        val user = TestSupport.login(server)
        val edit = edit()
        val nickname = edit.findViewById<EditText>(R.id.et_nickname)
        assertEquals("김민수", nickname.text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.findViewById<android.view.View>(R.id.iv_profile).performClick()
        pick(str(R.string.gallery))
        // Choosing the gallery starts an ACTION_PICK activity for a result; its request code is
        // reused below to deliver the answer.
        val gallery = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val photo = Uri.parse("content://com.dalralin.bleled.test/photo/7")
        // The content resolver serves three bytes for the photo URI, so the uploaded file can
        // later be compared byte for byte.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(byteArrayOf(7, 8, 9)) }
        // Delivered as RESULT_OK with the URI as data, the way a gallery app answers.
        shadowOf(edit).callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, Intent().setData(photo))

        nickname.setText("민수짱")
        done(edit)
        // The success toast marks the end of the update and the refresh that follows it.
        TestSupport.until { ShadowToast.getTextOfLatestToast() == str(R.string.msg_updated_user) }
        // The refresh asked the server for user 11.
        assertEquals("11", server.lastParams("peer/detail")["peer_user_uid"])
        val stored = TestSupport.repository().prefDataSource.user!!
        assertEquals("민수짱", stored.user_info.nickname)
        // The refreshed user keeps the access token from the login.
        assertEquals(user.access_token, stored.access_token)
        // The part of the image URL after /files/ names the stub's stored file, which must hold
        // the three bytes that were sent.
        assertArrayEquals(byteArrayOf(7, 8, 9), server.file(stored.user_info.profile_image_url.substringAfterLast("/files/")))
        assertEquals("민수짱", seen(11).user_info.nickname)
        // Other users see the same new name and photo.
        assertEquals(stored.user_info.profile_image_url, seen(11).user_info.profile_image_url)
    }

    @Test
    fun anEmptyNicknameIsRefusedAndAStaleSessionIsReported() {
        val stale = TestSupport.login(server)
        val edit = edit()
        edit.findViewById<EditText>(R.id.et_nickname).setText("")
        done(edit)
        // An empty nickname is refused on the phone with a toast, and no update_info request is
        // sent at all.
        assertEquals(str(R.string.input_nickname), ShadowToast.getTextOfLatestToast())
        assertNull(server.lastParams("user/update_info"))

        TestSupport.login(server)  // a new login makes the stored token stale
        TestSupport.repository().prefDataSource.user = stale
        edit.findViewById<EditText>(R.id.et_nickname).setText("다른이름")
        done(edit)
        // Waits for a toast that differs from the validation one.
        TestSupport.until { ShadowToast.getTextOfLatestToast() != str(R.string.input_nickname) }
        assertTrue(ShadowToast.getTextOfLatestToast() in listOf("로그인이 필요합니다.", "请重新登录。"))
        // Neither the server nor the stored user took the new nickname.
        assertEquals("김민수", seen(11).user_info.nickname)
        assertEquals("김민수", TestSupport.repository().prefDataSource.user!!.user_info.nickname)
    }
}
