package com.dalralin.bleled.util.feature

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalralin.bleled.R

object PermissionUtil {
    @JvmStatic
    fun hasPermission(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasPermission(activity: Activity, permissions: Array<out String>): Boolean =
        permissions.all { hasPermission(activity, it) }

    /**
     * True when some permission is denied and the system will no longer ask for it (the user
     * chose "don't ask again"), so only the app settings can grant it.
     */
    @JvmStatic
    fun isPermisionsRevoked(activity: Activity, permissions: Array<out String>): Boolean =
        permissions.any {
            !hasPermission(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

    /**
     * Explains why the permission is needed and offers the app's settings page; the activity gets
     * requestCode back in onActivityResult when the user returns.
     */
    @JvmStatic
    fun showPermissionGuide(activity: Activity, requestCode: Int) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.pms_rational)
            .setPositiveButton(R.string.confirm) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                activity.startActivityForResult(intent, requestCode)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
