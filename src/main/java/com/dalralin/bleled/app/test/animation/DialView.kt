package com.dalralin.bleled.app.test.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Plain view of the leftover test layouts; it draws nothing of its own.
 */
class DialView(context: Context, attrs: AttributeSet?) : View(context, attrs)
