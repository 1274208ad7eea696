/*
 * Checks link sharing in both directions against a fresh StubServer. shareFrom opens a detail
 * screen, taps the control with a given label and pulls the ACTION_SEND text out of the chooser it
 * starts. openSharedLink goes the other way: it fetches the server's share page, turns its href
 * into an intent and follows it through SplashActivity and MainActivity to the detail screen they
 * start. setUp clears the stored user before each test, and tearDown stops the server.
 */
package com.dalralin.bleled.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.SplashActivity
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Issue 7, sharing (job 51): the detail screens share a link; the app opens a shared target. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.storeAppInfo()
        // With the user nulled, every test starts as a guest, and the ad check logs in explicitly
        // halfway through.
        TestSupport.repository().prefDataSource.user = null   // the stored prefs outlive a test
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** Opens a detail screen with INTENT_UID, taps the button with this label and returns the shared text. */
    private fun shareFrom(cls: Class<out Activity>, uid: Int, label: Int): String? {
        // INTENT_UID goes in as a string such as "1", not as an Int.
        val a = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("INTENT_UID", "$uid")).setup().get()
        // A filled title is taken as the sign that the screen has loaded its target, so the tap
        // never happens on an empty screen.
        TestSupport.until { a.findViewById<TextView>(R.id.tv_pdt_title).text.isNotEmpty() }
        val found = ArrayList<View>()
        // Matching on text or content description finds both labelled buttons and icon buttons.
        // Several views may match, so the next line clicks the first one that has a click
        // listener.
        a.window.decorView.findViewsWithText(found, a.getString(label), View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.first { it.hasOnClickListeners() }.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each call sees only the
        // chooser started by its own tap.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the !! fails the test if it
        // is missing.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun detailsShareTheLinkWithTargetTypeAndUid() {
        // Expected form: base URL + page/share?target_type=...&target_uid=..., so product 1
        // becomes ...page/share?target_type=product&target_uid=1.
        val link = server.baseUrl() + "page/share"
        assertEquals("$link?target_type=product&target_uid=1", shareFrom(PdtDetailActivity::class.java, 1, R.string.detail_share))
        assertEquals("$link?target_type=company&target_uid=3", shareFrom(CompanyDetailActivity::class.java, 3, R.string.detail_share))
        // "more" shares for a guest, and for the owner of the ad
        assertEquals("$link?target_type=ad&target_uid=2", shareFrom(AdsDetailActivity::class.java, 2, R.string.detail_more))
        TestSupport.login(server, "01011110002")
        assertEquals("$link?target_type=ad&target_uid=2", shareFrom(AdsDetailActivity::class.java, 2, R.string.detail_more))
    }

    /** What a browser does with the share page: reads its link, starts the app with it. Returns the screen opened. */
    private fun openSharedLink(type: String, uid: Int): Intent {
        val page = URL(server.baseUrl() + "page/share?target_type=$type&target_uid=$uid").readText()
        // The page's first href is parsed with URI_INTENT_SCHEME. CATEGORY_BROWSABLE is added as a
        // browser would add it, so only activities whose filters accept browsable intents can
        // match.
        val link = Intent.parseUri(Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1], Intent.URI_INTENT_SCHEME)
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // Resolving through the package manager checks the manifest filter, not just a direct
        // launch.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // Splash forwards to Main. Main is then built from that forwarded intent, and the intent
        // Main starts is the detail screen returned.
        val main: Intent = TestSupport.await { shadowOf(splash).nextStartedActivity }
        return shadowOf(Robolectric.buildActivity(MainActivity::class.java, main).setup().get()).nextStartedActivity
    }

    @Test
    fun sharedLinkOpensItsDetailThroughTheSharePage() {
        for ((type, cls) in listOf("product" to PdtDetailActivity::class.java, "ad" to AdsDetailActivity::class.java,
                "company" to CompanyDetailActivity::class.java, "user" to ProfileDetailActivity::class.java)) {
            // Every type uses uid 3, and each opened screen must get INTENT_UID "3" back as a
            // string.
            val opened = openSharedLink(type, 3)
            assertEquals(cls.name, opened.component!!.className)
            assertEquals("3", opened.getStringExtra("INTENT_UID"))
        }
    }
}
