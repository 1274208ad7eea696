/*
 * Name and URL of a file after upload to the server.
 */
package com.dalralin.bleled.data.model;

/**
 * 업로드된 파일정보
 */
public class ModelUpload extends BaseModel {
    public String file_name;
    public String file_url;
}
