/*
 * Builds the navigation request for the showDetail action, packing query under the same "query"
 * key that DetailListFragmentArgs.fromBundle reads.
 */
package com.dalralin.bleled.app.network.search

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dalralin.bleled.R

/**
 * The private constructor leaves showDetail in the companion as the only way to get these
 * directions.
 */
class SearchFragmentDirections private constructor() {
    private data class ShowDetail(val query: String) : NavDirections {
        override fun getActionId(): Int = R.id.showDetail
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("query", this.query)
            return result
        }
    }

    companion object {
		@SuppressWarnings("CheckResult")
		fun showDetail(query: String): NavDirections = ShowDetail(query)
    }
}
