/*
 * Pairs a company entry with its area record.
 */
package com.dalralin.bleled.data.model;

/**
 * 업체게시판 상세정보
 */
public class ModelCompanyDetail extends BaseModel {
    public ModelArea area_info;
    public ModelCompany company_info;
}
