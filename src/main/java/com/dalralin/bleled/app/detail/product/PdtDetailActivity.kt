/*
 * Shows one product's detail screen. It reads a product uid from the launching intent, asks
 * PdtViewModel to load it, and redraws the banner, seller profile, badges, status, price and the
 * seller's other products each time pdtLiveData emits. Button handlers, bound through
 * binding.view, lead to chat, editing, reporting, sharing, the seller's profile and liking.
 * Several of them first pass a login check that reads userLiveData. Results from the edit and chat
 * screens come back into the view model, and isChanged becomes RESULT_OK on exit.
 */
package com.dalralin.bleled.app.detail.product

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dalralin.bleled.R
import com.dalralin.bleled.app.ViewModelFactory
import com.dalralin.bleled.app.chat.ChatActivity
import com.dalralin.bleled.app.common.ReportActivity
import com.dalralin.bleled.app.detail.ImagePageAdapter
import com.dalralin.bleled.app.detail.profile.ProfileDetailActivity
import com.dalralin.bleled.app.login.LoginStartActivity
import com.dalralin.bleled.app.mypage.collect.CollectResultActivity
import com.dalralin.bleled.app.write.WriteActivity
import com.dalralin.bleled.app.write.WriteViewModel
import com.dalralin.bleled.app.setDealStatus
import com.dalralin.bleled.app.setPrice
import com.dalralin.bleled.app.setProfileUrl
import com.dalralin.bleled.data.model.ModelCategory
import com.dalralin.bleled.data.model.ModelChatRoomDetail
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.data.model.ModelPdtDetail
import com.dalralin.bleled.data.model.ModelReport
import com.dalralin.bleled.data.remote.ApiException
import com.dalralin.bleled.data.remote.NetworkObserver
import com.dalralin.bleled.databinding.ActivityPdtDetailBinding
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.arch.base.BaseBindingActivity
import com.dalralin.bleled.util.feature.IntentShareUtils
import com.dalralin.bleled.util.view.dialog.AlertDialog
import com.dalralin.bleled.util.view.dialog.PhotoPagerDialog

class PdtDetailActivity : BaseBindingActivity<ActivityPdtDetailBinding>() {

  companion object {
    /**
     * Request codes that onActivityResult matches to tell an edit result from a chat result.
     */
    const val ReqWrite = 2001
    const val ReqChat = 2002
  }

