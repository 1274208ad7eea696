package com.dalralin.bleled.data.remote.shequ;

import com.dalralin.bleled.data.model.BaseModel;

/**
 * Every answer of the shequ server: a result code, a message and the data.
 */
public class BaseResponse<T> extends BaseModel {
    /** The result code of a successful call; any other code arrives as an ApiException. */
    public static final int CODE_SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
