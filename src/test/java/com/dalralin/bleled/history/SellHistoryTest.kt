/*
 * Exercises SellHistoryActivity's three tabs. Each is a SellHistoryFragment with its own list:
 * type 0 is selling, 1 is sold and 2 is hidden. tab() finds the fragment of a type once its view
 * exists and waits for an exact row count. row and titles lay the list out and read the titles.
 * serverList and serverTitles read sell_history per server type ("sell", "comp", "hide") with the
 * token from setUp, so every UI action can be checked on the server.
 */
package com.dalralin.bleled.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.review.WriteReviewStartActivity
import com.dalralin.bleled.app.mypage.pdthistory.SellHistoryActivity
import com.dalralin.bleled.app.mypage.pdthistory.SellHistoryFragment
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelPdtDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.history.HistoryKit.confirm
import com.dalralin.bleled.history.HistoryKit.pick
import com.dalralin.bleled.history.HistoryKit.rows
import com.dalralin.bleled.history.HistoryKit.str
import com.dalralin.bleled.history.HistoryKit.text
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.arch.network.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 11, job 36: the sell history of seed user 11 (products 1 and 9 on sale, 5 sold, nothing hidden). */
@RunWith(RobolectricTestRunner::class)
class SellHistoryTest {
    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        token = TestSupport.login(server).access_token
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    private fun open(): SellHistoryActivity = Robolectric.buildActivity(SellHistoryActivity::class.java).setup().get()

    /** The list of the tab's fragment, once it holds `count` rows. */
    private fun tab(a: SellHistoryActivity, type: Int, count: Int): RecyclerView {
        // Fragments can be listed before their views are created, so only fragments with a view
        // are used. The block yields null until that fragment's list exists.
        val list = TestSupport.await {
            a.supportFragmentManager.fragments.filterIsInstance<SellHistoryFragment>()
                .firstOrNull { it.type == type && it.view != null }?.requireView()?.findViewById<RecyclerView>(R.id.rv_content)
        }
        TestSupport.until { list.adapter?.itemCount == count }
        return list
    }

    /**
     * Titles come in on-screen order, which is the order the server returns them.
     */
    private fun titles(list: RecyclerView) = rows(list).map { text(it, R.id.tv_title) }

    private fun row(list: RecyclerView, title: String) = rows(list).first { text(it, R.id.tv_title) == title }

    /**
     * type is the server's filter: "sell", "comp" or "hide". page defaults to the first page, 0.
     */
    private fun serverList(type: String, page: Int = 0) = TestSupport.call<ResponsePageList<ModelPdt>>(TestSupport.repository(),
        EAPIName.sell_history, hashMapOf("access_token" to token, "type" to type, "page" to "$page")).data.data.contents

    private fun serverTitles(type: String) = serverList(type).map { it.title }

    @Test
    fun sellingTabReservesAndCompletesAProduct() {
        val a = open()
        val selling = tab(a, 0, 2)
        assertEquals(listOf("아이패드 에어 4세대 64GB", "강아지 이동장"), titles(selling))

        // btn1 on a selling row reserves it. The server then reports deal_status "book", and the
        // same button switches to the change_selling label.
        row(selling, "아이패드 에어 4세대 64GB").findViewById<View>(R.id.btn1).performClick()
        TestSupport.until { ShadowToast.getTextOfLatestToast() == str(R.string.msg_changed_to_reserve) }
        assertEquals("book", serverList("sell").first { it.product_uid == 1 }.deal_status)
        assertEquals(str(R.string.change_selling), text(row(selling, "아이패드 에어 4세대 64GB"), R.id.btn1))

        // btn2 completes the deal. The row leaves the selling tab and shows up first in the
        // server's "comp" list.
        row(selling, "아이패드 에어 4세대 64GB").findViewById<View>(R.id.btn2).performClick()
        TestSupport.until { ShadowToast.getTextOfLatestToast() == str(R.string.msg_changed_to_complete) }
        assertEquals(listOf("강아지 이동장"), titles(selling))
        assertEquals(listOf("아이패드 에어 4세대 64GB", "닌텐도 스위치 게임 팩"), serverTitles("comp"))

        // The sold tab now holds 2 rows: the product just completed and the seeded sold one.
        a.findViewById<View>(R.id.tab2).performClick()
        assertEquals(listOf("아이패드 에어 4세대 64GB", "닌텐도 스위치 게임 팩"), titles(tab(a, 1, 2)))
        assertTrue(a.findViewById<View>(R.id.tab2).isSelected)
    }

    @Test
    fun aRecreatedScreenGetsEachTabBack() {
        // The controller is kept so that recreate() can be called on it later.
        val c = Robolectric.buildActivity(SellHistoryActivity::class.java).setup()
        tab(c.get(), 0, 2)
        c.get().findViewById<View>(R.id.tab2).performClick()
        // Visiting the sold tab makes sure its fragment exists before recreation.
        tab(c.get(), 1, 1)
        // After recreate, c.get() returns the new activity. Both tabs must show their rows again,
        // not just the visible one.
        c.recreate()   // turned, or restored after the process was killed
        assertEquals(listOf("아이패드 에어 4세대 64GB", "강아지 이동장"), titles(tab(c.get(), 0, 2)))
        assertEquals(listOf("닌텐도 스위치 게임 팩"), titles(tab(c.get(), 1, 1)))
    }

