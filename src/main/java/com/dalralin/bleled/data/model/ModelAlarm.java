/*
 * Represents one notification feed entry and maps its type strings to icons. Keyword alerts are
 * told apart by feed_type, while the icon for every other alert comes from target_type through the
 * nested EAlarmType lookup. The selected flag is exposed to data binding.
 */
package com.dalralin.bleled.data.model;

import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.dalralin.bleled.R;

/**
 * 알람 정보
 */
public class ModelAlarm extends BaseModel {
    public String user_feed_uid;
    public String img_url;
    public String contents;
    public String reg_time;
    public String reg_time_str;
    public String extra_info;
    public String feed_type;
    public String target_uid;
    public String target_type;
    public String read_yn;

    @SerializedName("selected")
    @Bindable public boolean selected = false;

    public enum EAlarmType {
        none("none"),
        notice("notice"),
        update("update"),
        ad("ad"),
        product("product");

        private String value;

        EAlarmType(String v) {
        }

        /**
         * Matches the exact lowercase strings; anything unmatched, including "none", yields none.
         * The argument must not be null, since equals is called on it directly.
         */
        public static EAlarmType getInstance(String value) {
            if (value.equals("notice")) {
                return notice;
            } else if (value.equals("update")) {
                return update;
            } else if (value.equals("ad")) {
                return ad;
            } else if (value.equals("product")) {
                return product;
            } else {
                return none;
            }
        }
    }

    public ModelAlarm(String feedType) {
        feed_type = feedType;
    }

    public boolean isRead() {
        if (read_yn != null) {
            return read_yn.equals("y");
        }
        return false;
    }
    public boolean isKeyword() {
        if (feed_type != null) {
            return feed_type.equals("keyword");
        }
        return false;
    }

    /**
     * Returns -1 for keyword alerts, which get no type icon; otherwise notice, update and product
     * each get their own drawable, and every other target_type falls back to the first entry. For
     * example target_type "update" picks index 3, type_update.
     */
    public int getResId() {
        if (feed_type != null && feed_type.equals("keyword")) {
            return -1;
        }

        int resId[] = {R.drawable.type_alram, R.drawable.type_confirm, R.drawable.type_normal, R.drawable.type_update};
        EAlarmType type = EAlarmType.getInstance(target_type);
        if (type == EAlarmType.notice) {
            return resId[2];
        } else if (type == EAlarmType.update) {
            return resId[3];
        } else if (type == EAlarmType.product) {
            return resId[1];
        }
        return resId[0];
    }

    /**
     * 테스트 알람 설정 함수
     */
    public static ModelAlarm testInstance(boolean isKeyword) {
        // Builds a sample alarm with fixed text and an update target; isKeyword switches feed_type
        // between "keyword" and "activity".
        String feedType = "activity";
        if (isKeyword)  feedType = "keyword";

        ModelAlarm model = new ModelAlarm(feedType);
        model.reg_time_str = "어제";
        model.contents = "알림테스트입니다.";
        model.target_type = "update";
        model.target_uid = "1";
        return model;
    }
}
