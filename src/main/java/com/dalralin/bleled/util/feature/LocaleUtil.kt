package com.dalralin.bleled.util.feature

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleUtil {
    /**
     * Makes language ("ko", "zh") the default locale, applies it to context's resources and
     * returns a context whose configuration carries it (for attachBaseContext).
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}
