/*
 * Holds one ad listing as parsed from the server, with flag fields kept as strings and read
 * through boolean helpers.
 */
package com.dalralin.bleled.data.model;

public class ModelAds extends BaseModel {
    public int ad_uid;
    public String title;
    public float price;
    public String like_yn;
    public String like_cnt;
    public String images;
    public String image_thumb_url;
    public String visit_cnt;
    public String reg_time;
    public String reg_time_str;
    public int category_ad_uid;
    public String area_1;
    public String area_2;
    public String area_1_ko;
    public String area_2_ko;
    public String admin_status;
    public String phone_num;
    public String description;
    public int user_uid;
    public int area_2_uid;
    public String chat_yn;

    /**
     * Approved only when admin_status is exactly "yes"; null or any other text gives false.
     */
    public boolean isAgree() {
        if (admin_status != null) {
            return admin_status.equals("yes");
        }
        return false;
    }

    /**
     * The chat and like flags both use "y"; a null flag counts as false, so an unset field never
     * turns chat on.
     */
    public boolean isChat() {
        if (chat_yn != null) {
            return chat_yn.equals("y");
        }
        return false;
    }
    public boolean isLiked() {
        if (like_yn != null) {
            return like_yn.equals("y");
        }
        return false;
    }
}
