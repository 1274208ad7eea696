/*
 * Holds one product listing with its seller, deal status and review state. Price is a float with
 * sentinel values matched by the price helpers, and deal_status strings map to EDealStatus.
 */
package com.dalralin.bleled.data.model;

/**
 * 상품정보
 */
public class ModelPdt extends BaseModel {
    public int product_uid;
    public String title;
    public float price;
    public String like_yn;
    public String like_cnt;
    public String images;
    public String image_thumb_url;
    public String visit_cnt;
    public String reg_time;
    public String reg_time_str;
    public int category_product_uid;
    public String area_1;
    public String area_2;
    public String area_1_ko;
    public String area_2_ko;
    public String description;
    public int user_uid;
    public String nickname;
    public String profile_thumb_image_url;
    public String deal_status;
    public String review_yn;
    public int chat_room_uid;
    public int product_buy_history_uid;
    public int user_review_uid;

    public enum EDealStatus {
        none("none"),
        sell("sell"),
        book("book"),
        complete("complete");

        private String value;

        EDealStatus(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        /**
         * Exact matches only; null, "none" or any unknown text gives none, so callers need no null
         * check.
         */
        public static EDealStatus toEnum(String value) {
            if (value != null) {
                if (value.equals("sell")) {
                    return sell;
                } else if (value.equals("book")) {
                    return book;
                } else if (value.equals("complete")) {
                    return complete;
                }
            }
            return none;
        }
    }

    /**
     * Builds a sample product with a title, a price of 65000 and a thumbnail; every other field
     * stays at its default.
     */
    public static ModelPdt testInstance() {
        ModelPdt inst = new ModelPdt();
        inst.title = "정품 나이스톡";
        inst.price = 65000;
        inst.image_thumb_url = "https://t1.daumcdn.net/cfile/tistory/227D884158B7B98B31";
        return inst;
    }

    /**
     * Exact float compare: -1 means free, 0 means price to be discussed, and anything else, e.g.
     * 65000, is a real price.
     */
    public boolean isFree() {
        return price == -1;
    }

    public boolean isPriceDiscuss() {
        return price == 0;
    }

    public boolean isRealPrice() {
        return !isFree() && !isPriceDiscuss();
    }

    /**
     * Liked only when like_yn is "y"; null gives false.
     */
    public boolean isLiked() {
        if (like_yn != null) {
            return like_yn.equals("y");
        }
        return false;
    }
}
