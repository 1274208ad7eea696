/*
 * List of keyword strings, starting empty rather than null.
 */
package com.dalralin.bleled.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 키워드
 */
public class ModelKeywordList extends BaseModel {
    public List<String> keyword_list = new ArrayList<>();
}
