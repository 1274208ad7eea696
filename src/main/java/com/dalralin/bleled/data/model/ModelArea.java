/*
 * Describes an area at either level; which level it is follows from whether area_1_uid is set.
 */
package com.dalralin.bleled.data.model;

import java.util.Locale;

/**
 * 지역정보
 */
public class ModelArea extends BaseModel {
    public String area_1;
    public String area_1_ko;
    public String area_1_uid;

    public String area_2;
    public String area_2_ko;
    public String area_2_uid;

    /**
     * With area_1_uid present the level-one names are used, else the level-two names; Korean is
     * chosen only when locale is the Locale.KOREAN object itself, compared with ==.
     */
    public String getName(Locale locale) {
        if (area_1_uid != null) {
            if (locale == Locale.KOREAN) {
                return  area_1_ko;
            } else {
                return area_1;
            }
        } else {
            if (locale == Locale.KOREAN) {
                return  area_2_ko;
            } else {
                return area_2;
            }
        }
    }
}
