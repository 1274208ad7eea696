/*
 * One notice entry; its body is referenced by content_url and notice_type tells its kind.
 */
package com.dalralin.bleled.data.model;

/**
 * 공지사항
 */
public class ModelNotice extends BaseModel {
    public int notice_uid;
    public String title;
    public String content_url;
    public String reg_time;
    public String reg_time_str;
    public String notice_type;
}
