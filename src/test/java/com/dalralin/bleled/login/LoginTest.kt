/*
 * Drives the login screens under Robolectric against a stub HTTP server: area choice on the start
 * screen, SMS-code login, refused logins, sign-up with a gallery photo, auto-login at the splash
 * screen and language change from settings. Each test starts a new stub server and clears the
 * preferences singleton in setUp, and tearDown stops the server, restores the default locale and
 * clears the singleton again. Helpers find views by the string resource they show, through a
 * recursive walk of the decor view, and pick spinner items while running the main looper. The
 * enter helper fills in the phone and code fields, and it asks for a code only when the server has
 * none for that phone yet. Assertions read toasts, started intents, the parameters the server last
 * received and the user stored in preferences.
 */
package com.dalralin.bleled.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.SplashActivity
import com.dalralin.bleled.app.login.LoginActivity
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.login.SignupActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.mypage.edit.SettingActivity
import com.dalralin.bleled.data.local.PrefDataSourceImpl
import com.dalralin.bleled.data.model.ModelArea
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.model.ModelUserDetail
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Locale

/** Issue 4: area pick, SMS login and its error codes, sign-up with a photo, language change. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Assigned in setUp and released in tearDown, so a test may use it only between the two.
     */
    private lateinit var server: StubServer
    /**
     * Captured when the test instance is built, before any test changes the JVM-wide default
     * locale, so tearDown can put it back after the language test.
     */
    private val locale = Locale.getDefault()
    /**
     * A getter rather than a stored value, because Robolectric gives each test its own
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The preferences singleton outlives a test's application: each test starts and leaves it new. */
    private fun freshPrefs() = PrefDataSourceImpl::class.java.getDeclaredField("instance").run {
        // Clears the static field named instance by reflection, so state stored by an earlier test
        // can no longer be reached through it.
        isAccessible = true
        set(null, null)
    }

    @Before
    fun setUp() {
        // Cleared before the server starts, so no screen built in this test sees an earlier test's
        // user, area or language.
        freshPrefs()
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() {
        TestSupport.stopServer(server)
        // Locale.setDefault is global to the JVM; restoring it keeps later tests from running in
        // the language a test switched to.
        Locale.setDefault(locale)
        freshPrefs()
    }

    /**
     * Matches on the shown text resolved from the resource, not on an id, so it finds labels
     * whatever view holds them; first throws NoSuchElementException when nothing shows that text.
     */
    private fun View.withText(res: Int): View = all(this).first { it is TextView && it.text == context.getString(res) }

    /**
     * Pre-order depth-first list: the view itself, then each child's subtree in child order; a
     * view that is not a group yields only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The decor view spans the whole window, so the search also reaches views outside the content
     * layout.
     */
    private fun root(a: Activity): View = a.window.decorView

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Picks item i as a user does: the spinner lays itself out and reports the selection. */
    private fun pick(sp: Spinner, i: Int) {
        sp.setSelection(i)
        // Runs the layout and selection callbacks posted to the paused main looper; until then
        // waits for the spinner to report the new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        TestSupport.until { sp.selectedItemPosition == i }
    }

    private fun loginScreen(): LoginActivity {
        // The login screen reads this area from the INTENT_DATA extra; later asserts expect its
        // area_2_uid "101" to be stored as the home area and sent on sign-up.
        val area = ModelArea().apply { area_1_uid = "1"; area_1 = "首尔特别市"; area_2_uid = "101"; area_2 = "江南区" }
        return Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).putExtra("INTENT_DATA", area)).setup().get()
    }

    /** Types the phone, asks for a code and types what [code] makes of the server's code, then taps start. */
    private fun enter(a: LoginActivity, phone: String, code: (String) -> String = { it }) {
        a.findViewById<EditText>(R.id.et_phone).setText(phone)
        // The server keeps the last code it sent for each phone. When one exists, the send button
        // is not pressed again, which lets a second call go through without the resend that the
        // screen refuses during its countdown.
        if (server.lastCode(phone) == null) {
            root(a).withText(R.string.mypage_send_code).performClick()
            // The code request runs asynchronously, so this waits until the server has sent a code
            // and the code-entry section is visible.
            TestSupport.until { server.lastCode(phone) != null && a.findViewById<View>(R.id.ll_auth).visibility == View.VISIBLE }
        }
        // The lambda can blank or change the code, or act on the way (one test stops the server
        // here), before start is tapped.
        a.findViewById<EditText>(R.id.et_code).setText(code(server.lastCode(phone)!!))
        root(a).withText(R.string.mypage_start).performClick()
    }

    @Test
    fun areaPickOpensLoginWithTheChosenArea() {
        val a = Robolectric.buildActivity(LoginStartActivity::class.java).setup().get()
        val street = a.findViewById<Spinner>(R.id.sp_street)
        val part = a.findViewById<Spinner>(R.id.sp_part)
        // Waits for the first-level list fetched from the server; it has five items, and the
        // asserted name is at index 1.
        TestSupport.until { street.adapter.count == 5 }
        assertEquals("首尔特别市", street.adapter.getItem(1))

        // Tapping start before any pick gives the select_area toast and starts no activity.
        root(a).withText(R.string.mypage_start).performClick()
        assertEquals(a.getString(R.string.select_area), toast())
        assertNull(shadowOf(a).nextStartedActivity)

        // Picking a first-level area makes the screen fetch appinfo/area_2 with that area's uid;
        // item 2 sends uid "2", and its list has four entries.
        pick(street, 2)
        TestSupport.until { part.adapter.count == 4 }
        assertEquals("2", server.lastParams("appinfo/area_2")["area_1_uid"])
        pick(part, 3)
        root(a).withText(R.string.mypage_start).performClick()
        // The chosen area travels as a serializable extra under INTENT_DATA, the same key the
        // login screen reads.
        val area = shadowOf(a).nextStartedActivity.getSerializableExtra("INTENT_DATA") as ModelArea
        assertEquals(listOf("2", "釜山广域市", "203", "水营区", "수영구"),
            listOf(area.area_1_uid, area.area_1, area.area_2_uid, area.area_2, area.area_2_ko))
    }

    @Test
    fun smsCodeLogsInAndTheCodeCannotBeResentForFiveMinutes() {
        val a = loginScreen()
        root(a).withText(R.string.mypage_agreement).performClick()
        // The agreement link starts an intent whose data is the stub's base URL plus page/license.
        assertEquals(server.baseUrl() + "page/license", shadowOf(a).nextStartedActivity.dataString)

        // With an empty code, the send succeeds but start is refused with the input_auth toast.
        enter(a, "01011110001") { "" }
        assertEquals(a.getString(R.string.input_auth), toast())
        // The countdown shows 04:59 once it is running; a resend while it runs is refused with a
        // toast.
        TestSupport.until { a.findViewById<TextView>(R.id.tv_time).text == "04:59" }
        root(a).withText(R.string.mypage_send_code).performClick()
        assertEquals("5분 후에 다시 요청해주세요.", toast())

        // lastCode is set by now, so this call reuses the sent code and taps start without sending
        // again.
        enter(a, "01011110001")
        val main = TestSupport.await { shadowOf(a).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // CLEAR_TASK is required, so the login screens are not left under the main screen.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val user = TestSupport.repository().prefDataSource.user!!
        // On the stub, user 11 owns this phone; the stored user and the home area from the login
        // intent are both kept in preferences.
        assertEquals(listOf(11, "01011110001"), listOf(user.user_info.user_uid, user.phone))
        assertEquals("101", TestSupport.repository().prefDataSource.homeArea.area_2_uid)
    }

    @Test
    fun wrongCodeStoppedAccountAndShortPhoneAreRefused() {
        val a = loginScreen()
        // Seven digits are refused before any request is made, with the input_valid_phone toast.
        a.findViewById<EditText>(R.id.et_phone).setText("0101111")
        root(a).withText(R.string.mypage_send_code).performClick()
        assertEquals(a.getString(R.string.input_valid_phone), toast())

        // Returns a code that differs from the one sent: 111111 becomes 222222, and any other code
        // becomes 111111.
        enter(a, "01011110001") { if (it == "111111") "222222" else "111111" }
        TestSupport.until { toast() == a.getString(R.string.msg_auth_check_bad) }
        assertNull(TestSupport.repository().prefDataSource.user)

        // A new screen, so nothing from the refused attempt carries over; on the stub this phone
        // belongs to a stopped account.
        val b = loginScreen()
        enter(b, "01011110005")
        val mail = TestSupport.await { shadowOf(b).nextStartedActivity }
        // A stopped account gets a chooser wrapping a mailto intent, together with the
        // stopped-account toast, and no user is stored.
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        assertEquals("mailto:support@example.com", (mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)
        assertEquals("该账号已被停用。", toast())
        assertNull(TestSupport.repository().prefDataSource.user)

        // a stored user whose account was stopped since: the auto-login at start is refused as stopped
        TestSupport.repository().prefDataSource.user = ModelUserDetail().apply { phone = "01011110005"; user_info = ModelUser().apply { user_uid = 15 } }
        // The splash screen runs the auto-login during setup; the refused user is then cleared
        // from preferences.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestSupport.await { shadowOf(splash).nextStartedActivity }
        assertEquals("该账号已被停用。", toast())
        assertNull(TestSupport.repository().prefDataSource.user)
    }

    @Test
    fun aLoginThatGetsNoAnswerSaysSo() {
        val a = loginScreen()
        // The server stops inside the code lambda: the code has already arrived, and only the
        // login request after the tap goes unanswered.
        enter(a, "01011110001") { server.stop(); it }
        // Waits for any toast other than the send-success one; only its presence is asserted, not
        // its wording.
        TestSupport.until { toast() != a.getString(R.string.msg_auth_send_success) }
        assertTrue(toast(), toast().isNotEmpty())
        assertNull(TestSupport.repository().prefDataSource.user)
    }

    @Test
    fun unknownPhoneSignsUpWithAGalleryPhotoAndEndsLoggedIn() {
        val login = loginScreen()
        // An unknown phone gets an intent to the sign-up screen instead of main; the screen is
        // built from that intent by hand.
        enter(login, "01099990000")
        val signupIntent = TestSupport.await { shadowOf(login).nextStartedActivity }
        // Kept so that its forwarding to user/signup can be checked.
        val code = server.lastCode("01099990000")
        val a = Robolectric.buildActivity(SignupActivity::class.java, signupIntent).setup().get()

        // Signing up without a nickname is refused first.
        root(a).withText(R.string.mypage_do_signup).performClick()
        assertEquals(a.getString(R.string.input_nickname), toast())

        root(a).findViewById<View>(R.id.iv_profile).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_content)
        // The dialog's list gets no layout pass on its own, and getChildAt returns null until it
        // is measured and laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // The second row of the picker; the asserts after it show that this row asks for storage
        // permission, then starts ACTION_PICK.
        list.getChildAt(1).performClick()
        val asked = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The permission result is not delivered by itself here, so the grant is applied and the
        // callback is invoked by hand.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val gallery = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val photo = File(a.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The gallery answers with a file Uri to four known bytes, which are later compared with
        // what the server stored.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // nextStartedActivity removes one intent from the queue each call, so this empties it and
        // the await below sees only the intent that follows sign-up.
        while (shadowOf(a).nextStartedActivity != null) Unit // the gallery and the permission screen

        a.findViewById<EditText>(R.id.et_nickname).setText("새사용자")
        root(a).withText(R.string.mypage_do_signup).performClick()
        val main = TestSupport.await { shadowOf(a).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val signup = server.lastParams("user/signup")
        // Sign-up must carry the code sent at login and the area_2_uid from the login intent;
        // phone_check must have received "000000".
        assertEquals(listOf(code, "101"), listOf(signup["verify_code"], signup["area_2_uid"]))
        assertEquals("000000", server.lastParams("user/phone_check")["verify_code"])
        val user = TestSupport.repository().prefDataSource.user!!
        assertEquals(listOf("새사용자", "01099990000"), listOf(user.user_info.nickname, user.phone))
        // The file name is the last path segment of the stored profile URL; the server's bytes
        // under that name must match the photo.
        val file = user.user_info.profile_image_url.substringAfterLast("/")
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), server.file(file))
    }

    @Test
    fun autoLoginWithoutAnAnswerGoesOnWithTheStoredUser() {
        val user = TestSupport.login(server)
        // The server holds the app info answer until the splash is up; once that answer waits on
        // the main looper, the server goes away.
        val splash = synchronized(server) { Robolectric.buildActivity(SplashActivity::class.java).setup().get() }
        // Spins until the main looper has work queued, that is, the held answer has arrived, and
        // only then stops the server, so later requests fail.
        while (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(10)
        server.stop()
        val next = TestSupport.await { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Without an answer, the stored user and its token are kept as they were.
        assertEquals(user.access_token, TestSupport.repository().prefDataSource.user!!.access_token)
    }

    /** Picks language [pos] (0 Korean, 1 Chinese) in the settings screen and follows the restart to the main screen. */
    private fun chooseLanguage(pos: Int): MainActivity {
        // Robolectric's spinner reports the screen's own setSelection twice, the second a no-op then.
        val sp = Robolectric.buildActivity(SettingActivity::class.java).setup().get().findViewById<Spinner>(R.id.sp_lang)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Before the pick, the spinner shows the other language: 1 - pos, so choosing 1 expects 0
        // and the reverse; no restart has been started yet.
        assertEquals(1 - pos, sp.selectedItemPosition)
        assertNull(shadowOf(app).nextStartedActivity)

        pick(sp, pos)
        // The restart is started from the application context, so it is read from the
        // application's shadow; it must target the splash screen.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        // The splash screen forwards to main, and main is built from that forwarded intent.
        return Robolectric.buildActivity(MainActivity::class.java, TestSupport.await { shadowOf(splash).nextStartedActivity }).setup().get()
    }

    @Test
    fun languageChosenInSettingsRestartsTheAppInIt() {
        TestSupport.login(server)
        // Starts in Korean, so choosing position 1 is a real change that causes a restart.
        TestSupport.speakKorean()
        val zh = chooseLanguage(1)
        assertEquals("zh", TestSupport.repository().prefDataSource.lang)
        // The app info request names the language as a word ("chinese" / "korean"), while
        // preferences keep the two-letter code.
        assertEquals("chinese", server.lastParams("appinfo")["lang"])
        assertEquals("首页", zh.findViewById<TextView>(R.id.tab_home).text)

        val main = chooseLanguage(0)
        assertEquals("ko", TestSupport.repository().prefDataSource.lang)
        assertEquals("korean", server.lastParams("appinfo")["lang"])
        assertEquals("홈", main.findViewById<TextView>(R.id.tab_home).text)
        // After switching back, the area label and the tab label are both in the chosen language.
        assertEquals("서울특별시", main.findViewById<TextView>(R.id.tv_area).text)

        main.findViewById<View>(R.id.tab_category).performClick()
        // Runs the navigation to the category tab before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.rv_category)!!
        TestSupport.until { (list.adapter?.itemCount ?: 0) > 0 }
        // A 4000-pixel height gives the list room to create rows, so child 0 exists to read.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals("디지털기기", list.getChildAt(0).findViewById<TextView>(R.id.tv_title)!!.text)
    }
}
