package com.dalralin.bleled.util.feature

import android.content.Context
import android.content.Intent

object IntentShareUtils {
    /**
     * Opens the system share sheet with text as plain text.
     */
    @JvmStatic
    fun shareText(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
