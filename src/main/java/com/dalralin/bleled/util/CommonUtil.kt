/*
 * Groups stateless helpers for toasts, the soft keyboard, dp conversion, server date parsing and
 * formatting, two-digit and money text, and app and OS version strings. It also starts intents for
 * a web page, a phone call, an email and the store page, and can vibrate the device. Each date
 * helper builds a new SimpleDateFormat on every call, so no formatter is shared between callers.
 */
package com.dalralin.bleled.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.dalralin.bleled.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtil {
    /**
     * Server times come as "yyyy-MM-dd HH:mm:ss".
     */
    private const val ServerDateFormat = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun showToast(context: Context?, @StringRes resId: Int) {
        // A null context is skipped silently, so a call made after a screen is gone shows nothing.
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Toast for a menu whose feature is not there yet.
     */
    @JvmStatic
    fun showNIToast(activity: Activity?) {
        showToast(activity, R.string.msg_not_implemented)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Scales by the screen density and returns the result unrounded: at density 2.0, 16 dp gives
     * 32.0 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    /**
     * Parses in the device locale. Text that does not match the pattern, such as a time without
     * seconds, makes parse throw ParseException.
     */
    @JvmStatic
    fun getDateFromServer(time: String): Date = SimpleDateFormat(ServerDateFormat, Locale.getDefault()).parse(time)!!

    /**
     * The pattern uses SimpleDateFormat letters in the device locale; for example, "HH:mm" on a
     * time of 9:05 gives "09:05".
     */
    @JvmStatic
    fun getDateString(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun getDateFormat(date: Date?, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * 5 gives "05".
     */
    @JvmStatic
    fun digitTwo(value: Int): String = String.format(Locale.US, "%02d", value)

    /**
     * A missing versionName comes back as an empty string.
     */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getOSVersion(): String = Build.VERSION.RELEASE

    /** A money amount with grouping commas and no decimals: "1500.0" gives "1,500". */
    @JvmStatic
    fun makeMoneyType(value: String): String = DecimalFormat("#,###").format(value.toDouble())

    @JvmStatic
    fun goUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        // A null or empty url returns without starting anything.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun gotoPhone(context: Context, phone: String?) {
        if (phone.isNullOrEmpty()) return
        // ACTION_CALL places the call at once and needs the CALL_PHONE permission to be granted;
        // without it, startActivity throws SecurityException.
        context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }

    @JvmStatic
    fun sendEmail(context: Context, email: String?, subject: String, text: String) {
        if (email.isNullOrEmpty()) return
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email, and the
        // subject also serves as the title of the chooser.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, subject))
    }

    /**
     * Opens the store page of packageName, in the store app or else in the browser.
     */
    @JvmStatic
    fun goPlaystore(activity: Activity?, packageName: String?) {
        activity ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Reached when no app handles market links, so the same store page opens on the web
            // instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun vibrate(context: Context, millis: Long) {
        // If the service is missing or is not a Vibrator, the call does nothing.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        vibrator.vibrate(millis)
    }
}
