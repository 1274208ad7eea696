/*
 * Carries the count of unread feed entries.
 */
package com.dalralin.bleled.data.model;

public class ModelLiveCnt extends BaseModel {
    public int unread_feed_cnt;
}
