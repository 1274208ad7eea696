/*
 * Summarizes one chat room: peer, last message, unread count, area, item image and price, plus a
 * deal type. The price uses sentinel values that isFree, isPriceDiscuss and isRealPrice read, and
 * these three helpers always give exactly one true result.
 */
package com.dalralin.bleled.data.model;

/**
 * 대화방 정보
 */
public class ModelChatRoom extends BaseModel {
    public int chat_room_uid;
    public int user_uid;
    public int last_chat_uid;
    public int last_user_uid;
    public String last_type;
    public String last_content;
    public String last_reg_time;
    public String last_reg_time_str;
    public String nickname;
    public String profile_thumb_image_url;
    public int unread_cnt;
    public String area_1;
    public String area_2;
    public String area_1_ko;
    public String area_2_ko;
    public String image_thumb_url;
    public int target_uid;
    public String target_type;
    public int last_peer_user_uid;
    public int price;
    public String alarm_time;
    public String prev_alarm_time;
    public String deal_type;

    /**
     * Builds a sample room with fixed text, images, a price of 1000 and ten unread messages;
     * deal_type is empty, so isDealSell is false.
     */
    public static ModelChatRoom testInstance() {
        ModelChatRoom inst = new ModelChatRoom();
        inst.profile_thumb_image_url = "https://i1.wp.com/www.alphr.com/wp-content/uploads/2020/05/Zoom-How-to-Set-Profile-Picture.jpg";
        inst.nickname = "당그리아";
        inst.area_1 = "나의 동네";
        inst.area_1_ko = "小区";
        inst.last_content = "안녕하세요";
        inst.last_reg_time_str = "??分钟前";
        inst.image_thumb_url = "https://t1.daumcdn.net/cfile/tistory/227D884158B7B98B31";
        inst.price = 1000;
        inst.unread_cnt = 10;
        inst.deal_type = "";
        return inst;
    }

    /**
     * 무료나눔
     */
    public boolean isFree() {
        return this.price == -1;
    }

    /**
     * 가격 협의
     */
    public boolean isPriceDiscuss() {
        return this.price == 0;
    }

    /**
     * 금액메시지
     */
    public boolean isRealPrice() {
        // Any price other than -1 and 0 counts as a real amount, e.g. 1000, and so does any other
        // negative value.
        return !isFree() && !isPriceDiscuss();
    }

    /**
     * Only the exact string "sell" counts; null or empty gives false.
     */
    public boolean isDealSell() {
        if (deal_type != null) {
            return deal_type.equals("sell");
        }
        return false;
    }
}
