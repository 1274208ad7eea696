/*
 * Holds a user's profile, area, flags and review counts; string flags use "y" and are read through
 * boolean helpers.
 */
package com.dalralin.bleled.data.model;

/**
 * 사용자 정보
 */
public class ModelUser extends BaseModel {
    public int user_uid;
    public String profile_image_url;
    public String profile_thumb_image_url;
    public String nickname;
    public String area_1;
    public String area_2;
    public String area_1_ko;
    public String area_2_ko;
    public String area_2_uid;
    public String like_yn;
    public String badge;
    public String block_yn;
    public String alarm_chat_yn;
    public String alarm_other_yn;
    public int chat_room_uid;
    public int review_best_cnt;
    public int review_good_cnt;
    public int review_bad_cnt;

    public enum EUserSex {
        none(""),
        man("m"),
        woman("f");

        private String value;

        EUserSex(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }


        /**
         * "m" gives man, "f" gives woman, and null or any other text gives none, whose value is
         * the empty string.
         */
        public static EUserSex toEnum(String value) {
            if (value != null) {
                if (value.equals("m")) {
                    return EUserSex.man;
                } else if (value.equals("f")) {
                    return EUserSex.woman;
                } else {
                    return EUserSex.none;
                }
            }
            return EUserSex.none;
        }
    }

    /**
     * Plain names on the first line, Korean names on the second, each pair joined by " , "; null
     * fields print as the text null.
     */
    public String getArea() {
        return area_1 + " , " + area_2 + "\n" + area_1_ko + " , " + area_2_ko;
    }
    public boolean isLiked() {
        if (like_yn != null) {
            return like_yn.equals("y");
        }
        return false;
    }

    /**
     * Blocked only for exactly "y"; null or other text means not blocked.
     */
    public boolean isBlocked() {
        if (block_yn != null) {
            return block_yn.equals("y");
        }
        return false;
    }
}
