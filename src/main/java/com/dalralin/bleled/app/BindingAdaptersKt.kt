/*
 * Binding adapters and one conversion, used from layout XML, that turn model fields into TextView
 * text, backgrounds, colors and fonts, and into ImageView images. Image URLs go through
 * ImageLoader with a placeholder drawable. Server time strings go through
 * CommonUtil.getDateFromServer before formatting, and several adapters add a weekday name from the
 * week_kr array, indexed by Date.day.
 */
@file:JvmName("BindingAdaptersKt")

package com.dalralin.bleled.app

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import com.dalralin.bleled.R
import com.dalralin.bleled.data.model.ModelChat
import com.dalralin.bleled.data.model.ModelNotice
import com.dalralin.bleled.data.model.ModelPdt
import com.dalralin.bleled.util.CommonUtil
import com.dalralin.bleled.util.thirdparty.image.ImageLoader
import java.util.Date

/**
 * Builds a date pattern by formatting chat_trans_date_format with the weekday name; Date.day runs
 * from 0 for Sunday to 6 for Saturday, so week_kr needs at least seven entries.
 */
fun getTransTimeFormat(context: Context, date: Date): String {
    var format = context.resources.getString(R.string.chat_trans_date_format)
    var week_array = context.resources.getStringArray(R.array.week_kr)
    return String.format(format, week_array[date.day])
}

/**
 * Lets a layout pass a color int where a Drawable is expected, wrapping it in a ColorDrawable.
 */
@BindingConversion
fun convertColorToDrawable(color: Int) = ColorDrawable(color)

@BindingAdapter("imageUrl", "placeholder", requireAll = false)
fun setImageUrl(imageView: ImageView, url: String?, placeHolder: Int?) {
    // With no URL nothing is loaded: the placeholder resource is shown directly, or 0 when none
    // was bound. With a URL, the default image stands in for a missing placeholder.
    if (url == null) {
        imageView.setImageResource(placeHolder ?: 0)
    } else {
        ImageLoader.loadImage(
            imageView.context, imageView
            , placeHolder ?: R.drawable.xml_bg_default_img, url
        )
    }
}