  private lateinit var viewModel: PdtViewModel
  private lateinit var bannerAdapter: ImagePageAdapter
  private lateinit var pdtAdapter: PdtGridAdapter


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_pdt_detail)

    // The cast throws if the extra is missing, so every caller must supply INTENT_UID.
    val uid = intent.getStringExtra("INTENT_UID") as String

    // initView must run first: it creates bannerAdapter and pdtAdapter, which onStart and
    // showPdtDetail use as soon as data arrives.
    initView()
    initViewModel()

    viewModel.start()
    viewModel.loadPdtDetail(uid)
  }

  override fun onStart() {
    super.onStart()
    // The indicator listens to the banner adapter only while the screen is started; onStop removes
    // the same observer.
    bannerAdapter.registerDataSetObserver(binding.indicator.dataSetObserver)
  }

  override fun onStop() {
    super.onStop()
    bannerAdapter.unregisterDataSetObserver(binding.indicator.dataSetObserver)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // After a successful edit, the flag is set so the caller is told on exit, and the same product
    // is reloaded to show the edited fields.
    if (requestCode == ReqWrite && resultCode == RESULT_OK) {
      viewModel.isChanged.value = true
      viewModel.loadPdtDetail(viewModel.pdtLiveData.value?.product_info?.product_uid.toString())
    } else if (requestCode == ReqChat) {
      val uid = data?.getStringExtra("INTENT_UID")
      val valueDetail = viewModel.pdtLiveData.value
      if (uid == null) valueDetail?.chat_room_uid = 0
      else valueDetail?.chat_room_uid = uid.toInt()
      // Reassigning the same object makes the observer run showPdtDetail again.
      viewModel.pdtLiveData.value = valueDetail
    }
  }

  override fun onBackPressed() {
    // Routed through onBack so the isChanged result is set on hardware back too.
    onBack(binding.ibBtn)
  }

  // -----------------------------------------------------------
  // EVENT
  // -----------------------------------------------------------

  fun onBack(view: View) {
    // The caller gets RESULT_OK only after an edit happened here; otherwise the default result is
    // left.
    if (viewModel.isChanged.value == true) setResult(RESULT_OK)
    finish()
  }

  fun onViewAll(view: View) {
    viewModel.pdtLiveData.value?.user_info?.let {
      val intent = Intent(this, CollectResultActivity::class.java)
      intent.putExtra("INTENT_USER", it)
      startActivity(intent)
    }
  }

  fun onShare(view: View) {
    viewModel.pdtLiveData.value?.let {
      // The app's share_url gets the product query appended; for product uid 42 the link ends in
      // "?target_type=product&target_uid=42".
      val url = viewModel.appInfo.share_url + "?target_type=product&target_uid=${it.product_info.product_uid}"
      IntentShareUtils.shareText(this@PdtDetailActivity, url)
    }
  }

  fun onMore(view: View) {
    // A logged-in viewer who is not the owner gets the report screen; the owner or a logged-out
    // viewer shares instead.
    if (viewModel.userLiveData?.value != null && !viewModel.isMe()) {
      goReport()
    } else {
      onShare(view)
    }
  }

  fun onReport(view: View) {
    // checkLoginNeed has already shown the login dialog when it returns true.
    if (checkLoginNeed()) return
    goReport()
  }

  fun onChat(view: View) {
    if (checkLoginNeed()) return

    // For the owner the chat button means edit: the product is opened in WriteActivity, and a
    // successful save comes back as ReqWrite.
    if (viewModel.isMe()) {
      val intent = Intent(this, WriteActivity::class.java)
      intent.putExtra("INTENT_TYPE", WriteViewModel.TypePdt)
      intent.putExtra("INTENT_DATA", viewModel.pdtLiveData.value?.product_info)
      startActivityForResult(intent, ReqWrite)
    } else {
      val intent = Intent(this, ChatActivity::class.java)
      // With no room (0), ChatActivity gets a room detail built from the seller and product;
      // otherwise it gets the existing room uid as a string.
      if (viewModel.pdtLiveData.value?.chat_room_uid == 0) {
        val chatRoomDetail = ModelChatRoomDetail()
        chatRoomDetail.peer_user_info = viewModel.pdtLiveData.value?.user_info
        chatRoomDetail.product_info = viewModel.pdtLiveData.value?.product_info
        intent.putExtra("INTENT_DATA", chatRoomDetail)
      } else {
        intent.putExtra("INTENT_UID", viewModel.pdtLiveData.value?.chat_room_uid.toString())
      }
      startActivityForResult(intent, ReqChat)
    }
  }

  fun onProfile(view: View) {
    viewModel.pdtLiveData.value?.user_info?.let {
      val intent = Intent(this, ProfileDetailActivity::class.java)
      intent.putExtra("INTENT_UID", it.user_uid.toString())
      startActivity(intent)
    }
  }

  fun onLike(view: View) {
    if (checkLoginNeed()) return
    viewModel.pdtLiveData.value?.product_info?.let {
      viewModel.likePdt(it.product_uid.toString())
    }
  }

  // -----------------------------------------------------------
  // INIT
  // -----------------------------------------------------------

  override fun initView() {
    super.initView()
    binding.view = this

    // banner
    bannerAdapter = ImagePageAdapter()
    binding.vpPager.adapter = bannerAdapter
    binding.indicator.setViewPager(binding.vpPager)
    // Tapping a banner page opens the full-screen photo pager at that position; its back callback
    // does nothing here.
    bannerAdapter.setListener { pos: Int ->
      val list = bannerAdapter.list
      val dlg = PhotoPagerDialog(this@PdtDetailActivity, list, pos, object : PhotoPagerDialog.OnClickListener {
        override fun onBack() {
        }
      })
      dlg.show()
    }

    // product list
    pdtAdapter = PdtGridAdapter()
    binding.rvContent.adapter = pdtAdapter
    // Opening another product finishes this screen so detail pages don't stack; finishing here
    // skips onBack, so isChanged is not reported.
    pdtAdapter.listener = { pos: Int ->
      val intent = Intent(this@PdtDetailActivity, PdtDetailActivity::class.java)
      intent.putExtra("INTENT_UID", pdtAdapter.list[pos].product_uid.toString())
      startActivity(intent)
      finish()
    }
  }

  private fun initViewModel() {
    viewModel = ViewModelFactory.obtainViewModel(viewModelStore, PdtViewModel::class.java)
    // The progress indicator follows isLoading: true shows it, false or null hides it.
    viewModel.isLoading?.observe(this, Observer { if (it == true) showProgress() else hideProgress() })
    viewModel.networkErrorLiveData?.observe(this, Observer {
      it?.let { result ->
        val exception = NetworkObserver.getErrorException(result)
        if (exception != null && exception is ApiException) {
          // API code 300 is treated as "product not available": a fixed message is shown and the
          // screen closes. Any other error only shows its message.
          if (exception.code == 300) {
            CommonUtil.showToast(this@PdtDetailActivity, R.string.msg_no_info)
            finish()
            return@Observer
          }
        }
        CommonUtil.showToast(this@PdtDetailActivity, NetworkObserver.getErrorMsg(this@PdtDetailActivity, result))
      }
    })

    viewModel.pdtLiveData.observe(this, Observer {
      // Null emissions are ignored, leaving the last drawn detail on screen.
      it?.let { detail -> showPdtDetail(detail) }
    })

    viewModel.likedLiveData.observe(this, Observer {
      // Each change of the like state shows a toast matching the new state.
      if (it == true) CommonUtil.showToast(this@PdtDetailActivity, R.string.msg_like_on)
      else CommonUtil.showToast(this@PdtDetailActivity, R.string.msg_like_off)
    })
  }

  // -----------------------------------------------------------
  // BIZ
  // -----------------------------------------------------------

  private fun goReport() {
    val intent = Intent(this, ReportActivity::class.java)
    intent.putExtra("INTENT_DATA", ModelReport().also {
      // The report names the product by the ordinal of the pdt category type, plus its uid and
      // title.
      it.type = ModelCategory.ECategoryType.pdt.ordinal
      it.uid = viewModel.pdtLiveData.value?.product_info?.product_uid.toString()
      it.name = viewModel.pdtLiveData.value?.product_info?.title
    })
    startActivity(intent)
  }

  /**
   * Returns true (and shows the dialog) when no user is loaded; callers return early on true.
   */
  fun checkLoginNeed(): Boolean {
    if (viewModel.userLiveData?.value == null) {
      showLoginNeed()
      return true
    }
    return false
  }

  private fun showLoginNeed() {
    AlertDialog.Builder(this)
            .setMessage(getString(R.string.login_need_desc))
            .setPositiveButton(R.string.login_signup_cn, object : DialogInterface.OnClickListener {
              override fun onClick(di: DialogInterface?, p1: Int) {
                goLogin()
              }
            })
            .setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
              override fun onClick(di: DialogInterface?, p1: Int) {
              }
            })
            .show()
  }

  private fun goLogin() {
    val intent = Intent(this, LoginStartActivity::class.java)
    // CLEAR_TASK with NEW_TASK makes the login screen the only activity in a new task, dropping
    // the whole back stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    finish()
  }

  private fun showPdtDetail(detail: ModelPdtDetail) {
    // banner
    val banner_list = detail.product_info.images.split(",")
    bannerAdapter.list.clear()
    bannerAdapter.list.addAll(banner_list)
    bannerAdapter.notifyDataSetChanged()

    // profile
    binding.tvName.text = detail.user_info.nickname
    // The _ko area fields and the plain ones go to separate views, each as "area_1,area_2".
    binding.tvArea.text = "${detail.area_info.area_1_ko},${detail.area_info.area_2_ko}"
    binding.tvAreaCn.text = "${detail.area_info.area_1},${detail.area_info.area_2}"
    setProfileUrl(binding.ivProfile, detail.user_info.profile_thumb_image_url)

    // badge is a string of '0'/'1' flags by position and needs at least three characters. Index 0
    // drives badge1, and indices 1 and 2 share badge2 with index 1 preferred. For "011", badge1 is
    // hidden and badge2 shows badge2_large.
    val badgeList = detail.user_info.badge
    if (badgeList[0] == '1') {
      binding.ivBadge1.visibility = View.VISIBLE
      binding.ivBadge1.setImageResource(R.drawable.badge1_large)
    } else {
      binding.ivBadge1.visibility = View.GONE
    }
    if (badgeList[1] != '1' && badgeList[2] != '1') {
      binding.ivBadge2.visibility = View.GONE
    } else {
      binding.ivBadge2.visibility = View.VISIBLE
      if (badgeList[1] == '1') binding.ivBadge2.setImageResource(R.drawable.badge2_large)
      else binding.ivBadge2.setImageResource(R.drawable.badge3_large)
    }

    // last set flag from index 3 on picks the third badge
    var lastIndex = -1
    // Only indices 3 to 6 map into the array. For badge "1000101", lastIndex is 6, which selects
    // badges[3], badge7_large.
    detail.user_info.badge.forEachIndexed { index, c ->
      if (index < 3) return@forEachIndexed
      if (c == '1') lastIndex = index
    }
    if (lastIndex != -1) {
      binding.ivBadge3.visibility = View.VISIBLE
      val badges = arrayOf(
              R.drawable.badge4_large,
              R.drawable.badge5_large,
              R.drawable.badge6_large,
              R.drawable.badge7_large
      )
      binding.ivBadge3.setImageResource(badges[lastIndex - 3])
    } else {
      binding.ivBadge3.visibility = View.GONE
    }


    // product
    binding.tvPdtTitle.text = detail.product_info.title
    // If the category lookup returns null, the category text keeps its previous value.
    viewModel.getCategory(ModelCategory.ECategoryType.pdt, detail.product_info.category_product_uid.toString())?.let {
      binding.tvPdtCategory.text = it.getName(viewModel.lang)
    }
    binding.tvPdtTime.text = detail.product_info.reg_time_str
    // setDealStatus styles the tag first. The book and complete statuses then get their own text
    // and background, and every other status hides the tag.
    val dealStatus = ModelPdt.EDealStatus.toEnum(detail.product_info.deal_status)
    binding.tvPdtStatus.visibility = View.VISIBLE
    setDealStatus(binding.tvPdtStatus, detail.product_info.deal_status)
    if (dealStatus == ModelPdt.EDealStatus.book) {
      binding.tvPdtStatus.setText(R.string.reserving)
      binding.tvPdtStatus.setBackgroundResource(R.drawable.xml_bg_pdt_tag_reserve)
    } else if (dealStatus == ModelPdt.EDealStatus.complete) {
      binding.tvPdtStatus.setText(R.string.trans_complete)
      binding.tvPdtStatus.setBackgroundResource(R.drawable.xml_bg_pdt_tag_complete)
    } else {
      binding.tvPdtStatus.visibility = View.GONE
    }

    // Visibility is reset each redraw. A logged-out viewer keeps the button with login text, book
    // or complete hides it for logged-in users (owner included), and the owner otherwise sees
    // "edit".
    binding.btnChat.visibility = View.VISIBLE
    if (viewModel.userLiveData.value == null) {
      binding.btnChat.setText(R.string.btn_not_login_trans)
    } else if (dealStatus == ModelPdt.EDealStatus.book || dealStatus == ModelPdt.EDealStatus.complete) {
      binding.btnChat.visibility = View.GONE
    } else if (viewModel.isMe()) {
      binding.btnChat.setText(R.string.edit)
    }

    binding.tvContent.text = detail.product_info.description

    binding.tvHeartCnt.text = detail.product_info.like_cnt
    binding.tvViewCnt.text = detail.product_info.visit_cnt
    // The heart is selected only when like_yn is exactly "y".
    binding.ivHeart.isSelected = detail.product_info.like_yn == "y"

    // Exactly one price view ends up visible: the free tag, the discuss tag, or the formatted
    // numeric price.
    binding.tvPdtPrice.visibility = View.GONE
    if (detail.product_info.isFree()) {
      binding.tvPriceStatus.setBackgroundResource(R.drawable.xml_bg_pdt_price_free)
      binding.tvPriceStatus.setText(R.string.free_price)
      binding.tvPriceStatus.visibility = View.VISIBLE
    } else if (detail.product_info.isPriceDiscuss()) {
      binding.tvPriceStatus.setBackgroundResource(R.drawable.xml_bg_pdt_price_nofree)
      binding.tvPriceStatus.setText(R.string.discuss_price)
      binding.tvPriceStatus.visibility = View.VISIBLE
    } else {
      binding.tvPdtPrice.visibility = View.VISIBLE
      setPrice(binding.tvPdtPrice, detail.product_info.price)
      binding.tvPriceStatus.visibility = View.GONE
    }

    // product list
    val str = String.format(getString(R.string.user_ptd_format), detail.user_info.nickname)
    binding.tvPdtUser.text = str

    // The list is replaced in place, because the item click handler indexes pdtAdapter.list by
    // position.
    pdtAdapter.list.clear()
    pdtAdapter.list.addAll(detail.product_list)
    pdtAdapter.notifyDataSetChanged()
  }

}
