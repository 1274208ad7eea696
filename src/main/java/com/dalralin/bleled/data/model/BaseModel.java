/*
 * Base for every model here: bindable, Java-serializable, and convertible to JSON through Gson.
 */
package com.dalralin.bleled.data.model;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseModel extends BaseObservable implements Serializable {


    public String toJSON() {
        return new Gson().toJson(this);
    }
}
