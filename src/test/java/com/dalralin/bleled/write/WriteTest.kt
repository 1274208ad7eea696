/*
 * Drives the write screens end to end under Robolectric: each test logs in against the StubServer
 * started in setUp, opens each activity from the intent the previous one started, fills views
 * through their bindings, and checks the toasts, the screens and the parameters the server
 * received. Device photos come from DeviceImages, a content provider registered under the
 * MediaStore authority; each test adds its rows through deviceImage, so the gallery reads them as
 * device images. Results go back by hand: next starts the requested activity with the recorded
 * intent, finished waits for it to close, and returnResult hands its result code and intent to the
 * caller.
 */
package com.dalralin.bleled.write

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralin.bleled.R
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.app.SplashActivity
import com.dalralin.bleled.app.common.MultiSelectGallaryActivity
import com.dalralin.bleled.app.detail.ads.AdsDetailActivity
import com.dalralin.bleled.app.detail.product.PdtDetailActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.write.UseSentence
import com.dalralin.bleled.app.write.UseSentenceDialog
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.app.write.WriteSelectDialog
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAdsDetail
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelPdtDetail
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.io.RandomAccessFile

/** Issue 9: writing and editing products and ads with photos (job 29), saved phrases (job 30). */
@RunWith(RobolectricTestRunner::class)
class WriteTest {
    /**
     * Gives each test fresh folders for the image files that deviceImage writes.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    /** The device's MediaStore images: rows of (_id, _display_name, _data, bucket_display_name). */
    class DeviceImages : ContentProvider() {
        override fun onCreate() = true
        // Builds a cursor with exactly the requested columns and looks each one up by name in
        // every row map; a column a row lacks comes back as null, and a null projection fails on
        // the !!.
        override fun query(uri: Uri, projection: Array<String>?, sel: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        // Every insert answers the same id 99 under the given uri, whatever values are passed.
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 99)
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, sel: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, sel: String?, args: Array<String>?) = 0
        // Kept in the companion because Robolectric creates the provider itself, so rows are
        // shared across tests and must be cleared before each one.
        companion object { val rows = ArrayList<Map<String, Any>>() }
    }

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // Granted up front so the gallery and camera flows run without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Cleared before the provider is registered, so no test sees images left by an earlier
        // one.
        DeviceImages.rows.clear()
        Robolectric.buildContentProvider(DeviceImages::class.java).create(MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() = TestSupport.stopServer(server)

    private fun deviceImage(id: Long, folder: String, name: String, content: String): File {
        // The folder on disk is named folder plus id, because TemporaryFolder.newFolder fails on a
        // name that already exists; the bucket column still gets the bare folder, so
        // deviceImage(1, "Camera", ...) writes into Camera1 but is listed under Camera.
        val file = File(tmp.newFolder(folder + id), name).apply { writeText(content) }
        DeviceImages.rows.add(mapOf(MediaStore.MediaColumns._ID to id, MediaStore.MediaColumns.DISPLAY_NAME to name,
            MediaStore.MediaColumns.DATA to file.path, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME to folder))
        return file
    }

    /** Logs the seed user with this phone in and stores the app info, as login and splash do. */
    private fun loginWithAppInfo(phone: String) {
        TestSupport.login(server, phone)
        val repo = TestSupport.repository()
        // The app info comes from the server's appinfo call and is stored in the preferences,
        // where the write screen reads it.
        repo.prefDataSource.appInfo = TestSupport.call<ModelAppInfo>(repo, EAPIName.appinfo, hashMapOf("phone_brand" to "")).data.data
    }

    private fun product(uid: String) = TestSupport.call<ModelPdtDetail>(TestSupport.repository(), EAPIName.product_detail,
        hashMapOf("product_uid" to uid, "access_token" to "TEMP")).data.data.product_info

    private fun <A : Activity> start(cls: Class<A>, intent: Intent): A = Robolectric.buildActivity(cls, intent).setup().get()

    /** The activity the given one started for a result, started itself. */
    private fun <A : Activity> next(from: Activity, cls: Class<A>): Pair<A, Intent> {
        val sent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, sent.component!!.className)
        // nextStartedActivity takes the intent off the queue, so each started activity can be
        // consumed only once; the intent is returned too because returnResult needs it to match
        // the original request.
        return start(cls, sent).also { idle() } to sent
    }

    /**
     * The result code and intent that from set before finishing are delivered to to as the answer
     * to sent.
     */
    private fun returnResult(to: Activity, sent: Intent, from: Activity) =
        shadowOf(to).receiveResult(sent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView that is not attached to a window has no children until it is measured and
        // laid out: width is fixed at 1080 and height is left unspecified, then the 4000px layout
        // creates the child views for the items that fit. This runs again on every call, so
        // adapter changes show up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.withText(text: String): View? {
        // Depth-first: a TextView whose text equals exactly wins, and otherwise the first match
        // among the children, in order, is returned.
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    /**
     * Fails with a NullPointerException when no view on screen shows the string.
     */
    private fun click(root: View, textId: Int) = root.withText(app.getString(textId))!!.performClick()

    /**
     * Runs the tasks posted to the main looper, such as dialog content and result handling, before
     * the next step looks at the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Shows a photo's pick number, and "" for a photo that is not picked.
     */
    private fun cnt(row: View) = row.findViewById<TextView>(R.id.tv_cnt).text.toString()

    private fun finished(a: Activity): Activity {
        // Returns the activity so a call can be passed straight into returnResult.
        TestSupport.until { a.isFinishing }
        return a
    }

    @Test
    fun newProductWithGalleryPhotosShowsInFeedAndDetail() {
        deviceImage(1, "Camera", "a.jpg", "A")
        deviceImage(2, "Camera", "b.jpg", "B")
        deviceImage(3, "Download", "c.png", "C")
        TestSupport.login(server)
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = start(MainActivity::class.java, TestSupport.await { shadowOf(splash).nextStartedActivity })

        main.findViewById<View>(R.id.tab_write).performClick()
        val select = ShadowDialog.getLatestDialog() as WriteSelectDialog
        idle()
        click(select.window!!.decorView, R.string.mypage_write_pdt)
        val (write, writeIntent) = next(main, WriteActivity::class.java)
        // Type 0 opens the product form; type 1 (used in
        // completeChecksTitlePhotoDescriptionAndPhone) opens the ad form.
        assertEquals(0, writeIntent.getIntExtra("INTENT_TYPE", -1))
        write.binding.etTitle.setText("아기 의자")
        // Position 2 is sent to the server as category uid "3", as the parameters checked below
        // show.
        write.binding.spCategory.setSelection(2)
        write.binding.etWon.setText("15000")
        write.binding.etContent.setText("한 번 썼어요.")

        // Row 0 of the photo list is the add cell; it opens the gallery and later shows how many
        // photos the form holds.
        rows(write.binding.rvPhoto)[0].performClick()
        val (gallery, galleryIntent) = next(write, MultiSelectGallaryActivity::class.java)
        // With no photos in the form yet the gallery may pick 10; in the ad edit below, one
        // existing photo leaves 9.
        assertEquals(10, galleryIntent.getIntExtra("maxCnt", 0))
        val folders = gallery.binding.spFolder
        // Four cells are three images plus the camera cell in front; the spinner lists all images
        // first, then one entry per bucket with its count.
        TestSupport.until { folders.count == 3 && gallery.binding.rvContent.adapter!!.itemCount == 4 }
        assertEquals(listOf("全部(3)", "Camera(2)", "Download(1)"), (0 until 3).map {
            (folders.adapter.getDropDownView(it, null, folders).findViewById<TextView>(R.id.tv_title)).text.toString() })
        // Row 2 (b.jpg) is picked first and row 1 (a.jpg) second, so they get pick numbers 1 and
        // 2, and the uploads keep that order as B, A.
        rows(gallery.binding.rvContent)[2].performClick()
        rows(gallery.binding.rvContent)[1].performClick()
        assertEquals("2", gallery.binding.tvCnt.text.toString())
        assertEquals(listOf("", "2", "1", ""), rows(gallery.binding.rvContent).map { cnt(it) })
        gallery.binding.llComplete.performClick()
        // The add cell now counts the two picked photos.
        returnResult(write, galleryIntent, finished(gallery))
        assertEquals("2", cnt(rows(write.binding.rvPhoto)[0]))

        click(write.binding.root, R.string.mypage_done)
        finished(write)
        assertEquals(app.getString(R.string.msg_registered_pdt), ShadowToast.getTextOfLatestToast())
        val sent = server.lastParams("product/add")
        // The price is sent as a decimal, so "15000" goes out as "15000.0".
        assertEquals(listOf("아기 의자", "3", "15000.0", "한 번 썼어요."),
            listOf(sent["title"], sent["category_product_uid"], sent["price"], sent["description"]))

        // Handing the write result back to main is what makes the feed reload with the new
        // product.
        returnResult(main, writeIntent, write)
        val feed = main.findViewById<RecyclerView>(R.id.rv_content)
        TestSupport.until { rows(feed).firstOrNull()?.findViewById<TextView>(R.id.tv_title)?.text == "아기 의자" }
        rows(feed)[0].performClick()
        val (detail, _) = next(main, PdtDetailActivity::class.java)
        TestSupport.until { detail.binding.tvPdtTitle.text == "아기 의자" }
        // The server kept the two uploads in the order they were picked and answers their URLs.
        val images = product(detail.intent.getStringExtra("INTENT_UID")!!).images.split(",")
        // Each image URL names a file the server stored; its bytes are the contents deviceImage
        // wrote.
        assertEquals(listOf("B", "A"), images.map { String(server.file(it.substringAfter("/files/"))!!) })
        assertEquals(2, detail.binding.vpPager.adapter!!.count)
    }

    @Test
    fun editingAFreeProductKeepsItFreeAndItsPhoto() {
        loginWithAppInfo("01011110003")
        val detail = start(PdtDetailActivity::class.java, Intent().putExtra("INTENT_UID", "3"))
        TestSupport.until { detail.binding.tvPdtTitle.text == "자전거 무료 나눔" }
        detail.binding.btnChat.performClick()
        val (write, writeIntent) = next(detail, WriteActivity::class.java)
        assertEquals("자전거 무료 나눔", write.binding.etTitle.text.toString())
        assertEquals(12, write.binding.spCategory.selectedItemPosition)
        // A selected price switch marks the product as free; it stays so after the edit, and the
        // update sends price -1.0.
        assertTrue(write.binding.tvPriceSelect.isSelected)
        assertEquals("1", cnt(rows(write.binding.rvPhoto)[0]))

        write.binding.etTitle.setText("자전거 무료로 드려요")
        click(write.binding.root, R.string.mypage_done)
        finished(write)
        assertEquals(app.getString(R.string.msg_modified_pdt), ShadowToast.getTextOfLatestToast())
        assertEquals("3", shadowOf(write).resultIntent.getStringExtra("INTENT_UID"))
        val sent = server.lastParams("product/update")
        // PARAM_FILE "[]" means no new uploads, yet the seeded photo stays, as the last assertion
        // shows.
        assertEquals(listOf("3", "-1.0", "[]"), listOf(sent["product_uid"], sent["price"], sent["PARAM_FILE"]))
        returnResult(detail, writeIntent, write)
        TestSupport.until { detail.binding.tvPdtTitle.text == "자전거 무료로 드려요" }
        assertTrue(product("3").isFree)
        assertTrue(product("3").images.endsWith("/files/seed_p3.png"))
    }

    @Test
    fun editingAnAdKeepsChatAndPhoneAndSwapsItsPhotoForACameraOne() {
        loginWithAppInfo("01011110001")
        val detail = start(AdsDetailActivity::class.java, Intent().putExtra("INTENT_UID", "1"))
        TestSupport.until { detail.binding.tvPdtTitle.text == "중고차 매매 상담" }
        detail.binding.btnChat.performClick()
        val (write, writeIntent) = next(detail, WriteActivity::class.java)
        // The ad form shows the ad price field, and etWon holds the phone number rather than a
        // price.
        assertEquals(View.VISIBLE, write.binding.adsPrice.visibility)
        assertEquals("01011110001", write.binding.etWon.text.toString())
        assertTrue(write.binding.tvPriceSelect.isSelected)

        write.binding.etAdsPrice.setText("20000")
        rows(write.binding.rvPhoto)[0].performClick()
        val (gallery, galleryIntent) = next(write, MultiSelectGallaryActivity::class.java)
        assertEquals(9, galleryIntent.getIntExtra("maxCnt", 0))
        // No device images, so the single cell is the camera cell, and tapping it fires an
        // image-capture intent instead of selecting.
        TestSupport.until { gallery.binding.rvContent.adapter!!.itemCount == 1 }
        rows(gallery.binding.rvContent)[0].performClick()
        val camera = shadowOf(gallery).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val shot = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Registers the bytes the gallery reads back from the capture uri, since no camera writes
        // them.
        shadowOf(app.contentResolver).registerInputStream(shot, ByteArrayInputStream("CAM".toByteArray()))
        shadowOf(gallery).receiveResult(camera, Activity.RESULT_OK, Intent())
        returnResult(write, galleryIntent, finished(gallery))
        assertEquals("2", cnt(rows(write.binding.rvPhoto)[0]))
        // Row 1 is the ad's existing photo; removing it leaves only the camera shot, which the
        // server then holds as the ad's single image.
        rows(write.binding.rvPhoto)[1].findViewById<View>(R.id.btn_remove).performClick()
        assertEquals("1", cnt(rows(write.binding.rvPhoto)[0]))

        click(write.binding.root, R.string.mypage_done)
        finished(write)
        assertEquals(app.getString(R.string.msg_modified_ads), ShadowToast.getTextOfLatestToast())
        returnResult(detail, writeIntent, write)
        TestSupport.until { detail.binding.tvPdtPrice.text.contains("20,000") }
        val ad = TestSupport.call<ModelAdsDetail>(TestSupport.repository(), EAPIName.ad_detail,
            hashMapOf("ad_uid" to "1", "access_token" to "TEMP")).data.data.ad_info
        assertEquals(listOf("y", "01011110001"), listOf(ad.chat_yn, ad.phone_num))
        assertEquals("CAM", String(server.file(ad.images.substringAfter("/files/"))!!))
    }

    @Test
    fun completeChecksTitlePhotoDescriptionAndPhone() {
        loginWithAppInfo("01011110001")
        val write = start(WriteActivity::class.java, Intent().putExtra("INTENT_TYPE", 1))
        val b = write.binding
        fun complete(): String? {
            click(b.root, R.string.mypage_done)
            return ShadowToast.getTextOfLatestToast()
        }
        // Complete checks the fields in order: title, then photo, then description, then phone;
        // each failure shows its own toast.
        assertEquals(app.getString(R.string.input_title), complete())
        b.etTitle.setText("수리")
        assertEquals(app.getString(R.string.register_photo), complete())
        val (gallery, galleryIntent) = run {
            // Added after the write screen opened but before the gallery is opened, so the
            // gallery's query still finds it next to the camera cell.
            deviceImage(1, "Camera", "a.jpg", "A")
            rows(b.rvPhoto)[0].performClick()
            next(write, MultiSelectGallaryActivity::class.java)
        }
        TestSupport.until { gallery.binding.rvContent.adapter!!.itemCount == 2 }
        rows(gallery.binding.rvContent)[1].performClick()
        gallery.binding.llComplete.performClick()
        returnResult(write, galleryIntent, finished(gallery))
        assertEquals(app.getString(R.string.pdt_content_hint_cn), complete())
        b.etContent.setText("설명")
        // Seven digits are refused as a phone number.
        b.etWon.setText("0101111")
        assertEquals(app.getString(R.string.input_valid_phone), complete())
        assertFalse(write.isFinishing)
        // The chat switch toggles; a new ad without it and without a phone says so to the server.
        b.tvPriceSelect.performClick()
        idle()
        assertTrue(b.tvPriceSelect.isSelected)
        b.tvPriceSelect.performClick()
        idle()
        assertFalse(b.tvPriceSelect.isSelected)
        // With the chat switch off and the phone empty, the ad is still accepted, and chat_yn "n"
        // with an empty phone_num is sent.
        b.etWon.setText("")
        // A session ended elsewhere is refused (103): the server's message shows, the screen stays.
        val repo = TestSupport.repository()
        TestSupport.call<BaseModel>(repo, EAPIName.logout, hashMapOf("access_token" to repo.prefDataSource.user!!.access_token))
        // Reset so the wait below sees the server's message and not the earlier phone toast.
        ShadowToast.reset()
        complete()
        assertEquals("请重新登录。", TestSupport.await { ShadowToast.getTextOfLatestToast() })
        assertFalse(write.isFinishing)
        // A fresh login lets the same form, left open, be completed.
        TestSupport.login(server)
        complete()
        finished(write)
        assertEquals(app.getString(R.string.msg_registered_ads), ShadowToast.getTextOfLatestToast())
        val sent = server.lastParams("ad/add")
        // The price field was left empty, so price goes out as 0.0, and category_ad_uid is 1.
        assertEquals(listOf("n", "", "0.0", "1"), listOf(sent["chat_yn"], sent["phone_num"], sent["price"], sent["category_ad_uid"]))
    }

    @Test
    fun galleryLimitsCountAndSizeAndRenumbersAfterAnUnselect() {
        deviceImage(1, "Camera", "a.jpg", "A")
        deviceImage(2, "Camera", "b.jpg", "B")
        val big = deviceImage(3, "Download", "big.jpg", "")
        // Grows the file to 11 MiB, beyond what the gallery accepts, while the other images hold a
        // single byte.
        RandomAccessFile(big, "rw").use { it.setLength(11L * 1024 * 1024) }
        deviceImage(4, "Download", "d.jpg", "D")
        val gallery = start(MultiSelectGallaryActivity::class.java, Intent().putExtra("maxCnt", 2))
        // Five cells: the camera cell, then a, b, big and d in the order the rows were added.
        TestSupport.until { gallery.binding.rvContent.adapter!!.itemCount == 5 }
        val limit = String.format(app.getString(R.string.msg_photo_count_limit), 2)

        rows(gallery.binding.rvContent)[0].performClick()   // the camera cell asks for the camera and selects nothing
        rows(gallery.binding.rvContent)[3].performClick()
        assertEquals(app.getString(R.string.msg_photo_capacity), ShadowToast.getTextOfLatestToast())
        // Rows 1 and 2 fill the limit of 2, so picking row 4 shows the count-limit toast and
        // selects nothing.
        listOf(1, 2, 4).forEach { rows(gallery.binding.rvContent)[it].performClick() }
        assertEquals(limit, ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // With the limit reached even the camera cell is refused with the same toast.
        rows(gallery.binding.rvContent)[0].performClick()
        assertEquals(limit, ShadowToast.getTextOfLatestToast())
        // Unpicking row 1 moves row 2 from pick number 2 down to 1.
        rows(gallery.binding.rvContent)[1].performClick()
        assertEquals(listOf("", "", "1", "", ""), rows(gallery.binding.rvContent).map { cnt(it) })
        // A folder shows its own images behind the camera cell.
        gallery.binding.spFolder.setSelection(2)
        TestSupport.until { gallery.binding.rvContent.adapter!!.itemCount == 3 }
        assertEquals("", cnt(rows(gallery.binding.rvContent)[2]))
    }

    @Test
    fun savedPhrasesAreAddedPickedAndRemovedAndKept() {
        loginWithAppInfo("01011110001")
        val write = start(WriteActivity::class.java, Intent().putExtra("INTENT_TYPE", 0))
        write.binding.etContent.setText("안녕하세요. ")
        fun open(): Pair<UseSentenceDialog, RecyclerView> {
            click(write.binding.root, R.string.mypage_use_sentence)
            val dialog = ShadowDialog.getLatestDialog() as UseSentenceDialog
            idle()
            return dialog to dialog.findViewById<RecyclerView>(R.id.rv_content)!!
        }
        // Declared with var because the dialog and list are replaced when the dialog is reopened
        // below.
        var (dialog, list) = open()
        val input = dialog.findViewById<TextView>(R.id.et_sentence)!!
        val add = dialog.findViewById<View>(R.id.btn_add)!!
        add.performClick()
        assertEquals(app.getString(R.string.use_sentence_hint), ShadowToast.getTextOfLatestToast())
        input.text = "직거래만 해요."
        // The add button is shown as selected only while the input holds text; after an add the
        // input is cleared and it turns off again.
        assertTrue(add.isSelected)
        add.performClick()
        input.text = "택배 가능합니다."
        add.performClick()
        assertFalse(add.isSelected)
        assertEquals(listOf("직거래만 해요.", "택배 가능합니다."), rows(list).map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        // Picking a phrase appends it to the text already in the description and closes the
        // dialog.
        rows(list)[1].performClick()
        assertFalse(dialog.isShowing)
        assertEquals("안녕하세요. 택배 가능합니다.", write.binding.etContent.text.toString())

        open().let { dialog = it.first; list = it.second }
        // Both phrases are still listed after the dialog is reopened.
        assertEquals(2, rows(list).size)
        rows(list)[0].findViewById<View>(R.id.iv_del)!!.performClick()
        // After the first phrase is deleted, the stored list holds only the second one, now with
        // index 0.
        assertEquals(listOf(UseSentence(0, "택배 가능합니다.")), TestSupport.repository().prefDataSource.useSentence)
        assertEquals(1, rows(list).size)
    }
}
