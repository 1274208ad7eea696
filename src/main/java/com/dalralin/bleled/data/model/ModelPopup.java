/*
 * One popup image with a landing type string and value; ELandingType turns that string into a
 * constant.
 */
package com.dalralin.bleled.data.model;

/**
 * 팝업창 정보
 */
public class ModelPopup extends BaseModel {

    public enum ELandingType {
        none("none"),
        url("url"),
        notice("notice"),
        company("company");

        private String value;

        ELandingType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        /**
         * Exact matches for url, notice and company; null or unknown text gives none, so callers
         * need no null check.
         */
        public static  ELandingType toEnum(String value) {
            if (value != null) {
                if (value.equals("url")) {
                    return url;
                } else if (value.equals("notice")) {
                    return notice;
                } else if (value.equals("company")) {
                    return company;
                }
            }
            return none;
        }
    }

    public int popup_uid;
    public String image_url;
    public String landing_type;
    public String landing_value;
}
