package com.dalralin.bleled.data.remote.shequ;

import com.dalralin.bleled.data.model.BaseModel;

import java.util.ArrayList;

/**
 * A run of items before or after a given one (chat messages), newest first.
 */
public class ResponsePipeList<T> extends BaseModel {
    public ArrayList<T> contents = null;
}
