/*
 * Groups a room with its ad or product and the peer user.
 */
package com.dalralin.bleled.data.model;

/**
 * 대화방 정보
 */
public class ModelChatRoomDetail extends BaseModel {
    public ModelChatRoom chat_room_info;
    public ModelAds ad_info;
    public ModelPdt product_info;
    public ModelUser peer_user_info;

    /**
     * A peer uid of 0 or 1 counts as admin; no peer record means false.
     */
    public boolean isAdmin() {
        if (peer_user_info != null) {
            return peer_user_info.user_uid <= 1;
        }
        return false;
    }
}
