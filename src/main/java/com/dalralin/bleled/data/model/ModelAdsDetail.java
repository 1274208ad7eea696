/*
 * Bundles an ad with its poster's user record, its area and a chat room id.
 */
package com.dalralin.bleled.data.model;

public class ModelAdsDetail extends BaseModel {
    public ModelAds ad_info;
    public ModelUser user_info;
    public ModelArea area_info;

    public int chat_room_uid;
}
