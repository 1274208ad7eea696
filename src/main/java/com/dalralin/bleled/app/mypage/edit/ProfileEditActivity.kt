/*
 * Lets the user change their nickname and profile picture. onCreate builds a MediaManager, obtains
 * UserEditViewModel and calls start; the view model's user data then fills the nickname field and
 * profile image. Tapping the profile opens a camera-or-gallery choice. checkPermissions asks for
 * one missing permission at a time, and both result handlers re-check until every permission is
 * granted, after which the camera or gallery is launched. The picked image's Uri is kept in
 * profileUri, and onSignup turns it into an upload file path that it sends to updateInfo with the
 * nickname.
 */
package com.dalralin.bleled.app.mypage.edit

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.main.SelectDialog
import com.dalralin.bleled.app.setProfileUrl
import com.dalralin.bleled.common.MediaManager
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityProfileEditBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.PermissionUtil

class ProfileEditActivity : BaseBindingActivity<ActivityProfileEditBinding>() {

    companion object {
        /**
         * Base request codes. Each permission request uses its base plus the permission's index,
         * so the camera flow uses 2100 or 2101 and the gallery flow uses 2200. The result handlers
         * match any code from the base up to base plus array size.
         */
        private const val ReqCodeForCamera = 2100
        private const val ReqCodeForGallery = 2200
        private val CameraPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        private val GalleryPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private var mediaManager: MediaManager? = null
    private var profileUri: Uri? = null
    private var viewModel: UserEditViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_edit)
        initMediaManager()
        initView()
        initViewModel()
        viewModel?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results with these request codes go to mediaManager together with the returned data.
            MediaManager.CROP_IMAGE, 3, 2, 1 -> mediaManager?.onActivityResult(
                requestCode,
                resultCode,
                data
            )

            in ReqCodeForCamera..(ReqCodeForCamera + CameraPermissions.size) -> {
                // If PermissionUtil reports the camera permissions as revoked, the permission
                // guide is shown for this code and nothing more is requested. Otherwise the check
                // runs again, which either requests the next missing permission or opens the
                // camera.
                if (PermissionUtil.isPermisionsRevoked(this, CameraPermissions)) {
                    PermissionUtil.showPermissionGuide(this, requestCode)
                    return
                }
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }

