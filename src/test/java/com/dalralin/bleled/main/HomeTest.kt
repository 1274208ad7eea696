/*
 * Exercises the main screen and its home tab under Robolectric against a stub server, building
 * MainActivity directly after storing app info the way the splash screen does. setUp starts the
 * server and clears the stored user, home area, popup-hide time and language, so each test sets up
 * guest or logged-in state itself with TestSupport.login. Data is seeded through repository calls
 * such as product_add and product_like instead of the UI. The screen is then driven with clicks,
 * forced layout passes and activity results handed back by hand. Assertions check row text,
 * dialogs, started intents and the parameters the server last received. The helpers at the end lay
 * views out at a fixed 1080×1600 so that list children exist, and they click views by the text
 * they show.
 */
package com.dalralin.bleled.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.main.EventDialog
import com.dalralin.bleled.app.main.FilterActivity
import com.dalralin.bleled.app.main.SelectDialog
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.mypage.faqnotice.NoticeDetailActivity
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.app.write.WriteSelectDialog
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.service.push.PushActivity
import com.dalralin.bleled.service.push.PushMessage
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.view.dialog.AlertDialog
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 5: MainActivity and its home tab (feed, banners, event popup, alarm count, area, filter, tabs). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Started in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer
    /**
     * Looked up through TestSupport on every access.
     */
    private val repo: DataRepository get() = TestSupport.repository()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // Fields are reset in place instead of replacing the preferences object; the language is
        // set to "" rather than null.
        repo.prefDataSource.apply { user = null; homeArea = null; notSeeCoverTime = 0L; lang = "" }
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    @Test
    fun feedPagesByTwentyAndPullToRefreshReloads() {
        val seller = TestSupport.login(server)
        // 25 new products on top of the stub's own; the feed puts the newest first, so "…24" leads
        // the first page of 20.
        repeat(25) { addProduct(seller, "묶음 상품 $it") }
        val main = startMain().get()
        val list = feed(main)
        TestSupport.until { list.adapter!!.itemCount == 20 }
        assertEquals("묶음 상품 24", titles(list).first())

        // Scrolling far past the end loads the next page; the count reaching 31 and page "1" in
        // the last home request show it was appended.
        list.scrollBy(0, 100_000)
        TestSupport.until { list.adapter!!.itemCount == 31 }
        assertEquals("1", server.lastParams("home")["page"])

        addProduct(seller, "방금 올린 상품")
        list.scrollToPosition(0)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.sv_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh asks for page "0" and replaces the list, so the count falls back to 20 and the
        // product just added comes first.
        TestSupport.until { list.adapter!!.itemCount == 20 }
        assertEquals("방금 올린 상품", titles(list).first())
        assertEquals("0", server.lastParams("home")["page"])
    }

    @Test
    fun feedReloadsAfterADetailChangeAndAfterWriting() {
        val me = TestSupport.login(server)
        val main = startMain().get()
        val list = feed(main)
        // On the stub, row 0 is product 1 with two likes.
        assertEquals("2", text(row(list, 0), R.id.tv_heart_cnt))
        row(list, 0).performClick()
        val detail = shadowOf(main).nextStartedActivityForResult
        assertEquals(PdtDetailActivity::class.java.name, detail.intent.component!!.className)
        assertEquals("1", detail.intent.getStringExtra("INTENT_UID"))
        // A like is added through the repository while the detail screen is open; returning
        // RESULT_OK from it makes the feed reload and show 3.
        TestSupport.call<ModelPdt>(repo, EAPIName.product_like, hashMapOf("access_token" to me.access_token, "product_uid" to "1"))
        shadowOf(main).receiveResult(detail.intent, Activity.RESULT_OK, Intent())
        TestSupport.until { text(row(list, 0), R.id.tv_heart_cnt) == "3" }

        main.findViewById<View>(R.id.tab_write).performClick()
        // The write tab opens a chooser dialog, and await polls until it is the latest dialog.
        val select = TestSupport.await { ShadowDialog.getLatestDialog() as? WriteSelectDialog }
        click(select.window!!.decorView, main.getString(R.string.mypage_write_pdt))
        val write = shadowOf(main).nextStartedActivityForResult
        assertEquals(WriteActivity::class.java.name, write.intent.component!!.className)
        // The write screen is started for the ReqWrite result; RESULT_OK reloads the feed with the
        // new post on top.
        assertEquals(MainActivity.ReqWrite, write.requestCode)
        addProduct(me, "새로 쓴 글")
        shadowOf(main).receiveResult(write.intent, Activity.RESULT_OK, Intent())
        TestSupport.until { titles(list).first() == "새로 쓴 글" }
    }

    @Test
    fun bannersShowAndLandByTheirType() {
        val main = startMain().get()
        val pager = main.findViewById<ViewPager>(R.id.vp_pager)
        // Two banners come with one indicator dot each; the event popup shown at start is
        // dismissed so it does not cover them.
        TestSupport.until { pager.adapter!!.count == 2 }
        assertEquals(2, main.findViewById<ViewGroup>(R.id.indicator).childCount)
        ShadowDialog.getLatestDialog().dismiss()

        pager.setCurrentItem(1, false)
        layout(pager)
        // ViewPager keeps neighbouring pages as children; after layout, the page on screen is the
        // one whose left edge equals scrollX.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        page.findViewById<View>(R.id.iv_photo).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CompanyDetailActivity::class.java.name, next.component!!.className)
        // The second banner's type lands on company detail with uid "1".
        assertEquals("1", next.getStringExtra("INTENT_UID"))
    }

    @Test
    fun guestEventPopupOffersLoginAndImageLands() {
        var main = startMain().get()
        var dialog = eventDialog()
        // A guest sees the guest labels; confirm starts login and finishes main.
        assertEquals(main.getString(R.string.view_just_cn), text(dialog, R.id.btn_today))
        assertEquals(main.getString(R.string.do_login_cn), text(dialog, R.id.btn_confirm))
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(LoginStartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        // Main is started again because the first one is finishing.
        main = startMain().get()
        dialog = eventDialog()
        dialog.findViewById<View>(R.id.iv_photo).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, next.component!!.className)
        // Tapping the popup image opens notice detail with uid "3".
        assertEquals("3", next.getStringExtra("INTENT_UID"))
    }

    @Test
    fun notTodayHidesThePopupForADayOnlyForAUser() {
        startMain()
        // For a guest, not-today stores no time, so the value stays 0.
        eventDialog().findViewById<View>(R.id.btn_today).performClick()
        assertEquals(0L, repo.prefDataSource.notSeeCoverTime)

        TestSupport.login(server)
        val main = startMain().get()
        val dialog = eventDialog()
        assertEquals(main.getString(R.string.today_not_view), text(dialog, R.id.btn_today))
        dialog.findViewById<View>(R.id.btn_today).performClick()
        // For a user, the stored time must be within a minute of now.
        assertTrue(System.currentTimeMillis() - repo.prefDataSource.notSeeCoverTime < 60_000)

        val again = startMain().get()
        // live_cnt is requested only for a user; waiting for it shows the start-up calls ran
        // before checking that no popup was created.
        TestSupport.until { server.lastParams("home/live_cnt") != null }
        assertNull(again.eventDialog)
    }

    @Test
    fun aUserWithoutTokenGetsTheBlockedDialog() {
        // With an empty token, the popup's confirm opens the blocked alert instead of acting, and
        // cancelling it finishes main.
        repo.prefDataSource.user = TestSupport.login(server).apply { access_token = "" }
        val main = startMain().get()
        eventDialog().findViewById<View>(R.id.btn_confirm).performClick()
        val blocked = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.msg_stop_desc_cn), text(blocked, R.id.tv_content))
        blocked.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun unreadAlarmCountShowsAndReloadsOnPushAndResume() {
        val me = TestSupport.login(server)
        val controller = startMain()
        val cnt = controller.get().findViewById<TextView>(R.id.tv_cnt)
        // The unread count from the stub starts at 2.
        TestSupport.until { cnt.visibility == View.VISIBLE && cnt.text == "2" }

        // Another user likes my product; a new_badge push handled by PushActivity makes main
        // reload the count to 3.
        likeAs("01011110004", "1", me)
        val push = Intent(RuntimeEnvironment.getApplication(), PushActivity::class.java)
            .putExtra("INTENT_PUSH_MSG", PushMessage(mapOf("push_type" to "new_badge", "description" to "")))
            .putExtra("INTENT_TYPE", false)
        Robolectric.buildActivity(PushActivity::class.java, push).setup()
        TestSupport.until { cnt.text == "3" }

        likeAs("01011110003", "9", me)
        // Pausing and resuming reloads the count once more, picking up the second like.
        controller.pause().resume()
        TestSupport.until { cnt.text == "4" }
    }

    @Test
    fun guestSeesNoAlarmCount() {
        val main = startMain().get()
        // Waits for the ad request and a filled feed, so start-up is known to be over before
        // checking that live_cnt was never requested.
        TestSupport.until { server.lastParams("appinfo/ad") != null && feed(main).adapter!!.itemCount > 0 }
        assertNull(server.lastParams("home/live_cnt"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_cnt).visibility)
    }


    @Test
    fun areaChangeReloadsTheFeedForThatAreaAndAll() {
        val main = startMain().get()
        val list = feed(main)
        val area = main.findViewById<TextView>(R.id.tv_area)
        // With no stored area, the label shows all_cn.
        assertEquals(main.getString(R.string.all_cn), area.text.toString())

        pickArea(main, "釜山广域市")
        TestSupport.until { titles(list) == listOf("자전거 무료 나눔") }
        assertEquals("釜山广域市", area.text.toString())
        // The chosen area is sent as area_1_uid "2" and stored as the home area.
        assertEquals("2", server.lastParams("home")["area_1_uid"])
        assertEquals("2", repo.prefDataSource.homeArea.area_1_uid)

        pickArea(main, main.getString(R.string.all_cn))
        TestSupport.until { list.adapter!!.itemCount == 9 }
        // Choosing all sends "0", shows nine items and clears the stored home area.
        assertEquals("0", server.lastParams("home")["area_1_uid"])
        assertEquals(main.getString(R.string.all_cn), area.text.toString())
        assertNull(repo.prefDataSource.homeArea)
    }

    @Test
    fun filterKeepsOneCategoryAndReloadsTheFeedWithIt() {
        val main = startMain().get()
        click(main.window.decorView, main.getString(R.string.home_filter))
        val req = shadowOf(main).nextStartedActivityForResult
        assertEquals(MainActivity.ReqFilter, req.requestCode)
        val filter = Robolectric.buildActivity(FilterActivity::class.java, req.intent).setup().get()
        val grid = filter.findViewById<RecyclerView>(R.id.rv_filter)
        layout(grid)
        // Thirteen cells; cells 1 to 12 are tapped, then cell 0, which shows the filter_desc_2
        // toast and leaves only cell 0 selected.
        assertEquals(13, grid.childCount)
        for (i in 1 until 13) grid.getChildAt(i).performClick()
        grid.getChildAt(0).performClick()
        assertEquals(filter.getString(R.string.filter_desc_2_cn), ShadowToast.getTextOfLatestToast())
        TestSupport.until { grid.getChildAt(0).isSelected && !grid.getChildAt(1).isSelected }

        // Back returns RESULT_OK; the result is handed to main by hand, since the two activities
        // are not linked here.
        filter.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        shadowOf(main).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        TestSupport.until { titles(feed(main)) == listOf("아이패드 에어 4세대 64GB") }
        // The feed reloads with category_product_uid_list "1" and shows only the matching product.
        assertEquals("1", server.lastParams("home")["category_product_uid_list"])
    }

    @Test
    fun tabsNavigateAndAGuestIsAskedToLogIn() {
        val main = startMain().get()
        // The popup is dismissed so the following clicks reach the tabs.
        eventDialog().dismiss()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        main.findViewById<View>(R.id.tab_category).performClick()
        TestSupport.until { main.findViewById<View>(R.id.tab_category).isSelected }
        assertEquals(R.id.categoryFragment, nav.currentDestination!!.id)
        main.findViewById<View>(R.id.tab_mypage).performClick()
        assertEquals(R.id.myPageFragment, nav.currentDestination!!.id)

        // For a guest, chat and write raise the login_need alert; cancelling it leaves the current
        // destination unchanged.
        for (tab in listOf(R.id.tab_chat, R.id.tab_write)) {
            main.findViewById<View>(tab).performClick()
            val ask = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(main.getString(R.string.login_need_desc), text(ask, R.id.tv_content))
            ask.findViewById<View>(R.id.tv_cancel).performClick()
            assertEquals(R.id.myPageFragment, nav.currentDestination!!.id)
        }
        // The alarm button also asks first; nothing is started until confirm is tapped.
        click(main.window.decorView, main.getString(R.string.home_alarm))
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertNull(shadowOf(main).nextStartedActivity)
        ask.findViewById<View>(R.id.tv_confirm).performClick()
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginStartActivity::class.java.name, login.component!!.className)
        // Confirm starts login with exactly NEW_TASK and CLEAR_TASK, and main finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aUserOpensChatAndBackGoesHomeThenExitsOnTheSecondPress() {
        TestSupport.login(server)
        // A hide time of now keeps the event popup away for a logged-in user, as the not-today
        // test shows.
        repo.prefDataSource.notSeeCoverTime = System.currentTimeMillis()
        val main = startMain().get()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        main.findViewById<View>(R.id.tab_chat).performClick()
        TestSupport.until { main.findViewById<View>(R.id.tab_chat).isSelected }
        assertEquals(R.id.chatFragment, nav.currentDestination!!.id)

        // Back from another tab first returns to home instead of leaving.
        main.onBackPressed()
        TestSupport.until { main.findViewById<View>(R.id.tab_home).isSelected }
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        main.onBackPressed()
        assertEquals(main.getString(R.string.app_finish_message), ShadowToast.getTextOfLatestToast())
        // After 2.1 s idle, the next press only shows the toast again; the press right after it
        // finishes, so the window for the second press is shorter than 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // Finishing also clears the static instance.
        assertNull(MainActivity.instance)
    }

    // ---------------------------------------------------------------- helpers

    private fun pickArea(main: MainActivity, name: String) {
        main.findViewById<View>(R.id.tv_area).performClick()
        // Await polls until the area picker is the latest dialog; its list is then laid out so
        // rows exist to click.
        val dialog = TestSupport.await { ShadowDialog.getLatestDialog() as? SelectDialog }
        layout(dialog.findViewById(R.id.rv_content))
        click(dialog.window!!.decorView, name)
    }

    /** Stores the app info as the splash screen does, then opens the main screen as it does. */
    private fun startMain(): ActivityController<MainActivity> {
        // Fetches app info through the repository and stores the inner data, as the splash screen
        // would before opening main.
        repo.prefDataSource.appInfo = TestSupport.call<ModelAppInfo>(repo, EAPIName.appinfo, hashMapOf()).data.data
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Waits for both the feed and the popup banner LiveData, so tests can count on the event
        // popup data being loaded.
        TestSupport.until { feed(controller.get()).adapter!!.itemCount > 0 && controller.get().viewModel!!.popupBannersLiveData.value != null }
        return controller
    }

    private fun addProduct(user: ModelUserDetail, title: String) {
        // PARAM_FILE "[]" adds the product with no images; all other fields are fixed.
        TestSupport.call<BaseModel>(repo, EAPIName.product_add, hashMapOf("access_token" to user.access_token,
            "title" to title, "price" to "1000.0", "description" to "", "category_product_uid" to "1",
            DataRepository.PARAM_FILE to "[]"))
    }

    /** Another user likes a product (its owner gets a feed entry); the stored user stays me. */
    private fun likeAs(phone: String, productUid: String, me: ModelUserDetail) {
        val other = TestSupport.login(server, phone)
        // login(server, phone) replaces the stored user, so my user is put back before the like is
        // sent with the other token.
        repo.prefDataSource.user = me
        TestSupport.call<ModelPdt>(repo, EAPIName.product_like, hashMapOf("access_token" to other.access_token, "product_uid" to productUid))
    }

    private fun eventDialog(): EventDialog = TestSupport.await { ShadowDialog.getLatestDialog() as? EventDialog }

    /**
     * Laid out on every lookup, so children match the current adapter contents.
     */
    private fun feed(main: MainActivity): RecyclerView = main.findViewById<RecyclerView>(R.id.rv_content).also { layout(it) }

    private fun layout(view: View) {
        // EXACTLY specs force a 1080×1600 size whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1600)
    }

    private fun row(list: RecyclerView, i: Int): View {
        layout(list)
        return list.getChildAt(i)
    }

    private fun titles(list: RecyclerView): List<String> {
        layout(list)
        // Only rows laid out within the 1600-pixel height are children, so this reads the visible
        // titles, not the whole adapter.
        return (0 until list.childCount).map { text(list.getChildAt(it), R.id.tv_title) }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Overload for dialogs, which are not views.
     */
    private fun text(dialog: android.app.Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /** Clicks the view under root that shows text (or its row, where the row takes the click). */
    private fun click(root: View, text: String) {
        // Depth-first search that returns the first TextView whose text equals the given string.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Walks from the match up through its parents to the first view with a click listener, so
        // a label inside a clickable row clicks the row; first throws when none has one.
        generateSequence(find(root)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }
}
