/*
 * Holds a user's details together with an access token, plus counts and lists of that user's
 * products and reviews. The nested login-type enum and isNormalUser interpret login strings and
 * user ids.
 */
package com.dalralin.bleled.data.model;

import java.util.List;

/**
 * 사용자 상세정보
 */
public class ModelUserDetail extends BaseModel {
    public ModelUser user_info;
    public ModelArea area_info;

    public String access_token;

    public int product_cnt;
    public List<ModelPdt> product_list;

    public int review_cnt;
    public List<ModelReview> review_list;
    public String phone;

    public enum EUserLoginType {
        normal("normal"),
        kakao("kakao"),
        google("google"),
        facebook("facebook");

        private String value;

        EUserLoginType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        /**
         * Matches three named login types exactly; null or any other text falls back to normal.
         */
        public static EUserLoginType toEnum(String value) {
            if (value != null) {
                if (value.equals("kakao")) {
                    return kakao;
                } else if (value.equals("google")) {
                    return google;
                } else if (value.equals("facebook")) {
                    return facebook;
                }
            }
            return normal;
        }
    }

    /**
     * 일반사용자인지 검사한다. (사용자번호 10 이하는 기본사용자이다.)
     */
    public static boolean isNormalUser(String userUid) {
        // parseInt on null or non-numeric text throws and is caught, so those give false; "11"
        // gives true and "10" gives false.
        try {
            int uid = Integer.parseInt(userUid);
            if (uid > 10) return true;
        } catch (Exception e) {}
        return false;
    }
}
