/*
 * Carries the app's base data from the server: top-level areas, the company, product and ad
 * category lists, plus several URLs, a version name and a support email.
 */
package com.dalralin.bleled.data.model;

import java.util.ArrayList;

/**
 * 앱 기본정보
 */
public class ModelAppInfo extends BaseModel {

    public ArrayList<ModelArea> area_1_list;
    public ArrayList<ModelCategory> category_company_list;
    public ArrayList<ModelCategory> category_product_list;
    public ArrayList<ModelCategory> category_ad_list;
    public String policy_url;
    public String share_url;
    public String upgrade_url;
    public String version_name;
    public String license_url;
    public String support_email;
}
