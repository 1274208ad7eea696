/*
 * Wraps a single notice under the notice_info key.
 */
package com.dalralin.bleled.data.model;

public class ModelNoticeDetail extends BaseModel {
    public ModelNotice notice_info;
}
