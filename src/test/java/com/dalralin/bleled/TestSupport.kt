package com.dalralin.bleled

import android.os.Looper
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.BaseModel
import com.dalralin.bleled.data.model.ModelAppInfo
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.data.remote.shequ.BaseResponse
import com.dalralin.bleled.data.remote.shequ.IShequService.EAPIName
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.arch.network.NetworkResult
import com.dalralin.bleled.util.arch.network.RetrofitHelper
import com.google.gson.reflect.TypeToken
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Shared by the screen tests: the stand-in backend, a logged-in user, waiting for answers. */
object TestSupport {
    /** Starts the stub server on a free port and points the app's Retrofit client at it. */
    fun startServer(): StubServer = StubServer().start(0).also {
        System.setProperty(RetrofitHelper.PROP_API_BASE, it.baseUrl())
    }

    private val startLocale: Locale = Locale.getDefault()

    /** A Korean user in Korean: the settings screen's own spinner selection (reported twice by Robolectric) then switches no language. */
    fun speakKorean() {
        repository().prefDataSource.lang = "ko"
        Locale.setDefault(Locale.KOREAN)
    }

    /** Stops the server; a language a test switched to (LocaleUtil, stored prefs) does not carry over. */
    fun stopServer(server: StubServer) {
        System.clearProperty(RetrofitHelper.PROP_API_BASE)
        server.stop()
        repository().prefDataSource.lang = ""
        Locale.setDefault(startLocale)
    }

    fun repository(): DataRepository = DataRepository.provideDataRepository(RuntimeEnvironment.getApplication())

    /** Logs a seed user in with a real SMS code and stores him as the app does after LoginActivity. */
    fun login(server: StubServer, phone: String = "01011110001"): ModelUserDetail {
        val repo = repository()
        call<BaseModel>(repo, EAPIName.phone_verify, hashMapOf("phone_num" to phone))
        val user = call<ModelUserDetail>(repo, EAPIName.phone_check, hashMapOf(
            "phone_num" to phone, "verify_code" to server.lastCode(phone), "user_uid" to "0", "os_ver" to "15",
            "phone_model" to "test", "app_ver" to "1.0", "dev_token" to "", "phone_brand" to "")).data.data
        user.phone = phone
        repo.prefDataSource.setUser(user)
        repo.prefDataSource.setHomeArea(user.area_info)
        return user
    }

    /** Loads the app info and stores it as the splash screen does (the screens read categories and areas from it). */
    fun storeAppInfo() = repository().let { it.prefDataSource.appInfo = call<ModelAppInfo>(it, EAPIName.appinfo, hashMapOf()).data.data }

    /** DataRepository.callApi as the view models call it; returns the final (success or error) result. */
    inline fun <reified T> call(repo: DataRepository, api: EAPIName, params: HashMap<String, String>): NetworkResult<BaseResponse<T>> {
        var last: NetworkResult<BaseResponse<T>>? = null
        repo.callApi(api, params, object : TypeToken<BaseResponse<T>>() {}.type,
            object : NetworkObserver<BaseResponse<T>>() {
                override fun onChanged(result: NetworkResult<BaseResponse<T>>?) {
                    super.onChanged(result)
                    last = result
                }
            })
        return await { last?.takeIf { it.status.value != NetworkResult.Status.loading } }
    }

    /** Runs the main looper until get() gives a non-null value (answers arrive on OkHttp threads). */
    fun <R> await(timeoutMs: Long = 10_000, get: () -> R?): R {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        fail("condition not met within $timeoutMs ms")
        throw AssertionError()
    }

    /** Runs the main looper until the condition holds. */
    fun until(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        await(timeoutMs) { if (cond()) true else null }
    }
}
