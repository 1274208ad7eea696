/*
 * Turns Android data binding requests for this app's layouts into the matching binding objects. A
 * static SparseIntArray maps each R.layout resource id to a local number from 1 to 89.
 * getDataBinder switches on that number, requires the root view's tag to name the same layout, and
 * constructs the matching BindingImpl. getLayoutId runs the other way, from a tag string back to a
 * resource id, and convertBrIdToString turns a numeric property id into its name. All three tables
 * are filled once in static initializers and only read afterwards. collectDependencies returns one
 * further mapper, from the androidx base adapters library.
 */
package com.dalralin.bleled;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralin.bleled.databinding.ActivityAcountDeleteBindingImpl;
import com.dalralin.bleled.databinding.ActivityAdsDetailBindingImpl;
import com.dalralin.bleled.databinding.ActivityAlarmBindingImpl;
import com.dalralin.bleled.databinding.ActivityBlockUserBindingImpl;
import com.dalralin.bleled.databinding.ActivityBuyHistoryBindingImpl;
import com.dalralin.bleled.databinding.ActivityCategoryResultBindingImpl;
import com.dalralin.bleled.databinding.ActivityChatBindingImpl;
import com.dalralin.bleled.databinding.ActivityCollectResultBindingImpl;
import com.dalralin.bleled.databinding.ActivityCollectViewBindingImpl;
import com.dalralin.bleled.databinding.ActivityCompanyDetailBindingImpl;
import com.dalralin.bleled.databinding.ActivityFaqBindingImpl;
import com.dalralin.bleled.databinding.ActivityFilterBindingImpl;
import com.dalralin.bleled.databinding.ActivityGithubBindingImpl;
import com.dalralin.bleled.databinding.ActivityLikeListBindingImpl;
import com.dalralin.bleled.databinding.ActivityLoginBindingImpl;
import com.dalralin.bleled.databinding.ActivityLoginStartBindingImpl;
import com.dalralin.bleled.databinding.ActivityMainBindingImpl;
import com.dalralin.bleled.databinding.ActivityMultiSelectGallaryBindingImpl;
import com.dalralin.bleled.databinding.ActivityNoticeBindingImpl;
import com.dalralin.bleled.databinding.ActivityNoticeDetailBindingImpl;
import com.dalralin.bleled.databinding.ActivityPdtDetailBindingImpl;
import com.dalralin.bleled.databinding.ActivityProfileDetailBindingImpl;
import com.dalralin.bleled.databinding.ActivityProfileEditBindingImpl;
import com.dalralin.bleled.databinding.ActivityRegKeywordBindingImpl;
import com.dalralin.bleled.databinding.ActivityReportBindingImpl;
import com.dalralin.bleled.databinding.ActivityReviewDetailBindingImpl;
import com.dalralin.bleled.databinding.ActivitySearchBindingImpl;
import com.dalralin.bleled.databinding.ActivitySellHistoryBindingImpl;
import com.dalralin.bleled.databinding.ActivitySettingBindingImpl;
import com.dalralin.bleled.databinding.ActivitySignupBindingImpl;
import com.dalralin.bleled.databinding.ActivityTransMeetBindingImpl;
import com.dalralin.bleled.databinding.ActivityUserReviewListBindingImpl;
import com.dalralin.bleled.databinding.ActivityWebViewBindingImpl;
import com.dalralin.bleled.databinding.ActivityWriteBindingImpl;
import com.dalralin.bleled.databinding.ActivityWriteReviewBindingImpl;
import com.dalralin.bleled.databinding.ActivityWriteReviewStartBindingImpl;
import com.dalralin.bleled.databinding.DialogAlertBindingImpl;
import com.dalralin.bleled.databinding.DialogBadgeBindingImpl;
import com.dalralin.bleled.databinding.DialogEventBindingImpl;
import com.dalralin.bleled.databinding.DialogPhotoPagerBindingImpl;
import com.dalralin.bleled.databinding.DialogPhotoViewBindingImpl;
import com.dalralin.bleled.databinding.DialogSelectBindingImpl;
import com.dalralin.bleled.databinding.DialogSelectCheckBindingImpl;
import com.dalralin.bleled.databinding.DialogUseSentenceBindingImpl;
import com.dalralin.bleled.databinding.DialogWriteSelectBindingImpl;
import com.dalralin.bleled.databinding.FragmentActAlarmBindingImpl;
import com.dalralin.bleled.databinding.FragmentCategoryBindingImpl;
import com.dalralin.bleled.databinding.FragmentChatBindingImpl;
import com.dalralin.bleled.databinding.FragmentHomeBindingImpl;
import com.dalralin.bleled.databinding.FragmentKeywordAlarmBindingImpl;
import com.dalralin.bleled.databinding.FragmentMonthCalendarBindingImpl;
import com.dalralin.bleled.databinding.FragmentMypageBindingImpl;
import com.dalralin.bleled.databinding.FragmentSellHistoryBindingImpl;
import com.dalralin.bleled.databinding.ItemAdsBindingImpl;
import com.dalralin.bleled.databinding.ItemAlarmBindingImpl;
import com.dalralin.bleled.databinding.ItemCategoryAdsBindingImpl;
import com.dalralin.bleled.databinding.ItemCategoryServiceBindingImpl;
import com.dalralin.bleled.databinding.ItemCategorySpinnerBindingImpl;
import com.dalralin.bleled.databinding.ItemCategoryTransBindingImpl;
import com.dalralin.bleled.databinding.ItemChatDateBindingImpl;
import com.dalralin.bleled.databinding.ItemChatRoomBindingImpl;
import com.dalralin.bleled.databinding.ItemChatTextrecvBindingImpl;
import com.dalralin.bleled.databinding.ItemChatTextsendBindingImpl;
import com.dalralin.bleled.databinding.ItemChatTransBindingImpl;
import com.dalralin.bleled.databinding.ItemCompanyBindingImpl;
import com.dalralin.bleled.databinding.ItemCompanyLikeBindingImpl;
import com.dalralin.bleled.databinding.ItemFaqBindingImpl;
import com.dalralin.bleled.databinding.ItemFilterBindingImpl;
import com.dalralin.bleled.databinding.ItemFolderSpinnerBindingImpl;
import com.dalralin.bleled.databinding.ItemKeywordBindingImpl;
import com.dalralin.bleled.databinding.ItemMonthCalendarBindingImpl;
import com.dalralin.bleled.databinding.ItemMultiSelectGallaryBindingImpl;
import com.dalralin.bleled.databinding.ItemNoticeBindingImpl;
import com.dalralin.bleled.databinding.ItemPagerPhotoBindingImpl;
import com.dalralin.bleled.databinding.ItemPagerPhotoZoomBindingImpl;
import com.dalralin.bleled.databinding.ItemPdtBindingImpl;
import com.dalralin.bleled.databinding.ItemPdtGrid2BindingImpl;
import com.dalralin.bleled.databinding.ItemPdtGridBindingImpl;
import com.dalralin.bleled.databinding.ItemPdtSellhistoryBindingImpl;
import com.dalralin.bleled.databinding.ItemPhotoAddBindingImpl;
import com.dalralin.bleled.databinding.ItemRepoBindingImpl;
import com.dalralin.bleled.databinding.ItemReviewBindingImpl;
import com.dalralin.bleled.databinding.ItemReviewDetailBindingImpl;
import com.dalralin.bleled.databinding.ItemSelectBindingImpl;
import com.dalralin.bleled.databinding.ItemSelectCheckBindingImpl;
import com.dalralin.bleled.databinding.ItemUseSentenceBindingImpl;
import com.dalralin.bleled.databinding.ItemUserBlockBindingImpl;
import com.dalralin.bleled.databinding.ItemUserChatBindingImpl;
import com.dalralin.bleled.databinding.ItemUserCollectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of androidx DataBinderMapper. Each override answers from one of three static tables or
 * from its own switch. No override keeps per-instance state, so any two instances give the same
 * answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local number for activity_acount_delete. Numbering starts at 1, not 0, because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one
   * of these layouts". A constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYACOUNTDELETE = 1;

  /**
   * The numbers follow the alphabetical order of the layout names and carry no meaning beyond
   * being distinct and positive. Two constants with the same value would become duplicate case
   * labels in getDataBinder, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYADSDETAIL = 2;

  private static final int LAYOUT_ACTIVITYALARM = 3;

  private static final int LAYOUT_ACTIVITYBLOCKUSER = 4;

  private static final int LAYOUT_ACTIVITYBUYHISTORY = 5;

  private static final int LAYOUT_ACTIVITYCATEGORYRESULT = 6;

  private static final int LAYOUT_ACTIVITYCHAT = 7;

  private static final int LAYOUT_ACTIVITYCOLLECTRESULT = 8;

  private static final int LAYOUT_ACTIVITYCOLLECTVIEW = 9;

  private static final int LAYOUT_ACTIVITYCOMPANYDETAIL = 10;

  private static final int LAYOUT_ACTIVITYFAQ = 11;

  private static final int LAYOUT_ACTIVITYFILTER = 12;

  private static final int LAYOUT_ACTIVITYGITHUB = 13;

  private static final int LAYOUT_ACTIVITYLIKELIST = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYLOGINSTART = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMULTISELECTGALLARY = 18;

  private static final int LAYOUT_ACTIVITYNOTICE = 19;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 20;

  private static final int LAYOUT_ACTIVITYPDTDETAIL = 21;

  private static final int LAYOUT_ACTIVITYPROFILEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 23;

  private static final int LAYOUT_ACTIVITYREGKEYWORD = 24;

  private static final int LAYOUT_ACTIVITYREPORT = 25;

  private static final int LAYOUT_ACTIVITYREVIEWDETAIL = 26;

  private static final int LAYOUT_ACTIVITYSEARCH = 27;

  private static final int LAYOUT_ACTIVITYSELLHISTORY = 28;

  private static final int LAYOUT_ACTIVITYSETTING = 29;

  private static final int LAYOUT_ACTIVITYSIGNUP = 30;

  private static final int LAYOUT_ACTIVITYTRANSMEET = 31;

  private static final int LAYOUT_ACTIVITYUSERREVIEWLIST = 32;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 33;

  private static final int LAYOUT_ACTIVITYWRITE = 34;

  private static final int LAYOUT_ACTIVITYWRITEREVIEW = 35;

  /**
   * Last of the activity layouts. The 36 of them hold local numbers 1 to 36.
   */
  private static final int LAYOUT_ACTIVITYWRITEREVIEWSTART = 36;

  /**
   * Dialog layouts hold 37 to 45, nine in all, continuing straight on from the activity block with
   * no gap.
   */
  private static final int LAYOUT_DIALOGALERT = 37;

  private static final int LAYOUT_DIALOGBADGE = 38;

  private static final int LAYOUT_DIALOGEVENT = 39;

  private static final int LAYOUT_DIALOGPHOTOPAGER = 40;

  private static final int LAYOUT_DIALOGPHOTOVIEW = 41;

  private static final int LAYOUT_DIALOGSELECT = 42;

  private static final int LAYOUT_DIALOGSELECTCHECK = 43;

  private static final int LAYOUT_DIALOGUSESENTENCE = 44;

  private static final int LAYOUT_DIALOGWRITESELECT = 45;

  /**
   * Fragment layouts hold 46 to 53, eight in all.
   */
  private static final int LAYOUT_FRAGMENTACTALARM = 46;

  private static final int LAYOUT_FRAGMENTCATEGORY = 47;

  private static final int LAYOUT_FRAGMENTCHAT = 48;

  private static final int LAYOUT_FRAGMENTHOME = 49;

  private static final int LAYOUT_FRAGMENTKEYWORDALARM = 50;

  private static final int LAYOUT_FRAGMENTMONTHCALENDAR = 51;

  private static final int LAYOUT_FRAGMENTMYPAGE = 52;

  private static final int LAYOUT_FRAGMENTSELLHISTORY = 53;

  /**
   * Layouts whose names begin with item_ hold 54 to 89, thirty-six in all. Together with the
   * groups above, that gives 36 + 9 + 8 + 36 = 89 layouts.
   */
  private static final int LAYOUT_ITEMADS = 54;

  private static final int LAYOUT_ITEMALARM = 55;

  private static final int LAYOUT_ITEMCATEGORYADS = 56;

  private static final int LAYOUT_ITEMCATEGORYSERVICE = 57;

  private static final int LAYOUT_ITEMCATEGORYSPINNER = 58;

  private static final int LAYOUT_ITEMCATEGORYTRANS = 59;

  private static final int LAYOUT_ITEMCHATDATE = 60;

  private static final int LAYOUT_ITEMCHATROOM = 61;

  private static final int LAYOUT_ITEMCHATTEXTRECV = 62;

  private static final int LAYOUT_ITEMCHATTEXTSEND = 63;

  private static final int LAYOUT_ITEMCHATTRANS = 64;

  private static final int LAYOUT_ITEMCOMPANY = 65;

  private static final int LAYOUT_ITEMCOMPANYLIKE = 66;

  private static final int LAYOUT_ITEMFAQ = 67;

  private static final int LAYOUT_ITEMFILTER = 68;

  private static final int LAYOUT_ITEMFOLDERSPINNER = 69;

  private static final int LAYOUT_ITEMKEYWORD = 70;

  private static final int LAYOUT_ITEMMONTHCALENDAR = 71;

  private static final int LAYOUT_ITEMMULTISELECTGALLARY = 72;

  private static final int LAYOUT_ITEMNOTICE = 73;

  private static final int LAYOUT_ITEMPAGERPHOTO = 74;

  private static final int LAYOUT_ITEMPAGERPHOTOZOOM = 75;

  private static final int LAYOUT_ITEMPDT = 76;

  /**
   * item_pdt_grid gets 77 and item_pdt_grid2 gets 78. In every table the two are told apart only
   * by exact resource id or exact tag, never by a shared prefix.
   */
  private static final int LAYOUT_ITEMPDTGRID = 77;

  private static final int LAYOUT_ITEMPDTGRID2 = 78;

  private static final int LAYOUT_ITEMPDTSELLHISTORY = 79;

  private static final int LAYOUT_ITEMPHOTOADD = 80;

  private static final int LAYOUT_ITEMREPO = 81;

  private static final int LAYOUT_ITEMREVIEW = 82;

  private static final int LAYOUT_ITEMREVIEWDETAIL = 83;

  private static final int LAYOUT_ITEMSELECT = 84;

  private static final int LAYOUT_ITEMSELECTCHECK = 85;

  private static final int LAYOUT_ITEMUSESENTENCE = 86;

  private static final int LAYOUT_ITEMUSERBLOCK = 87;

  private static final int LAYOUT_ITEMUSERCHAT = 88;

  /**
   * Highest local number, 89. It equals the number of layouts and the initial capacity given to
   * both size-dependent tables. Adding a layout takes a new constant 90, a put in the static block
   * below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMUSERCOLLECT = 89;

  /**
   * Maps each R.layout resource id to its local number. It is sized for 89 entries so the 89 puts
   * below fit without growing. SparseIntArray keeps its keys sorted and finds them by binary
   * search, so a lookup among 89 keys takes at most seven comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Each put pairs a resource id with the constant of the same name. A layout left
    // out here gets 0 back from get and never reaches its case in the switch, even if that case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_acount_delete, LAYOUT_ACTIVITYACOUNTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_detail, LAYOUT_ACTIVITYADSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_user, LAYOUT_ACTIVITYBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_history, LAYOUT_ACTIVITYBUYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_result, LAYOUT_ACTIVITYCATEGORYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_result, LAYOUT_ACTIVITYCOLLECTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_view, LAYOUT_ACTIVITYCOLLECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_detail, LAYOUT_ACTIVITYCOMPANYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_github, LAYOUT_ACTIVITYGITHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_list, LAYOUT_ACTIVITYLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_start, LAYOUT_ACTIVITYLOGINSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_select_gallary, LAYOUT_ACTIVITYMULTISELECTGALLARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdt_detail, LAYOUT_ACTIVITYPDTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_detail, LAYOUT_ACTIVITYPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reg_keyword, LAYOUT_ACTIVITYREGKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_detail, LAYOUT_ACTIVITYREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_history, LAYOUT_ACTIVITYSELLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_meet, LAYOUT_ACTIVITYTRANSMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_review_list, LAYOUT_ACTIVITYUSERREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write, LAYOUT_ACTIVITYWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_review, LAYOUT_ACTIVITYWRITEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_review_start, LAYOUT_ACTIVITYWRITEREVIEWSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_badge, LAYOUT_DIALOGBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_event, LAYOUT_DIALOGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_pager, LAYOUT_DIALOGPHOTOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_view, LAYOUT_DIALOGPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select, LAYOUT_DIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_check, LAYOUT_DIALOGSELECTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_sentence, LAYOUT_DIALOGUSESENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_write_select, LAYOUT_DIALOGWRITESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_act_alarm, LAYOUT_FRAGMENTACTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyword_alarm, LAYOUT_FRAGMENTKEYWORDALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_calendar, LAYOUT_FRAGMENTMONTHCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mypage, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sell_history, LAYOUT_FRAGMENTSELLHISTORY);
    // Item layouts begin here. They are keyed exactly like the activity, dialog and fragment
    // entries above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads, LAYOUT_ITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm, LAYOUT_ITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_ads, LAYOUT_ITEMCATEGORYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_service, LAYOUT_ITEMCATEGORYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_spinner, LAYOUT_ITEMCATEGORYSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_trans, LAYOUT_ITEMCATEGORYTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_date, LAYOUT_ITEMCHATDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_room, LAYOUT_ITEMCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_textrecv, LAYOUT_ITEMCHATTEXTRECV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_textsend, LAYOUT_ITEMCHATTEXTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_trans, LAYOUT_ITEMCHATTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company, LAYOUT_ITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_like, LAYOUT_ITEMCOMPANYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_spinner, LAYOUT_ITEMFOLDERSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyword, LAYOUT_ITEMKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_calendar, LAYOUT_ITEMMONTHCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_select_gallary, LAYOUT_ITEMMULTISELECTGALLARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_photo, LAYOUT_ITEMPAGERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_photo_zoom, LAYOUT_ITEMPAGERPHOTOZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdt, LAYOUT_ITEMPDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdt_grid, LAYOUT_ITEMPDTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdt_grid2, LAYOUT_ITEMPDTGRID2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdt_sellhistory, LAYOUT_ITEMPDTSELLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_add, LAYOUT_ITEMPHOTOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repo, LAYOUT_ITEMREPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_detail, LAYOUT_ITEMREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_check, LAYOUT_ITEMSELECTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_use_sentence, LAYOUT_ITEMUSESENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_block, LAYOUT_ITEMUSERBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_chat, LAYOUT_ITEMUSERCHAT);
    // If two puts ever used the same resource id, the later one would replace the earlier value,
    // because SparseIntArray.put overwrites an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_collect, LAYOUT_ITEMUSERCOLLECT);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id picks a case, the
   * root view's tag must be the string naming that same layout with the suffix _0, and then the
   * matching BindingImpl is constructed on the given view and component. It returns null when
   * layoutId is not in the table. It throws RuntimeException for an untagged root and
   * IllegalArgumentException for a tag that names anything else.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries, so 0 skips the whole block and reaches the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in the table, so views of other
      // layouts never need a tag and are not touched here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected before the switch, so every case below works with a non-null
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case is a two-way check: the expected tag returns a new binding, and anything else
      // throws. Every path inside a case ends in return or throw, so no case falls through to the
      // next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACOUNTDELETE: {
          // String.equals compares the whole value. A root tagged, for example,
          // layout/activity_acount_delete_1 fails this test and is rejected on the next line.
          if ("layout/activity_acount_delete_0".equals(tag)) {
            // A new binding object is constructed on every call. Nothing here caches or reuses a
            // binding for the same view.
            return new ActivityAcountDeleteBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag actually received. A mismatch
          // shows up when a view inflated from one layout is passed with the id of another.
          throw new IllegalArgumentException("The tag for activity_acount_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSDETAIL: {
          if ("layout/activity_ads_detail_0".equals(tag)) {
            return new ActivityAdsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_detail is invalid. Received: " + tag);
        }
        // activity_alarm, fragment_act_alarm, fragment_keyword_alarm and item_alarm are four
        // separate entries with four separate cases. Only the full tag string decides which case
        // accepts a view; the word they share does not.
        case  LAYOUT_ACTIVITYALARM: {
          if ("layout/activity_alarm_0".equals(tag)) {
            return new ActivityAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCKUSER: {
          if ("layout/activity_block_user_0".equals(tag)) {
            return new ActivityBlockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYHISTORY: {
          if ("layout/activity_buy_history_0".equals(tag)) {
            return new ActivityBuyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYRESULT: {
          if ("layout/activity_category_result_0".equals(tag)) {
            return new ActivityCategoryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTRESULT: {
          if ("layout/activity_collect_result_0".equals(tag)) {
            return new ActivityCollectResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTVIEW: {
          if ("layout/activity_collect_view_0".equals(tag)) {
            return new ActivityCollectViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYDETAIL: {
          if ("layout/activity_company_detail_0".equals(tag)) {
            return new ActivityCompanyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGITHUB: {
          if ("layout/activity_github_0".equals(tag)) {
            return new ActivityGithubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_github is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKELIST: {
          if ("layout/activity_like_list_0".equals(tag)) {
            return new ActivityLikeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSTART: {
          if ("layout/activity_login_start_0".equals(tag)) {
            return new ActivityLoginStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_start is invalid. Received: " + tag);
        }
        // Worked path: layoutId R.layout.activity_main maps to 17, which enters this case. Only
        // the tag layout/activity_main_0 passes, and ActivityMainBindingImpl is built on that
        // view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISELECTGALLARY: {
          if ("layout/activity_multi_select_gallary_0".equals(tag)) {
            return new ActivityMultiSelectGallaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_select_gallary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDTDETAIL: {
          if ("layout/activity_pdt_detail_0".equals(tag)) {
            return new ActivityPdtDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdt_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAIL: {
          if ("layout/activity_profile_detail_0".equals(tag)) {
            return new ActivityProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEEDIT: {
          if ("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGKEYWORD: {
          if ("layout/activity_reg_keyword_0".equals(tag)) {
            return new ActivityRegKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWDETAIL: {
          if ("layout/activity_review_detail_0".equals(tag)) {
            return new ActivityReviewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLHISTORY: {
          if ("layout/activity_sell_history_0".equals(tag)) {
            return new ActivitySellHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sell_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSMEET: {
          if ("layout/activity_trans_meet_0".equals(tag)) {
            return new ActivityTransMeetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_meet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREVIEWLIST: {
          if ("layout/activity_user_review_list_0".equals(tag)) {
            return new ActivityUserReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITE: {
          if ("layout/activity_write_0".equals(tag)) {
            return new ActivityWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEREVIEW: {
          if ("layout/activity_write_review_0".equals(tag)) {
            return new ActivityWriteReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_review is invalid. Received: " + tag);
        }
        // activity_write_review and activity_write_review_start differ only by a suffix. Because
        // equals compares whole strings, layout/activity_write_review_0 is rejected here, and this
        // case's tag is rejected by the case above.
        case  LAYOUT_ACTIVITYWRITEREVIEWSTART: {
          if ("layout/activity_write_review_start_0".equals(tag)) {
            return new ActivityWriteReviewStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_review_start is invalid. Received: " + tag);
        }
        // Dialog layouts use the same check. The tag begins with layout/ here too, as in every
        // case, whether the layout belongs to an activity, dialog, fragment or list item.
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBADGE: {
          if ("layout/dialog_badge_0".equals(tag)) {
            return new DialogBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEVENT: {
          if ("layout/dialog_event_0".equals(tag)) {
            return new DialogEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_event is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOPAGER: {
          if ("layout/dialog_photo_pager_0".equals(tag)) {
            return new DialogPhotoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTOVIEW: {
          if ("layout/dialog_photo_view_0".equals(tag)) {
            return new DialogPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECT: {
          if ("layout/dialog_select_0".equals(tag)) {
            return new DialogSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCHECK: {
          if ("layout/dialog_select_check_0".equals(tag)) {
            return new DialogSelectCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSESENTENCE: {
          if ("layout/dialog_use_sentence_0".equals(tag)) {
            return new DialogUseSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_use_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWRITESELECT: {
          if ("layout/dialog_write_select_0".equals(tag)) {
            return new DialogWriteSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_write_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTALARM: {
          if ("layout/fragment_act_alarm_0".equals(tag)) {
            return new FragmentActAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_act_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        // fragment_chat has its own case, separate from activity_chat and the item_chat_* rows. A
        // chat-related view passes only with the tag of the layout it was actually inflated from.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYWORDALARM: {
          if ("layout/fragment_keyword_alarm_0".equals(tag)) {
            return new FragmentKeywordAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keyword_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTHCALENDAR: {
          if ("layout/fragment_month_calendar_0".equals(tag)) {
            return new FragmentMonthCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_month_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_mypage_0".equals(tag)) {
            return new FragmentMypageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mypage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLHISTORY: {
          if ("layout/fragment_sell_history_0".equals(tag)) {
            return new FragmentSellHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sell_history is invalid. Received: " + tag);
        }
        // Item layouts begin here, at local number 54. Their cases keep the same order as the
        // constants.
        case  LAYOUT_ITEMADS: {
          if ("layout/item_ads_0".equals(tag)) {
            return new ItemAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARM: {
          if ("layout/item_alarm_0".equals(tag)) {
            return new ItemAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYADS: {
          if ("layout/item_category_ads_0".equals(tag)) {
            return new ItemCategoryAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYSERVICE: {
          if ("layout/item_category_service_0".equals(tag)) {
            return new ItemCategoryServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYSPINNER: {
          if ("layout/item_category_spinner_0".equals(tag)) {
            return new ItemCategorySpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTRANS: {
          if ("layout/item_category_trans_0".equals(tag)) {
            return new ItemCategoryTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATDATE: {
          if ("layout/item_chat_date_0".equals(tag)) {
            return new ItemChatDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATROOM: {
          if ("layout/item_chat_room_0".equals(tag)) {
            return new ItemChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_room is invalid. Received: " + tag);
        }
        // Received and sent chat rows are separate layouts with separate bindings. A caller must
        // pass the resource id matching the row it inflated, or the tag check below throws.
        case  LAYOUT_ITEMCHATTEXTRECV: {
          if ("layout/item_chat_textrecv_0".equals(tag)) {
            return new ItemChatTextrecvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_textrecv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTEXTSEND: {
          if ("layout/item_chat_textsend_0".equals(tag)) {
            return new ItemChatTextsendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_textsend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTRANS: {
          if ("layout/item_chat_trans_0".equals(tag)) {
            return new ItemChatTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANY: {
          if ("layout/item_company_0".equals(tag)) {
            return new ItemCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYLIKE: {
          if ("layout/item_company_like_0".equals(tag)) {
            return new ItemCompanyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERSPINNER: {
          if ("layout/item_folder_spinner_0".equals(tag)) {
            return new ItemFolderSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYWORD: {
          if ("layout/item_keyword_0".equals(tag)) {
            return new ItemKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHCALENDAR: {
          if ("layout/item_month_calendar_0".equals(tag)) {
            return new ItemMonthCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTISELECTGALLARY: {
          if ("layout/item_multi_select_gallary_0".equals(tag)) {
            return new ItemMultiSelectGallaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_select_gallary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGERPHOTO: {
          if ("layout/item_pager_photo_0".equals(tag)) {
            return new ItemPagerPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_photo is invalid. Received: " + tag);
        }
        // item_pager_photo and item_pager_photo_zoom share a prefix, but each accepts only its own
        // full tag, so one cannot be bound with the other's id.
        case  LAYOUT_ITEMPAGERPHOTOZOOM: {
          if ("layout/item_pager_photo_zoom_0".equals(tag)) {
            return new ItemPagerPhotoZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_photo_zoom is invalid. Received: " + tag);
        }
        // item_pdt, item_pdt_grid, item_pdt_grid2 and item_pdt_sellhistory each accept only their
        // own tag. layout/item_pdt_0 does not prefix-match the longer ones.
        case  LAYOUT_ITEMPDT: {
          if ("layout/item_pdt_0".equals(tag)) {
            return new ItemPdtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDTGRID: {
          if ("layout/item_pdt_grid_0".equals(tag)) {
            return new ItemPdtGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdt_grid is invalid. Received: " + tag);
        }
        // Local number 78, next to item_pdt_grid at 77. The exact tag comparison keeps
        // layout/item_pdt_grid_0 out of this case, and keeps this case's tag out of that one.
        case  LAYOUT_ITEMPDTGRID2: {
          if ("layout/item_pdt_grid2_0".equals(tag)) {
            return new ItemPdtGrid2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdt_grid2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDTSELLHISTORY: {
          if ("layout/item_pdt_sellhistory_0".equals(tag)) {
            return new ItemPdtSellhistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdt_sellhistory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOADD: {
          if ("layout/item_photo_add_0".equals(tag)) {
            return new ItemPhotoAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPO: {
          if ("layout/item_repo_0".equals(tag)) {
            return new ItemRepoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEW: {
          if ("layout/item_review_0".equals(tag)) {
            return new ItemReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWDETAIL: {
          if ("layout/item_review_detail_0".equals(tag)) {
            return new ItemReviewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECT: {
          if ("layout/item_select_0".equals(tag)) {
            return new ItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
        }
        // item_select and item_select_check are separate entries, just as dialog_select and
        // dialog_select_check are. In each pair the longer name's tag fails the shorter name's
        // case.
        case  LAYOUT_ITEMSELECTCHECK: {
          if ("layout/item_select_check_0".equals(tag)) {
            return new ItemSelectCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSESENTENCE: {
          if ("layout/item_use_sentence_0".equals(tag)) {
            return new ItemUseSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_use_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERBLOCK: {
          if ("layout/item_user_block_0".equals(tag)) {
            return new ItemUserBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCHAT: {
          if ("layout/item_user_chat_0".equals(tag)) {
            return new ItemUserChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_chat is invalid. Received: " + tag);
        }
        // Last case, local number 89. A new layout needs its own case like this one, with its tag
        // literal and its BindingImpl constructor.
        case  LAYOUT_ITEMUSERCOLLECT: {
          if ("layout/item_user_collect_0".equals(tag)) {
            return new ItemUserCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_collect is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose binding covers several root views, with the tag taken from the
   * first of them. The switch below has no cases. So for a known layoutId the method checks that
   * views[0] has a tag and then returns null. For an unknown id, a null array or an empty array it
   * returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays end here, before views[0] is read. That read would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this table has a case here, so control leaves the switch and reaches return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag such as layout/activity_main_0 into
   * R.layout.activity_main. A null tag and an unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null key would also miss in the map, since no null key is ever put. This check only takes
    // a shorter path to the same 0.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. So the
    // 89-entry map is built on the first getLayoutId call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property id's name in InnerBrLookup. Ids 0 to 7 each give a name, such as 1 giving
   * item and 7 giving view. Any other id gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static initializer, so that table is filled on
    // first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on every call, holding a new instance of the base adapters
   * mapper. The list is sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as the class being
    // declared here. Importing it would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table that maps property ids to names. As a nested static class, it is
   * initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its eight entries, keys 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is _all, which sorts ahead of the other names. The remaining names run alphabetically
      // from id 1 to id 7.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "locale");
      sKeys.put(3, "paddingLeft");
      sKeys.put(4, "selected");
      sKeys.put(5, "tintlist");
      sKeys.put(6, "type");
      sKeys.put(7, "view");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. Its keys must be the very strings
   * that getDataBinder compares against. A tag present here but spelled differently in a case, or
   * the reverse, would leave a layout reachable in one direction only.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 89 gives a 128-slot table with a resize threshold of 96 at the
     * default 0.75 load factor. The 89 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Every key has the form layout/ + layout name + _0, and every value is the R.layout id of
      // that same name. Keys are compared case-sensitively.
      sKeys.put("layout/activity_acount_delete_0", R.layout.activity_acount_delete);
      sKeys.put("layout/activity_ads_detail_0", R.layout.activity_ads_detail);
      sKeys.put("layout/activity_alarm_0", R.layout.activity_alarm);
      sKeys.put("layout/activity_block_user_0", R.layout.activity_block_user);
      sKeys.put("layout/activity_buy_history_0", R.layout.activity_buy_history);
      sKeys.put("layout/activity_category_result_0", R.layout.activity_category_result);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_collect_result_0", R.layout.activity_collect_result);
      sKeys.put("layout/activity_collect_view_0", R.layout.activity_collect_view);
      sKeys.put("layout/activity_company_detail_0", R.layout.activity_company_detail);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_github_0", R.layout.activity_github);
      sKeys.put("layout/activity_like_list_0", R.layout.activity_like_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_start_0", R.layout.activity_login_start);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_multi_select_gallary_0", R.layout.activity_multi_select_gallary);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_pdt_detail_0", R.layout.activity_pdt_detail);
      sKeys.put("layout/activity_profile_detail_0", R.layout.activity_profile_detail);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_reg_keyword_0", R.layout.activity_reg_keyword);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_review_detail_0", R.layout.activity_review_detail);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sell_history_0", R.layout.activity_sell_history);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_trans_meet_0", R.layout.activity_trans_meet);
      sKeys.put("layout/activity_user_review_list_0", R.layout.activity_user_review_list);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_write_0", R.layout.activity_write);
      sKeys.put("layout/activity_write_review_0", R.layout.activity_write_review);
      sKeys.put("layout/activity_write_review_start_0", R.layout.activity_write_review_start);
      sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
      sKeys.put("layout/dialog_badge_0", R.layout.dialog_badge);
      sKeys.put("layout/dialog_event_0", R.layout.dialog_event);
      sKeys.put("layout/dialog_photo_pager_0", R.layout.dialog_photo_pager);
      sKeys.put("layout/dialog_photo_view_0", R.layout.dialog_photo_view);
      sKeys.put("layout/dialog_select_0", R.layout.dialog_select);
      sKeys.put("layout/dialog_select_check_0", R.layout.dialog_select_check);
      sKeys.put("layout/dialog_use_sentence_0", R.layout.dialog_use_sentence);
      sKeys.put("layout/dialog_write_select_0", R.layout.dialog_write_select);
      sKeys.put("layout/fragment_act_alarm_0", R.layout.fragment_act_alarm);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_keyword_alarm_0", R.layout.fragment_keyword_alarm);
      sKeys.put("layout/fragment_month_calendar_0", R.layout.fragment_month_calendar);
      sKeys.put("layout/fragment_mypage_0", R.layout.fragment_mypage);
      sKeys.put("layout/fragment_sell_history_0", R.layout.fragment_sell_history);
      // Item layouts begin here, in the same order as their cases in getDataBinder.
      sKeys.put("layout/item_ads_0", R.layout.item_ads);
      sKeys.put("layout/item_alarm_0", R.layout.item_alarm);
      sKeys.put("layout/item_category_ads_0", R.layout.item_category_ads);
      sKeys.put("layout/item_category_service_0", R.layout.item_category_service);
      sKeys.put("layout/item_category_spinner_0", R.layout.item_category_spinner);
      sKeys.put("layout/item_category_trans_0", R.layout.item_category_trans);
      sKeys.put("layout/item_chat_date_0", R.layout.item_chat_date);
      sKeys.put("layout/item_chat_room_0", R.layout.item_chat_room);
      sKeys.put("layout/item_chat_textrecv_0", R.layout.item_chat_textrecv);
      sKeys.put("layout/item_chat_textsend_0", R.layout.item_chat_textsend);
      sKeys.put("layout/item_chat_trans_0", R.layout.item_chat_trans);
      sKeys.put("layout/item_company_0", R.layout.item_company);
      sKeys.put("layout/item_company_like_0", R.layout.item_company_like);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_folder_spinner_0", R.layout.item_folder_spinner);
      sKeys.put("layout/item_keyword_0", R.layout.item_keyword);
      sKeys.put("layout/item_month_calendar_0", R.layout.item_month_calendar);
      sKeys.put("layout/item_multi_select_gallary_0", R.layout.item_multi_select_gallary);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_pager_photo_0", R.layout.item_pager_photo);
      sKeys.put("layout/item_pager_photo_zoom_0", R.layout.item_pager_photo_zoom);
      sKeys.put("layout/item_pdt_0", R.layout.item_pdt);
      sKeys.put("layout/item_pdt_grid_0", R.layout.item_pdt_grid);
      sKeys.put("layout/item_pdt_grid2_0", R.layout.item_pdt_grid2);
      sKeys.put("layout/item_pdt_sellhistory_0", R.layout.item_pdt_sellhistory);
      sKeys.put("layout/item_photo_add_0", R.layout.item_photo_add);
      sKeys.put("layout/item_repo_0", R.layout.item_repo);
      sKeys.put("layout/item_review_0", R.layout.item_review);
      sKeys.put("layout/item_review_detail_0", R.layout.item_review_detail);
      sKeys.put("layout/item_select_0", R.layout.item_select);
      sKeys.put("layout/item_select_check_0", R.layout.item_select_check);
      sKeys.put("layout/item_use_sentence_0", R.layout.item_use_sentence);
      sKeys.put("layout/item_user_block_0", R.layout.item_user_block);
      sKeys.put("layout/item_user_chat_0", R.layout.item_user_chat);
      // Last entry. A new layout needs a line like this one, using the same tag literal as its
      // case in getDataBinder.
      sKeys.put("layout/item_user_collect_0", R.layout.item_user_collect);
    }
  }
}
