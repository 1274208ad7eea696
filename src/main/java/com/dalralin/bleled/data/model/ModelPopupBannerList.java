/*
 * Groups one popup with a list of banners.
 */
package com.dalralin.bleled.data.model;

import java.util.List;

/**
 * 팝업, 배너목록
 */
public class ModelPopupBannerList extends BaseModel {
    public ModelPopup popup;
    public List<ModelBanner> banner_list;
}
