/*
 * Collects a review of a product and a peer user: the user picks one of three ratings, writes
 * text, may attach photos, and the activity passes them to ReviewViewModel.writeReview. The
 * product and peer user arrive as intent extras and are pushed into the view model's LiveData,
 * whose observers fill the header. A non-null review result closes the screen with RESULT_OK.
 * Photos come through MediaManager after a permission flow that requests missing permissions one
 * at a time, re-checking after each answer until the camera or gallery opens. The photo list keeps
 * a plus entry at index 0.
 */
package com.dalralin.bleled.app.detail.review

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dalralin.bleled.R
import com.dalralin.bleled.app.setPrice
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.main.SelectDialog
import com.dalralin.bleled.app.write.ImageAddAdapter
import com.dalralin.bleled.app.write.ImageData
import com.dalralin.bleled.common.MediaManager
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelUser
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityWriteReviewBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.PermissionUtil
import com.dalralin.bleled.util.thirdparty.image.ImageLoader
import com.dalralin.bleled.util.view.dialog.PhotoPagerDialog

class WriteReviewActivity : BaseBindingActivity<ActivityWriteReviewBinding>() {
    /**
     * Checked in order, so the first missing permission in this array is requested first, with a
     * request code of ReqCodeForCamera plus its index.
     */
    val CameraPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    val GallaryPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private lateinit var viewModel: ReviewViewModel
    private lateinit var imageAdapter: ImageAddAdapter
    private var mediaManager: MediaManager? = null
    /**
     * Identifies the chat room the review is written for and is passed unchanged to writeReview.
     */
    private var chatroomUid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review)
        // toString on a missing extra yields the text "null" rather than an empty string.
        chatroomUid = intent.getStringExtra("INTENT_UID").toString()
        val pdt = intent.getSerializableExtra("INTENT_DATA") as? ModelPdt
        val peerUser = intent.getSerializableExtra("INTENT_USER") as? ModelUser

        // Order matters: the adapter built in initView must exist before a MediaManager image
        // callback adds to it, and observers must be registered before the LiveData values below
        // are set.
        initMediaManager()
        initView()
        initViewModel()

        viewModel.start()

        viewModel.pdtLiveData.value = pdt
        viewModel.peerUserLiveData.value = peerUser
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // These codes belong to MediaManager's camera, gallery and crop flows and are handed to it
        // whole.
        if (requestCode == MediaManager.CROP_IMAGE
            || requestCode == 2
            || requestCode == 1
            || requestCode == 3
        ) {
            mediaManager?.onActivityResult(requestCode, resultCode, data)

            return
        }

        // The camera range 2100..2102 covers every code checkPermissions can issue as
        // ReqCodeForCamera plus an index.
        if (requestCode >= ReqCodeForCamera && requestCode <= ReqCodeForCamera + CameraPermissions.size) {
            if (PermissionUtil.isPermisionsRevoked(this, CameraPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                // Re-running the check either requests the next missing permission or, once all
                // are granted, opens the camera.
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }

            return
        }

        if (requestCode >= ReqCodeForGallery && requestCode <= ReqCodeForGallery + GallaryPermissions.size) {
            if (PermissionUtil.isPermisionsRevoked(this, GallaryPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(GallaryPermissions, ReqCodeForGallery)
            }
        }
    }

    /**
     * Each answer to a single-permission request lands here, and re-checking the whole set
     * advances the chain. For example, with storage granted and camera missing, the request goes
     * out as 2101 and, once granted, the next check opens the camera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode >= ReqCodeForCamera && requestCode <= ReqCodeForCamera + CameraPermissions.size) {
            // When PermissionUtil reports the set as revoked, the user is sent to the permission
            // guide instead of being asked again.
            if (PermissionUtil.isPermisionsRevoked(this, CameraPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }

            return
        }

        if (requestCode >= ReqCodeForGallery && requestCode <= ReqCodeForGallery + GallaryPermissions.size) {
            if (PermissionUtil.isPermisionsRevoked(this, GallaryPermissions)) {
                PermissionUtil.showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(GallaryPermissions, ReqCodeForGallery)
            }
        }
    }

    fun onBack(view: View) {
        finish()
    }

    fun onBG(view: View) {
        hideKeyboard()
    }

    /**
     * A rating is required; text and photos are optional.
     */
    fun onSend(view: View) {
        if (!binding.llEmojiDislike.isSelected && !binding.llEmojiBest.isSelected && !binding.llEmojiLike.isSelected) {
            CommonUtil.showToast(this, R.string.msg_select_review)

            return
        }

        val content = binding.etContent.text.toString()
        var img = ""

        // index 0 is plus image
        if (imageAdapter.list.size > 1)
            // Only the first picked photo is uploaded, and an empty path is sent when there is
            // none or the file cannot be resolved.
            img = mediaManager?.getFileForUpload(this, imageAdapter.list[1].url)?.absolutePath ?: ""

        // Like maps to 1, best to 2 and dislike to 0. With best selected, like is off, so emoji
        // starts at 0 and becomes 2.
        var emoji = if (binding.llEmojiLike.isSelected) 1 else 0
        if (!binding.llEmojiLike.isSelected && binding.llEmojiBest.isSelected)
            emoji = 2

        viewModel.writeReview(chatroomUid, emoji, content, img)
    }

    /**
     * The three rating handlers keep exactly one rating selected, which onSend relies on to derive
     * the emoji code.
     */
    fun onDislike(view: View) {
        hideKeyboard()
        binding.llEmojiDislike.isSelected = true
        binding.llEmojiBest.isSelected = false
        binding.llEmojiLike.isSelected = false
    }

    fun onLike(view: View) {
        hideKeyboard()
        binding.llEmojiDislike.isSelected = false
        binding.llEmojiLike.isSelected = true
        binding.llEmojiBest.isSelected = false
    }

    fun onBest(view: View) {
        hideKeyboard()
        binding.llEmojiDislike.isSelected = false
        binding.llEmojiBest.isSelected = true
        binding.llEmojiLike.isSelected = false
    }

    override fun initView() {
        super.initView()

        binding.setView(this)
        val rvLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvPhoto.layoutManager = rvLayoutManager
        imageAdapter = ImageAddAdapter(1)
        // Seeds the list with the plus entry that opens the picker.
        imageAdapter.list = arrayListOf(ImageData())
        binding.rvPhoto.adapter = imageAdapter

        // Position 0 is the plus entry, and any other position is a picked photo.
        imageAdapter.listener = setListener@{ position, type ->
            if (position == 0) {
                // The count includes the plus entry, so the list holds one more item than the
                // number of photos.
                if (imageAdapter.list.size > imageAdapter.maxCnt) {
                    CommonUtil.showToast(this@WriteReviewActivity, R.string.msg_review_image_limit)

                    return@setListener
                }

                val titles = arrayListOf(
                    getString(R.string.camera),
                    getString(R.string.gallery)
                )

                SelectDialog(this@WriteReviewActivity, titles) {
                    // Index 0 of the dialog titles is the camera and index 1 is the gallery.
                    if (it == 0) checkPermissions(
                        CameraPermissions,
                        ReqCodeForCamera
                    )
                    if (it == 1) checkPermissions(
                        GallaryPermissions,
                        ReqCodeForGallery
                    )
                }.show()
            } else {
                if (type == 1) {
                    imageAdapter.list.removeAt(position)
                    imageAdapter.notifyDataSetChanged()
                } else {
                    // Builds the pager from entries that have a URL, and position - 1 maps the
                    // adapter position to that list, since the plus entry is not a photo.
                    val photos = arrayListOf<String>()
                    for (data in imageAdapter.list) {
                        if (data.url == null) continue
                        photos.add(data.url.toString())
                    }
                    PhotoPagerDialog(
                        this@WriteReviewActivity,
                        photos,
                        position - 1,
                        object : PhotoPagerDialog.OnClickListener {
                            override fun onBack() {
                            }
                        }).show()
                }
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelFactory.obtainViewModel(viewModelStore, ReviewViewModel::class.java)

        viewModel.isLoading?.observe(this) {
            if (it == true) showProgress() else hideProgress()
        }
        viewModel.networkErrorLiveData?.observe(this) {
            if (it != null)
                CommonUtil.showToast(this@WriteReviewActivity, NetworkObserver.getErrorMsg(this, it))
        }

        // Fills the product header, resolving the category name from the product's category uid in
        // the view model's language.
        viewModel.pdtLiveData.observe(this) {
            if (it == null) return@observe

            ImageLoader.loadImage(this@WriteReviewActivity, binding.ivPdt, R.drawable.xml_bg_default_img, it.image_thumb_url)
            val category = viewModel.getCategory(ModelCategory.ECategoryType.pdt, it.category_product_uid.toString())
            binding.tvType.text = category?.getName(viewModel.lang)
            setPrice(binding.tvPrice, it.price)
            binding.tvContent.text = it.title
        }

        viewModel.peerUserLiveData.observe(this) {
            if (it == null) return@observe

            val title = String.format(getString(R.string.review_title_format), it.nickname)

            binding.tvTitle1.text = title
        }

        // A non-null value means the review was saved, so the caller gets RESULT_OK and the screen
        // closes.
        viewModel.reviewDetailLiveData.observe(this) {
            if (it != null) {
                CommonUtil.showToast(this, R.string.msg_write_review)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun initMediaManager() {
        // Each image result is appended after the plus entry, so photos keep their pick order.
        mediaManager = MediaManager(this, false)
        mediaManager?.setMediaCallback(object : MediaManager.MediaCallback {
            override fun onImage(uri: Uri?, bitmap: Bitmap?) {
                val data = ImageData()
                data.url = uri

                imageAdapter.list.add(data)
                imageAdapter.notifyDataSetChanged()
            }

            override fun onVideo(
                videoUri: Uri?,
                thumbUri: Uri?,
                thumbBitmap: Bitmap?
            ) {
            }

            override fun onFailed(reqCode: Int, reason: String?) {
            }

            override fun onDelete() {
            }
        })
    }

    /**
     * Finds the first permission not yet granted and requests only that one, so the permissions
     * are asked for one at a time across successive results. When all are granted, retCode alone
     * decides between the camera and the gallery.
     */
    private fun checkPermissions(permissions: Array<String>, retCode: Int) {
        if (!PermissionUtil.hasPermission(this, permissions)) {
            // find target permission first

            var targetId = -1

            for (i in 0 until permissions.size) {
                if (!PermissionUtil.hasPermission(this, permissions[i])) {
                    targetId = i
                    break
                }
            }

            if (targetId != -1) {
                checkPermissions(permissions, targetId, retCode)
            }
        } else {
            if (retCode == ReqCodeForCamera)
                mediaManager?.getImageFromCamera()
            else
                mediaManager?.getMediaFromGallery()
        }
    }

    /**
     * Requests permissions[idx] under retCode + idx, so the result handlers can tell the source by
     * range. For example, the gallery's storage permission is requested as 2200.
     */
    private fun checkPermissions(permissions: Array<String>, idx: Int, retCode: Int) {
        if (idx < 0 || idx >= permissions.size) return

        // When a rationale is due, the request waits until the user taps confirm on an indefinite
        // Snackbar.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permissions[idx]
            )
        ) {
            Snackbar.make(
                findViewById(R.id.root),
                resources.getText(R.string.pms_rational),
                Snackbar.LENGTH_INDEFINITE
            ).run {
                setAction(R.string.confirm) {
                    val target = arrayOf(permissions[idx])
                    ActivityCompat.requestPermissions(this@WriteReviewActivity, target, retCode + idx)
                }
                setActionTextColor(resources.getColor(R.color.white))
                show()
            }
        } else {
            val target = arrayOf(permissions[idx])
            ActivityCompat.requestPermissions(this, target, retCode + idx)
        }
    }

    private fun hideKeyboard() {
        CommonUtil.hideKeyboard(binding.etContent)
    }

    companion object {
        private const val ReqCodeForCamera = 2100
        /**
         * Kept 100 apart so the camera and gallery request-code ranges cannot overlap.
         */
        private const val ReqCodeForGallery = ReqCodeForCamera + 100
    }
}
