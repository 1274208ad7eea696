/*
 * One banner image with a landing type and value naming its target.
 */
package com.dalralin.bleled.data.model;

/**
 * 배너 이미지정보
 */
public class ModelBanner extends BaseModel {
    public int banner_uid;
    public String image_url;
    public String landing_type;
    public String landing_value;
}
