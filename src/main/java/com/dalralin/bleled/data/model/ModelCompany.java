/*
 * Holds one company board entry: contact details, address, opening hours, counters and job text,
 * parsed from the server with the counts kept as strings.
 */
package com.dalralin.bleled.data.model;

/**
 * 업체정보
 */
public class ModelCompany extends BaseModel {
    public int company_uid;
    public String company_name;
    public String phone_num;
    public String area_1;
    public String area_2;
    public String area_1_ko;
    public String area_2_ko;
    public String image_thumb_url;
    public String images;
    public String email;
    public String detail_addr;
    public String web_url;
    public int category_company_uid;
    public String open_time;
    public String visit_cnt;
    public String like_cnt;
    public String like_yn;
    public String review_cnt;
    public String jobs;
    public String benefits;
    public String description;
    public String reg_time;
    public String reg_time_str;
    public int user_uid;
    public int area_2_uid;

    /**
     * Liked only when like_yn is exactly "y"; null or other text counts as not liked.
     */
    public boolean isLiked() {
        if (like_yn != null) {
            return like_yn.equals("y");
        }
        return false;
    }
}
