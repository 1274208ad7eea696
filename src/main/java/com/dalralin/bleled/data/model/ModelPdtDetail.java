/*
 * Bundles a product with a further product list, its area, its seller, and ids of a chat room and
 * a review.
 */
package com.dalralin.bleled.data.model;

import java.util.List;

/**
 * 상품상세정보
 */
public class ModelPdtDetail extends BaseModel {
    public ModelPdt product_info;
    public List<ModelPdt> product_list;
    public ModelArea area_info;
    public ModelUser user_info;

    public int chat_room_uid;
    public int user_review_uid;
}
