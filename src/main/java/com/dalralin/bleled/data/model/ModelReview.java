/*
 * One user review of a deal, with the reviewer's profile and area fields.
 */
package com.dalralin.bleled.data.model;

/**
 * 후기정보
 */
public class ModelReview extends BaseModel {
    public int user_review_uid;
    public String contents;
    public String deal_result;
    public String deal_type;
    public String image_thumb_url;
    public String image_url;
    public String user_uid;
    public String nickname;
    public String profile_thumb_image_url;
    public String reg_time;
    public String reg_time_str;
    public String area_1;
    public String area_2;
    public String area_1_ko;
    public String area_2_ko;

    /**
     * Puts the plain names on one line and the Korean names on the next, each pair joined by " ,
     * "; a null field appears as the text null through string concatenation.
     */
    public String getArea() {
        return area_1 + " , " + area_2 + "\n" + area_1_ko + " , " + area_2_ko;
    }
}