@BindingAdapter("android:selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("android:src")
fun setImageResource(view: ImageView, src: Int) {
    view.setImageResource(src)
}

@BindingAdapter("url")
fun setImageUrl(view: ImageView, url: String?) {
    ImageLoader.loadImage(view.context, view, R.drawable.xml_bg_default_img, url)
}

@BindingAdapter("profile_url")
fun setProfileUrl(view: ImageView, url: String?) {
    ImageLoader.loadImage(view.context, view, R.drawable.profile, url)
}

@BindingAdapter("profile_url", "is_admin")
fun setProfileUrl(view: ImageView, url: String?, is_admin: Boolean) {
    if (is_admin) view.setImageResource(R.mipmap.ic_launcher) else ImageLoader.loadImage(view.context, view, R.drawable.profile, url)
}

@BindingAdapter("deal_status")
fun setDealStatus(view: TextView, status: String?) {
    // The view is hidden first, so null and sell statuses show nothing; a status other than book
    // or complete becomes visible but keeps whatever text and background it had.
    view.visibility = View.GONE
    if (status == null || status == ModelPdt.EDealStatus.sell.value()) return
    view.visibility = View.VISIBLE
    if (status == ModelPdt.EDealStatus.book.value()) {
        view.setText(R.string.reserving)
        view.setBackgroundResource(R.drawable.xml_bg_pdt_status_reserve)
    } else if (status == ModelPdt.EDealStatus.complete.value()) {
        view.setText(R.string.trans_complete)
        view.setBackgroundResource(R.drawable.xml_bg_pdt_status_complete)
    }
}

@BindingAdapter("price")
fun setPrice(view: TextView, price: Float) {
    // Float.toString gives a decimal form such as "1500.0" for 1500f, and that is what
    // makeMoneyType receives.
    var price_str = CommonUtil.makeMoneyType(price.toString())
    var format = view.context.getString(R.string.price_format)
    view.text = String.format(format, price_str)
}

@BindingAdapter("free_status")
fun setFreeStatus(view: TextView, free: Boolean) {
    if (free) {
        view.setBackgroundResource(R.drawable.xml_bg_pdt_price_free)
        view.setText(R.string.free_price)
    } else {
        view.setBackgroundResource(R.drawable.xml_bg_pdt_price_nofree)
        view.setText(R.string.discuss_price)
    }
}

@BindingAdapter("badge_cnt")
fun setBadgeCnt(view: TextView, cnt: Int) {
    var str = cnt.toString()
    // Counts of 10 or more show "+9"; for example, 12 shows "+9" and 9 shows "9".
    if (cnt >= 10) str = "+9"
    view.text = str
}

@BindingAdapter("chat_content", "chat_type")
fun setChatContent(view: TextView, content: String, type: String) {
    // Photo and the three alarm types replace the message with a fixed label; any other type shows
    // content as is.
    if (type == "photo") view.setText(R.string.chat_content_image)
    else if (type == "alarm_add" || type == "alarm_update" || type == "alarm_cancel") view.setText(R.string.chat_alarm_set)
    else view.text = content
}

@BindingAdapter("chat_date")
fun setChatDate(view: TextView, time: String) {
    var date = CommonUtil.getDateFromServer(time)
    var dateStr = CommonUtil.getDateString(view.context.getString(R.string.chat_date_format), date)
    var week_array = view.context.resources.getStringArray(R.array.week_kr)
    view.text = dateStr + "(" + week_array[date.day] + ")"
}

@BindingAdapter("chat_msg_date")
fun setChatMsgDate(view: TextView, time: String) {
    var date = CommonUtil.getDateFromServer(time)
    view.text = CommonUtil.getDateString("hh:mm a", date)
}

@BindingAdapter("trans_date")
fun setTransDate(view: TextView, time: String) {
    var date = CommonUtil.getDateFromServer(time)
    // Formatting happens in two stages: the weekday name is first put into the pattern, then the
    // date is formatted with that pattern.
    view.text = CommonUtil.getDateString(getTransTimeFormat(view.context, date), date)
}

@BindingAdapter("trans_name")
fun setTransName(view: TextView, item: ModelChat) {
    var text = view.context.getString(R.string.trans_make_format)
    var str = String.format(text, item.nickname)
    // Later checks override earlier ones: sell replaces the nickname text, and alarm_cancel
    // replaces either.
    if (item.deal_type.equals("sell")) str = view.context.getString(R.string.trans_make)
    if (item.type == "alarm_cancel") str = view.context.getString(R.string.trans_canceled)
    view.setText(str)
}

@BindingAdapter("pdt", "type")
fun setPdtTransTitle(view: TextView, pdt: ModelPdt, type: Int) {
    // Color is reset on every call because the type 1 branch changes it, so a rebound view does
    // not keep the hint or primary color.
    view.setTextColor(view.context.resources.getColor(R.color.color_text_btn))
    if (type == 3) view.setText(R.string.view_review)
    else if (type == 2) view.setText(R.string.unhidden)
    else if (type == 1) {
        var boldFont = ResourcesCompat.getFont(view.context, R.font.notosanscjk_kr_bold)
        var mediumFont = ResourcesCompat.getFont(view.context, R.font.notosanscjk_kr_medium)
        // A nonzero user_review_uid marks the review as written, shown in medium weight and hint
        // color; zero asks for a review in bold and primary color.
        if (pdt.user_review_uid != 0) {
            view.setTypeface(mediumFont)
            view.setText(R.string.complete_review)
            view.setTextColor(view.context.resources.getColor(R.color.color_text_hint))
        } else {
            view.setTypeface(boldFont)
            view.setText(R.string.remain_trans_review1)
            view.setTextColor(view.context.resources.getColor(R.color.colorPrimaryDark))
        }
    }
    else view.setText(R.string.trans_complete)
}

@BindingAdapter("notice_title")
fun setNoticeTitle(view: TextView, item: ModelNotice) {
    var str = view.context.getString(R.string.notice_kind_noti)
    if (item.notice_type == "alarm") str = view.context.getString(R.string.notice_kind_alarm)
    // The result is the bracketed kind label followed directly by the title, using the alarm label
    // for notice_type alarm and the notice label otherwise.
    view.text = "[" + str + "]" + item.title
}
