/*
 * Builds a custom message dialog from a Builder that collects title, message, button texts and
 * listeners; create() makes the dialog and setUp copies those settings onto its views. The binding
 * is inflated by onCreateView while BaseDialog is being constructed, so it is ready before setUp
 * runs.
 */
package com.dalralin.bleled.util.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.dalralin.bleled.databinding.DialogAlertBinding
import com.dalralin.bleled.util.arch.base.BaseDialog

/**
 * Message dialog on the dialog_alert layout: optional title, message, a confirm (positive) and an
 * optional cancel (negative) button. Built like the platform dialog through Builder; a button
 * calls its listener with BUTTON_POSITIVE / BUTTON_NEGATIVE and then closes the dialog. Tapping
 * the dimmed background cancels.
 */
class AlertDialog private constructor(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogAlertBinding

    override fun onCreateView() {
        binding = DialogAlertBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    private fun setUp(builder: Builder) {
        binding.tvTitle.text = builder.title
        // The title hides for null or empty text, but each button hides only for null, so an empty
        // button text still shows an empty button.
        binding.tvTitle.visibility = if (builder.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text = builder.message

        binding.tvConfirm.text = builder.positiveText
        binding.tvConfirm.visibility = if (builder.positiveText == null) View.GONE else View.VISIBLE
        binding.tvConfirm.setOnClickListener {
            // The listener runs before dismiss, so it sees the dialog still showing; with a null
            // listener the button just closes it.
            builder.positiveListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }

        binding.tvCancel.text = builder.negativeText
        binding.tvCancel.visibility = if (builder.negativeText == null) View.GONE else View.VISIBLE
        binding.tvCancel.setOnClickListener {
            builder.negativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }

        // cancel() rather than dismiss(), so an OnCancelListener on the dialog fires while neither
        // button listener is called.
        binding.rlBg.setOnClickListener { cancel() }
    }

    /**
     * The Builder only stores values; nothing reaches the views until create(), and each create()
     * makes a new dialog from the current values, so one builder can produce several.
     */
    class Builder(private val context: Context) {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var positiveText: CharSequence? = null
        internal var positiveListener: DialogInterface.OnClickListener? = null
        internal var negativeText: CharSequence? = null
        internal var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * The resource-id overloads look up the text through the builder's context at the time
         * they are called.
         */
        fun setTitle(@StringRes titleId: Int): Builder = setTitle(context.getText(titleId))

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setMessage(@StringRes messageId: Int): Builder = setMessage(context.getText(messageId))

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            setPositiveButton(context.getText(textId), listener)

        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            positiveText = text
            positiveListener = listener
            return this
        }

        fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            setNegativeButton(context.getText(textId), listener)

        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            negativeText = text
            negativeListener = listener
            return this
        }

        fun create(): AlertDialog {
            val dialog = AlertDialog(context)
            dialog.setUp(this)
            return dialog
        }

        /**
         * Runs create() and then shows the dialog, returning it so callers can dismiss it later.
         */
        fun show(): AlertDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }
}