            in ReqCodeForGallery..(ReqCodeForGallery + GalleryPermissions.size) -> {
                if (PermissionUtil.isPermisionsRevoked(this, GalleryPermissions)) {
                    PermissionUtil.showPermissionGuide(this, requestCode)
                } else {
                    checkPermissions(GalleryPermissions, ReqCodeForGallery)
                }
            }
        }

    }

    /**
     * grantResults is never read. The outcome is decided by asking PermissionUtil again, so a
     * denial and a grant both go through the same revoked-or-recheck branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            in ReqCodeForCamera..(ReqCodeForCamera + CameraPermissions.size) -> {
                if (PermissionUtil.isPermisionsRevoked(this, CameraPermissions)) {
                    PermissionUtil.showPermissionGuide(this, requestCode)
                    return
                }
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }

            in ReqCodeForGallery..(ReqCodeForGallery + GalleryPermissions.size) -> {
                if (PermissionUtil.isPermisionsRevoked(this, GalleryPermissions)) {
                    PermissionUtil.showPermissionGuide(this, requestCode)
                } else {
                    checkPermissions(GalleryPermissions, ReqCodeForGallery)
                }
            }
        }
    }

    fun onBack(view: View) {
        finish()
    }

    /**
     * Example: choosing position 0 with no permissions granted requests WRITE_EXTERNAL_STORAGE
     * with code 2100. Once that is granted, the handler re-checks and requests CAMERA with code
     * 2101. After that grant, the camera opens.
     */
    fun onProfile(view: View) {
        val listForPhotos = arrayListOf(getString(R.string.camera), getString(R.string.gallery))
        val listener: (Int) -> Unit = { pos ->
            if (pos == 0) {
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }
            if (pos == 1) {
                checkPermissions(GalleryPermissions, ReqCodeForGallery)
            }
        }
        SelectDialog(this, listForPhotos, listener).show()


    }

    /**
     * An empty nickname shows a toast and nothing is sent. The profile path is an empty string
     * when no image was picked or when no upload file comes back.
     */
    fun onSignup(view: View) {
        val nickname = binding.etNickname.text.toString()
        if (nickname.isEmpty()) {
            CommonUtil.showToast(this, R.string.input_nickname)
            return
        }
        val profile = profileUri?.let {
            mediaManager?.getFileForUpload(this, it)?.absolutePath
        } ?: ""

        viewModel?.updateInfo(nickname, profile)

    }

    fun onBG(view: View) {
        hideKeyboard()
    }

    override fun initView() {
        super.initView()
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, UserEditViewModel::class.java)
        // A true value shows the progress indicator; false or null hides it.
        viewModel?.isLoading?.observe(this, Observer {
            if (it == true)
                showProgress()
            else
                hideProgress()
        })
        // Null errors are skipped. Any other error is turned into a message by NetworkObserver and
        // shown as a toast.
        viewModel?.networkErrorLiveData?.observe(this, Observer {
            it ?: return@Observer
            CommonUtil.showToast(this, NetworkObserver.getErrorMsg(this, it))
        })

        // Loaded user data overwrites the nickname field and loads the thumbnail URL into the
        // profile view.
        viewModel?.userLiveData?.observe(this, Observer<ModelUserDetail> {
            it ?: return@Observer
            binding.etNickname.setText(it.user_info.nickname.toString())
            setProfileUrl(binding.ivProfile, it.user_info.profile_thumb_image_url)
        })

        // Only a true value shows the success toast; false or null does nothing.
        viewModel?.updatedLiveData?.observe(this, Observer { it ->
            if (it == true) {
                CommonUtil.showToast(this, R.string.msg_updated_user)
            }
        })
    }

    private fun initMediaManager() {
        mediaManager = MediaManager(this, true)
            .apply {
                setMediaCallback(object : MediaManager.MediaCallback {
                    // The picked image is shown at once, and its Uri is stored for onSignup. Until
                    // this callback runs, profileUri stays null.
                    override fun onImage(uri: Uri?, bitmap: Bitmap?) {
                        binding.ivProfile.setImageBitmap(bitmap)
                        profileUri = uri
                    }

                    override fun onDelete() {
                        val imageView = findViewById<ImageView>(R.id.imageView)
                    }

                    // For video, only the thumbnail is displayed. profileUri is left as it was, so
                    // onSignup does not upload the video.
                    override fun onVideo(video: Uri?, thumb: Uri?, thumbBitmap: Bitmap?) {
                        binding.ivProfile.setImageBitmap(thumbBitmap)
                    }

                    override fun onFailed(code: Int, error: String?) {

                    }

                })
            }
    }

    private fun hideKeyboard() {
        CommonUtil.hideKeyboard(binding.etNickname)
    }

    /**
     * When some permission is missing, the index of the first missing one is found and only that
     * one is requested, then the method returns. The camera or gallery is opened only once all
     * permissions are held. Any base other than the camera code opens the gallery.
     */
    private fun checkPermissions(permissions: Array<String>, retCode: Int) {
        if (!PermissionUtil.hasPermission(this, permissions)) {
            var index = -1
            for (i in permissions.indices) {
                if (!PermissionUtil.hasPermission(this, permissions[i])) {
                    index = i
                    break
                }
            }
            if (index != -1) checkPermissions(permissions, index, retCode)
            return
        }
        if (retCode == ReqCodeForCamera) mediaManager?.getImageFromCamera()
        else mediaManager?.getMediaFromGallery()

    }


    /**
     * Indices outside the array are ignored. When a rationale should be shown, an indefinite
     * Snackbar waits for confirmation before requesting. Either way, exactly one permission is
     * requested, with code retCode + idx, which falls inside the range the handlers match.
     */
    private fun checkPermissions(permissions: Array<String>, idx: Int, retCode: Int) {
        if (idx < 0 || idx >= permissions.size) return
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[idx])) {
            Snackbar.make(
                findViewById(R.id.root),
                resources.getText(R.string.pms_rational),
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(R.string.confirm) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(permissions[idx]),
                        retCode + idx
                    )
                }
                .setActionTextColor(resources.getColor(R.color.white))
                .show()
        } else ActivityCompat.requestPermissions(this, arrayOf(permissions[idx]), retCode + idx)
    }


}
