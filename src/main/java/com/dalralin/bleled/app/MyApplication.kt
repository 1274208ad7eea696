/*
 * Application class that keeps a process-wide reference to itself, applies a stored app language
 * to its base context, and routes popup landing targets to a URL or a detail screen.
 * attachBaseContext runs before onCreate, so the language is read from the preference store there,
 * while the static instance becomes available only once onCreate has run. updateLanguage saves a
 * new language and restarts the app from SplashActivity.
 */
package com.dalralin.bleled.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.multidex.MultiDex
import com.facebook.stetho.Stetho
import com.dalralin.bleled.app.detail.company.CompanyDetailActivity
import com.dalralin.bleled.app.mypage.faqnotice.NoticeDetailActivity
import com.dalralin.bleled.data.DataRepository
import com.dalralin.bleled.data.model.ModelPopup
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.feature.LocaleUtil
import java.util.Locale

class MyApplication : Application() {
    companion object {
        @Volatile
        private var instance: MyApplication? = null

        fun getGlobalApplicationContext(): MyApplication {
            // Throws IllegalStateException if called before onCreate has set instance.
            checkNotNull(instance) { "this application does not inherit com.kakao.GlobalApplication" }
            return instance!!
        }


        fun goLanding(context: Context, landType: ModelPopup.ELandingType, value: String) {
            // Landing types other than url, notice and company do nothing.
            if (landType == ModelPopup.ELandingType.url) {
                CommonUtil.goUrl(context, value)
            } else if (landType == ModelPopup.ELandingType.notice) {
                val intent = Intent(context, NoticeDetailActivity::class.java)
                intent.putExtra("INTENT_UID", value)
                context.startActivity(intent)
            } else if (landType == ModelPopup.ELandingType.company) {
                val intent = Intent(context, CompanyDetailActivity::class.java)
                intent.putExtra("INTENT_UID", value)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Stetho.initializeWithDefaults(this)

    }

    override fun attachBaseContext(base: Context?) {
        val dataRepository =
            DataRepository.provideDataRepository(base!!)
        var lang = dataRepository.prefDataSource.getLang()
        // An empty stored language falls back to the device default language.
        if (lang.isEmpty()) lang = Locale.getDefault().language
        super.attachBaseContext(LocaleUtil.setLocale(base, lang))
        MultiDex.install(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val dataRepository =
            DataRepository.provideDataRepository(this)
        var lang = dataRepository.prefDataSource.getLang()
        if (lang.isEmpty()) lang = Locale.getDefault().language
        // Applies the stored language again after a configuration change, with the same fallback
        // as attachBaseContext.
        LocaleUtil.setLocale(this, lang)

    }

    fun updateLanguage(context: Context, language: String) {
        // Compares with the device default, not the stored language, so choosing the default
        // language saves nothing and does not restart.
        if (language == Locale.getDefault().language) return
        val dataRepository =
            DataRepository.provideDataRepository(context)
        dataRepository.prefDataSource.setLang(language)
        LocaleUtil.setLocale(this, language)
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the existing back stack so screens are recreated in the new language.
        startActivity(
            Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }
}
