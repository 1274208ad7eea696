/*
 * Runs the signup screen: it takes a user object from the launching intent, lets the person pick a
 * profile image from the camera or the gallery, and sends the nickname and the image file path to
 * LoginViewModel. Permissions are requested one at a time. checkPermissions finds the first
 * missing permission and requests it under the base request code plus its index. Each result comes
 * back through onRequestPermissionsResult or onActivityResult, which re-run the check until
 * everything is granted and MediaManager is launched. Once userLiveData emits a user, the screen
 * moves on to MainActivity.
 */
package com.dalralin.bleled.app.login

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.main.SelectDialog
import com.dalralin.bleled.common.MediaManager
import com.dalralin.bleled.data.model.ModelUserDetail
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivitySignupBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.PermissionUtil

class SignupActivity : BaseBindingActivity<ActivitySignupBinding>() {
    private var viewModel: LoginViewModel? = null

    /**
     * Read from the "INTENT_USER" extra. onSignup takes phone, access_token and area_info from it
     * when it submits.
     */
    private var user: ModelUserDetail? = null
    private var mediaManager: MediaManager? = null
    /**
     * Set only by the MediaManager image callback. It stays null until an image is picked, and in
     * that case onSignup sends an empty path.
     */
    private var profileUri: Uri? = null

