/*
 * Robolectric tests of app start, each run against a fresh StubServer that setUp starts and
 * tearDown stops, so every request the app sends can be read back with lastParams. startApp
 * resolves the package's launch intent and checks that it names SplashActivity. It then builds the
 * splash, takes the intent the splash starts next, checks that the intent names MainActivity and
 * builds MainActivity from that same intent. The first test runs as a guest and reads the feed
 * rows. The second stores a login first, then checks that the splash logs that user in again and
 * drops a refused one.
 */
package com.dalralin.bleled.app

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 3: the app starts from its launcher, auto-logs a stored user in and lists the feed. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Set anew in each setUp, so no test sees another test's server state.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Launches the manifest's launcher and returns the activity it opens next, started. */
    private fun startApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The intent is taken through TestSupport.await instead of being read once, so the test
        // goes on only when the splash has started something.
        val next: Intent = TestSupport.await { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun splashOpensMainWithTheServersProducts() {
        val main = startApp()
        val list = main.findViewById<RecyclerView>(R.id.rv_content)
        TestSupport.until { (list.adapter?.itemCount ?: 0) > 0 }
        // Without a measure and layout pass the RecyclerView has no attached children, so
        // childCount would be 0; the fixed 1080x4000 box gives the rows room.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals("아이패드 에어 4세대 64GB", titles.first())
        // A guest start leaves no stored user behind.
        assertNull(TestSupport.repository().prefDataSource.user)
    }

    @Test
    fun storedUserIsLoggedInAgainAndARefusedOneIsCleared() {
        val old = TestSupport.login(server)
        startApp()
        // The stored user's phone login goes through user/phone_check with verify_code "000000".
        assertEquals("000000", server.lastParams("user/phone_check")["verify_code"])
        val user = TestSupport.repository().prefDataSource.user!!
        assertEquals(old.user_info.user_uid, user.user_info.user_uid)
        // Same uid but a new access_token shows a fresh login, not the stored token reused.
        assertNotEquals(old.access_token, user.access_token)

        // The stored phone is swapped for one the server refuses, so the next start must clear the
        // stored user.
        TestSupport.repository().prefDataSource.user = user.apply { phone = "01099999999" }
        startApp()
        assertNull(TestSupport.repository().prefDataSource.user)
    }
}
