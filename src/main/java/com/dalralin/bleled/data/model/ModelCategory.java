/*
 * Describes a category of one of three kinds, company, product or ad, in a single shape, with the
 * kind inferred from which uid field is non-null. getName and getResId both follow that inference,
 * so a record with both an ad uid and a product uid is treated as an ad. The selected flag starts
 * true and setSelected pushes changes to bound views.
 */
package com.dalralin.bleled.data.model;

import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.dalralin.bleled.BR;
import com.dalralin.bleled.R;

import java.util.Locale;

/**
 * 카테고리 정보
 */
public class ModelCategory extends BaseModel {

    public enum ECategoryType {
        company(0), pdt(1), ads(2);

        private int value;

        ECategoryType(int v) {
            value = v;
        }
    }

    public String category_company_uid;
    public String category_company;
    public String category_company_ko;
    public String category_ad_uid;
    public String category_ad;
    public String category_ad_ko;
    public String category_product_uid;
    public String category_product;
    public String category_product_ko;
    public int idx;

    @SerializedName("selected")
    @Bindable public boolean selected = true;

    /**
     * Ad uid wins over product uid; a record with neither is treated as a company.
     */
    public ECategoryType getType() {
        if (category_ad_uid != null) {
            return ECategoryType.ads;
        } else if (category_product_uid != null) {
            return ECategoryType.pdt;
        } else {
            return ECategoryType.company;
        }
    }

    public String getName(Locale locale) {
        if (category_ad_uid != null) {
            if (locale == Locale.KOREAN) {
                return category_ad_ko;
            } else {
                return category_ad;
            }
        } else if (category_product_uid != null){
            if (locale == Locale.KOREAN) {
                return  category_product_ko;
            } else {
                return  category_product;
            }
        } else {
            if (locale == Locale.KOREAN) {
                return category_company_ko;
            } else {
                return category_company;
            }
        }
    }

    /**
     * Company categories get 0; product and ad categories index fixed drawable arrays by idx, e.g.
     * a product with idx 3 maps to life. An idx past the array end (over 12 for products, over 6
     * for ads) also gives 0.
     */
    public int getResId() {
        ECategoryType type = getType();
        if (type == ECategoryType.company) {
            return 0;
        } else if (type == ECategoryType.pdt) {
            int[] resId = {R.drawable.digital, R.drawable.interior, R.drawable.kids, R.drawable.life, R.drawable.sports, R.drawable.girl_things, R.drawable.girl_clothes, R.drawable.man_things, R.drawable.games, R.drawable.beauti, R.drawable.dog, R.drawable.ticket, R.drawable.used};
            if (idx <= 12) {
                return resId[idx];
            }
        } else if (type == ECategoryType.ads) {
            int[] resId = {R.drawable.car, R.drawable.neighbor, R.drawable.building, R.drawable.repair, R.drawable.plant, R.drawable.class_e, R.drawable.exhibition};
            if (idx <= 6) {
                return resId[idx];
            }
        }
        return 0;
    }

    /**
     * Sets the field and fires BR.selected so data-bound views reread it; assigning the field
     * directly would not notify them.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