    companion object {
        /**
         * Each request code is a base plus the index of the permission being requested. Camera
         * uses 2100 (storage) and 2101 (camera), and gallery uses 2200. The range checks accept up
         * to base + size inclusive, so 2100–2102 and 2200–2201.
         */
        private const val ReqCodeForCamera = 2100
        private val CameraPermissions = arrayOf(
            WRITE_EXTERNAL_STORAGE,
            CAMERA
        )
        private const val ReqCodeForGallery = 2200
        private val GallaryPermissions = arrayOf(
            WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        // The as? cast gives null if the extra is missing or has another type.
        this.user = this.intent?.extras?.getSerializable("INTENT_USER") as? ModelUserDetail

        initMediaManager()
        initView()
        initViewModel()

        // viewModel is only assigned inside initViewModel, so start must come after it. Any
        // earlier, the safe call would do nothing.
        viewModel?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 1, 2 and 3 belong to the media manager's pick/capture flows
        if (requestCode == MediaManager.CROP_IMAGE || requestCode == 2 ||
            requestCode == 1
            || requestCode == 3
        ) {
            mediaManager?.onActivityResult(requestCode, resultCode, data)
        } else {
            // A code in a permission range re-runs the flow. If the permissions count as revoked,
            // the guide is shown. Otherwise the check either requests the next missing permission
            // or launches the camera.
            if (requestCode >= ReqCodeForCamera && requestCode <= ReqCodeForCamera + CameraPermissions.size) {
                if (PermissionUtil.isPermisionsRevoked(this, CameraPermissions)) {
                    PermissionUtil.showPermissionGuide(this, requestCode)
                } else {
                    checkPermissions(CameraPermissions, ReqCodeForCamera)
                }
            } else if (requestCode >= ReqCodeForGallery && requestCode <= ReqCodeForGallery + GallaryPermissions.size) {
                if (PermissionUtil.isPermisionsRevoked(this, GallaryPermissions)) {
                    PermissionUtil.showPermissionGuide(this, requestCode)
                } else {
                    checkPermissions(GallaryPermissions, ReqCodeForGallery)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is never read; the current state is queried again through PermissionUtil.
        // For example, once storage is granted under 2100, the recheck finds CAMERA missing at
        // index 1 and requests it with 2101.
        if (requestCode >= ReqCodeForCamera && requestCode <= ReqCodeForCamera + CameraPermissions.size) {
            if (PermissionUtil.isPermisionsRevoked(this, CameraPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }
        } else if (requestCode >= ReqCodeForGallery && requestCode <= ReqCodeForGallery + GallaryPermissions.size) {
            if (PermissionUtil.isPermisionsRevoked(this, GallaryPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(GallaryPermissions, ReqCodeForGallery)
            }
        }
    }

    //
    // Button events
    //
    fun onBack(view: View) {
        finish()
    }

    fun onProfile(view: View) {
        val lists = arrayListOf<String>(getString(R.string.camera), getString(R.string.gallery))
        // The index follows the list order: 0 is camera and 1 is gallery.
        val dlg = SelectDialog(this, lists) { index ->
            if (index == 0) {
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }
            if (index == 1) {
                checkPermissions(GallaryPermissions, ReqCodeForGallery)
            }
        }
        dlg.show()
    }

    fun onSignup(view: View) {
        val nickname = binding.etNickname.text.toString()
        if (nickname.isEmpty()) {
            CommonUtil.showToast(this, R.string.input_nickname)
            return
        }
        // file is null when no image was picked or MediaManager is missing, and then an empty
        // string is sent as the path.
        val file = profileUri?.let { mediaManager?.getFileForUpload(this, it) }
        viewModel?.let {
            it.signup(
                user!!.phone,
                user!!.access_token,
                nickname,
                user!!.area_info,
                file?.absolutePath ?: ""
            )
        }
    }

    fun onBG(view: View) {
        this.hideKeyboard()
    }

    //
    // Override functions
    //
    override fun initView() {
        super.initView()

    }

    //
    // Private functions
    //
    private fun initViewModel() {
        //
        // Observe basic stuffs
        //
        viewModel = ViewModelFactory.obtainViewModel(
            this.viewModelStore,
            LoginViewModel::class.java
        )
        // A null loading value is treated the same as false and hides the progress.
        viewModel?.isLoading?.observe(this) { isLoading: Boolean? ->
            if (isLoading == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        //
        //  Observe network result
        //
        viewModel?.networkErrorLiveData?.observe(this) { networkResult ->
            networkResult?.apply {
                CommonUtil.showToast(this@SignupActivity, NetworkObserver.getErrorMsg(this@SignupActivity, this))
            }
        }

        //
        // Observe navigations
        //
        viewModel?.userLiveData?.observe(this) { user ->
            user?.apply {
                // Any non-null user emitted here counts as a successful signup and navigates away.
                goMain()
            }
        }
    }

    private fun initMediaManager() {
        mediaManager = MediaManager(this, false)
        mediaManager?.setMediaCallback(object : MediaManager.MediaCallback {
            override fun onImage(uri: Uri?, bitmap: Bitmap?) {
                val imageView = binding.ivProfile
                imageView.setImageBitmap(bitmap)

                // The uri is kept for onSignup to turn into an upload file. Video picks only
                // change the thumbnail and leave profileUri as it was.
                profileUri = uri
            }

            override fun onVideo(video: Uri?, thumb: Uri?, thumbBitmap: Bitmap?) {
                val imageView = binding.ivProfile
                imageView.setImageBitmap(thumbBitmap)
            }

            override fun onDelete() {
                val imageView = findViewById<ImageView>(R.id.imageView)
            }

            // Failures do nothing, so the previous image and profileUri stay in place.
            override fun onFailed(code: Int, msg: String?) {}
        })
    }

    //
    // Private functions
    //
    private fun hideKeyboard() {
        CommonUtil.hideKeyboard(binding.etNickname)
    }

    private fun goMain() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK starts MainActivity in a fresh task, so Back cannot
        // return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("INTENT_TYPE", true)
        startActivity(intent)
    }

    /**
     * If every permission is held, retCode picks the action: ReqCodeForCamera opens the camera,
     * and any other code opens the gallery. Otherwise only the first missing permission is
     * requested, and the result callbacks call back in here for the rest.
     */
    private fun checkPermissions(permission: Array<String>, retCode: Int) {
        if (!PermissionUtil.hasPermission(this, permission)) {
            var violatedIndex = -1
            for (i in permission.indices) {
                if (!PermissionUtil.hasPermission(this, permission[i])) {
                    violatedIndex = i
                    break
                }
            }
            if (violatedIndex != -1) {
                checkPermissions(permission, violatedIndex, retCode)
            }
        } else {
            if (retCode == ReqCodeForCamera)
                mediaManager?.getImageFromCamera()
            else
                mediaManager?.getMediaFromGallery()
        }
    }


    private fun checkPermissions(
        permissionArray: Array<String>,
        targetIndex: Int,
        retCode: Int
    ) {
        // Guards against an out-of-range index, so permissionArray[targetIndex] below cannot
        // throw.
        if (targetIndex < 0 || targetIndex >= permissionArray.size) {
            return
        }
        // When the system says a rationale is due, an indefinite Snackbar explains why, and the
        // request only fires once the person taps confirm.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionArray[targetIndex])) {
            Snackbar.make(
                findViewById(R.id.root),
                resources.getText(R.string.pms_rational), Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.confirm, View.OnClickListener {
                // The request code encodes the index, for example 2200 + 0 for the gallery's
                // storage permission, so the result handlers can match it to its range.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(permissionArray[targetIndex]),
                    retCode + targetIndex
                )
            }).setActionTextColor(this.resources.getColor(R.color.white))
                .show()
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(permissionArray[targetIndex]),
                retCode + targetIndex
            )
        }
    }
}
