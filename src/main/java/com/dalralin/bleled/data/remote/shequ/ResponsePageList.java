package com.dalralin.bleled.data.remote.shequ;

import com.dalralin.bleled.data.model.BaseModel;

import java.util.ArrayList;

/**
 * One page (20 items, 0-based page numbers) of a list; an empty page ends the list.
 */
public class ResponsePageList<T> extends BaseModel {
    public ArrayList<T> contents = null;
}
