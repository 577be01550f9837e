/*
 * Carries two String values with plain getters and setters. The merchant-type code in the field
 * comment is kept as text, so any check against it is a string comparison, not a numeric one.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class SimplyData {


    /**
     * meqImaQualification : 商家类型(0:限时折扣签到 1:自营)
     * tmmDistributionModel : 活动配送
     */

    private String meqImaQualification;
    private String tmmDistributionModel;

    public String getMeqImaQualification() {
        return meqImaQualification;
    }

    public void setMeqImaQualification(String meqImaQualification) {
        this.meqImaQualification = meqImaQualification;
    }

    public String getTmmDistributionModel() {
        return tmmDistributionModel;
    }

    public void setTmmDistributionModel(String tmmDistributionModel) {
        this.tmmDistributionModel = tmmDistributionModel;
    }
}
