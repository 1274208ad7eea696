/*
 * Lets the user pick images from the device gallery, up to a cap taken from the "maxCnt" extra, or
 * take one with the camera, and returns the choice to the caller. onCreate sets up the media
 * manager, image loader and views, then asks for storage permission. Once storage is granted,
 * loadGallary fills the folder spinner, and picking a folder fills the grid with a placeholder
 * tile at position 0 that acts as the camera button. Tapping tiles toggles selection and keeps
 * order numbers; onComplete or a camera capture finishes with the list under Intent_Gallary_List.
 * Each permission request code is a base plus the index of the missing permission, and the result
 * handlers map a code back to its group by range.
 */
package com.dalralin.bleled.app.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.dalralin.bleled.R
import com.dalralin.bleled.common.MediaManager
import com.dalralin.bleled.databinding.ActivityMultiSelectGallaryBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.PermissionUtil
import com.dalralin.bleled.util.feature.gallary.Folder
import com.dalralin.bleled.util.feature.gallary.Gallary
import com.dalralin.bleled.util.feature.gallary.ImageFileLoader
import com.dalralin.bleled.util.feature.gallary.ImageLoaderListener
import java.io.File

class MultiSelectGallaryActivity : BaseBindingActivity<ActivityMultiSelectGallaryBinding>() {
    companion object {
        /**
         * Key of the result extra that carries the selected Gallary list back to the caller.
         */
        const val Intent_Gallary_List = "Intent_Gallary_List"
        /**
         * Base request codes: a request uses base plus the index of the permission asked for, so
         * camera uses 2100 and 2101 and gallery uses 2200.
         */
        private const val ReqCodeForCamera = 2100
        private const val ReqCodeForGallery = 2200
        private val CameraPermissions =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )

