/*
 * One chat message with sender ids, message type and deal type, plus helpers that classify it.
 */
package com.dalralin.bleled.data.model;

/**
 * 대화정보
 */
public class ModelChat extends BaseModel {
    public String chat_uid;
    public String profile_thumb_image_url;
    public String nickname;
    public String type;
    public String content;
    public String reg_time;
    public int user_uid;
    public int chat_room_uid;
    public String deal_type;
    public int peer_user_uid;

    /**
     * Message types whose getValue returns the exact string used in the type field.
     */
    public enum EChatMsgType {
        text("text"),
        photo("photo"),
        alarm_add("alarm_add"),
        alarm_cancel("alarm_cancel"),
        date("date");

        private String value;

        EChatMsgType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * True only for an "alarm_add" message on a deal whose deal_type is "buy"; null fields give
     * false.
     */
    public boolean isAlarmSet() {
        if (type != null && type.equals("alarm_add")) {
            if (deal_type != null && deal_type.equals("buy")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts as sent by me when the given uid equals the sender's user_uid.
     */
    public boolean isSend(int myUserUid) {
        return myUserUid == user_uid;
    }
    public boolean isPhoto() {
        if (type != null && type.equals("photo")) {
            return true;
        }
        return false;
    }
}
