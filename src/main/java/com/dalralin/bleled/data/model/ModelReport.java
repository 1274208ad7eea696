/*
 * A report target with an id, a numeric type and a name.
 */
package com.dalralin.bleled.data.model;

/**
 * 고발 정보
 */
public class ModelReport extends BaseModel {
    public String uid;
    public int type;
    public String name;
}
