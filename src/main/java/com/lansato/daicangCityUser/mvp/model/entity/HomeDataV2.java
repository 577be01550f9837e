/*
 * Groups three lists of goods entries, partnerData, xinArrivalData and nectarForData, each holding
 * HomeChildDataBean items, with getters and setters and no other logic. Each list is null until
 * set, and the getters return the stored reference itself rather than a copy.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

public class HomeDataV2 {

    private List<HomeChildDataBean> partnerData;
    private List<HomeChildDataBean> xinArrivalData;
    private List<HomeChildDataBean> nectarForData;

    public List<HomeChildDataBean> getPartnerData() {
        return partnerData;
    }

    public void setPartnerData(List<HomeChildDataBean> partnerData) {
        this.partnerData = partnerData;
    }

    public List<HomeChildDataBean> getXinArrivalData() {
        return xinArrivalData;
    }

    public void setXinArrivalData(List<HomeChildDataBean> xinArrivalData) {
        this.xinArrivalData = xinArrivalData;
    }

    public List<HomeChildDataBean> getNectarForData() {
        return nectarForData;
    }

    public void setNectarForData(List<HomeChildDataBean> nectarForData) {
        this.nectarForData = nectarForData;
    }

    /**
     * Has no declared constructor, so the implicit no-arg one applies and every field starts null,
     * or 0 for tdmGoodSalesVolume and tdmType.
     */
    public static class HomeChildDataBean {
        private String tdmActivityType;
        private String tdmActivityTypeCn;
        private String tdmGoodName;
        private String tdmGoodId;
        private String tdmGoodPicture;
        /**
         * An int like tdmType, so it defaults to 0, and a missing value reads the same as zero.
         */
        private int tdmGoodSalesVolume;
        private int tdmType;
        /**
         * Both prices are Strings here, so any arithmetic or comparison between tdmGoodPrice and
         * tdmGoodFinalprice needs parsing first, and a null or non-numeric value is left for the
         * reader to handle.
         */
        private String tdmGoodPrice;
        private String tdmGoodFinalprice;

        public String getTdmGoodId() {
            return tdmGoodId;
        }

        public void setTdmGoodId(String tdmGoodId) {
            this.tdmGoodId = tdmGoodId;
        }

        /**
         * Returns the String as stored; unlike NectarDataBean.getTdmGoodFinalprice, it does not
         * give a double.
         */
        public String getTdmGoodFinalprice() {
            return tdmGoodFinalprice;
        }

        public void setTdmGoodFinalprice(String tdmGoodFinalprice) {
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

        public String getTdmGoodPrice() {
            return tdmGoodPrice;
        }

        public void setTdmGoodPrice(String tdmGoodPrice) {
            this.tdmGoodPrice = tdmGoodPrice;
        }
    }
}
