/*
 * Builds the screen for composing or editing a listing of one of two kinds, chosen by the
 * "INTENT_TYPE" extra: a product (WriteViewModel.TypePdt) or an ad (WriteViewModel.TypeAds).
 * onCreate sets up the views and the view model, then posts any existing record from "INTENT_DATA"
 * into pdtLiveData or adsLiveData, whose observers fill the form and append that record's image
 * URLs. Photos live in imageAdapter.list, where index 0 holds a placeholder entry that acts as the
 * add button, so real photos start at index 1. Adding photos runs through checkPermissions, then
 * MultiSelectGallaryActivity, whose result arrives in onActivityResult. onComplete validates the
 * form, splits photos into remote URLs and local files and calls writeAds or writeProduct, after
 * which writeSuccessLiveData closes the screen with RESULT_OK.
 */
package com.dalralin.bleled.app.write

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.common.MultiSelectGallaryActivity
import com.dalralin.bleled.common.MediaManager
import com.dalralin.bleled.data.model.ModelAds
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityWriteBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.PermissionUtil.hasPermission
import com.dalralin.bleled.util.feature.PermissionUtil.isPermisionsRevoked
import com.dalralin.bleled.util.feature.PermissionUtil.showPermissionGuide
import com.dalralin.bleled.util.feature.gallary.Gallary
import com.dalralin.bleled.util.view.dialog.PhotoPagerDialog

import java.io.File

class WriteActivity : BaseBindingActivity<ActivityWriteBinding> () {
    /**
     * Created in initMediaManager; its onImage callback appends local images to the photo list,
     * and onActivityResult forwards its request codes to it.
     */
    private var mediaManager: MediaManager? = null
    /**
     * Bound toggle with two meanings: for products, true sends the price as -1.0; for ads, it is
     * passed to writeAds as the chat flag.
     */
    var selectPrice = ObservableBoolean(false)

    /**
     * Read in onCreate before initView, which uses it to choose the ad or product layout; defaults
     * to 0 when the extra is absent.
     */
    private var type: Int = 0

    private var viewModel: WriteViewModel? = null

    /**
     * Order matters: the pdt and ads observers registered in initViewModel use imageAdapter and
     * categoryAdapter, which initView must create first, and the record is posted only after those
     * observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write)
        type = intent.getIntExtra("INTENT_TYPE", 0)
        initMediaManager()
        initView()
        initViewModel()
        viewModel!!.start(type)

        if(type == WriteViewModel.TypePdt) {
            // The safe cast yields null when the extra is missing or of another type; the observer
            // then returns early and the form stays empty for a new listing.
            viewModel!!.pdtLiveData.value = intent.getSerializableExtra("INTENT_DATA") as? ModelPdt
        } else {
            viewModel!!.adsLiveData.value = intent.getSerializableExtra("INTENT_DATA") as? ModelAds
        }
    }

    /**
     * Request codes CROP_IMAGE, 1, 2 and 3 belong to mediaManager. Codes from 2100 to 2102 fall in
     * the camera range and codes from 2200 to 2201 fall in the gallery range; for these, the
     * permission state is checked again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MediaManager.CROP_IMAGE
                || requestCode == 2
                || requestCode == 1
                || requestCode == 3) {
            mediaManager?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode >= ReqCodeForCamera
                && requestCode <= ReqCodeForCamera + CameraPermissions.size
        ) {
            if (isPermisionsRevoked(this, CameraPermissions)) {
                showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }
        } else if (requestCode >= ReqCodeForGallery && requestCode <= ReqCodeForGallery + GallaryPermissions.size) {
            if (isPermisionsRevoked(this, GallaryPermissions)) {
                showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(GallaryPermissions, ReqCodeForGallery)
            }
        } else if (requestCode == ReqMultSelectGallary && resultCode == Activity.RESULT_OK) {
            // Each picked path becomes a local entry (isUrl not set) appended after the existing
            // photos.
            val list = data?.getParcelableArrayListExtra<Gallary>(MultiSelectGallaryActivity.Intent_Gallary_List)
            if(list!= null) {
                for (g in list) {
                    val data = ImageData()
                    data.url = Uri.parse(g.path)
                    imageAdapter.list.add(data)
                }
                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Uses the same ranges as onActivityResult. When isPermisionsRevoked reports the set as
     * revoked, the guide is shown; otherwise checkPermissions runs again, asking for the next
     * missing permission or opening the picker once all are granted.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode >= ReqCodeForCamera && requestCode <= ReqCodeForCamera + CameraPermissions.size) {
            if (isPermisionsRevoked(this, CameraPermissions)) {
                showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(CameraPermissions, ReqCodeForCamera)
            }
        } else if (requestCode >= ReqCodeForGallery && requestCode <= ReqCodeForGallery + GallaryPermissions.size) {
            if (isPermisionsRevoked(this, GallaryPermissions)) {
                showPermissionGuide(this, requestCode)
            } else {
                checkPermissions(GallaryPermissions, ReqCodeForGallery)
            }
        }
    }

    private lateinit var categoryAdapter: CategorySpinnerAdapter

    fun onBack(view: View) {
        finish()
    }

    /**
     * The dialog callback receives an index into getUseSentenceList(0); the sentence is appended
     * to the existing text and the cursor is moved to the end.
     */
    fun onSentence(view: View) {
        hideKeyboard()
        UseSentenceDialog(this, 0, viewModel!! ) {
            val list = viewModel!!.getUseSentenceList(0)
            val content = binding!!.etContent.text.toString() + list[it].sentence
            binding!!.etContent.setText(content)
            binding!!.etContent.setSelection(content.length)
        }.show()
    }

