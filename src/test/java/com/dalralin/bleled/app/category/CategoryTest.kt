/*
 * Robolectric tests of the category tab in MainActivity and of CategoryResultActivity, each
 * against a fresh StubServer. setUp clears the stored user and home area and stores the app info;
 * the tests index its product, company and ad category lists to pick a category. result() opens
 * CategoryResultActivity with that ModelCategory as the INTENT_DATA extra. rows() lets pending
 * work run, lays the list out so its children exist and reads one TextView per row. Each test
 * checks both the rows shown and the parameters the server last got on the endpoint that was
 * asked.
 */
package com.dalralin.bleled.app.category

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.main.search.SearchActivity
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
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
import java.time.Duration

/** Issue 6, jobs 12 and 13: the category tab and the list of one category. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    private lateinit var server: StubServer
    /**
     * Both are getters, so each use reads the current application and the app info stored in
     * setUp.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val appInfo get() = TestSupport.repository().prefDataSource.appInfo

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // The pref store outlives a single test, so a user or home area left set would change what
        // the category lists ask the server for.
        TestSupport.repository().prefDataSource.run { user = null; homeArea = null }   // left by an earlier test
        TestSupport.storeAppInfo()
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    /** The texts of view [id] in the rows shown, once the row animations are over. */
    private fun rows(list: RecyclerView, id: Int = R.id.tv_title): List<String> {
        // Advances the main looper clock by one second, so row animations and posted work finish
        // before any row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The 6000-pixel layout height leaves room for every row counted here, for example the 13
        // product category rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * setup() drives the activity through create, start and resume, so it starts loading its list
     * at once.
     */
    private fun result(category: ModelCategory): CategoryResultActivity =
        Robolectric.buildActivity(CategoryResultActivity::class.java,
            Intent(app, CategoryResultActivity::class.java).putExtra("INTENT_DATA", category)).setup().get()

    private fun Activity.list() = findViewById<RecyclerView>(R.id.rv_content)

    @Test
    fun categoryTabListsTheThreeKindsAndEachRowOpensItsResults() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<View>(R.id.tab_category).performClick()
        val service = TestSupport.await { main.findViewById<RecyclerView>(R.id.rv_service) }
        val trans = main.findViewById<RecyclerView>(R.id.rv_category)
        val ads = main.findViewById<RecyclerView>(R.id.rv_ads)
        // The three lists fill separately, so all three counts are awaited together: 5 company, 13
        // product and 7 ad categories.
        TestSupport.until { rows(service).size == 5 && rows(trans).size == 13 && rows(ads).size == 7 }
        assertEquals(listOf("餐厅", "美发店", "医院", "培训机构", "房产中介"), rows(service))
        assertEquals("母婴用品", rows(trans)[2])
        assertEquals("二手车", rows(ads)[0])

        // Drops intents queued earlier, so the next nextStartedActivity is the one this row click
        // starts.
        shadowOf(main).clearNextStartedActivities()
        trans.getChildAt(2).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CategoryResultActivity::class.java.name, next.component!!.className)
        // Row 2 carries uid "3"; rows 4 and 6 below carry "5" and "7", so each row's uid here is
        // its index plus one.
        assertEquals("3", (next.getSerializableExtra("INTENT_DATA") as ModelCategory).category_product_uid)
        service.getChildAt(4).performClick()
        assertEquals("5", (shadowOf(main).nextStartedActivity.getSerializableExtra("INTENT_DATA") as ModelCategory).category_company_uid)
        ads.getChildAt(6).performClick()
        assertEquals("7", (shadowOf(main).nextStartedActivity.getSerializableExtra("INTENT_DATA") as ModelCategory).category_ad_uid)
    }

    @Test
    fun productCategoryListsItsProductsAndOpensOne() {
        val a = result(appInfo.category_product_list[0])               // 数码产品 (uid 1)
        TestSupport.until { rows(a.list()) == listOf("아이패드 에어 4세대 64GB") }  // the other one is hidden
        assertEquals("1", server.lastParams("home/search")["category_product_uid"])
        assertEquals("数码产品", a.findViewById<TextView>(R.id.tv_title).text.toString())
        // Product categories show the search button (ib_edit); the company case below has it GONE.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ib_edit).visibility)
        a.list().getChildAt(0).performClick()
        val next = shadowOf(a).nextStartedActivityForResult
        assertEquals(PdtDetailActivity::class.java.name, next.intent.component!!.className)
        assertEquals("1", next.intent.getStringExtra("INTENT_UID"))
        // Started for a result with ReqDetail, so a changed detail can refresh the list, as
        // returningFromADetailWithOkRefreshesTheShownPage checks.
        assertEquals(CategoryResultActivity.ReqDetail, next.requestCode)
    }

    @Test
    fun companyAndAdCategoriesUseTheirOwnListsAndEmptyViews() {
        val company = result(appInfo.category_company_list[0])         // 餐厅 (uid 1)
        // Company rows put their text in tv_name instead of tv_title, so rows() is given that id.
        TestSupport.until { rows(company.list(), R.id.tv_name) == listOf("강남 손칼국수") }
        assertEquals("1", server.lastParams("company")["category_company_uid"])
        assertEquals(View.GONE, company.findViewById<View>(R.id.ib_edit).visibility)
        company.list().getChildAt(0).performClick()
        assertEquals(CompanyDetailActivity::class.java.name, shadowOf(company).nextStartedActivity.component!!.className)

        val ad = result(appInfo.category_ad_list[0])                   // 二手车 (uid 1)
        TestSupport.until { rows(ad.list()) == listOf("중고차 매매 상담") }
        assertEquals("1", server.lastParams("ad")["category_ad_uid"])
        ad.list().getChildAt(0).performClick()
        assertEquals(AdsDetailActivity::class.java.name, shadowOf(ad).nextStartedActivity.component!!.className)

        // Index 4, the last company category, has no companies on the server; its empty view shows
        // no_service_result and hides btn_reg.
        val noCompany = result(appInfo.category_company_list[4])       // 房产中介: none
        TestSupport.until { noCompany.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.no_service_result), noCompany.findViewById<TextView>(R.id.tv_empty).text.toString())
        assertEquals(View.GONE, noCompany.findViewById<View>(R.id.btn_reg).visibility)
        val noAd = result(appInfo.category_ad_list[1])                 // 社区商店: none
        TestSupport.until { noAd.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        // No product category is opened in this test, so home/search must never have been asked;
        // lastParams is null for a path nobody called.
        assertEquals(null, server.lastParams("home/search"))
    }

    @Test
    fun returningFromADetailWithOkRefreshesTheShownPage() {
        val user = TestSupport.login(server)
        val a = result(appInfo.category_product_list[0])
        // The heart count starts at 2; the like sent below through the repository raises it to 3
        // on the server while the list still shows 2.
        TestSupport.until { rows(a.list(), R.id.tv_heart_cnt) == listOf("2") }
        a.list().getChildAt(0).performClick()
        val detail = shadowOf(a).nextStartedActivityForResult
        // Likes product 1 directly, as the detail screen would, so only a reload can show the new
        // count.
        TestSupport.call<ModelPdt>(TestSupport.repository(), EAPIName.product_like, hashMapOf("access_token" to user.access_token, "product_uid" to "1"))
        // (ShadowActivity.receiveResult does not reach onActivityResult on this SDK; this is the call it should make.)
        shadowOf(a).callOnActivityResult(detail.requestCode, Activity.RESULT_OK, null)
        TestSupport.until { rows(a.list(), R.id.tv_heart_cnt) == listOf("3") }   // replaced in place, not appended
    }

    @Test
    fun scrollingToTheEndLoadsTheCategorysNextPage() {
        val repo = TestSupport.repository()
        val token = TestSupport.login(server).access_token
        // Adds 25 products to category 4; with 20 items on the first page, the second page holds
        // the last 5.
        for (i in 1..25) TestSupport.call<BaseModel>(repo, EAPIName.product_add, hashMapOf("access_token" to token,
            "title" to "생활 $i", "price" to "1000", "category_product_uid" to "4", "PARAM_FILE" to "[]"))
        val a = result(appInfo.category_product_list[3])               // 生活用品 (uid 4), in 首尔特别市
        val list = a.list()
        TestSupport.until { list.adapter!!.itemCount == 20 }
        // Exact measure specs give the list a real 1080x1200 viewport that is smaller than its
        // content, so scrollBy can move it and reach the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        // The offset is far past the end; RecyclerView stops at its last row, and reaching it is
        // what asks for the next page.
        list.scrollBy(0, 100000)
        TestSupport.until { list.adapter!!.itemCount == 25 }
        // The first page is "0", so "1" is the second request; it carries area_1_uid "1" as well
        // as the category.
        assertEquals("1", server.lastParams("home/search")["page"])
        assertEquals("1", server.lastParams("home/search")["area_1_uid"])
    }

    @Test
    fun searchButtonOpensSearchWithinTheCategory() {
        val a = result(appInfo.category_product_list[2])               // 母婴用品 (uid 3)
        // ib_edit starts SearchActivity; the test builds that activity from the same intent, so
        // whatever category the intent carries reaches the search screen.
        a.findViewById<View>(R.id.ib_edit).performClick()
        val intent = shadowOf(a).nextStartedActivity
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_content)
        TestSupport.until { rows(list) == listOf("유모차 거의 새것") }
        assertEquals("3", server.lastParams("home/search")["category_product_uid"])
        // The spinner starts on the category the search was opened from.
        assertEquals("母婴用品", search.findViewById<Spinner>(R.id.sp_category).selectedItem)
    }
}
