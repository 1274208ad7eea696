/*
 * One FAQ item whose body is referenced by content_url rather than held inline.
 */
package com.dalralin.bleled.data.model;

/**
 * Faq
 */
public class ModelFaq extends BaseModel {
    public int faq_uid;
    public String title;
    public String content_url;
    public String reg_time;
    public String reg_time_str;
}
