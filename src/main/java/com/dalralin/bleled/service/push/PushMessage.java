/*
 * Carries one push payload, which the receiver and PushActivity put into intents as a Serializable
 * extra. Each constructor handles one payload shape and records in isMsg whether extra fields sit
 * under custom_content (full pass-through JSON) or at the top level (notification custom content
 * or a flat map). getIntData reparses the stored JSON text on each call and uses isMsg to find the
 * key. EPushType.toEnum turns the raw type string into the enum used for notification decisions.
 */
package com.dalralin.bleled.service.push;

import android.content.Context;

import com.google.gson.Gson;
import com.dalralin.bleled.R;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class PushMessage implements Serializable {
    /**
     * Each constant's value equals its name, except none, which holds the empty string. toEnum
     * maps every other constant's string back, and anything else, including null and the empty
     * string, to none.
     */
    public enum EPushType {
        none(""), new_badge("new_badge"), chat_text("chat_text"), chat_photo("chat_photo"), chat_room_prev_alarm("chat_room_prev_alarm"),
        chat_alarm_add("chat_alarm_add"), chat_alarm_cancel("chat_alarm_cancel"), notice_keyword("notice_keyword"),
        admin_notice("admin_notice"), admin_event("admin_event");

        private String value;
        EPushType(String value) {
            this.value = value;
        }

        /**
         * chat_room_prev_alarm is not a chat type, and the two alarm types counted by
         * isChatAlarmType are also chat types.
         */
        public boolean isChatType() {
            return value.equals("chat_text") || value.equals("chat_photo") || value.equals("chat_alarm_add") || value.equals("chat_alarm_cancel");
        }

        public boolean isChatAlarmType() {
            return value.equals("chat_alarm_add") || value.equals("chat_alarm_cancel");
        }

        public static EPushType toEnum(String typeStr) {
            if (typeStr != null) {
                if (typeStr.equals("new_badge")) {
                    return new_badge;
                } else if (typeStr.equals("admin_notice")) {
                    return admin_notice;
                } else if (typeStr.equals("admin_event")) {
                    return admin_event;
                } else if (typeStr.equals("chat_text")) {
                    return chat_text;
                } else if (typeStr.equals("chat_photo")) {
                    return chat_photo;
                } else if (typeStr.equals("chat_room_prev_alarm")) {
                    return chat_room_prev_alarm;
                } else if (typeStr.equals("chat_alarm_add")) {
                    return chat_alarm_add;
                } else if (typeStr.equals("chat_alarm_cancel")) {
                    return chat_alarm_cancel;
                } else if (typeStr.equals("notice_keyword")) {
                    return notice_keyword;
                }
            }

            return none;
        }
    };

    private String type;
    private String content;
    private String jsonData;

    /**
     * Stays true unless a constructor clears it; the description-and-json constructor clears it
     * only after its JSON parse and push_type lookup succeed.
     */
    private boolean isMsg = true;

    /**
     * Expects {"description":...,"custom_content":{"push_type":...}}. A parse error leaves the
     * later fields null, so with no custom_content the content is set but type stays null.
     * jsonData is kept even when parsing fails.
     */
    public PushMessage(String json) {
        jsonData = json;
        try {
            JSONObject jsonObj = new JSONObject(json);
            content = jsonObj.getString("description");

            JSONObject customObj = jsonObj.getJSONObject("custom_content");
            type = customObj.getString("push_type");
        } catch (Exception e) {}
    }

    public PushMessage(String description, String json) {
        jsonData = json;
        try {
            JSONObject jsonObject = new JSONObject(json);
            content = description;
            type = jsonObject.getString("push_type");

            isMsg = false;
        } catch (Exception e) {}
    }

    /**
     * Flat form: the map holds push_type and the other keys at top level, so getIntData looks them
     * up there.
     */
    public PushMessage(Map<String, String> map) {
        try {
            type = map.get("push_type");
            content = map.get("description");
            jsonData = new Gson().toJson(map);
            isMsg = false;
        } catch (Exception e) {}
    }

    public String getDisplayTitle(Context context) {
        return context.getString(R.string.app_name);
    }

    public String getDisplayMsg(Context context) {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 on any failure, such as null jsonData, a missing key or a non-numeric value.
     * Numeric strings are converted, so a map entry room_id="12" stored by the map constructor
     * gives 12.
     */
    public int getIntData(String key) {
        try {
            JSONObject json = new JSONObject(jsonData);
            if (isMsg) {
                JSONObject customObj = json.getJSONObject("custom_content");
                return customObj.getInt(key);
            } else {
                return json.getInt(key);
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
