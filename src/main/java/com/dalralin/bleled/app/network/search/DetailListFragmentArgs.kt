/*
 * Carries the single "query" navigation argument, writing it to a Bundle under the key "query" and
 * reading it back. Reading fails with IllegalArgumentException when the key is absent or maps to
 * null.
 */
package com.dalralin.bleled.app.network.search

import android.os.Bundle

import androidx.navigation.NavArgs

data class DetailListFragmentArgs(val query: String) : NavArgs {
    @SuppressWarnings("CheckResult")
    fun toBundle() = Bundle().apply {
        putString("query", (query))
    }

    @Suppress("JAVA_CLASS_ON_COMPANION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailListFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(DetailListFragmentArgs::class.java.classLoader)
            val __query : String
            // A bundle holding "query" = "abc" yields DetailListFragmentArgs("abc"), while one
            // that stores null under "query" throws.
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                        ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            return DetailListFragmentArgs(__query)
        }
    }
}
