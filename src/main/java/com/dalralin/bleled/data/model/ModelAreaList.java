/*
 * Wraps a list of areas under the area_2_list key.
 */
package com.dalralin.bleled.data.model;

import java.util.List;

public class ModelAreaList extends BaseModel {
    public List<ModelArea> area_2_list;
}
