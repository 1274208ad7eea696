/*
 * Robolectric tests of ProfileDetailActivity and of blocking from ChatActivity, plus the People
 * helpers that the list tests in this package share. The helpers lay a RecyclerView out at a fixed
 * size so its rows exist, and collect the texts inside a row. They also drive the latest
 * SelectDialog and its confirm alert, read a list endpoint's page 0 back through the repository,
 * and wait for a toast. Each test starts a StubServer and clears the stored user, then logs in as
 * it needs. It opens a profile by uid and waits until the content view is visible before checking
 * it.
 */
package com.dalralin.bleled.app.people

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.chat.ChatActivity
import com.dalralin.bleled.app.detail.BadgeDialog
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.app.detail.review.UserReviewListActivity
import com.dalralin.bleled.app.mypage.collect.CollectResultActivity
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.stub.StubServer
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

/** Helpers of the people screens' tests. */
internal object People {
    /** Lays the list out and returns its rows. */
    fun rows(rv: RecyclerView, height: Int = 4000): List<View> {
        // Exact specs bound the list to 1080 by height pixels, so only the rows that fit are
        // attached; a small height such as 100 leaves room to scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, height)
        // Only attached children are returned, so a row past the laid-out height is not in the
        // list.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Picks a row of the SelectDialog shown last, then confirms the alert it opens. */
    fun pickAndConfirm(pos: Int) {
        // Layout comes first, or the dialog's list would have no children to click; pos is the row
        // index, with 1 being the block or unblock entry in these tests.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content))[pos].performClick()
        // Looked up again because picking a row opens the alert, which is now the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** The uids of a list endpoint's page 0 (mine_users, block_users, ...) as the server holds it. */
    fun uids(api: EAPIName, token: String): List<Int> = TestSupport.call<ResponsePageList<ModelUser>>(
        TestSupport.repository(), api, hashMapOf("access_token" to token, "page" to "0")).data.data.contents.map { it.user_uid }

    /** The texts a row shows. */
    fun texts(row: View): List<String> = when (row) {
        is TextView -> listOf(row.text.toString())
        is ViewGroup -> (0 until row.childCount).flatMap { texts(row.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until the latest toast's text equals the string res resolves to.
     */
    fun toastIs(res: Int) = TestSupport.until { ShadowToast.getTextOfLatestToast() == text(res) }

    fun text(res: Int): String = RuntimeEnvironment.getApplication().getString(res)
}

/** Issue 8, jobs 21–24: a user's profile, badge explanations, block and follow. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // the stored user outlives a test (static store); a guest starts without one
        TestSupport.repository().prefDataSource.user = null
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    private fun open(uid: String): ProfileDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity::class.java)
            .putExtra("INTENT_UID", uid)
        return Robolectric.buildActivity(ProfileDetailActivity::class.java, intent).setup().get()
    }

    /**
     * The content view turns VISIBLE only once the profile has loaded; an unknown uid keeps it
     * INVISIBLE, as the last test checks.
     */
    private fun loaded(a: ProfileDetailActivity) = a.also { TestSupport.until { it.binding.svContent.visibility == View.VISIBLE } }

    /** Job 21. */
    @Test
    fun profileShowsBadgesReviewCountsProductsAndReviewsAndOpensTheirLists() {
        TestSupport.login(server, "01011110003")
        val a = loaded(open("11"))
        val b = a.binding
        assertEquals("김민수", b.tvName.text.toString())
        // isSelected marks which of the seven badge images are on; user 11 has the first two.
        assertEquals(listOf(true, true, false, false, false, false, false),
            listOf(b.ivBadge1, b.ivBadge2, b.ivBadge3, b.ivBadge4, b.ivBadge5, b.ivBadge6, b.ivBadge7).map { it.isSelected })
        // The three review counts, in dislike, like, best order.
        assertEquals(listOf("0", "1", "1"), listOf(b.tvDislikeCnt, b.tvLikeCnt, b.tvBestCnt).map { it.text.toString() })
        TestSupport.until { b.barLike.width > 0 }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.barDislike, b.barBest).map { it.visibility })
        // Like and best both have a count of 1 and get equal bar widths, while the dislike bar
        // with 0 is GONE.
        assertEquals(b.barLike.width, b.barBest.width)
        val onlyDislikes = loaded(open("14")).binding   // a 100 % bar leaves its count on screen
        TestSupport.until { onlyDislikes.barDislike.width > 0 }
        // User 14 has only dislikes, so the bar fills its row; the count text must still end
        // inside its parent.
        assertTrue(onlyDislikes.tvDislikeCnt.right <= (onlyDislikes.tvDislikeCnt.parent as View).width)
        assertEquals("3", b.tvSellCnt.text.toString())
        assertEquals("2", b.tvRecvCnt.text.toString())
        assertEquals(3, People.rows(b.rvPdt).size)
        assertEquals(2, People.rows(b.rvReview).size)
        assertEquals(People.text(R.string.collect_viewing), b.btnCollect.text.toString())

        (b.tvSellCnt.parent as ViewGroup).getChildAt(2).performClick()
        val sell = shadowOf(a).nextStartedActivity
        assertEquals(CollectResultActivity::class.java.name, sell.component!!.className)
        assertEquals(11, (sell.getSerializableExtra("INTENT_USER") as ModelUser).user_uid)
        (b.tvRecvCnt.parent as ViewGroup).getChildAt(2).performClick()
        val review = shadowOf(a).nextStartedActivity
        assertEquals(UserReviewListActivity::class.java.name, review.component!!.className)
        assertEquals("11", review.getStringExtra("INTENT_UID"))
        // The review list opens with type 0 and the profile's uid.
        assertEquals(0, review.getIntExtra("INTENT_TYPE", -1))
    }

    /** Job 22. */
    @Test
    fun badgeOpensItsExplanation() {
        val a = loaded(open("14"))
        a.binding.ivBadge3.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Clicking the third badge shows a BadgeDialog titled with entry 2 of arr_badge_title.
        assertTrue(dialog is BadgeDialog && dialog.isShowing)
        assertEquals(a.resources.getStringArray(R.array.arr_badge_title)[2],
            dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        val content = dialog.findViewById<ViewGroup>(R.id.ll_content)
        shadowOf(Looper.getMainLooper()).idle() // the dialog's bindings attach its clicks on the next frame
        // The last child of ll_content closes the dialog.
        content.getChildAt(content.childCount - 1).performClick()
        assertFalse(dialog.isShowing)
    }

    /** Job 23, from the profile: block, then unblock; the caller gets RESULT_OK. */
    @Test
    fun blockAndUnblockFromTheProfile() {
        val me = TestSupport.login(server, "01011110003")
        val a = loaded(open("11"))
        a.binding.ibMore.performClick()
        // Picking menu row 1 and confirming blocks the user; the server's block list then holds
        // 11.
        People.pickAndConfirm(1)
        People.toastIs(R.string.msg_block_success)
        assertEquals(listOf(11), People.uids(EAPIName.block_users, me.access_token))

        a.binding.ibMore.performClick()
        // After the block, the same menu row reads do_unblock.
        assertEquals(listOf(People.text(R.string.do_unblock)),
            People.texts(People.rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content))[1]))
        People.pickAndConfirm(1)
        People.toastIs(R.string.msg_unblock_success)
        assertEquals(emptyList<Int>(), People.uids(EAPIName.block_users, me.access_token))

        // Leaving through ibBtn sets RESULT_OK, which lets a list that opened the profile for a
        // result reload.
        a.binding.ibBtn.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    /** Job 23, from a chat room. */
    @Test
    fun blockFromAChat() {
        val me = TestSupport.login(server, "01011110003")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("INTENT_UID", "1")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // The room is loaded once its title shows the other user's nickname; that user is uid 11,
        // as the block list then shows.
        TestSupport.until { chat.binding.tvTitle.text.toString() == "김민수" }
        chat.findViewById<View>(R.id.ib_more).performClick()
        People.pickAndConfirm(1)
        People.toastIs(R.string.msg_block_success)
        assertEquals(listOf(11), People.uids(EAPIName.block_users, me.access_token))
    }

    /** Job 24: follow, then unfollow; the button follows the server's answer. */
    @Test
    fun followAndUnfollowFromTheProfile() {
        // A different login, one that does not follow user 14 yet, so the button starts as
        // collect_view.
        val me = TestSupport.login(server, "01011110002")
        val b = loaded(open("14")).binding
        assertEquals(People.text(R.string.collect_view), b.btnCollect.text.toString())
        b.btnCollect.performClick()
        // The button text changes only after the server answers, so it is awaited rather than read
        // at once.
        TestSupport.until { b.btnCollect.text.toString() == People.text(R.string.collect_viewing) }
        assertEquals(listOf(14), People.uids(EAPIName.mine_users, me.access_token))
        b.btnCollect.performClick()
        TestSupport.until { b.btnCollect.text.toString() == People.text(R.string.collect_view) }
        assertEquals(emptyList<Int>(), People.uids(EAPIName.mine_users, me.access_token))
    }

    /** Own profile hides follow and more; a guest's follow sends nothing; a gone user is an error. */
    @Test
    fun ownProfileGuestAndUnknownUser() {
        TestSupport.login(server, "01011110001")
        val own = loaded(open("11")).binding
        // This phone's user is uid 11, so profile 11 is the user's own and hides follow and more.
        assertEquals(View.GONE, own.btnCollect.visibility)
        assertEquals(View.GONE, own.ibMore.visibility)

        TestSupport.repository().prefDataSource.user = null
        val guest = loaded(open("12")).binding
        assertEquals(View.VISIBLE, guest.btnCollect.visibility)
        guest.btnCollect.performClick()
        TestSupport.until { true }
        // A guest's follow tap sends no peer/like request, and the button keeps its text.
        assertNull(server.lastParams("peer/like"))
        assertEquals(People.text(R.string.collect_view), guest.btnCollect.text.toString())

        val gone = open("999")
        // Uid 999 is not on the server; the screen shows this toast and never makes its content
        // visible.
        TestSupport.until { ShadowToast.getTextOfLatestToast() == "该用户已注销。" }
        assertEquals(View.INVISIBLE, gone.binding.svContent.visibility)
    }
}
