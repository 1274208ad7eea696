/*
 * Generic wrapper holding a list of contents, null until deserialized.
 */
package com.dalralin.bleled.data.remote.shequ;

import com.dalralin.bleled.data.model.BaseModel;

import java.util.List;

public class ResponseArray<T> extends BaseModel {
    public List<T> contents = null;
}
