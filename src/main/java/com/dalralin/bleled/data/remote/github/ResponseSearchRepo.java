/*
 * Search result payload with a total count and a list of user details, both unset until filled.
 */
package com.dalralin.bleled.data.remote.github;

import com.dalralin.bleled.data.model.BaseModel;
import com.dalralin.bleled.data.model.ModelUserDetail;

import java.util.List;

public class ResponseSearchRepo  extends BaseModel {

    public int total = 0;
    public List<ModelUserDetail> items = null;
}
