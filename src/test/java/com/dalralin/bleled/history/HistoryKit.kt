package com.dalralin.bleled.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelChat
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.util.arch.network.NetworkResult
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Helpers of the issue-11 tests (sell/buy history, reviews): list rows, dialog picks, deals made through the API. */
internal object HistoryKit {
    fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** Lays the list out at the given height (px) and returns its rows. */
    fun rows(list: RecyclerView, height: Int = 20000): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** The views under root (root included) that show exactly this text. */
    fun withText(root: View, text: String): List<View> =
        (if (root is TextView && root.text.toString() == text) listOf(root) else emptyList<View>()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { withText(root.getChildAt(it), text) } else emptyList())

    /** Taps the entry with this label in the SelectDialog on screen. */
    fun pick(label: String) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_content)
        rows(list, 2000).first { withText(it, label).isNotEmpty() }.performClick()
    }

    /** Confirms the AlertDialog on screen. */
    fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** Sends one call and checks that the server accepted it. */
    private inline fun <reified T> ok(api: EAPIName, params: HashMap<String, String>): T {
        val result = TestSupport.call<T>(TestSupport.repository(), api, params)
        assertEquals(NetworkResult.Status.success, result.status.value)
        return result.data.data
    }

    /** Lets the seller put up n products; their uids, newest first. */
    fun products(sellerToken: String, n: Int): List<Int> {
        repeat(n) {
            ok<BaseModel>(EAPIName.product_add, hashMapOf("access_token" to sellerToken, "title" to "테스트 상품 $it",
                "price" to "1000", "description" to "", "category_product_uid" to "1", "PARAM_FILE" to "[]"))
        }
        return (0..n / 20).flatMap { page ->
            ok<ResponsePageList<ModelPdt>>(EAPIName.sell_history,
                hashMapOf("access_token" to sellerToken, "type" to "sell", "page" to "$page")).contents
        }.map { it.product_uid }.take(n)
    }

    /** The buyer asks about the product: the room's uid. */
    fun chat(buyerToken: String, productUid: Int): Int = ok<ModelChat>(EAPIName.chat_send, hashMapOf(
        "access_token" to buyerToken, "chat_room_uid" to "0", "target_type" to "product",
        "target_uid" to "$productUid", "type" to "text", "content" to "안녕하세요")).chat_room_uid

    /** n sold products of the seller, each bought by the buyer (n new entries of his buy history). */
    fun sales(sellerToken: String, buyerToken: String, n: Int) {
        for (uid in products(sellerToken, n)) {
            chat(buyerToken, uid)
            ok<ModelPdt>(EAPIName.deal_status, hashMapOf("access_token" to sellerToken, "product_uid" to "$uid", "deal_status" to "complete"))
        }
    }

    /** n reviews from the writer about the seller, one for each new product of his. */
    fun reviews(sellerToken: String, writerToken: String, n: Int) {
        for (uid in products(sellerToken, n))
            ok<BaseModel>(EAPIName.peer_review_add, hashMapOf("access_token" to writerToken,
                "chat_room_uid" to "${chat(writerToken, uid)}", "deal_result" to "good", "contents" to "후기 $uid", "PARAM_FILE" to ""))
    }
}
