package com.dalralin.bleled.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.dalralin.bleled.R
import com.dalralin.bleled.app.login.LoginViewModel
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.data.local.PrefDataSourceImpl
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.feature.LocaleUtil
import java.util.Locale

/**
 * Launcher. Loads the app info and logs the stored user in again (LoginViewModel.start with
 * splash = true), then opens MainActivity, as a guest when no user is stored or the stored one is
 * refused (one whose auto-login got no answer stays logged in). A push message or share data
 * handed to this screen goes on to MainActivity.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var viewModel: LoginViewModel
    private var goingMain = false

    override fun attachBaseContext(newBase: Context) {
        var lang = PrefDataSourceImpl.getInstance(newBase).getLang()
        if (lang.isEmpty()) lang = Locale.getDefault().language
        super.attachBaseContext(LocaleUtil.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, LoginViewModel::class.java)
        // userLiveData gets the logged-in user, or null when there is no stored user or the
        // server refused it; both go on to the main screen.
        viewModel.userLiveData.observe(this, Observer {
            goMain()
        })
        // An error without a user result (the app info could not be loaded) ends the app here.
        viewModel.networkErrorLiveData.observe(this, Observer {
            it?.let {
                CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
            }
            if (!goingMain) finish()
        })
        // An auto-login that got no answer (no network) keeps the stored user and posts neither a
        // user nor an error: once loading has ended with nothing else, the app goes on with him.
        viewModel.isLoading.observe(this, Observer {
            if (it == false) Handler(Looper.getMainLooper()).post {
                if (viewModel.isLoading.value == false) goMain()
            }
        })
        viewModel.start(splash = true)
    }

    private fun goMain() {
        if (goingMain || isFinishing) return
        goingMain = true
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("INTENT_PUSH_MSG", this.intent.getSerializableExtra("INTENT_PUSH_MSG"))
        intent.putExtra("INTENT_DATA", this.intent.getStringExtra("INTENT_DATA"))
        startActivity(intent)
        finish()
    }
}
