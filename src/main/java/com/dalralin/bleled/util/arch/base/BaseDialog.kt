package com.dalralin.bleled.util.arch.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * Full-window dialog without a title. onCreateView runs during construction, so a subclass's
 * init block can already use the binding it inflates there (declare that binding lateinit, with no
 * initialiser, or the subclass's own initialisation resets it).
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        onCreateView()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    abstract fun onCreateView()
}