    @Test
    fun productIsHiddenUnhiddenAndDeleted() {
        val a = open()
        val selling = tab(a, 0, 2)
        // Hiding takes three steps: ib_more opens the select dialog, pick chooses the entry, and
        // confirm accepts the alert.
        row(selling, "강아지 이동장").findViewById<View>(R.id.ib_more).performClick()
        pick(str(R.string.do_hide))
        confirm()
        TestSupport.until { selling.adapter!!.itemCount == 1 }
        assertEquals(listOf("강아지 이동장"), serverTitles("hide"))

        a.findViewById<View>(R.id.tab3).performClick()
        val hidden = tab(a, 2, 1)
        // In the hidden tab, btn2 is labelled unhidden. Tapping it puts the product back into the
        // server's "sell" list.
        assertEquals(str(R.string.unhidden), text(row(hidden, "강아지 이동장"), R.id.btn2))
        row(hidden, "강아지 이동장").findViewById<View>(R.id.btn2).performClick()
        TestSupport.until { hidden.adapter!!.itemCount == 0 }
        assertEquals(listOf("아이패드 에어 4세대 64GB", "강아지 이동장"), serverTitles("sell"))

        a.findViewById<View>(R.id.tab1).performClick()
        // The selling list is the same RecyclerView as before and must refill to 2 rows when its
        // tab is selected again.
        TestSupport.until { selling.adapter!!.itemCount == 2 }
        row(selling, "강아지 이동장").findViewById<View>(R.id.ib_more).performClick()
        pick(str(R.string.delete))
        confirm()
        TestSupport.until { ShadowToast.getTextOfLatestToast() == str(R.string.msg_deleted) }
        assertEquals(listOf("아이패드 에어 4세대 64GB"), titles(selling))
        // Product 9 is the one just deleted, so its detail call must return an error status.
        val gone = TestSupport.call<ModelPdtDetail>(TestSupport.repository(), EAPIName.product_detail,
            hashMapOf("access_token" to token, "product_uid" to "9"))
        assertEquals(NetworkResult.Status.error, gone.status.value)
    }

    @Test
    fun editKeepsTheProductCopyDetachesItAndASoldOneStartsAReview() {
        val a = open()
        row(tab(a, 0, 2), "아이패드 에어 4세대 64GB").findViewById<View>(R.id.ib_more).performClick()
        pick(str(R.string.edit))
        // The edit screen is awaited rather than read at once, because it may be started after the
        // dialog pick returns.
        var started = TestSupport.await { shadowOf(a).nextStartedActivity }
        assertEquals(WriteActivity::class.java.name, started.component!!.className)
        // Edit passes the existing product (uid 1) as INTENT_DATA.
        assertEquals(1, (started.getSerializableExtra("INTENT_DATA") as ModelPdt).product_uid)

        a.findViewById<View>(R.id.tab2).performClick()
        val sold = tab(a, 1, 1)
        // A sold row whose review is still due shows remain_trans_review1 on btn2.
        assertEquals(str(R.string.remain_trans_review1), text(row(sold, "닌텐도 스위치 게임 팩"), R.id.btn2))
        row(sold, "닌텐도 스위치 게임 팩").findViewById<View>(R.id.ib_more).performClick()
        pick(str(R.string.copy))
        started = TestSupport.await { shadowOf(a).nextStartedActivity }
        val copy = started.getSerializableExtra("INTENT_DATA") as ModelPdt
        assertEquals(WriteActivity::class.java.name, started.component!!.className)
        // The copy is detached from the original: its uid is 0, but it keeps the title.
        assertEquals(0, copy.product_uid)
        assertEquals("닌텐도 스위치 게임 팩", copy.title)

        row(sold, "닌텐도 스위치 게임 팩").findViewById<View>(R.id.btn2).performClick()
        started = shadowOf(a).nextStartedActivity
        assertEquals(WriteReviewStartActivity::class.java.name, started.component!!.className)
        // btn2 on the sold row opens WriteReviewStartActivity for product 5.
        assertEquals(5, (started.getSerializableExtra("INTENT_DATA") as ModelPdt).product_uid)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // 23 new products plus the 2 seeded ones make 25: 20 on page 0 and 5 on page 1. The seeded
        // product ends last because the newest come first.
        HistoryKit.products(token, 23)
        val a = open()
        val selling = tab(a, 0, 20)
        rows(selling, 600)
        selling.scrollBy(0, 100_000)
        TestSupport.until { selling.adapter!!.itemCount == 25 }
        assertEquals("1", server.lastParams("mine/sell")["page"])
        assertEquals("강아지 이동장", titles(selling).last())
    }
}
