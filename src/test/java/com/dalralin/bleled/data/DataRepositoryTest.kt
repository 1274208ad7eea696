/*
 * Tests DataRepository directly against a StubServer, calling it the way view models do. setUp
 * starts the server on a free port, points RetrofitHelper at it through a system property and
 * builds the repository. tearDown clears the property and stops the server. The tests cover the
 * observer stream from loading to success, server error codes arriving as ApiException,
 * single-file and multi-file uploads, the LiveData variant, and the common parameters added to
 * every request. login runs the two-step phone check with the code the server last issued.
 */
package com.dalralin.bleled.data

import android.app.Application
import androidx.lifecycle.Observer
import com.dalralin.bleled.TestSupport
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUpload
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.ApiException
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.data.remote.shequ.ResponsePageList
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.arch.network.NetworkResult
import com.dalralin.bleled.util.arch.network.RetrofitHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Type
import java.util.Locale

/** Issue 2: the data layer against the stub server, called the way the view models call it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repo: DataRepository

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl() reports it.
        server = StubServer().start(0)
        // The property is set before the repository is provided on the next line.
        System.setProperty(RetrofitHelper.PROP_API_BASE, server.baseUrl())
        repo = DataRepository.provideDataRepository(RuntimeEnvironment.getApplication())
        // With an empty language setting, requests go out with lang "chinese", as
        // commonParamsReachTheServer shows.
        repo.prefDataSource.setLang("")
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.PROP_API_BASE)
        server.stop()
    }

    @Test
    fun callApiDeliversLoadingThenDecodedData() {
        val results = ArrayList<NetworkResult<BaseResponse<ModelAppInfo>>>()
        repo.callApi(EAPIName.appinfo, hashMapOf("phone_brand" to ""),
            object : TypeToken<BaseResponse<ModelAppInfo>>() {}.type,
            object : NetworkObserver<BaseResponse<ModelAppInfo>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<ModelAppInfo>>?) {
                    // super.onChanged is kept so the base observer still handles each result
                    // before it is recorded.
                    super.onChanged(result)
                    result?.let { results.add(it) }
                }
            })
        // The first result is loading, so the wait lasts until the newest result has another
        // status.
        await { results.lastOrNull()?.takeIf { it.status.value != NetworkResult.Status.loading } }

        assertEquals(NetworkResult.Status.loading, results.first().status.value)
        val last = results.last()
        assertEquals(NetworkResult.Status.success, last.status.value)
        val info = last.data.data
        assertEquals(4, info.area_1_list.size)
        assertEquals(13, info.category_product_list.size)
        // policy_url is absolute and points at the stub server.
        assertTrue(info.policy_url.startsWith(server.baseUrl()))
    }

    @Test
    fun serverErrorCodeArrivesAsApiException() {
        call<BaseModel>(EAPIName.phone_verify, hashMapOf("phone_num" to "01011110001"))
        // Picks whichever of the two codes the server did not issue, so the check always fails.
        val wrong = if (server.lastCode("01011110001") == "123456") "654321" else "123456"
        val result = call<ModelUserDetail>(EAPIName.phone_check, checkParams("01011110001", wrong))

        assertEquals(NetworkResult.Status.error, result.status.value)
        val e = NetworkObserver.getErrorException(result) as ApiException
        // The ApiException keeps the server's error code, and getErrorMsg returns that exception's
        // message.
        assertEquals(253, e.code)
        assertEquals(e.message, NetworkObserver.getErrorMsg(RuntimeEnvironment.getApplication(), result))
    }

    @Test
    fun multipartCallsSendTheirFiles() {
        val token = login("01011110001")
        val one = tempFile(byteArrayOf(1, 2, 3))
        // A single path under PARAM_FILE goes out as one file part. server.file returns the stored
        // bytes by file name.
        val upload = call<ModelUpload>(EAPIName.upload, hashMapOf(DataRepository.PARAM_FILE to one.path)).data.data
        assertArrayEquals(byteArrayOf(1, 2, 3), server.file(upload.file_name))

        val two = listOf(tempFile(byteArrayOf(4)), tempFile(byteArrayOf(5, 6)))
        call<BaseModel>(EAPIName.product_add, hashMapOf(
            "access_token" to token, "title" to "multipart test", "price" to "1000.0", "description" to "d",
            "category_product_uid" to "1", DataRepository.PARAM_FILE to Gson().toJson(two.map { it.path })))
        val newest = call<ResponsePageList<ModelPdt>>(EAPIName.home, hashMapOf(
            "access_token" to token, "area_1_uid" to "0", "category_product_uid_list" to "", "page" to "0"))
            .data.data.contents[0]
        assertEquals("multipart test", newest.title)
        // images is a comma-separated list of URLs. The stored file name follows "/files/", and
        // the sizes 1 and 2 match the two files in order.
        val names = newest.images.split(",").map { it.substringAfterLast("/files/") }
        assertEquals(listOf(1, 2), names.map { server.file(it)?.size })

        // a multi-file call without PARAM_FILE goes out with no file parts
        val edited = call<BaseModel>(EAPIName.product_update, hashMapOf("access_token" to token, "product_uid" to "${newest.product_uid}",
            "title" to "no new photo", "price" to "1000.0", "category_product_uid" to "1"))
        assertEquals(NetworkResult.Status.success, edited.status.value)
    }

    @Test
    fun getLiveDataApiDeliversTheDecodedResponse() {
        val params = hashMapOf("access_token" to "", "area_1_uid" to "0", "category_product_uid" to "0",
            "free_yn" to "n", "price_min" to "0", "price_max" to "0", "keyword" to "티켓", "page" to "0")
        val type: Type = object : TypeToken<BaseResponse<ResponsePageList<ModelPdt>>>() {}.type
        val live = repo.getLiveDataApi<BaseResponse<ResponsePageList<ModelPdt>>>(EAPIName.search, params, type)
        var last: NetworkResult<BaseResponse<ResponsePageList<ModelPdt>>>? = null
        // observeForever needs no lifecycle owner, so the LiveData is active in this test.
        live.observeForever(Observer { last = it })
        val result = await { last?.takeIf { it.status.value != NetworkResult.Status.loading } }

        assertEquals(NetworkResult.Status.success, result.status.value)
        assertEquals(listOf("뮤지컬 티켓 2장"), result.data.data.contents.map { it.title })
    }

    @Test
    fun commonParamsReachTheServer() {
        val params = hashMapOf("access_token" to "", "area_1_uid" to "0", "category_product_uid_list" to "", "page" to "0")
        call<ResponsePageList<ModelPdt>>(EAPIName.home, params)
        var sent = server.lastParams("home")
        assertEquals("chinese", sent["lang"])
        assertEquals("android", sent["os_type"])
        // An empty access_token reaches the server as "TEMP".
        assertEquals("TEMP", sent["access_token"])

        repo.prefDataSource.setLang(Locale.KOREAN.language)
        call<ResponsePageList<ModelPdt>>(EAPIName.home, HashMap(params))
        sent = server.lastParams("home")
        // Once the language is Korean, the same request carries lang "korean".
        assertEquals("korean", sent["lang"])
    }

    private fun login(phone: String): String {
        call<BaseModel>(EAPIName.phone_verify, hashMapOf("phone_num" to phone))
        // Uses the code the server last issued for this phone, so the check succeeds. Its response
        // carries the access token.
        val user = call<ModelUserDetail>(EAPIName.phone_check, checkParams(phone, server.lastCode(phone)))
        assertEquals(NetworkResult.Status.success, user.status.value)
        return user.data.data.access_token
    }

    /**
     * Fixed device fields for phone_check, so the tests only choose the phone and the code.
     */
    private fun checkParams(phone: String, code: String) = hashMapOf(
        "phone_num" to phone, "verify_code" to code, "user_uid" to "0", "os_ver" to "15",
        "phone_model" to "test", "app_ver" to "1.0", "dev_token" to "", "phone_brand" to "")

    /**
     * Each file is deleted when the JVM exits.
     */
    private fun tempFile(bytes: ByteArray): File =
        File.createTempFile("upload", ".png").apply { writeBytes(bytes); deleteOnExit() }

    private inline fun <reified T> call(api: EAPIName, params: HashMap<String, String>) = TestSupport.call<T>(repo, api, params)

    private fun <R> await(get: () -> R?): R = TestSupport.await(get = get)
}
