/*
 * Groups five lists of goods entries, nectarData, flashSaleData, pollenData, xinArrivalData and
 * nectarForData, each holding NectarDataBean items with price, activity type, name, id, picture,
 * sales volume and tdmType. The outer class only stores and returns the lists. Each list starts
 * null until its setter runs, so readers must handle null as well as empty.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

public class HomeCommodityDetail {

    /**
     * The getters hand back this same list reference, so edits made by a caller change what this
     * object holds.
     */
    private List<NectarDataBean> nectarData;
    private List<NectarDataBean> flashSaleData;
    private List<NectarDataBean> pollenData;
    private List<NectarDataBean> xinArrivalData;
    private List<NectarDataBean> nectarForData;

    public List<NectarDataBean> getNectarData() {
        return nectarData;
    }

    public void setNectarData(List<NectarDataBean> nectarData) {
        this.nectarData = nectarData;
    }

    public List<NectarDataBean> getFlashSaleData() {
        return flashSaleData;
    }

    public void setFlashSaleData(List<NectarDataBean> flashSaleData) {
        this.flashSaleData = flashSaleData;
    }

    public List<NectarDataBean> getPollenData() {
        return pollenData;
    }

    public void setPollenData(List<NectarDataBean> pollenData) {
        this.pollenData = pollenData;
    }

    public List<NectarDataBean> getXinArrivalData() {
        return xinArrivalData;
    }

    public void setXinArrivalData(List<NectarDataBean> xinArrivalData) {
        this.xinArrivalData = xinArrivalData;
    }

    public List<NectarDataBean> getNectarForData() {
        return nectarForData;
    }

    public void setNectarForData(List<NectarDataBean> nectarForData) {
        this.nectarForData = nectarForData;
    }

    /**
     * Static, so items can be built without an outer HomeCommodityDetail instance.
     */
    public static class NectarDataBean {

        /**
         * A double here, while HomeDataV2.HomeChildDataBean keeps its final price as a String.
         */
        private double tdmGoodFinalprice;
        private String tdmActivityType;
        private String tdmActivityTypeCn;
        private String tdmGoodName;
        private String tdmGoodId;
        private String tdmGoodPicture;
        private int tdmGoodSalesVolume;
        private int tdmType;

        /**
         * Declaring this constructor removes the implicit no-arg one, so every item needs these
         * three values up front; for example new NectarDataBean(9.9, "a.png", 12) leaves
         * tdmGoodName, tdmGoodId and both activity fields null and tdmType 0 until their setters
         * run.
         */
        public NectarDataBean(double tdmGoodFinalprice, String tdmGoodPicture, int tdmGoodSalesVolume) {
            this.tdmGoodFinalprice = tdmGoodFinalprice;
            this.tdmGoodPicture = tdmGoodPicture;
            this.tdmGoodSalesVolume = tdmGoodSalesVolume;
        }

        public String getTdmGoodId() {
            return tdmGoodId;
        }

        public void setTdmGoodId(String tdmGoodId) {
            this.tdmGoodId = tdmGoodId;
        }

        public double getTdmGoodFinalprice() {
            return tdmGoodFinalprice;
        }

        public void setTdmGoodFinalprice(double tdmGoodFinalprice) {
            this.tdmGoodFinalprice = tdmGoodFinalprice;
        }

        public String getTdmActivityTypeCn() {
            return tdmActivityTypeCn;
        }

        public void setTdmActivityTypeCn(String tdmActivityTypeCn) {
            this.tdmActivityTypeCn = tdmActivityTypeCn;
        }

        public String getTdmGoodPicture() {
            return tdmGoodPicture;
        }

        public void setTdmGoodPicture(String tdmGoodPicture) {
            this.tdmGoodPicture = tdmGoodPicture;
        }

        public int getTdmType() {
            return tdmType;
        }

        public void setTdmType(int tdmType) {
            this.tdmType = tdmType;
        }

        public int getTdmGoodSalesVolume() {
            return tdmGoodSalesVolume;
        }

        public void setTdmGoodSalesVolume(int tdmGoodSalesVolume) {
            this.tdmGoodSalesVolume = tdmGoodSalesVolume;
        }

        public String getTdmGoodName() {
            return tdmGoodName;
        }

        public void setTdmGoodName(String tdmGoodName) {
            this.tdmGoodName = tdmGoodName;
        }

        public String getTdmActivityType() {
            return tdmActivityType;
        }

        public void setTdmActivityType(String tdmActivityType) {
            this.tdmActivityType = tdmActivityType;
        }
    }
}
