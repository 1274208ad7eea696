/*
 * Groups a review with its product and two user records, user_info and peer_user_info.
 */
package com.dalralin.bleled.data.model;

/**
 * 후기상세 정보
 */
public class ModelReviewDetail extends BaseModel {
    public ModelUser peer_user_info;
    public ModelUser user_info;
    public ModelPdt product_info;
    public ModelReview review_info;
}