    fun onPrice(view: View) {
        selectPrice.set(!selectPrice.get())
    }

    /**
     * Validation order is title, photos, then description. A list size of 1 or less means only the
     * placeholder is present.
     */
    fun onComplete(view: View) {
        val title = binding!!.etTitle.text.toString()
        if(title.isEmpty()) {
            CommonUtil.showToast(this, R.string.input_title)
            return
        }

        if(imageAdapter.list.size <= 1) {
            CommonUtil.showToast(this, R.string.register_photo)
            return
        }

        val desc = binding!!.etContent.text.toString()
        if(desc.isEmpty()) {
            CommonUtil.showToast(this, R.string.pdt_content_hint_cn)
            return
        }

        // The spinner position indexes the category list directly, because the category observer
        // fills the spinner from that same list in the same order.
        val category = viewModel!!.categoryListLiveData!!.value!![binding!!.spCategory.selectedItemPosition]

        val archiveList = ArrayList<String>()
        val imgList = ArrayList<String>()
        // Starts at 1 to skip the placeholder. Remote entries go to imgList as strings. For local
        // entries, the Uri path is used as a file, and when that file does not exist,
        // mediaManager.getFileForUpload is asked for one; entries with no existing file are
        // dropped.
        for(i in 1 until imageAdapter.list.size) {
            val imageData = imageAdapter.list[i]
            if(imageData!!.url != null) {
                if(imageData.isUrl) {
                    imgList.add(imageData.url.toString())
                } else {
                    var file: File? = File(imageData.url!!.path)
                    if(!file!!.exists() && mediaManager != null) {
                        file = mediaManager!!.getFileForUpload(this, imageAdapter.list[i]!!.url)
                    }
                    if( file != null && file.exists()) {
                        archiveList.add(file.absolutePath)
                    }
                }
            }
        }

        // Ad path: an empty or unparseable etAdsPrice gives 0.0. For example, "abc" throws, the
        // exception is printed and 0.0 is sent.
        if (type == WriteViewModel.TypeAds) {
            val price = binding!!.etAdsPrice.text.toString()

            var priceNum = 0.0
            try {
                if (price.isNotEmpty()) {
                    priceNum = price.toDouble()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val chat = selectPrice.get()
            val phone = binding!!.etWon.text.toString()
            // The phone is optional, but a non-empty value must be at least 11 characters long;
            // "0101234567" (10 characters) is rejected. The input filter set in initView caps it
            // at 13.
            if (phone.isNotEmpty() && phone.length < 11) {
                CommonUtil.showToast(this, R.string.input_valid_phone)
                return
            }

            viewModel!!.writeAds(title, category, priceNum, desc, chat, phone, imgList, archiveList)
        } else {

            // Product path: when the toggle is on, -1.0 is sent and etWon is ignored; otherwise
            // etWon is parsed, and "12a" falls back to 0.0.
            var priceNum = 0.0
            if (selectPrice.get()) {
                priceNum = -1.0
            } else {
                val price = binding!!.etWon.text.toString()
                try {
                    if (price.isNotEmpty()) {
                        priceNum = price.toDouble()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The earlier size check counts list entries, but local entries whose file could not
            // be found were dropped, so both lists can still be empty here.
            if (imgList.size + archiveList.size == 0){
                CommonUtil.showToast(this, R.string.select_image)
                return
            }
            viewModel!!.writeProduct(title, category, priceNum, desc, imgList, archiveList)
        }
    }

    private lateinit var imageAdapter: ImageAddAdapter
    override fun initView() {
        super.initView()
        binding!!.setView(this)

        // Horizontal photo strip seeded with a single default ImageData that serves as the add
        // slot at position 0.
        val adpPhotoLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding!!.rvPhoto.layoutManager = adpPhotoLayoutManager
        imageAdapter = ImageAddAdapter()
        val tmpList = arrayListOf<ImageData>()
        tmpList.add(ImageData())
        imageAdapter.list = tmpList
        binding!!.rvPhoto.adapter = imageAdapter

        // Position 0 is the add slot. itemCount includes the placeholder, so with 10 photos
        // itemCount is 11, which exceeds MaxUploadCnt and blocks adding. For other positions, an
        // id of 1 removes the entry and any other id opens the pager.
        imageAdapter.listener = { position, id ->
            if(position == 0) {
                if(imageAdapter.itemCount > MaxUploadCnt) {
                    CommonUtil.showToast(this, String.format(getString(R.string.msg_photo_count_limit), MaxUploadCnt))
                }else {
                    checkPermissions(GallaryPermissions , ReqCodeForGallery)
                }
            } else {
                if(id == 1) {
                    imageAdapter.list.removeAt(position)
                    imageAdapter.notifyDataSetChanged()
                } else {
                    // Entries with a null url are skipped. position-1 maps the tapped adapter
                    // position onto this list when the placeholder at index 0 is the only entry
                    // skipped.
                    val list = arrayListOf<String>()
                    for(image in imageAdapter.list!!) {
                        if(image!!.url == null) {
                            continue
                        }
                        list.add(image.url.toString())
                    }
                    val dialog = PhotoPagerDialog(this, list, position-1, object : PhotoPagerDialog.OnClickListener{
                        override fun onBack() {
                        }
                    })
                    dialog.show()
                }
            }
        }

        categoryAdapter = CategorySpinnerAdapter(this)
        binding!!.spCategory.adapter = categoryAdapter

        // In ad mode, etWon is reused as an optional phone field (phone keyboard, at most 13
        // characters), the won label is hidden, tvPriceSelect is relabelled, and the separate
        // adsPrice block is shown.
        if(type == WriteViewModel.TypeAds) {
            binding!!.etWon.setHint(R.string.phone_optional)
            binding!!.etWon.setInputType(InputType.TYPE_CLASS_PHONE)
            val filterArray : Array<InputFilter?> = arrayOfNulls(1)
            filterArray[0] = InputFilter.LengthFilter(12+1)
            binding!!.etWon.setFilters(filterArray)
            binding!!.tvWon1.visibility = View.GONE
            binding!!.tvPriceSelect.setText(R.string.chat_no_rcev)
            binding!!.etContent.setHint(R.string.ads_content_hint_cn)
            binding!!.adsPrice.visibility = View.VISIBLE
        } else {
            binding!!.adsPrice.visibility = View.GONE
        }
    }

    /**
     * Registers all observers against this activity's lifecycle; the view model comes from
     * ViewModelFactory using this activity's viewModelStore.
     */
    private fun initViewModel() {
        viewModel = ViewModelFactory
                .obtainViewModel<WriteViewModel>(viewModelStore, WriteViewModel::class.java)

        viewModel?.let {
            it.isLoading?.observe(this, Observer { showLoading ->
                if (showLoading == true) {
                    showProgress()
                } else {
                    hideProgress()
                }
            })

            it.networkErrorLiveData?.observe(this, Observer {
                it?.let {
                    CommonUtil.showToast(this@WriteActivity, NetworkObserver.getErrorMsg(this@WriteActivity, it))
                }
            })

            // The spinner is rebuilt from category names in viewModel.lang and always reset to
            // index 0.
            it.categoryListLiveData?.observe(this, Observer{
                it?.let{
                    categoryAdapter.dataSource.clear()
                    val list = ArrayList<String>()
                    for(category in it) {
                        list.add(category.getName(viewModel!!.lang))
                    }
                    categoryAdapter.dataSource.addAll(list)
                    categoryAdapter.notifyDataSetChanged()
                    binding!!.spCategory.setSelection(0)
                }
            })

            // Decides between edit and new: an ad counts as edited when adsLiveData holds a
            // record, and a product when its product_uid is nonzero. Edits return the uid as
            // "INTENT_UID" in the result.
            it.writeSuccessLiveData.observe(this, Observer {
                if (it == true) {
                    val intent = Intent()
                    if (type == WriteViewModel.TypeAds) {
                        if (viewModel!!.adsLiveData.value != null) {
                            CommonUtil.showToast(this, R.string.msg_modified_ads)
                            intent.putExtra("INTENT_UID", viewModel!!.adsLiveData.value!!.ad_uid.toString())
                        } else {
                            CommonUtil.showToast(this, R.string.msg_registered_ads)
                        }
                    } else {
                        if( viewModel!!.pdtLiveData.value != null && viewModel!!.pdtLiveData.value!!.product_uid != 0 ) {
                            CommonUtil.showToast(this, R.string.msg_modified_pdt)
                            intent.putExtra("INTENT_UID", viewModel!!.pdtLiveData.value!!.product_uid.toString())
                        }else {
                            CommonUtil.showToast(this, R.string.msg_registered_pdt)
                        }
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })

            viewModel!!.pdtLiveData.observe(this, Observer { pdt->
                if(pdt==null) return@Observer
                binding!!.etTitle.setText(pdt.title)
                // The record's category is selected only if the category list already holds a
                // value at this moment; later category updates select index 0.
                viewModel!!.categoryListLiveData!!.value?.let{ list->
                    for(i in list.indices) {
                        if(list[i].category_product_uid == pdt.category_product_uid.toString()) {
                            binding!!.spCategory.setSelection(i)
                        }
                    }
                }
                // A real price is shown as text; otherwise only the toggle is set, from isFree.
                if(pdt.isRealPrice) {
                    binding!!.etWon.setText(pdt.price.toString())
                } else {
                    selectPrice.set(pdt.isFree)
                }

                binding!!.etContent.setText(pdt.description)

                // The comma-separated image string is split, and each part is appended as a remote
                // entry (isUrl true) after the entries already in the list.
                for(url in pdt.images.split(",")) {
                    val data = ImageData()
                    data.url = Uri.parse(url)
                    data.isUrl = true
                    imageAdapter.list.add(data)
                }
                imageAdapter.notifyDataSetChanged()
            })
            viewModel!!.adsLiveData.observe(this, Observer { ads->
                if(ads==null) return@Observer
                binding!!.etTitle.setText(ads.title)
                viewModel!!.categoryListLiveData!!.value?.let{ list->
                    for(i in list.indices) {
                        if(list[i].category_ad_uid == ads.category_ad_uid.toString()) {
                            binding!!.spCategory.setSelection(i)
                        }
                    }
                }
                // The stored chat flag drives selectPrice, and the phone number goes into etWon,
                // which serves as the phone field in ad mode.
                binding!!.etAdsPrice.setText(ads.price.toString())
                selectPrice.set(ads.isChat())
                binding!!.etWon.setText(ads.phone_num)
                binding!!.etContent.setText(ads.description)

                for(url in ads.images.split(",")) {
                    val data = ImageData()
                    data.url = Uri.parse(url)
                    data.isUrl = true
                    imageAdapter.list.add(data)
                }

                imageAdapter.notifyDataSetChanged()
            })
        }
    }

    /**
     * MediaManager is built with this activity; its onImage result is appended as a local photo
     * entry, and the other callbacks take no action.
     */
    private fun initMediaManager() {
        mediaManager = MediaManager(this, false)
        if (mediaManager != null) {
            mediaManager!!.setMediaCallback(object : MediaManager.MediaCallback {
                override fun onImage(originalPath: Uri?, bitmap: Bitmap?) {
                    val data = ImageData()
                    data.url = originalPath
                    imageAdapter.list.add(data)
                    imageAdapter.notifyDataSetChanged()
                }

                override fun onVideo(videoPath: Uri?, thumbPath: Uri?, thumb: Bitmap?) {

                }

                override fun onFailed(code: Int, err: String?) {

                }

                override fun onDelete() {

                }
            })
        }
    }
    /**
     * When every permission is granted, the multi-select gallery opens, for the camera set as
     * well. Otherwise the first missing index i is requested with code retCode+i. For example,
     * with storage granted but CAMERA missing, the code is 2101, and the answer loops back through
     * onRequestPermissionsResult, so permissions are requested one at a time.
     */
    private fun checkPermissions(permissions: Array<String>, retCode: Int) {
        if (!hasPermission(this, permissions)) {
            var checkPms: Int = -1
            for (i in permissions.indices) {
                if (!hasPermission(this, permissions[i])) {
                    checkPms = i
                    break
                }
            }

            if (checkPms != -1) {
                checkPermissions(permissions, checkPms, retCode)
            }
        } else {
            goMultiSelectGallary()
        }
    }

    /**
     * Bounds guard on the index. When a rationale is due, an indefinite snackbar on R.id.root
     * sends the same request from its confirm action; otherwise the request is made at once.
     */
    private fun checkPermissions(permissions: Array<String>, checkPms: Int, retCode: Int) {
        if (checkPms >= 0 && checkPms < permissions.size) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[checkPms])) {
                val v = findViewById<View>(R.id.root)
                Snackbar
                    .make(v, resources.getText(R.string.pms_rational), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.confirm, object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        ActivityCompat.requestPermissions(this@WriteActivity, arrayOf(permissions[checkPms]), retCode + checkPms)
                    }}
                ).setActionTextColor(resources.getColor(R.color.white)).show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(permissions[checkPms]), retCode + checkPms)
            }
        }
    }

    /**
     * Hides the keyboard for each of the four text fields before the sentence dialog opens.
     */
    private fun hideKeyboard() {
        CommonUtil.hideKeyboard(binding!!.etAdsPrice)
        CommonUtil.hideKeyboard(binding!!.etContent)
        CommonUtil.hideKeyboard(binding!!.etTitle)
        CommonUtil.hideKeyboard(binding!!.etWon)
    }

    private fun goMultiSelectGallary() {
        // itemCount-1 is the number of real photos. The remaining allowance is passed as "maxCnt":
        // with 3 photos, itemCount is 4 and maxCnt is 7.
        if(imageAdapter.itemCount -1 >= MaxUploadCnt){
            CommonUtil.showToast(this, String.format(getString(R.string.msg_photo_count_limit), MaxUploadCnt))
        }else {
            var intent = Intent(this, MultiSelectGallaryActivity::class.java)
            intent.putExtra("maxCnt", MaxUploadCnt - (imageAdapter.itemCount - 1))
            startActivityForResult(intent, ReqMultSelectGallary)
        }
    }

    /**
     * The camera codes span 2100 to 2102 and the gallery codes span 2200 to 2201, so they stay
     * apart from 3001 and from the media codes 1 to 3.
     */
    companion object {
        private val CameraPermissions = arrayOf(WRITE_EXTERNAL_STORAGE, CAMERA)
        private val GallaryPermissions = arrayOf(WRITE_EXTERNAL_STORAGE)
        private const val ReqCodeForCamera = 2100
        private const val ReqCodeForGallery = ReqCodeForCamera + 100
        private const val ReqMultSelectGallary = 3001
        private const val MaxUploadCnt = 10 // 사진 등록시 최대 등록 장수
    }
}