        private val GallaryPermissions =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }

    private lateinit var gallaryAdapter: MultiSelectGallaryAdapter
    private lateinit var folderAdapter: FolderSpinnerAdapter
    /**
     * Upper bound on selected images, replaced in onCreate by the "maxCnt" extra.
     */
    private var maxSelectCnt = 10

    private lateinit var imageLoader: ImageFileLoader
    private var mediaManager: MediaManager? = null
    /**
     * Index 0 is the synthetic "all" folder holding every loaded image, followed by the loader's
     * folders; spinner positions index into this list.
     */
    private var folderList = ArrayList<Folder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_multi_select_gallary)

        // init process
        maxSelectCnt = intent.getIntExtra("maxCnt", 10)
        // initGallary must run before checkPermissions, because an already granted permission
        // calls loadGallary at once and that uses imageLoader.
        initMediaManager()
        initGallary()
        initView()
        checkPermissions(
            GallaryPermissions,
            ReqCodeForGallery
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These codes are passed to mediaManager; every other code is checked against the two
        // permission ranges below.
        if (requestCode == MediaManager.CROP_IMAGE ||
            requestCode == 2 ||
            requestCode == 1 ||
            requestCode == 3
        ) {
            mediaManager?.onActivityResult(requestCode, resultCode, data)
        } else {
            // Same range check as in onRequestPermissionsResult, so a return with code 2101 falls
            // in 2100..2102 and restarts the camera permission check.
            if (requestCode >= ReqCodeForCamera && requestCode <= (ReqCodeForCamera + CameraPermissions.size)) {
                if (PermissionUtil.isPermisionsRevoked(
                        this,
                        CameraPermissions
                    )
                ) {
                    PermissionUtil.showPermissionGuide(
                        this, requestCode
                    )
                } else {
                    checkPermissions(
                        CameraPermissions,
                        ReqCodeForCamera
                    )
                }
            }
            if (requestCode >= ReqCodeForGallery && requestCode <= (ReqCodeForGallery + GallaryPermissions.size)) {
                if (PermissionUtil.isPermisionsRevoked(
                        this,
                        GallaryPermissions
                    )
                ) {
                    PermissionUtil.showPermissionGuide(
                        this, requestCode
                    )
                } else {
                    checkPermissions(
                        GallaryPermissions,
                        ReqCodeForGallery
                    )
                }
            }
        }
    }

    /**
     * Each request covers a single permission, so this handler either shows the guide when a
     * permission is revoked or calls checkPermissions again. That call asks for the next missing
     * permission or, once all are granted, goes on. Example: in the camera flow with both missing,
     * 2100 asks for storage; its result re-enters, 2101 asks for the camera, and the final pass
     * opens the camera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The two ranges cannot overlap because the bases are 100 apart and the groups hold at
        // most two permissions.
        if (requestCode >= ReqCodeForCamera && requestCode <= (ReqCodeForCamera + CameraPermissions.size)) {
            if (PermissionUtil.isPermisionsRevoked(
                    this,
                    CameraPermissions
                )
            ) {
                PermissionUtil.showPermissionGuide(
                    this, requestCode
                )
            } else {
                checkPermissions(
                    CameraPermissions,
                    ReqCodeForCamera
                )
            }
        }
        if (requestCode >= ReqCodeForGallery && requestCode <= (ReqCodeForGallery + GallaryPermissions.size)) {
            if (PermissionUtil.isPermisionsRevoked(
                    this,
                    GallaryPermissions
                )
            ) {
                PermissionUtil.showPermissionGuide(
                    this, requestCode
                )
            } else {
                checkPermissions(
                    GallaryPermissions,
                    ReqCodeForGallery
                )
            }
        }
    }

    fun onBack(view: View) {
        finish()
    }

    /**
     * The complete button is disabled by updateCompleteBtn while nothing is selected, but this
     * handler does not check for an empty list itself.
     */
    fun onComplete(view: View) {
        val list = gallaryAdapter.selectedImageList
        finishWithResult(list)
    }

    override fun initView() {
        super.initView()

        // init gallary
        gallaryAdapter = MultiSelectGallaryAdapter()
        binding.rvContent.adapter = gallaryAdapter

        // The listener gets an adapter position; position 0 is the placeholder tile that
        // onItemSelected adds, treated as the camera.
        gallaryAdapter.listener = setListener@{
            val list = gallaryAdapter.selectedImageList
            if (it == 0) {  // camera selected
                // A capture adds one image, so it is refused when the selection already equals the
                // cap, e.g. 10 of 10.
                if (list.size + 1 > maxSelectCnt) {
                    val msg = String.format(getString(R.string.msg_photo_count_limit), maxSelectCnt)
                    CommonUtil.showToast(this, msg)
                    return@setListener
                } else {
                    checkPermissions(
                        CameraPermissions,
                        ReqCodeForCamera
                    )
                    return@setListener
                }
            }


            val total = gallaryAdapter.list
            val img: Gallary = total[it]

            // Integer division truncates to whole MiB, so a 10.9 MiB file gives 10 and passes;
            // only 11 MiB and above are rejected.
            val fileSize = File(img.path).length() / 1024 / 1024
            if (fileSize > 10.0f) {  // must not exceed 10M
                CommonUtil.showToast(this, R.string.msg_photo_capacity)
                return@setListener
            }

            // newCnt is the count after this tap; when selecting, it also becomes the image's
            // order number, e.g. the third pick gets num 3.
            val newCnt = if (img.is_select) {
                list.size - 1
            } else {
                list.size + 1
            }
            // Deselecting always lowers the count, so only a new selection can exceed the cap
            // here.
            if (newCnt > maxSelectCnt) {  // max select action
                val msg = String.format(getString(R.string.msg_photo_count_limit), maxSelectCnt)
                CommonUtil.showToast(this, msg)
                return@setListener
            }
            // Later numbers shift down to keep the order gap-free: removing num 2 from 1, 2, 3
            // leaves 1, 2.
            if (img.is_select) {   // clear
                val removedNum = img.num
                total[it].num = 0
                total[it].is_select = false
                for (k in total.indices) {
                    if (total[k].is_select) {
                        if (total[k].num > removedNum) {
                            total[k].num -= 1
                        }
                    }
                }
            } else {
                total[it].is_select = true
                total[it].num = newCnt
            }

            // The whole grid is refreshed because a removal can change the numbers on many tiles.
            gallaryAdapter.notifyDataSetChanged()
            updateCompleteBtn()
        }

        // init spinner
        folderAdapter = FolderSpinnerAdapter(this)
        binding.spFolder.adapter = folderAdapter
        binding.spFolder.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                // pos indexes folderList, which holds the same entries that loadGallary copied
                // into folderAdapter.dataSource.
                val item = folderList.get(pos)
                // The list is rebuilt so the camera placeholder is always at position 0 ahead of
                // the folder's images.
                gallaryAdapter.list.clear()
                if (gallaryAdapter.list.isEmpty()) {
                    gallaryAdapter.list.add(Gallary(0, "", ""))
                }
                gallaryAdapter.list.addAll(item.images)
                gallaryAdapter.notifyDataSetChanged()

                updateCompleteBtn()
            }
        }
    }

    /******************************** Media Manager ********************************/
    // init Media Manager
    private fun initMediaManager() {
        mediaManager =
            MediaManager(this, false)
        // Only onImage acts; video, failure and delete events are ignored.
        mediaManager?.mediaCallback = object :
            MediaManager.MediaCallback {
            override fun onImage(
                originImageFile: Uri?,
                bitmapImage: Bitmap?
            ) {
                // image captured
                val taken = Gallary(0, originImageFile?.path , originImageFile?.toString() )

                val list = gallaryAdapter.selectedImageList
                list.add(taken)

                finishWithResult(list)
            }

            override fun onVideo(
                videoUrl: Uri?,
                thumbnailPath: Uri?,
                bitmapThumbnail: Bitmap?
            ) {
            }

            override fun onFailed(errorCode: Int, errorMessage: String?) {
                // action failed
            }

            override fun onDelete() {
                // data deleted by user
            }
        }
    }


    private fun initGallary() {
        // init imageLoader
        imageLoader = ImageFileLoader(this)
        // Called on the new loader before any loadDeviceImages call.
        imageLoader.abortLoadImages()
    }

    /******************************** Logic Methods ********************************/
    private fun checkPermissions(
        permissions: Array<String>,
        retCode: Int
    ) {
        // When every permission in the array is granted, retCode decides the action: the camera
        // base opens the camera and any other code loads the gallery. Otherwise the first missing
        // permission is requested on its own.
        if (PermissionUtil.hasPermission(this, permissions)) {
            // all coming Permissions are granted
            if (retCode == ReqCodeForCamera) {
                mediaManager?.getImageFromCamera()
            } else {
                loadGallary()
            }
        } else {

            // find required permission index
            var reqIdx = -1
            for (i in permissions.indices) {
                if (PermissionUtil.hasPermission(this, permissions[i]) == false) {
                    reqIdx = i
                    break
                }
            }

            // reqIdx stays -1 only if each single check passes while the group check failed;
            // nothing is requested then.
            if (reqIdx != -1) {
                checkPermissions(
                    permissions,
                    reqIdx,
                    retCode
                )

            }
        }
    }

    /**
     * The request code idx + retCode records which permission of the group was asked for; an index
     * outside the array requests nothing.
     */
    private fun checkPermissions(
        permissions: Array<String>,
        idx: Int,
        retCode: Int
    ) {
        if (idx < 0 || idx >= permissions.size)
            return

        // After an earlier refusal, an indefinite snackbar explains the need, and the request is
        // sent only when the user taps confirm.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[idx])) {
            // previously rejected, show guide and request again
            val sb =
                Snackbar.make(findViewById(R.id.root), resources.getText(R.string.pms_rational), Snackbar.LENGTH_INDEFINITE)
        sb.setAction(R.string.confirm, object : View.OnClickListener {
            override fun onClick(view: View?) {
                ActivityCompat.requestPermissions(
                    this@MultiSelectGallaryActivity,
                    arrayOf(permissions[idx]),
                    idx + retCode
                )
            }
        }).setActionTextColor(resources.getColor(R.color.white)).show()
    } else {
        // first time to enter or check "Don't ask again"
        ActivityCompat.requestPermissions(
            this,
            arrayOf(permissions[idx]),
            idx + retCode
        )
    }
    }


    private fun loadGallary() {
        // The callback rebuilds folderList directly and posts the adapter changes with
        // runOnUiThread before touching any views.
        imageLoader.loadDeviceImages(true, false, false, ArrayList(), object : ImageLoaderListener {
            override fun onFailed(throwable: Throwable?) {
                CommonUtil.showToast(this@MultiSelectGallaryActivity, R.string.cannot_load_gallary)
            }

            override fun onImageLoaded(imageList: List<Gallary>?, folderList: List<Folder>?) {
                this@MultiSelectGallaryActivity.folderList.clear()
                // The "all" folder gets every image from imageList; when imageList is null it
                // stays empty but is still added first.
                val all = Folder(getString(R.string.all_cn))
                if (imageList != null) all.images.addAll(imageList)
                this@MultiSelectGallaryActivity.folderList.add(all)

                if (folderList != null) {
                    this@MultiSelectGallaryActivity.folderList.addAll(folderList)
                }

                runOnUiThread {
                    folderAdapter.dataSource.clear()
                    folderAdapter.dataSource.addAll(this@MultiSelectGallaryActivity.folderList)
                    folderAdapter.notifyDataSetChanged()

                    // Selecting position 0 picks the "all" folder, and onItemSelected then fills
                    // the grid.
                    binding.spFolder.setSelection(0)
                }
            }

        })
    }

    /******************************** UI Logic Methods ********************************/
    private fun updateCompleteBtn() {
        // Runs after each toggle and each folder change so the count label and the complete button
        // follow the selection.
        val list = gallaryAdapter.selectedImageList
        binding.tvCnt.text = "" + list.size
        binding.llComplete.isEnabled = list.size > 0
    }

    /**
     * Used by onComplete and by the camera callback; the caller gets RESULT_OK with the list under
     * Intent_Gallary_List.
     */
    private fun finishWithResult(images: ArrayList<Gallary>) {
        val intent = Intent()
        intent.putExtra(Intent_Gallary_List, images)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
